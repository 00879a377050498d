/*
 * Explore list view that a caller pages through: it shows a refreshable vertical list, two filter
 * buttons, a statistics header and an optional horizontal theme banner row. Each response passed
 * to bindData adds its nodes to nodeList, which is regrouped into chunks of up to three in
 * splicingList, the list the ExploreMoreAdapter shows; page 1 clears both lists first.
 * Pull-to-refresh and load-more go through RefreshLoadMoreListener, and collectSelectedIds emits
 * on keywordStore, whose subscriber calls refreshListener.onRefresh. The view observes the hosting
 * activity's lifecycle: stop ends the refresh indicators, resume restyles the filter buttons from
 * cloneSelected and modelSelected, and destroy disposes the keyword subscription.
 */
package com.evtatra.main.explore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtatra.main.R;
import com.evtatra.main.databinding.ViewExploreMoreDataBinding;
import com.evtatra.main.explore.adapter.ExploreMoreAdapter;
import com.evtatra.main.explore.adapter.ThemeBannerAdapter;
import com.evtatra.main.explore.request.HomeExploreMoreBean;
import com.evtatra.main.explore.request.Node;
import com.evtatra.main.explore.request.SplicingData;
import com.evtatra.main.explore.request.Statistics;
import com.evtatra.main.theme.bean.ThemeItemBean;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.ClickDispatcher3;
import app.click.DispatchClickListener;
import app.explore.listeners.SelectedPredicate;
import app.explore.listeners.TopSpacingDecoration;
import app.explore.listeners.ViewClickDispatcher;
import theme.ThemeManager;
import app.util3.KvStore;
import events.EventStream;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

public class ExploreMoreDataView extends FrameLayout implements LifecycleEventObserver {
    public ViewExploreMoreDataBinding binding;
    public ExploreMoreAdapter adapter;


    /**
     * Subscription to keywordStore; it is disposed and set to null on ON_DESTROY, after which
     * keyword emissions no longer trigger a refresh.
     */
    public Disposable disposable;
    public static final int DEFAULT_VALUE = 0;
    /**
     * These two flags are read only on ON_RESUME, where they pick the normal or selected styling
     * of ivSelect3d and ivSelectHide.
     */
    public boolean modelSelected;
    public boolean cloneSelected;

    // 默认值5
    public int accessType = 5;
    public int sortType = 1;

    public SmartRefreshLayout exploreSmartRefreshLayout;
    public RecyclerView mRecyclerView;
    public ConstraintLayout spaceUpdateLayout;
    public RecyclerView themeRv;
    public EventStream<String> keywordStore;

    public ImageView redDotView;

    /**
     * Actions 3, 4 and 6 of resetLoadingFlags clear all three flags.
     */
    public boolean cloneLoading;
    public boolean modelLoading;
    public boolean updateLoading;

    public boolean showTopBar;// 是否展示Top bar

    public ImageView getRedDotView() {
        return redDotView;
    }

    public ConstraintLayout getSpaceUpdateLayout() {
        return spaceUpdateLayout;
    }

    public RecyclerView getThemeRv() {
        return themeRv;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public SmartRefreshLayout getExploreSmartRefreshLayout() {
        return exploreSmartRefreshLayout;
    }

    public int getAccessType() {
        return accessType;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Every Node received since the last page-1 bind, in arrival order; splicingList is rebuilt
     * from it in chunks.
     */
    public ArrayList nodeList = new ArrayList<>();
    public ArrayList<SplicingData> splicingList = new ArrayList<>();
    /**
     * A 1-based position in nodeList of the next node still to be grouped, not a server page
     * index; for example, after 7 nodes are grouped it is 8.
     */
    public int pageNumber = 1;

    public RefreshStateListener refreshListener;
    public ConditionClickListener onConditionClickListener;
    public ThemeItemSelectListener themeItemSelectListener;
    public SearchClickListener searchClickListener;

    public boolean filterModel;
    public List<String> collId;
    public ThemeBannerAdapter themeBannerAdapter;
    public int filerCloned;

    /**
     * Returns an empty string until bindData has stored a non-null response, then the session id
     * of the most recent one.
     */
    public String getLastId() {
        return (homeData == null) ? "" : homeData.getSessionid();
    }

    public List<String> getCollId() {
        return collId;
    }

    public void setCollId(List<String> collId) {
        this.collId = collId;
    }


    public void setOnConditionClickListener(ConditionClickListener onConditionClickListener) {
        this.onConditionClickListener = onConditionClickListener;
    }

    public void setRefreshLayout(RefreshStateListener refreshLayout) {
        this.refreshListener = refreshLayout;
    }

    public void setFilterModel(boolean filterModel) {
        this.filterModel = filterModel;
    }

    public interface ThemeItemSelectListener {
    }

    public interface ConditionClickListener {
        void onConditionClick(int position);
    }

    public interface RefreshStateListener {
        void onRefresh();

        void onLoadMoreState(boolean isLoading);
    }

    public interface SearchClickListener {
    }

    public void setSearchClickListener(SearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public ExploreMoreDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        KvStore.getInt("KEY_THEME");
        initViews(context, attrs);
    }

    public ExploreMoreDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        KvStore.getInt("KEY_THEME");
        initViews(context, attrs);
    }

    /**
     * The context must be a FragmentActivity, because it is cast to register the lifecycle
     * observer, so any other context throws ClassCastException. detailMode is true when the view
     * carries a tag, for example an android:tag read from XML by the View constructor.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MoreTextView, R.attr.MoreTextViewStyle, 0);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_explore_more_data, null, false);
        binding = ViewExploreMoreDataBinding.bind(view);
        addView(view);
        redDotView = binding.actionIconTwo;
        adapter = new ExploreMoreAdapter();
        adapter.detailMode = getTag() != null;
        spaceUpdateLayout = binding.updatePopup.rootView;
        exploreSmartRefreshLayout = binding.refreshLayout;
        exploreSmartRefreshLayout.setEnableLoadMore(true);
        mRecyclerView = binding.recyclerView;
        mRecyclerView.setAdapter(adapter);

        binding.recyclerView.addItemDecoration(new TopSpacingDecoration());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // The same listener handles both pull-to-refresh and load-more and holds a reference to
        // this view.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener(this));
        // Each keyword emitted (see collectSelectedIds) reloads the list; the subscription is
        // disposed with the activity.
        keywordStore = new EventStream<>();
        disposable = keywordStore.subscribe(keyword -> {
            if (refreshListener != null) refreshListener.onRefresh();
        });
        //添加生命周期管理
        ((FragmentActivity) context).getLifecycle().addObserver(this);
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) { //activity关闭，如果存在订阅，取消订阅
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            // Ends any running refresh or load-more animation, so neither is still active after
            // the activity stops.
            exploreSmartRefreshLayout.finishRefresh();
            exploreSmartRefreshLayout.finishLoadMore();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // The logic is inverted here: cloneSelected true gives ivSelectHide the grey normal
            // look, and false gives it the selected look. ivSelect3d follows modelSelected
            // directly.
            if (cloneSelected) {
                binding.ivSelectHide.setTextColor(Color.parseColor("#999999"));
                ThemeManager.getInstance().setDrawable(binding.ivSelectHide, R.drawable.clone_normal);
                binding.ivSelectHide.setBackgroundResource(R.drawable.clone_normal_radius_bg);
            } else {
                ThemeManager.getInstance().setTextColor(binding.ivSelectHide, R.color.color_F3F3F3);
                ThemeManager.getInstance().setDrawable(binding.ivSelectHide, R.drawable.clone_selected);
                binding.ivSelectHide.setBackgroundResource(R.drawable.clone_selected_radius_bg);
            }
            if (modelSelected) {
                ThemeManager.getInstance().setTextColor(binding.ivSelect3d, R.color.color_F3F3F3);
                ThemeManager.getInstance().setDrawable(binding.ivSelect3d, R.drawable.model_selected);
                binding.ivSelect3d.setBackgroundResource(R.drawable.clone_selected_radius_bg);
            } else {
                binding.ivSelect3d.setTextColor(Color.parseColor("#999999"));
                ThemeManager.getInstance().setDrawable(binding.ivSelect3d, R.drawable.model_normal);
                binding.ivSelect3d.setBackgroundResource(R.drawable.clone_normal_radius_bg);
            }
            if (adapter != null) {
                // Rebinds every row on each resume.
                adapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * 重置三种状态。
     */
    public final void resetLoadingFlags(int action) {
        // Any action other than 3, 4 or 6 leaves the flags unchanged.
        switch (action) {
            case 3:
                modelLoading = false;
                cloneLoading = false;
                updateLoading = false;
                break;
            case 4:
                cloneLoading = false;
                modelLoading = false;
                updateLoading = false;
                break;
            case 6:
                updateLoading = false;
                cloneLoading = false;
                modelLoading = false;
                break;
            default:
                break;
        }
    }

    public HomeExploreMoreBean homeData;


    /**
     * 数据渲染
     */
    public final void bindData(HomeExploreMoreBean data, int internalPage, int controlPopupState) {
        // Load-more is enabled again for every first-page bind, including when data is null.
        if (internalPage == 1) {
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // With null data, the empty text appears, the list is hidden, the indicators stop and the
        // statistics header is hidden. homeData, nodeList and splicingList are left as they were,
        // so getLastId still returns the previous session id.
        if (data == null) {
            binding.emptyView.secondaryText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            bindClickListeners(); //绑定点击事件
            bindStatistics(null); //渲染文案
            return;
        }
        // 保存数据
        homeData = data;
        binding.recyclerView.setVisibility(View.VISIBLE);
        bindClickListeners(); //绑定点击事件

        // 初始化或重置数据
        if (internalPage == 1) {
            // A first page discards all previously accumulated nodes and chunks and restarts
            // grouping at position 1.
            nodeList.clear();
            splicingList.clear();
            pageNumber = 1;
        }
        // 添加数据
        List<Node> newNodes = data.getNode();
        if (newNodes != null && newNodes.size() > 0) {
            nodeList.addAll(newNodes);

            SplicingData recycleData = null;
            // The last chunk may be partial, so it is removed and grouping restarts from its first
            // node. For example, with 7 nodes in chunks 3+3+1 and 5 new nodes, the 1-node chunk is
            // dropped, pageNumber becomes 6+1=7, and nodes 7–12 regroup as 3+3.
            if (pageNumber > 1) {
                recycleData = splicingList.remove(splicingList.size() - 1);
                pageNumber = nodeList.indexOf(recycleData.newNodeList.get(0)) + 1;
            }
            // 分割数据逻辑
            while (pageNumber - 1 < nodeList.size()) {
                List<Node> children = nodeList.subList(
                        pageNumber - 1,
                        pageNumber + Math.min(nodeList.size() - pageNumber, 2)
                );
                pageNumber += children.size();

                ArrayList<Node> newNodeList = new ArrayList<>();
                newNodeList.addAll(children);
                SplicingData newData = new SplicingData();
                newData.newNodeList = newNodeList;
                // A new chunk gets a random type from 0 to 2. Only the first chunk rebuilt after a
                // recycled one keeps that chunk's type, so its layout does not change across
                // pages.
                newData.type = recycleData != null ? recycleData.type : new Random().nextInt(3);
                splicingList.add(newData);
                recycleData = null;
            }
        }

        // 渲染列表数据
        binding.emptyView.secondaryText.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // The adapter receives this same list instance, so later edits to splicingList show after
        // the next notify.
        adapter.dataList = splicingList;
        adapter.notifyDataSetChanged();
        data.getExtraInfo().isShowInternalWelcomePage();
        // An empty result hides the list and shows the empty text. The content area is hidden only
        // when the stored status is exactly false; a missing (null) value keeps it visible.
        if (splicingList.isEmpty()) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyView.secondaryText.setVisibility(View.VISIBLE);
            if (Boolean.FALSE.equals(KvStore.getBoolean("KEY_WORLD_SELECT_STATUS"))) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            setScrollFlag(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
        // State 0 hides the hide-filter button and the close icon; every other state shows them.
        // The loading layout is shown in both cases.
        if (controlPopupState == 0) {
            binding.loadingLayout.setVisibility(VISIBLE);
            binding.ivSelectHide.setVisibility(GONE);
            binding.closeIcon.setVisibility(GONE);
        } else {
            binding.loadingLayout.setVisibility(VISIBLE);
            binding.ivSelectHide.setVisibility(VISIBLE);
            binding.closeIcon.setVisibility(VISIBLE);
        }
        binding.ivSelect3d.setVisibility(VISIBLE);
        // States 4 and 5 also hide the statistics header and divider, overriding any earlier
        // bindStatistics call.
        if (controlPopupState == 4 || controlPopupState == 5) {
            binding.headerLayout.setVisibility(GONE);
            binding.divider.setVisibility(GONE);
        }
        // The click listeners are replaced on each non-null bind, and each dispatcher receives
        // this view and an action code.
        binding.loadingLayout.setOnClickListener(new ClickListener(this));
        binding.ivSelectHide.setOnClickListener(new app.clicks.ClickDispatcher(this, 2));
        binding.ivSelect3d.setOnClickListener(new ViewClickDispatcher(this, 0));
    }

    //绑定点击事件
    public final void bindClickListeners() {
        // showTopBar has to be set before bindData runs, since only this method applies it.
        if (showTopBar) {
            binding.footerLayout.setVisibility(VISIBLE);
        } else {
            binding.footerLayout.setVisibility(GONE);
        }
        binding.loadingIcon.setOnClickListener(new ClickDispatcher3(this, 3));
        binding.actionIconOne.setOnClickListener(new DispatchClickListener(this, 3));
        binding.emptyText.setOnClickListener(new ClickDispatcher(this, 1));
        binding.closeIcon.setOnClickListener(new ClickDispatcher2(this, 1));
    }

    //渲染文案
    public final void bindStatistics(Statistics model) {
        // A null model hides the header and divider. A non-null model must return non-null counts,
        // because each one is compared with equals.
        if (model != null) {
            binding.headerLayout.setVisibility(VISIBLE);
            binding.divider.setVisibility(VISIBLE);
            // If any one of the five counts has reached the "99999+" cap, all five labels drop to
            // 10sp so they stay uniform; otherwise all five use 12sp.
            if (model.getLinkCount().equals("99999+")
                    || model.getNodeCount().equals("99999+")
                    || model.getImageCount().equals("99999+")
                    || model.getVideoCount().equals("99999+")
                    || model.getAudioCount().equals("99999+")) {
                binding.labelTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                binding.labelThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                binding.buttonTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                binding.buttonOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                binding.labelTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.labelThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.buttonTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                binding.buttonOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            binding.labelTwo.setText(model.getLinkCount());
            binding.labelThree.setText(model.getNodeCount());
            binding.buttonTwo.setText(model.getImageCount());
            binding.footerText.setText(model.getVideoCount());
            binding.buttonOne.setText(model.getAudioCount());
        } else {
            binding.headerLayout.setVisibility(GONE);
            binding.divider.setVisibility(GONE);
        }
    }


    /**
     * 收集选中的主题ID
     */
    public final void collectSelectedIds() {
        // This needs setupThemeBanner to have run first, since themeBannerAdapter is null until
        // then. Items that pass THEME_FILTER contribute their ids.
        List<String> emails = themeBannerAdapter.getData().stream().filter(SelectedPredicate.THEME_FILTER::test).map(ThemeItemBean::getId).collect(Collectors.toList());
        setCollId(emails);
        // The ids are stored before the emission, so the refresh it triggers through the
        // keywordStore subscriber can read the new list through getCollId.
        keywordStore.emit("");
    }

    /**
     * 设置 AppBarLayout 的 ScrollFlags
     */
    public void setScrollFlag(int scrollFlags) {
        // The cast requires collapsingToolbar's parent to be an AppBarLayout. The params are set
        // again afterwards so the new flags take effect.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(scrollFlags);
        binding.collapsingToolbar.setLayoutParams(layoutParams);
    }

    /** Shows the theme banner row in the second list, empty until the themes are set. */
    public void setupThemeBanner() {
        // themeRv stays null until this runs, so getThemeRv returns null before then.
        themeRv = binding.secondRecyclerView;
        themeRv.setVisibility(View.VISIBLE);
        themeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        themeBannerAdapter = new ThemeBannerAdapter(R.layout.item_theme_banner, new ArrayList<>());
        themeRv.setAdapter(themeBannerAdapter);
    }

    public void setThemeItemSelectListener(ThemeItemSelectListener themeItemSelectListener) {
        this.themeItemSelectListener = themeItemSelectListener;
    }

    public void setFilerCloned(int filer) {
        this.filerCloned = filer;
    }

    public int getFilerCloned() {
        return filerCloned;
    }

    public ThemeBannerAdapter getThemeBannerAdapter() {
        return themeBannerAdapter;
    }

    public void setStatistics(Statistics statistics) {
        this.bindStatistics(statistics);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    /**
     * The value takes effect only on the next bindData call, through bindClickListeners.
     */
    public void setShowTopBarView(boolean isShowTopBarView) {
        showTopBar = isShowTopBarView;
    }
}
