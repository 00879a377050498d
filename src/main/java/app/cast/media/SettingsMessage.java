/*
 * A lite message with four int fields whose runtime behavior is selected by code through
 * dynamicMethod. The class also keeps its own cached initialization state. Its single default
 * instance is created and registered when the class loads, which lets getDefaultInstance and
 * registry lookups find it.
 */
package app.cast.media;

import cast.internal.AppUtils;
import verify.FieldVerifiers;

public final class SettingsMessage extends LiteMessage implements ResultSource {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int limit_;
    private int offset_;
    private int flags_;
    private int count_;
    // 2 = not yet checked, 1 = initialized, 0 = not initialized
    private byte initializedState = 2;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted by one. 1 reads the cached state. 2 stores it, 0 for a null argument
        // and 1 otherwise, as build does. 3 returns schema info. 4 returns a new message, 5
        // returns a new builder and 6 returns the default. Any code not listed also falls into the
        // store branch.
        switch (method - 1) {
            case 0:
                return initializedState;
            case 1:
            default:
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.DEFAULT, "", "", AppUtils.denary});
            case 3:
                return new SettingsMessage();
            case 4:
                return new IndexedBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance must exist before registration, because registerDefaultInstance
        // receives it directly.
        DEFAULT_INSTANCE = new SettingsMessage();
        LiteMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
