/*
 * Stamps outgoing EventMessages with this sender's id, wraps them as transport events and, when a
 * TransportHandle is attached, serializes and schedules them for delivery. send rebuilds the
 * request with instanceId as both instance id and report id, picks a priority from state and
 * passes the event to n4.h_2.g. If the event field is set, it then checks the handle's fields,
 * builds a delivery context carrying the event's priority, encodes the payload into exact bytes
 * and hands it to the runtime's scheduler. state and instanceId are shared by every call on one
 * sender.
 */
package app.cast.media;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import castsession.RequestQueue;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;
import java.util.logging.Logger;

@MainThread
public final class TransportEventSender {
    public final RequestQueue clock;
    @Nullable
    public delivery.TransportHandle event;
    @Nullable
    public final y_2 eventHook;
    public final CallbackRegistry sender;

    /**
     * 1-based priority selector: 1 picks VERY_LOW and 2 picks DEFAULT; the constructor starts it
     * at 1.
     */
    public int state;
    /**
     * Random UUID made once per sender and stamped on every message it sends.
     */
    public final String instanceId;

    public TransportEventSender(Context context, castcore.CoreComponent transport, RequestQueue clock,
            @Nullable y_2 eventHook, CallbackRegistry sender) {
        this.clock = clock;
        this.eventHook = eventHook;
        this.sender = sender;
        state = 1;
        instanceId = UUID.randomUUID().toString();
    }

    public final void send(EventMessage request, int option) {
        // Goes through a builder so both id fields can be set before building the message that is
        // sent.
        MessageBuilder builder = EventMessage.builderFrom(request);
        String arg = instanceId;
        builder.ensureMutableInstance();
        EventMessage.setInstanceId((EventMessage) builder.instance, arg);
        String arg2 = instanceId;
        builder.ensureMutableInstance();
        EventMessage.setReportId((EventMessage) builder.instance, arg2);
        EventMessage message = (EventMessage) builder.build();
        // Worked case: state 1 gives priority 0 and the VERY_LOW branch; state 2 gives 1 and the
        // DEFAULT branch.
        int priority = state - 1;

        events.TransportEvent canonical = null;
        // state is 1-based; 0 is not a valid value
        if (state == 0) {
            throw null;
        }
        if (priority != 0) {
            if (priority == 1) {
                Integer miniAlias = option - 1;
                events.EventPriority priority5 = events.EventPriority.DEFAULT;
                canonical = new events.TransportEvent<>(miniAlias, message, priority5);
            }
        } else {
            // option is shifted down by one in both branches, so option 3 becomes 2.
            Integer miniAlias = option - 1;
            events.EventPriority priority6 = events.EventPriority.VERY_LOW;
            canonical = new events.TransportEvent<>(miniAlias, message, priority6);
        }

        // Runs on every send, before and regardless of any delivery below.
        n4.h_2.g(canonical);
        delivery.TransportHandle ev = event;
        // Delivery happens only when a TransportHandle has been assigned to event.
        if (ev != null) {
            androidx.constraintlayout.core.state.b_2 defaultTransformer = androidx.constraintlayout.core.state.b_2.l;
            delivery.DeliveryRuntime raw = ev.runtime;
            delivery.DeliveryContext backendName = ev.context;
            // Each required handle field is checked here, so a missing one throws
            // NullPointerException before anything is scheduled.
            Objects.requireNonNull(backendName, "Null transportContext");
            String priority2 = ev.name;
            Objects.requireNonNull(priority2, "Null transportName");
            Objects.requireNonNull(ev.transformer, "Null transformer");
            events.PayloadEncoding priority3 = ev.encoding;
            Objects.requireNonNull(priority3, "Null encoding");
            // The runtime must be a DeliveryRuntimeImpl; any other type throws ClassCastException.
            delivery.DeliveryRuntimeImpl v = (delivery.DeliveryRuntimeImpl) raw;
            scheduling.EventScheduler scheduler = v.scheduler;

            events.EventPriority priority4 = canonical.priority;
            // The fresh context keeps the handle's backend name and extras but takes its priority
            // from the event.
            delivery.DeliveryContext.Builder contextBuilder = delivery.DeliveryContext.builder();
            contextBuilder.setBackendName(backendName.getBackendName());
            delivery.SimpleDeliveryContext.Builder builder2 = (delivery.SimpleDeliveryContext.Builder) contextBuilder;
            Objects.requireNonNull(priority4, "Null priority");
            builder2.priority = priority4;
            builder2.extras = backendName.getExtras();
            delivery.DeliveryContext backendName2 = builder2.build();

            delivery.DeliveryEvent.Builder eventBuilder = delivery.DeliveryEvent.builder();
            // Event time and uptime come from the runtime's two separate clocks.
            eventBuilder.setEventMillis(v.eventClock.now());
            eventBuilder.setUptimeMillis(v.uptimeClock.now());
            delivery.SimpleDeliveryEvent.Builder eventValueBuilder = (delivery.SimpleDeliveryEvent.Builder) eventBuilder;
            eventValueBuilder.transportName = priority2;

            LiteMessage payloadMessage = (EventMessage) canonical.payload;

            try {
                byte[] myMessage;

                if (false) {
                    throw new IOException();
                }
                // serialize the payload into an exactly sized buffer
                final int m = payloadMessage.getSerializedSize();
                myMessage = new byte[m];
                Logger logger = CodedWriter.logger;
                final ArrayCodedWriter myGenerator = new ArrayCodedWriter(myMessage, m);
                payloadMessage.writeTo(myGenerator);
                // If the writer's position falls short of the size, the bytes are incomplete and
                // sending stops with IllegalStateException.
                if (m - myGenerator.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }

                // Bytes are tagged with the handle's encoding and the event's code before
                // scheduling.
                eventValueBuilder.payload = new delivery.EncodedBytes(priority3, myMessage);
                eventValueBuilder.code = canonical.code;
                scheduler.schedule(backendName2, eventValueBuilder.build());
            } catch (IOException exception) {
                String className = payloadMessage.getClass().getName();
                throw new RuntimeException("Serializing " + className + " to a byte array threw an IOException (should never happen).", exception);
            }
        }
    }
}
