/*
 * Stateless adapter that implements four single-method interfaces, so one object can serve as a
 * player consumer, a media item bundler, a session token decoder and a notification id source.
 * With no fields, the four constants behave identically.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class NotificationSessionCreator implements Consumer, DefaultMediaNotificationProvider.NotificationIdProvider, Bundleable.Creator, j5.d_2 {
    public static final NotificationSessionCreator CLEAR_TASK = new NotificationSessionCreator();
    public static final NotificationSessionCreator ITEM_BUNDLER = new NotificationSessionCreator();
    public static final NotificationSessionCreator TOKEN_CREATOR = new NotificationSessionCreator();
    public static final NotificationSessionCreator NOTIFICATION_ID_PROVIDER = new NotificationSessionCreator();

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.F0((PlayerWrapper) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Uses toBundleIncludeLocalConfiguration, so the item's local configuration is written
        // into the bundle too. obj must be a MediaItem.
        return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return SessionToken.b(bundle);
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.a(mediaSession);
    }
}
