/*
 * Lists the contents of one link as rows of text, a time and a horizontal strip of media, and
 * opens a screen when a row is tapped. setNodes stores the list. onBindViewHolder flattens any
 * attached article into the content bean, then sets the title, its line limit and the media strip
 * from it. Each ViewHolder builds one click listener that reads the adapter's ids, name and modes
 * at tap time, so owners may set those public fields after construction. displayMode 3 and 31 mark
 * a link-style list: the link icon can show, and the node data created on a tap is reported as
 * type 3. Other modes report type 2.
 */
package com.evtatra.main.explore.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.explore.listeners.TouchEventDispatcher;
import app.explore.ui.NodeOutsideTouchListener;
import dialog.DeleteClickListener;
import app.util3.KvStore;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DialogExploreDetailsContBinding;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.activity.NewLinkDetailsActivity;
import com.evtatra.main.explore.request.LinksBean;
import com.evtatra.main.explore.request.NodeContentBean;
import com.evtatra.main.explore.request.NodeData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DialogExploreNodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean isMyExplore;
    public String nodeId;
    public String spaceId;
    public String nodeName;
    public boolean isPicking;
    public int spaceType;
    /**
     * Defaults to 2, which the single-argument constructor keeps.
     */
    public int displayMode = 2;
    public List<NodeContentBean> nodes = null;
    public RecyclerView recyclerView;
    public DeleteClickListener callback;

    /**
     * Leaves recyclerView null and isPicking false, so taps open the editor and the link icon
     * stays hidden.
     */
    public DialogExploreNodesAdapter(int spaceType) {
        this.spaceType = spaceType;
    }

    public final void setNodes(List<NodeContentBean> list) {
        // Keeps the caller's list itself rather than a copy, so edits to it appear on the next
        // bind.
        this.nodes = list;
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NodeContentBean bean = this.nodes.get(position);
        if (bean == null) {
            return;
        }
        ViewHolder mediaHolder = (ViewHolder) holder;
        mediaHolder.content = bean;
        // Copying the article's fields onto the bean changes the bean in place, so the click
        // handler's node data sees the same ref id and content. refType is stored as a string; for
        // example, 5 becomes "5".
        if (bean.getArticle() != null) {
            LinksBean.NodeLink.Article article = bean.getArticle();
            bean.setRefId(article.getRefId());
            bean.setRefType(article.getRefType() + "");
            bean.setArticleContent(article.getArticleContent());
            bean.setResources(article.getResources());
        }
        int i = 3;
        // Outside modes 3 and 31 the title hides when the content is empty. In those two modes its
        // visibility is left as it was set earlier.
        if (displayMode != 31 && displayMode != i) {
            if (TextUtils.isEmpty(bean.getArticleContent())) {
                mediaHolder.binding.tvTitle.setVisibility(View.GONE);
            } else {
                mediaHolder.binding.tvTitle.setVisibility(View.VISIBLE);
            }
        }
        // Empty content gets a fixed placeholder text instead, which is seen only where the title
        // stays visible.
        if (TextUtils.isEmpty(bean.getArticleContent())) {
            TextView titleView = mediaHolder.binding.tvTitle;
            titleView.setText(titleView.getContext().getString(R.string.node_link_associate_with));
        } else {
            mediaHolder.binding.tvTitle.setText(bean.getArticleContent());
        }
        // Null or empty resources hide the media strip and let the title wrap to 3 lines.
        // Otherwise the strip shows and the title keeps to 1 line.
        if (bean.getResources() == null || bean.getResources().size() == 0) {
            mediaHolder.binding.rvMedia.setVisibility(View.GONE);
            mediaHolder.binding.tvTitle.setMaxLines(3);
        } else {
            mediaHolder.binding.rvMedia.setVisibility(View.VISIBLE);
            mediaHolder.binding.tvTitle.setMaxLines(1);
            // The media adapter's list is replaced and fully redrawn on each bind.
            mediaHolder.mediaAdapter.resources = bean.getResources();
            mediaHolder.mediaAdapter.notifyDataSetChanged();
        }
        mediaHolder.binding.tvTime.setText(bean.getUpdateTime());
        // One listener serves the media strip, its items and the whole row, so a tap on any of
        // them opens the same screen.
        mediaHolder.binding.rvMedia.setOnClickListener(mediaHolder.clickListener);
        mediaHolder.mediaAdapter.itemClickListener = mediaHolder.clickListener;
        mediaHolder.binding.getRoot().setOnClickListener(mediaHolder.clickListener);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_explore_details_cont, parent, false);
        return new ViewHolder(DialogExploreDetailsContBinding.bind(view));
    }

    /**
     * spaceType stays 0 here until the owner sets it.
     */
    public DialogExploreNodesAdapter(int displayMode, RecyclerView recyclerView, boolean isPicking) {
        this.displayMode = displayMode;
        this.recyclerView = recyclerView;
        this.isPicking = isPicking;
    }

    @Override
    public final int getItemCount() {
        return this.nodes == null ? 0 : this.nodes.size();
    }

    /**
     * A time in milliseconds, given as its decimal string, as the rows show times: yyyy-MM-dd HH:mm.
     */
    public static String formatTime(String millis) {
        // Parses the string as epoch milliseconds and formats it in the default time zone; a null
        // or non-numeric string throws NumberFormatException. For example, "60000" gives
        // "1970-01-01 00:01" in UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final DialogExploreDetailsContBinding binding;
        public final LinksMediaAdapter mediaAdapter;
        public View.OnClickListener clickListener;
        public NodeContentBean content;
        public DialogExploreNodesAdapter getOuter() { return DialogExploreNodesAdapter.this; }

        public ViewHolder(@NonNull DialogExploreDetailsContBinding dialogExploreDetailsContBinding) {
            super(dialogExploreDetailsContBinding.getRoot());
            // Read once per holder, so a theme change reaches only holders created afterwards.
            Integer themeType = KvStore.getInt("KEY_THEME");
            clickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Outside picking mode the node opens in the editor, otherwise its link details are shown
                    if (!isPicking) {
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_NODE_DATA", createNodeData(content));
                        // The space type is put in the shared store, not in the intent, before the
                        // editor is started.
                        KvStore.put("KV_SPACE_TYPE", spaceType);
                        intent.setClass(view.getContext(), ExploreEditActivity.class);
                        view.getContext().startActivity(intent);
                    } else {
                        // The link type is passed in its string form; for example, 2 becomes "2".
                        NewLinkDetailsActivity.Companion.start(view.getContext(),
                                DialogExploreNodesAdapter.this.nodeId,
                                content.getId(),
                                String.valueOf(content.getLinkType()),
                                DialogExploreNodesAdapter.this.isMyExplore,
                                DialogExploreNodesAdapter.this.spaceType);
                    }
                }

                private NodeData createNodeData(NodeContentBean content) {
                    NodeData data = new NodeData();
                    data.setId(content.getId());
                    data.setRefId(content.getRefId());
                    data.articleContent = content.getArticleContent();
                    // A null name becomes empty. refType comes from displayMode, not from the
                    // content: mode 31 gives refType 31 and reported_type 3, while mode 2 gives
                    // refType 2 and reported_type 2.
                    data.setNodeName(nodeName != null ? nodeName : "");
                    data.setRefType(displayMode);
                    data.reported_type = (displayMode == 3 || displayMode == 31) ? 3 : 2;
                    data.isMyExplore = isMyExplore;
                    data.spaceId = spaceId;
                    return data;
                }
            };

            // content is null until the first bind; the listener reads it only when tapped.
            binding = dialogExploreDetailsContBinding;

            // Theme 1 drops the background; any other value uses the popup shape.
            if (1 == themeType.intValue()) binding.slLayout.setBackground(null);
            else binding.slLayout.setBackgroundResource(R.drawable.shape_explore_details_pop);

            // Made visible first; the mode check below settles its final visibility.
            binding.ivLinkeIcon.setVisibility(View.VISIBLE);
            // Each holder adds its own listener to the shared dispatcher instance.
            TouchEventDispatcher.INSTANCE.addListener(new NodeOutsideTouchListener(this, binding));
            binding.rvMedia.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
            // Adds a fixed gap to the right of each media item.
            binding.rvMedia.addItemDecoration(new SpaceItemDecoration());
            mediaAdapter = new LinksMediaAdapter();
            binding.rvMedia.setAdapter(mediaAdapter);

            // In modes 3 and 31 the icon shows only when a RecyclerView was passed in; for
            // example, mode 3 with a null list hides it. Any other mode hides it.
            if (displayMode == 31 || displayMode == 3) {
                if (recyclerView != null) binding.ivLinkeIcon.setVisibility(View.VISIBLE);
                else binding.ivLinkeIcon.setVisibility(View.GONE);
            } else {
                binding.ivLinkeIcon.setVisibility(View.GONE);
            }

            binding.input.setBackgroundResource(R.drawable.right_bg);
            binding.ivDelet.setOnClickListener(new ClickHandler(this, 7));
        }
    }
}
