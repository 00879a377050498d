/*
 * Builds lite messages with copy-on-write. The builder holds a working instance that stays mutable
 * until buildPartial freezes it, and any later merge or ensureMutableInstance first swaps in a
 * fresh mutable copy. Field merging, freezing and required-field checks are all delegated to the
 * schema that SchemaRegistry returns for the message class. build adds a memoized initialization
 * check on top of buildPartial.
 */
package app.cast.media;

public class MessageBuilder<MessageType extends LiteMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends BuilderBase<MessageType, BuilderType> {

    public final MessageType defaultInstance;
    public MessageType instance;

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default instance is the template for every fresh working copy, so it must itself be
        // immutable; newMutableInstance supplies the first working instance.
        if (!defaultInstance.isMutable()) {
            this.instance = (MessageType) defaultInstance.newMutableInstance();
        } else {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
    }

    @Override
    public final Object clone() {
        // dynamicMethod(5) asks the message for a new builder; in SettingsMessage, for example, it
        // maps to a new IndexedBuilder. The copy receives the frozen current message, so whichever
        // builder edits next copies it first and the two builders never share edits.
        MessageBuilder copy = (MessageBuilder) this.defaultInstance.dynamicMethod(5, (Object) null);
        copy.instance = this.buildPartial();
        return copy;
    }

    public final MessageBuilder mergeFrom(LiteMessage other) {
        // A message equal to the default instance is not merged at all.
        if (!this.defaultInstance.equals(other)) {
            if (!this.instance.isMutable()) {
                this.copyOnWriteInstance();
            }
            LiteMessage target = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(target.getClass()).mergeFrom(target, other);
        }
        return this;
    }

    public final MessageType build() {
        MessageType result = this.buildPartial();
        boolean initialized = true;
        // The byte is a cached check result. A 1 returns at once and a 0 throws. Any other value,
        // such as SettingsMessage's initial 2, runs the schema check and stores the outcome
        // through dynamicMethod(2, result or null), so later builds take the fast path.
        byte state = (Byte) result.dynamicMethod(1, (Object) null);
        if (state != 1) {
            if (state == 0) {
                initialized = false;
            } else {
                initialized = SchemaRegistry.INSTANCE.schemaFor(result.getClass()).isInitialized(result);
                MessageType memo = initialized ? result : null;
                result.dynamicMethod(2, memo);
            }

            if (!initialized) {
                throw new MissingRequiredFieldException();
            }
        }

        return result;
    }

    // Freezes the current instance (if still mutable) and returns it.
    public final MessageType buildPartial() {
        if (!this.instance.isMutable()) {
            return (MessageType) this.instance;
        } else {
            LiteMessage message = this.instance;
            // The schema freezes the fields first, and only then is the message itself marked
            // immutable.
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            return (MessageType) this.instance;
        }
    }

    /**
     * Call this before writing to instance directly, since a frozen instance may already have been
     * handed out by buildPartial.
     */
    public final void ensureMutableInstance() {
        if (!this.instance.isMutable()) {
            this.copyOnWriteInstance();
        }
    }

    // Replaces the current instance with a mutable copy of it.
    public final void copyOnWriteInstance() {
        // The copy starts as a blank mutable instance, and the frozen one is merged into it,
        // leaving the frozen original untouched.
        MessageType copy = (MessageType) this.defaultInstance.newMutableInstance();
        LiteMessage current = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
        this.instance = copy;
    }
}
