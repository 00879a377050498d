/*
 * Consumer that replays a stored call against a listener; each of its two constructors fixes the
 * kind, 0 for the SubscribeCallback form and 1 for the MediaControllerImplBase form.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class j_2 implements Consumer {
    /**
     * Int passed to either target; the two constructors take it in different positions, third in
     * one and last in the other.
     */
    public final int b;
    public final int a;
    public final Object c;
    /**
     * The fields d and e change type with the kind: a String and LibraryParams for kind 0, a
     * SessionCommand and a Bundle for kind 1.
     */
    public final Object d;
    public final Object e;

    public j_2(MediaBrowserImplLegacy.SubscribeCallback subscribeCallback, String str, int index, MediaLibraryService.LibraryParams libraryParams) {
        this.a = 0;
        this.c = subscribeCallback;
        this.d = str;
        this.b = index;
        this.e = libraryParams;
    }

    public j_2(MediaControllerImplBase mediaControllerImplBase, SessionCommand sessionCommand, Bundle bundle, int index) {
        this.a = 1;
        this.c = mediaControllerImplBase;
        this.d = sessionCommand;
        this.e = bundle;
        this.b = index;
    }

    @Override
    public final void accept(Object listener) {
        // Since a is set only by the matching constructor, the branch taken always matches the
        // types stored in c, d and e.
        switch (this.a) {
            case 0:
                MediaBrowserImplLegacy.SubscribeCallback.a((MediaBrowserImplLegacy.SubscribeCallback)this.c, (String)this.d, this.b, (MediaLibraryService.LibraryParams)this.e, (MediaBrowser.Listener)listener);
                return;
            default:
                MediaControllerImplBase.T((MediaControllerImplBase)this.c, (SessionCommand)this.d, (Bundle)this.e, this.b, (MediaController.Listener)listener);
        }
    }
}
