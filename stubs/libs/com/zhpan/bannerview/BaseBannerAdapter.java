// Stand-in for the zhpan banner library (com.zhpan.bannerview), which no registry serves: written
// from the app's calls.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a banner: the subclass names the page layout, makes its holder and binds one item.
 * When the banner loops, the page count is unbounded and each page shows item position % size.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int LOOP_PAGE_COUNT = Integer.MAX_VALUE;

    protected List<T> mList = new ArrayList<>();
    private boolean isCanLoop;
    private BannerViewPager.OnPageClickListener mPageClickListener;

    /** Binds data (the item at real position position) into the page. */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position);

    /** The layout of one page. */
    public abstract int getLayoutId();

    /** Wraps the inflated page; a plain BaseViewHolder unless overridden. */
    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, @NonNull View itemView) {
        return new BaseViewHolder<>(itemView);
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        BaseViewHolder<T> holder = createViewHolder(parent, itemView);
        itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mPageClickListener != null && position != RecyclerView.NO_POSITION && getListSize() > 0) {
                mPageClickListener.onPageClick(getRealPosition(position));
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int realPosition = getRealPosition(position);
        bindData(holder, mList.get(realPosition), realPosition);
    }

    @Override
    public int getItemCount() {
        return isCanLoop && getListSize() > 1 ? LOOP_PAGE_COUNT : getListSize();
    }

    public List<T> getData() {
        return mList;
    }

    public int getListSize() {
        return mList.size();
    }

    /** The item index shown at an adapter position. */
    public int getRealPosition(int position) {
        int size = getListSize();
        return size == 0 ? 0 : (position % size + size) % size;
    }

    void setData(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
    }

    void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }

    boolean isCanLoop() {
        return isCanLoop;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener pageClickListener) {
        mPageClickListener = pageClickListener;
    }
}
