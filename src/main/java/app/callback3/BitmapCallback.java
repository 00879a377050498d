/*
 * Single-method callback that hands over a Bitmap once it is ready.
 */
package app.callback3;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
