/*
 * Holds the views of one details item in a RecyclerView and wires their behaviour once, when the
 * holder is built. The constructor finds the cover image, model view, state text and error text.
 * It registers this holder's Observer with the shared ObserverRegistry. It hooks the model view's
 * listener so that one callback swaps the model for the cover with an error placeholder, and the
 * other starts the model's animation after a short delay. Cover clicks go to a ClickDispatcher,
 * and model clicks go through StartAnimCallback, which receives the caller's StringCallback.
 */
package app.explore.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadListener;
import app.download.StringCallback;
import app.explore.listener.ClickDispatcher;
import com.evtatra.main.R;
import com.evtatra.main.explore.OpenglViewLoadingView;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.widget.SldeCornersImagView2;
import common.ObserverRegistry;

public final class DetailsViewHolder extends RecyclerView.ViewHolder {

    public static final int LOADING_STATE = 0;

    public String nodeId;
    public NodeDetailsBean detailsBean;
    /** The nodeUrl of the model shown, so rebinding the same model skips reloading it. */
    public String text;
    public String imageUrl;
    /**
     * Each holder owns its own Observer instance, which the constructor adds to the shared
     * registry.
     */
    public Observer observer = new Observer();


    public final SldeCornersImagView2 coverView;
    public final OpenglViewLoadingView modelView;
    public final TextView stateView;
    public final TextView errorView;


    public final FragmentActivity activity;

    public DetailsViewHolder(@NonNull View itemView, FragmentActivity activity, StringCallback callback) {

        super(itemView);

        this.coverView = (SldeCornersImagView2)itemView.findViewById(R.id.iv_cover);
        this.modelView = (OpenglViewLoadingView)itemView.findViewById(R.id.item_model);
        this.stateView = (TextView)itemView.findViewById(R.id.tv_state);
        this.errorView = (TextView)itemView.findViewById(R.id.tv_error);
        this.activity = activity;

        ObserverRegistry registry = ObserverRegistry.INSTANCE;
        Observer observer = this.observer;
        // The contains check keeps this observer from being added to the shared list twice.
        if (!registry.observers.contains(observer)) {
            registry.observers.add(observer);
        }

        this.modelView.setIsOnClick(true);

        this.modelView.setError(new DownloadListener() {

            @Override
            public final void onPrepare() {
                DetailsViewHolder.this.modelView.setVisibility(View.GONE);
                DetailsViewHolder.this.errorView.setVisibility(View.VISIBLE);
                DetailsViewHolder.this.coverView.setVisibility(View.VISIBLE);
                DetailsViewHolder.this.coverView.setImageResource(R.drawable.shape_model_error_holder);
            }

            @Override
            public final void onComplete() {
                // Posting on the cover view delays the start by 200 ms and runs it on the UI
                // thread through the view's handler.
                DetailsViewHolder.this.coverView.postDelayed(() -> DetailsViewHolder.this.modelView.startAnimation(), 200L);
            }
        });

        this.coverView.setOnClickListener(new ClickDispatcher(this, activity, 2));

        // Model view clicks go through StartAnimCallback, which hands the caller's callback on to
        // a ModelClickAction after the end animation.
        this.modelView.setOnClickListeners(new StartAnimCallback(this, callback));
    }
}
