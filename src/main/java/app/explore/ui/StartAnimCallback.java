/*
 * Click callback for a details holder's model view. It cancels the start animation if that has
 * started, then plays the end animation with a ModelClickAction carrying the holder and the
 * caller's callback.
 */
package app.explore.ui;

import actions.ModelClickAction;
import app.download.StringCallback;
import com.evtatra.main.explore.OpenglViewLoadingView;

public final class StartAnimCallback implements StringCallback {

    public final DetailsViewHolder holder;
    public final StringCallback callback;

    public StartAnimCallback(DetailsViewHolder holder, StringCallback callback){
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onResult(String result) {
        // The result string is not used.
        DetailsViewHolder holder = this.holder;
        StringCallback callback = this.callback;
        OpenglViewLoadingView modelView = holder.modelView;
        // modelView is set to null when the start animator has not started, so cancel runs only on
        // a started animator.
        if (!(modelView.getStartAnimator().isStarted())) {
            modelView = null;
        }

        if (modelView != null) {
            modelView.getStartAnimator().cancel();
        }

        ModelClickAction action = new ModelClickAction(holder, callback, 6);
        holder.modelView.playEndAnimator(action);
    }


}
