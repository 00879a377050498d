/*
 * Adapter for the horizontal strip of selected feedback images, each loaded from a local file
 * path. It shares its paths list with the ImageHolder that creates it and casts its listener back
 * to that holder to reach the holder's images, binding and activity. Tapping a thumbnail opens a
 * full-screen viewer over all images starting at the tapped one; tapping the delete control opens
 * a confirmation dialog whose result DeleteConfirmListener applies.
 */
package com.evtatra.main.acfeedback.adpater;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtatra.main.R;
import com.evtatra.main.databinding.AdapterFeedBackBinding;
import com.evtatra.main.media.business.SimpleViewerCustomizer;
import com.evtatra.main.widget.CommonDialogFragment;

import com.github.iielse.imageviewer.ImageViewerBuilder;
import app.paging2.MediaItem2;
import com.github.iielse.imageviewer.core.SimpleDataProvider;
import app.imageviewer.TransitionTracker;
import app.imageviewer.ViewerImageLoader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapater extends RecyclerView.Adapter {

    /**
     * Same list instance as the owning ImageHolder's images, so changes there show after a notify.
     */
    public List<String> paths;

    /**
     * Expected to be a FeedAdapter.ImageHolder; both click handlers cast it.
     */
    public final FeedBackListener listener;

    public FeedBackAdapater(FeedBackListener listener, List<String> paths){
        this.paths = paths;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AdapterFeedBackBinding binding;
        /**
         * Path of the image this holder shows, set on each bind so clicks act on the current row.
         */
        public String path;

        public ViewHolder(@NonNull AdapterFeedBackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPath = path;
                    // An empty slot has nothing to preview
                    if (currentPath != null) {
                        FeedBackListener listener = getFeedBackAdapater().listener;
                        if (listener != null) {
                            FeedAdapter.ImageHolder imageHolder = (FeedAdapter.ImageHolder) listener;
                            ArrayList<MediaItem2> list = new ArrayList<>();
                            MediaItem2 current = null;
                            // Builds the viewer list from every non-null image and marks the one
                            // matching the tapped path.
                            for (int i = 0; i < imageHolder.images.size(); i++) {
                                if (imageHolder.images.get(i) != null) {
                                    // The first MediaItem argument is the image's position in
                                    // the list, used as its id, not the file size.
                                    MediaItem2 item = new MediaItem2(i,
                                            imageHolder.images.get(i), "3", false, "");
                                    list.add(item);
                                    // indexOf returns the first match, so with duplicate paths the
                                    // first copy becomes the start item.
                                    if (imageHolder.images.indexOf(currentPath) == i) {
                                        current = item;
                                    }
                                }
                            }
                            ImageViewerBuilder builder = new ImageViewerBuilder(imageHolder.binding.getRoot().getContext(),
                                    new ViewerImageLoader(), new SimpleDataProvider(list), new TransitionTracker(),
                                    current == null ? 1L : current.getItemId());
                            // SimpleViewerCustomizer gets the same list and the activity before
                            // the viewer is shown.
                            new SimpleViewerCustomizer().setup(list, imageHolder.getFeedAdapter().activity, builder, false);
                            builder.show();
                        }
                    }
                }
            });
            binding.tvFeedBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a two-button, non-cancelable delete dialog from string resources for
                    // the tapped image.
                    FeedBackListener listener = getFeedBackAdapater().listener;
                    if (listener != null){
                        String currentPath = path;
                        FeedAdapter.ImageHolder imageHolder = (FeedAdapter.ImageHolder) listener;
                        FragmentActivity activity = imageHolder.getFeedAdapter().activity;
                        String title = activity.getString(R.string.feedback_img_dialog_title);
                        String content = activity.getString(R.string.feedback_img_dialog_content);
                        String cancelText = activity.getString(R.string.node_detail_delete_cancel);
                        String confirmText = activity.getString(R.string.node_detail_delete_confirm);
                        // The path is captured now, so a later rebind of this holder does not
                        // change which image is deleted.
                        DeleteConfirmListener callback = new DeleteConfirmListener(imageHolder, currentPath);
                        CommonDialogFragment fragment = new CommonDialogFragment();
                        fragment.title = title;
                        fragment.message = content;
                        fragment.cancelText = cancelText;
                        fragment.confirmText = confirmText;
                        fragment.showTwoButtons = true;
                        fragment.callback = callback;
                        fragment.cancelable = false;
                        // Stored on the holder so the cancel callback can dismiss this dialog.
                        imageHolder.dialog = fragment;
                        fragment.show(activity.getSupportFragmentManager(), "DialogDelete");
                    }
                }
            });
        }

        final FeedBackAdapater getFeedBackAdapater() {
            return FeedBackAdapater.this;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied.
        AdapterFeedBackBinding binding = AdapterFeedBackBinding.inflate(LayoutInflater.from(parent.getContext()),null,false);
        return new ViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reset on each bind because holders are reused.
        viewHolder.binding.ivFeedBack.setVisibility(View.VISIBLE);
        // Loads the file as a file Uri, showing error_img if the load fails.
        Glide.with(viewHolder.binding.rootView.getContext()).load(Uri.fromFile(new File(paths.get(position)))).error(R.drawable.error_img).listener(new DrawableLoadListener()).into(viewHolder.binding.ivFeedBack);
        // Assigned after starting the load; the click handlers read it.
        viewHolder.path = paths.get(position);

    }

    @Override
    public final int getItemCount() {
        // A null list shows no items.
        return paths == null?0:paths.size();
    }

    /**
     * Marker with no methods; the adapter relies on casting it to ImageHolder.
     */
    public interface FeedBackListener{

    }
}
