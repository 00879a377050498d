/*
 * Bundles one captured object with an integer kind and exposes it through five callback
 * interfaces. Each interface casts the object to the type its static target needs and forwards it
 * along with the callback's own arguments. Only invoke and run(ControllerCb, int) switch on the
 * kind; the other three methods ignore it. The caller must therefore pair the stored object's type
 * with the interface it will actually call through.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import sessiontask.SessionHandle;

public final class g0_2
    implements ListenerSet.Event,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionStub.SessionTask,
        MediaSessionStub.ControllerPlayerTask,
        Consumer {
  /**
   * Kind selector read by invoke (0, 1 or anything else) and by run(ControllerCb, int) (3 or
   * anything else).
   */
  public final int a;
  /**
   * Captured argument; its runtime type must match the cast in whichever method is called, or a
   * ClassCastException is thrown.
   */
  public final Object b;

  public g0_2(Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final void accept(Object obj) {
    MediaSessionStub.P((MediaMetadata) b, (PlayerWrapper) obj);
  }

  @Override
  public final void invoke(Object listener) {
    // Example: kind 0 with TrackSelectionParameters goes to MediaControllerImplBase.s, while kind
    // 2 or any other unlisted value falls to the default and requires a PlaybackException.
    switch (a) {
      case 0:
        MediaControllerImplBase.s((TrackSelectionParameters) b, (Player.Listener) listener);
        break;
      case 1:
        MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) b, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplLegacy.l((PlaybackException) b, (Player.Listener) listener);
        break;
    }
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo ctrlInfo, int i) {
    return MediaSessionStub.l1((SessionHandle) b, mediaSessionImpl, ctrlInfo, i);
  }

  @Override
  public final void run(MediaSession.ControllerCb controller, int i) throws RemoteException {
    // Kind 3 expects a PendingIntent; every other value, including 0 and 1, treats the captured
    // object as Tracks.
    switch (a) {
      case 3:
        MediaSessionImpl.j((PendingIntent) b, controller, i);
        break;
      default:
        MediaSessionImpl.PlayerListener.t((Tracks) b, controller, i);
        break;
    }
  }

  @Override
  public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
    MediaSessionStub.z0((Consumer) b, playerWrapper, controllerInfo);
  }
}
