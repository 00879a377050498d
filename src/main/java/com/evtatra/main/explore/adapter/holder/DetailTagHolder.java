/*
 * Shows a node's tags in a flow layout under a count title. The constructor stores its arguments
 * and immediately loads the tags with fetchNodeTags. addTag trims and sanitizes the text, then
 * posts it. Only a non-empty response redraws the tags. showTags turns each TagBean into a label
 * bean and applies the editable flag. It routes label clicks to a multi-search for the space and
 * label, and remove taps to a confirmation dialog, from DetailCallback, whose confirm handler is a
 * DeleteTagListener.
 */
package com.evtatra.main.explore.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.media.KeywordSanitizer;
import app.explore.node.ExploreApi;
import app.http.ResultListener;
import app.log.LogUtils;
import app.log.ToastUtils;

import com.evtatra.main.R;
import com.evtatra.main.databinding.DetailItemTagLayoutBinding;
import com.evtatra.main.explore.request.NodeTagList;
import com.evtatra.main.explore.request.TagBean;
import com.evtatra.main.search.activity.NewMultiSearchActivity;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2.OnLabelClickListener;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2.ToyLabelBean;

import callbacks.DetailCallback;

import java.util.ArrayList;
import java.util.List;

public class DetailTagHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;
    public final Activity activity;
    public String nodeId;
    public boolean editable;
    public int tagType;
    public String spaceId;
    public final DetailItemTagLayoutBinding binding;
    /**
     * Used only to show the confirmation dialog when a label's remove control is tapped.
     */
    public DetailCallback dialog;

    public DetailTagHolder(DetailItemTagLayoutBinding binding, View itemView, Activity activity,
                           boolean editable, String nodeId, int tagType, String spaceId, DetailCallback dialog) {
        super(itemView);
        this.nodeId = nodeId;
        this.tagType = tagType;
        this.dialog = dialog;
        this.binding = binding;
        this.activity = activity;
        this.editable = editable;
        this.spaceId = spaceId;
        loadTags();
    }

    public final void addTag(String text, int tagType, String spaceId) {
        // The text is trimmed before it is sanitized. Input such as "   " ends up empty and
        // nothing is sent.
        String cleanText = KeywordSanitizer.sanitize(text.trim());
        if (TextUtils.isEmpty(cleanText)) {
            return;
        }
        // The tagType and spaceId parameters shadow the fields, so the request and redraw use the
        // caller's values, not the holder's.
        ExploreApi.Companion.getInstance().addNodeTag(cleanText, nodeId, tagType, spaceId, new ResultListener<NodeTagList>() {
            @Override
            public void succeed(NodeTagList value) {
                // A null or empty response leaves the current tags on screen.
                if (value != null && value.size() > 0) {
                    showTags(value, spaceId);
                }
            }

            @Override
            public void failed(String value) {
                ToastUtils.showToastOnMainThread(activity, value);
            }
        });
    }

    /**
     * One label bean per tag, in the same order, with its close view hidden.
     */
    public final List<ToyLabelBean> toLabelBeans(List<TagBean> datas) {
        List<ToyLabelBean> list = new ArrayList<>();
        for (TagBean data : datas) {
            ToyLabelBean bean = new ToyLabelBean();
            bean.setId(data.getId());
            bean.setLabelName(data.getLabelName());
            bean.setShowCloseView(false);
            list.add(bean);
        }
        return list;
    }

    public final void showTags(List<TagBean> tags, String spaceId) {
        binding.tvCentTitle.setText(activity.getResources().getString(R.string.explore_label_count)
                + String.format("(" + "%s)", null == tags ? 0 : tags.size() > 9999 ? "9999+" : tags.size()));
        // When there are no tags only the title changes. The flow layout keeps its previous
        // visibility and data.
        if (tags != null && tags.size() > 0) {
            binding.flowlayout.setVisibility(View.VISIBLE);
            binding.flowlayout.setData(toLabelBeans(tags));
            binding.flowlayout.setEditable(editable);

            // The listener is replaced on every call, so clicks use the spaceId passed to the
            // latest showTags.
            binding.flowlayout.setOnTagItemClickListener(new OnLabelClickListener() {
                @Override
                public void onLabelClick(@NonNull String labelId) {
                    LogUtils.log("####spaceId-->" + spaceId);
                    NewMultiSearchActivity.Companion.start(binding.flowlayout.getContext(), spaceId, labelId);
                }

                @Override
                public void onLabelRemove(@Nullable String tagId) {
                    // The tag id may be null and is handed to DeleteTagListener unchanged.
                    dialog.showDeleteDialog(binding.flowlayout.getContext().getResources().getString(R.string.node_detail_delete_tag_title),
                            binding.flowlayout.getContext().getResources().getString(R.string.node_detail_delete_cancel),
                            binding.flowlayout.getContext().getResources().getString(R.string.node_detail_delete_confirm),
                            binding.flowlayout.getContext().getResources().getString(R.string.node_detail_delete_tag_content), new DeleteTagListener(DetailTagHolder.this, tagId));
                }
            });
        }
    }

    public final void loadTags() {
        ExploreApi.Companion.getInstance().fetchNodeTags(nodeId, tagType, new ResultListener<NodeTagList>() {
            @Override
            public void succeed(NodeTagList result) {
                // Called even when the result is null; showTags then shows a count of 0.
                showTags(result, spaceId);
            }

            @Override
            public void failed(String value) {
            }
        });
    }
}
