/*
 * Update listener that copies each frame's animated fraction, from 0 to 1, into the download
 * view's m field and invalidates the view so it redraws.
 */
package download;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENDownloadView;

public final class DownloadAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ENDownloadView view;

    public DownloadAnimatorUpdateListener(ENDownloadView view){
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.m = animation.getAnimatedFraction();
        ENDownloadView view = this.view;
        int state = view.e;
        view.invalidate();
    }
}
