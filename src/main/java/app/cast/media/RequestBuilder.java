/*
 * Fluent builder for RequestMessage that starts from its default instance and sets the timestamp
 * and message text, returning itself so calls can be chained.
 */
package app.cast.media;

import app.callbacks.CodecHelper;

public final class RequestBuilder extends MessageBuilder implements ResultSource {
    public RequestBuilder() {
        super(RequestMessage.getDefaultInstance());
    }

    public final RequestBuilder setTimestamp(long value) {
        // Both setters call this before writing to instance.
        ensureMutableInstance();
        RequestMessage.setTimestamp((RequestMessage) instance, value);
        return this;
    }

    public final RequestBuilder setMessage(String value) {
        ensureMutableInstance();
        RequestMessage.setMessage((RequestMessage) instance, value);
        return this;
    }

    /**
     * Starts from the same default message as the no-argument constructor.
     */
    public RequestBuilder(CodecHelper helper) {
        super(RequestMessage.getDefaultInstance());
    }
}
