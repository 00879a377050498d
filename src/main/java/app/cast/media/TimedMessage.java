/*
 * A lite message with a long and three int fields, dispatched through dynamicMethod codes like
 * SettingsMessage. It reports itself as always initialized and ignores state writes, and its
 * builder is a SelectorBuilder. Its default instance is registered when the class loads.
 */
package app.cast.media;

public final class TimedMessage extends LiteMessage implements ResultSource {
    private static final TimedMessage DEFAULT_INSTANCE;
    private long timestamp_;
    private int count_;
    private int id_;
    private int type_;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // A constant 1 makes MessageBuilder.build return the message without a schema
                // check, and code 2 stores nothing.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ThemeOptionFactory.THETA, "", ""});
            case 3:
                return new TimedMessage();
            case 4:
                return new SelectorBuilder(5);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static TimedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new TimedMessage();
        LiteMessage.registerDefaultInstance(TimedMessage.class, DEFAULT_INSTANCE);
    }
}
