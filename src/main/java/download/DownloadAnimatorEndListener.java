/*
 * Animator listener that, when an animation ends, sets the download view's a field to 1 and then
 * passes the view to its static a method.
 */
package download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public final class DownloadAnimatorEndListener extends AnimatorListenerAdapter {
    public final ENDownloadView view;

    public DownloadAnimatorEndListener(ENDownloadView view){
        super();
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ENDownloadView view = this.view;
        view.a = 1;
        ENDownloadView.a(view);
    }
}
