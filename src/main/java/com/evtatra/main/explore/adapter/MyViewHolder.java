/*
 * Shows one node's resources as a horizontal pager that moves one card at a time inside a list
 * row. It has a "current/total" page counter and shows an upload placeholder when there is nothing
 * to display. setPageData adds pages of resources to a list that the inner PaperItemViewAdapter
 * shares, and on page 1 it also resets the list and the scroll position. When the scroll state
 * changes, scrollListener records the snapped position, updates the counter, hides or shows the
 * activity's music widget, and asks for more data near the end. While scrolling, it shrinks cards
 * by their distance from the center, and musicListener applies the same hide rule whenever a song
 * starts.
 */
package com.evtatra.main.explore.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseMVPActivity;
import com.evtatra.main.explore.activity.NewExploreDetailsActivity;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;
import com.evtatra.main.utils.view.ToyMusicView;
import app.click.ClickDispatcher;
import playback.PlaybackListener;

import java.util.ArrayList;
import java.util.List;

//横向分页展示节点资源
public class MyViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayoutManager layoutManager;

    /**
     * This list object is assigned to adapter.resourceList in setPageData, so anything appended
     * here is what the pager displays.
     */
    public ArrayList resources = new ArrayList<>();
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final PagerSnapHelper snapHelper;
    public final PaperItemViewAdapter adapter;
    public final FrameLayout uploadContainer;
    public final TextView pageText;
    public final View horizontalContainer;
    /**
     * Holds the adapter position of the snapped card. The scroll-state callback sets it, and
     * musicListener reads it to find the visible resource.
     */
    public int currentPosition;
    public LoadMoreListener loadMoreListener;
    public PageChangeListener pageListener;
    public boolean scrollable;
    /**
     * Total across all pages, used only in the counter text; loading more is driven by the
     * adapter's item count instead.
     */
    public int totalCount;
    public boolean loopEnabled = true;

    public FragmentActivity activity;

    public MyViewHolder(@NonNull View itemView, FragmentActivity activity, String nodeId) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.my_recyclerview);
        pageText = itemView.findViewById(R.id.tv_page);
        this.activity = activity;
        itemView.findViewById(R.id.tv_tag).setVisibility(View.GONE);
        uploadContainer = itemView.findViewById(R.id.up_data_multimedia);
        titleText = itemView.findViewById(R.id.text);
        pageText.setVisibility(View.VISIBLE);
        horizontalContainer = itemView.findViewById(R.id.ll_horizontal_scoll);
        layoutManager = new LinearLayoutManager(
                itemView.getContext(),
                RecyclerView.HORIZONTAL,
                false);

        // Field initializers run before this body, so loopEnabled is still true when the inner
        // adapter receives it.
        adapter = new PaperItemViewAdapter(this.activity,nodeId,loopEnabled);

        horizontalContainer.setVisibility(View.GONE);
        // The snap helper settles the pager on one card per page, and both scroll callbacks use it
        // to find the card in view.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);//横向
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        uploadContainer.setOnClickListener(new ClickDispatcher(this, 6));

    }

    /**
     * Scale shrinks linearly from 1.0 at the parent's center to 0.85 at half the parent's size
     * away, and stays at 0.85 beyond that. For example, in a 1000 px wide pager a card centered at
     * 750 is 250 from center, so the ratio is 0.5 and the scale is 0.85 + 0.15 × 0.5 = 0.925. A
     * null view returns -1, and the caller skips applying it.
     */
    public final float computeScale(RecyclerView parent, View view, int dx, int dy) {
        if (view == null) return -1;
        boolean verticalScrollContent = parent.getLayoutManager().canScrollVertically();
        int parentStart = verticalScrollContent ? view.getTop() : view.getLeft();
        int childEnd = verticalScrollContent ? view.getBottom() : view.getRight();
        Log.e("xxxxxxxxxx",childEnd/10+"ddd"+dx+"dxxxxx"+dy);
        int childCenter =
                (parentStart + childEnd)
                        / 2;
        int parentCenter =
                (verticalScrollContent ? parent.getHeight() : parent.getWidth()) / 2;
        int childCenterToParentCenter = Math.abs(childCenter - parentCenter);
        if (childCenterToParentCenter > parentCenter) {
            return 1 - 0.15f;
        } else {
            float ratio = (float) childCenterToParentCenter / parentCenter;
            float v = 1 - ratio;
            Log.e("xxxxxxxxxx",v+"childCenter"+dx);
            float scale = 0.85f + (1 - 0.85f) * v;
            return scale;
        }

    }

    //左右滚动位置监听
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int dx) {
            super.onScrollStateChanged(recyclerView, dx);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            View view = snapHelper.findSnapView(layoutManager);
            if (layoutManager != null) {
                currentPosition = layoutManager.getPosition(view);

                int pos=currentPosition+1;
               pageText.setText(pos+"/"+totalCount);


                if (dx == RecyclerView.SCROLL_STATE_IDLE) {
                    if (resources != null && resources.size() > currentPosition){
                        //当前页面和音乐播放的是同一个资源时隐藏播放窗口，不是同一个资源且正在播放时显示播放窗口
                        ResourcesBean.Resources currentResource = (ResourcesBean.Resources) resources.get(currentPosition);
                        // If the song now playing belongs to the card in view, the two detail
                        // screens hide their music widget. If it belongs to another card and is
                        // playing, the widget is shown again.
                        if (MusicManager.getInstance().currentSong!=null){
                            //音频中资源id
                            String songTextId = MusicManager.getInstance().currentSong.textId;
                            if (TextUtils.equals(currentResource.getId(),songTextId)){
                                if (activity instanceof NewNodeDetailsActivity || activity instanceof NewLinkDetailsActivity){
                                    ((BaseMVPActivity)activity).hideMusic();
                                    ToyMusicView.Companion.setMusicWidgetShown(false);
                                    activity.setTitle("activity");
                                }

                            }else if (MusicManager.getInstance().isPlaying()){
                                ((BaseMVPActivity)activity).showMusic();
                                ToyMusicView.Companion.setMusicWidgetShown(true);
                                activity.setTitle(null);
                            }
                        }
                    }
                }

                // Asks for the next page once the snapped card is within the last three. With 10
                // items this happens from position 6 onward, and the listener must be a
                // NewExploreDetailsActivity.LoadMoreHandler for the cast to work.
                if (currentPosition+1>=adapter.getItemCount()-3){
                    if (loadMoreListener!=null){
                        ((NewExploreDetailsActivity.LoadMoreHandler)loadMoreListener).onLoadMore();
                    }
                }
            }
        }


        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            // This reads the holder's own pager, not the view argument, and returns early when no
            // card is laid out yet.
            if (recyclerView == null || recyclerView.getChildCount() == 0) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View snapView = snapHelper.findSnapView(layoutManager);
                // Only the snapped card and its two direct neighbours are rescaled, since those
                // are the cards that can be partly visible in a one-card pager.
                int layoutPosition = recyclerView.getChildAdapterPosition(snapView);
                View preView = layoutManager.findViewByPosition(layoutPosition - 1);
                View nextView = layoutManager.findViewByPosition(layoutPosition + 1);
                float preRate = computeScale(recyclerView, preView,dx,dy);
                float nextRate = computeScale(recyclerView, nextView,dx,dy);
                float currentRate = computeScale(recyclerView, snapView,dx,dy);
                snapView.setScaleX(currentRate);
                snapView.setScaleY(currentRate);
                if (preView != null) {
                    preView.setScaleX(preRate);
                    preView.setScaleY(preRate);
                }
                if (nextView != null) {
                    nextView.setScaleX(nextRate);
                    nextView.setScaleY(nextRate);
                }
            }
        }
    };

    public final void setPageData(int totalCount, List<ResourcesBean.Resources> resources, int pageIndex){
        if (this.resources == null) {
            this.resources = new ArrayList<>();

        }
        this.totalCount = totalCount;
        // Page 1 starts a fresh set: it clears old cards, resets the counter to "1/" with totals
        // above 9999 shown as "9999+", and collapses the horizontal container.
        if(pageIndex==1){
            this.resources.clear();
            pageText.setVisibility(View.VISIBLE);
            pageText.setText(new StringBuilder("1/").append(totalCount>9999?"9999+":totalCount).toString());
            if (horizontalContainer!=null){
                horizontalContainer.setVisibility(View.GONE);
            }
        }

        this.resources.addAll(resources);
        adapter.resourceList = this.resources;
        adapter.notifyDataSetChanged();
        // An empty result swaps the pager and counter for the upload placeholder.
        if (this.resources.size() == 0){
            uploadContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            pageText.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            pageText.setVisibility(View.VISIBLE);
            uploadContainer.setVisibility(View.GONE);
        }
        // Only a first page scrolls back to the first card, so later pages leave the user where
        // they are.
        if (pageIndex==1&& recyclerView.getLayoutManager()!=null&& recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
    }

    public interface PageChangeListener{

    }

    public interface LoadMoreListener {

    }
    //播放窗口是否显示
    public PlaybackListener musicListener = new PlaybackListener() {

        @Override
        public void onSongStarted(Song song, long albumId, long position, String album, String track) {

            // Only hides the widget, and only when the starting song's textId matches the resource
            // under currentPosition on one of the two detail screens. Any other song leaves the
            // widget as it is.
            if (song!=null){
                //音频显示的时候,如果当前页面和音频对应不同的资源,则不处理,并且不显示播放窗口
                //相同的资源,则隐藏
                if (adapter!=null&&currentPosition>=0){
                    if (adapter.resourceList!=null&& currentPosition<adapter.resourceList.size()){
                        if (adapter.resourceList.get(currentPosition)!=null){
                            com.evtatra.main.explore.request.ResourcesBean.Resources resources = adapter.resourceList.get(currentPosition);
                            if (song.textId != null && song.textId.equals(resources.getId())) {
                                if (activity instanceof NewNodeDetailsActivity || activity instanceof NewLinkDetailsActivity){
                                    ((BaseMVPActivity)activity).hideMusic();
                                    ToyMusicView.Companion.setMusicWidgetShown(false);
                                    activity.setTitle("activity");
                                }

                            }
                        }
                    }
                }


            }

        }

        @Override
        public void onTrackIndexChanged(int i, Song song) {

        }

        @Override
        public void onPlaybackStopped() {

        }
    };
}
