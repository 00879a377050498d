/*
 * Supplies a fixed three-row list for a node's details: row 0 is a tag section, row 1 a content
 * section and row 2 a links section. Each row's view type equals its position. The three holders
 * are inflated once and cached on the adapter, so later onCreateViewHolder calls return the same
 * instances. The content and links views are bound by hand with ViewBindings, and binding fails
 * with an exception naming the first missing child. The node id, ownership flag, space id,
 * callback and data observer given at construction are handed into the holders.
 */
package app.explore.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemCentLayoutBinding;
import com.evtatra.main.databinding.DetailItemLinksLayoutBinding;
import com.evtatra.main.databinding.DetailItemTagLayoutBinding;
import com.evtatra.main.explore.adapter.holder.DetailContentHolder;
import com.evtatra.main.explore.adapter.holder.DetailLinksHolder;
import com.evtatra.main.explore.adapter.holder.DetailTagHolder;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.explore.widget.MyNoScrollRecyclerView;
import com.evtatra.main.explore.widget.SlideRecyclerView;

import callbacks.DetailCallback;

public final class NodeDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final NodeDetailsBean bean;
	public DetailTagHolder tagHolder;
	public final FragmentActivity activity;
	public final String nodeId;
	public final boolean isOwn;
	/**
	 * Row count; it starts at 3, so only the tag, content and links rows are shown.
	 */
	public int itemCount;
	/**
	 * Copied from the bean when the adapter is built, and handed to the tag holder.
	 */
	public String spaceId;
	public DetailContentHolder contentHolder;
	public DetailLinksHolder linksHolder;
	public DetailCallback callback;
	/**
	 * Passed only into the links holder.
	 */
	public final RecyclerView.AdapterDataObserver dataObserver;

	public NodeDetailsAdapter(NodeDetailsBean nodeDetailsBean, FragmentActivity fragmentActivity, String str, boolean z, DetailCallback detailCallback, RecyclerView.AdapterDataObserver adapterDataObserver) {
		this.itemCount = 3;
		this.bean = nodeDetailsBean;
		this.activity = fragmentActivity;
		this.nodeId = str;
		this.isOwn = z;
		this.callback = detailCallback;
		this.dataObserver = adapterDataObserver;
		this.spaceId = nodeDetailsBean.getSpaceId();
	}

	@Override
	public int getItemCount() {
		return this.itemCount;
	}

	@Override
	public int getItemViewType(int i) {
		// Every position has a distinct type, so no row's view is ever recycled into another row.
		return i;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
		// All three holders are created on the first call, whatever type is requested, and are
		// reused after that.
		if (this.tagHolder == null) {
			View inflate = from.inflate(R.layout.detail_item_tag_layout, viewGroup, false);
			this.tagHolder = new DetailTagHolder(DetailItemTagLayoutBinding.bind(inflate), inflate, this.activity, this.isOwn, this.nodeId, 2, this.spaceId, this.callback);
		}

		if (this.contentHolder == null) {
			View inflate2 = from.inflate(R.layout.detail_item_cent_layout, viewGroup, false);
			// i2 tracks the id being checked, so the exception below can name the first view that
			// was not found.
			int i2 = R.id.rv_tag;
			SlideRecyclerView slideRecyclerView = (SlideRecyclerView) ViewBindings.findChildViewById(inflate2, i2);
			if (slideRecyclerView != null) {
				i2 = R.id.tv_title;
				TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, i2);
				if (textView != null) {
					this.contentHolder = new DetailContentHolder(new DetailItemCentLayoutBinding((FrameLayout) inflate2, slideRecyclerView, textView), inflate2, this.activity, this.isOwn, this.nodeId, this.bean);
				}
			}

			if (this.contentHolder == null) {
				// Reached only when a required child is missing; getResourceName turns the numeric
				// id into its resource name for the message.
				throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
			}
		}

		if (this.linksHolder == null) {
			View inflate4 = from.inflate(R.layout.detail_item_links_layout, viewGroup, false);
			int i4 = R.id.fl_layout_bg;
			FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate4, i4);
			if (frameLayout != null) {
				i4 = R.id.ll_title;
				if ((LinearLayout) ViewBindings.findChildViewById(inflate4, i4) != null) {
					i4 = R.id.rv_frend;
					MyNoScrollRecyclerView frendRecyclerView = (MyNoScrollRecyclerView) ViewBindings.findChildViewById(inflate4, i4);
					if (frendRecyclerView != null) {
						i4 = R.id.rv_tag;
						MyNoScrollRecyclerView tagRecyclerView = (MyNoScrollRecyclerView) ViewBindings.findChildViewById(inflate4, i4);
						if (tagRecyclerView != null) {
							i4 = R.id.tv_su_title;
							TextView subTitleView = (TextView) ViewBindings.findChildViewById(inflate4, i4);
							if (subTitleView != null) {
								i4 = R.id.tv_title;
								TextView titleView = (TextView) ViewBindings.findChildViewById(inflate4, i4);
								if (titleView != null) {
									this.linksHolder = new DetailLinksHolder(new DetailItemLinksLayoutBinding((FrameLayout) inflate4, frameLayout, frendRecyclerView, tagRecyclerView, subTitleView, titleView), inflate4, this.activity, this.isOwn, this.nodeId, this.bean, this.dataObserver);
								}
							}
						}
					}
				}
			}
			if (this.linksHolder == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i4)));
			}
		}

		// Types 0 to 2 get the cached holders. While itemCount is 3 no other type arises, but any
		// other type yields a fresh placeholder inflated from the tag layout.
		if (i == 0) {
			return this.tagHolder;
		}
		if (i == 1) {
			return this.contentHolder;
		}
		if (i == 2) {
			return this.linksHolder;
		}
		return new PlaceholderHolder(from.inflate(R.layout.detail_item_tag_layout, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
	}
}
