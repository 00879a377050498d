/*
 * Message type built on LiteMessage that holds eight boolean and integer settings fields, with its
 * behaviour routed through a numbered dispatch method and a default instance registered once at
 * class load.
 */
package app.cast.media;

import app.callbacks.CodecHelper;

public final class SettingsMessage2 extends LiteMessage implements ResultSource {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private boolean active;
    private boolean muted;
    private int bitField;
    private int count;
    private boolean enabled;
    private int limit;
    private boolean ready;
    private boolean visible;

    static {
        // Creates the single default instance and registers it with LiteMessage when the class
        // loads.
        SettingsMessage2 messagelite = new SettingsMessage2();
        DEFAULT_INSTANCE = messagelite;
        LiteMessage.registerDefault(SettingsMessage2.class, messagelite);
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg1) {
        // Codes are 1-based: methodToInvoke 4 maps to case 3 and returns a fresh instance, while 2
        // and any unlisted code return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                // Ten-slot table passed along with the default instance; slots 6 and 8 hold
                // CodecHelper.INSTANCE_F.
                Object[] objects = new Object[10];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                objects[6] = CodecHelper.INSTANCE_F;
                objects[7] = "";
                objects[8] = CodecHelper.INSTANCE_F;
                objects[9] = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "",
                        objects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new CommentCallback(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        return null;
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
