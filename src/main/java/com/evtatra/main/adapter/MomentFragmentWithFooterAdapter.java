/*
 * Binds a list of SpatialPatchListBean nodes into rows, each showing a title, a link text toward
 * the next node, tags, and text or image content that is built at bind time. The editMode flag
 * steers most of this: it adds one footer row (view type 2) after the last bean, decides which
 * fields can take focus, and picks which click and focus listeners are attached. Those listeners
 * receive this adapter, the row holder and the bean, so they can read editMode and change shared
 * state, while itemEventListener carries events out to the host. addItem appends a blank node only
 * when the current last node has some name, tag or text.
 */
package com.evtatra.main.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.request.bean.ArtItem;
import com.evtatra.main.request.bean.SpatialPatchListBean;
import com.evtatra.main.widget.PullZoomRecyclerView;
import com.evtatra.main.widget.ScrollEditText;
import com.evtatra.main.widget.flowlayout.ToyFlowLayout;
import com.evtatra.main.widget.image.NineImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clicks.ActionClickListener;
import app.clicks.ClickDispatcher;
import app.clicks.ClickVisibilityConsumer;
import app.clicks.ConsumeLongClickListener;
import app.clicks.ContentClickListener;
import app.clicks.DeleteCancelClickListener;
import app.clicks.DeleteModeLongClickListener;
import app.clicks.DispatchClickListener;
import app.clicks.EditorDisablingTouchListener;
import app.clicks.LinkEditFocusListener;
import app.clicks.ListActionClickListener;
import app.clicks.NameEditFocusListener;
import app.clicks.ScrollEditFocusListener;
import app.listeners2.MultiActionClickListener;
import app.log.ToastUtils;
import app.paging2.MediaItem2;
import app.util3.KvStore;
import com.jakewharton.rxbinding2.view.RxView;

public class MomentFragmentWithFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list: adapter position i maps to beans.get(i), and in edit mode position
     * beans.size() is the footer.
     */
    public List<SpatialPatchListBean> beans;
    public LayoutInflater inflater;//填充item
    public ItemEventListener itemEventListener;//回调事件
    public boolean editMode = false;//是否处于编辑状态
    public boolean hasFooter = false;
    public PullZoomRecyclerView recyclerView;
    public Context context;
    /**
     * 50 dp converted to pixels once, at construction; for example, display density 2.0 gives 100
     * px.
     */
    public int paddingPx;
    public String currentText = null;

    /**
     * Obtained in the constructor; addItem pulses it for 100 ms on every successful append.
     */
    public Vibrator vibrator;

    public MomentFragmentWithFooterAdapter(Context context, PullZoomRecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.inflater = LayoutInflater.from(context);
        this.beans = new ArrayList<>();
        float value = 50;
        paddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                context.getResources().getDisplayMetrics()
        );
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @SuppressLint({"CheckResult", "NotifyDataSetChanged"})
    public final void addItem() {
        // Only the current last bean is inspected. A new node may be appended only if that bean
        // has a name, at least one tag, or non-empty text in the first string of its first art
        // item.
        SpatialPatchListBean bean = getBean(beans.size() - 1);
        boolean isNameStatus = TextUtils.isEmpty(bean.getNodeName());
        boolean isLabelStatus = (bean.getNodeLabel() == null || bean.getNodeLabel().size() == 0);
        boolean isContentStatus = (bean.getArtItem() == null || bean.getArtItem().size() == 0) ||
                (bean.getArtItem().get(0).getContent().size() == 0 ||
                        TextUtils.isEmpty(bean.getArtItem().get(0).getContent().get(0)));

        // If all three are empty, as with a freshly added node nobody filled in, the toast is
        // shown and nothing is appended.
        if (isNameStatus && isLabelStatus && isContentStatus) {
            ToastUtils.showToastOnMainThread((Activity) context, context.getResources().getString(R.string.moment_upload_text_message));
            return;
        }
        vibrator.vibrate(100);
        SpatialPatchListBean spatialPatchListBean = new SpatialPatchListBean();
        // The id is the index the bean is about to take: with 3 beans it becomes "3" and lands at
        // position 3, where the footer sat in edit mode.
        spatialPatchListBean.setId("" + beans.size());
        spatialPatchListBean.setNodeName("");
        spatialPatchListBean.setLinkContent("");
        spatialPatchListBean.setArtItem(null);
        spatialPatchListBean.setNodeLabel(null);
        beans.add(spatialPatchListBean);
        notifyItemInserted(beans.size() - 1);
        notifyItemRangeChanged(0, 1);
        // The full refresh rebinds every row, so the former last row swaps its end-of-chain
        // connector icon and link-field visibility now that it is no longer last.
        notifyDataSetChanged();

        // Scrolls to the new node rather than to the footer, which sits one position further down
        // in edit mode.
        recyclerView.smoothScrollToPosition(beans.size() - 1);
    }

    /**
     * Host callbacks for row interactions. onImagesClick is fired directly by the image grid built
     * in onBindViewHolder; the others go through the listener classes attached there.
     */
    public interface ItemEventListener {
        void onTagClick(SpatialPatchListBean bean, int position, ToyFlowLayout tagLayout, ImageView textView);

        void onTitleFocus(EditText editText, SpatialPatchListBean bean, int position, int focus);

        void onContentFocus(ScrollEditText editText, List listParcelableExtra, List artItemList,
                            int position, int contentPosition, int focus);

        void onImagesClick(List<ArtItem> artItemList, List<MediaItem2> listParcelableExtra, int position);

        void onLinkChanged(String s, int position);

        void onDeleteClick(int i, ImageView cameraView);

        void onAddContent(SpatialPatchListBean bean, int position, int dataChangeStatus, LinearLayout cameraView);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the footer, and it exists only in edit mode at the extra slot getItemCount
        // adds: with 3 beans the footer is position 3. Every other position is a content row, type
        // 1.
        if (!editMode || position != beans.size())
            return 1;
        else {
            return 2;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void setupEditText(EditText editText) {
        // Used only for read-only rows, to stop long presses and the text-selection toolbar; a
        // null field is ignored.
        if (editText == null) {
            return;
        }
        // Any exception from these calls is printed and swallowed, so the steps after the failing
        // one are not applied.
        try {
            editText.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);
            editText.setLongClickable(false);
            editText.setOnTouchListener(new EditorDisablingTouchListener(this, editText));
            editText.setCustomSelectionActionModeCallback(new ActionModeCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its onCreateActionMode returns false, which makes Android abort the selection action mode,
     * so no cut, copy or paste toolbar appears.
     */
    public static final class ActionModeCallback implements ActionMode.Callback {
        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {

        }
    }


    /**
     * Returns null for the footer slot (position equal to the list size) or a null list; any other
     * index outside the list throws from List.get.
     */
    public final SpatialPatchListBean getBean(int position) {
        if (beans != null && position != beans.size()) {
            return beans.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (editMode) {
            // Edit mode counts one extra row for the footer, and a null list still yields that
            // single footer row; outside edit mode the list must be non-null.
            return beans != null ? 1 + beans.size() : 1;
        } else {
            return beans.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 2 inflates a content row.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.slide_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_fragments, parent, false);
            return new ContentViewHolder(view);
        }
    }

    //重新切换连接词输入框的可用状态
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Footer holders have no link field, so only content holders get the disable-then-enable
        // toggle.
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.connectionLineEditView.setEnabled(false);
            contentViewHolder.connectionLineEditView.setEnabled(true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each footer bind hands this holder's zoom view and container to the list, and
            // attaches a fresh pull listener and a click dispatcher with code 0.
            recyclerView.setZoomView(footerViewHolder.zoomView);
            recyclerView.setModel(1);
            recyclerView.setFooterContainer(footerViewHolder.zoomContainer);
            //设置下拉回弹距离回调
            recyclerView.setOnPullZoomListener(new PullZoomAdapterListener(this));
            footerViewHolder.zoomView.setOnClickListener(new ClickDispatcher(this, 0));
        } else {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Non-null here, since content rows only occupy positions below beans.size().
            SpatialPatchListBean bean = getBean(position);

            setEditable(contentViewHolder.titleView, editMode);
            if (!TextUtils.isEmpty(bean.getNodeName())) {
                // Names longer than 100 characters are cut to their first 100: a 130-character
                // name shows characters 0 to 99.
                contentViewHolder.titleView.setText(bean.getNodeName().length() > 100 ? bean.getNodeName().substring(0, 100) : bean.getNodeName());
                if (editMode) {
                    contentViewHolder.titleView.setSingleLine(true);
                    contentViewHolder.titleView.setEllipsize(TextUtils.TruncateAt.END);
                    // With no key listener the title cannot be typed into directly in edit mode;
                    // it stays single-line and is ellipsized at the end.
                    contentViewHolder.titleView.setKeyListener(null);
                    contentViewHolder.titleView.setGravity(Gravity.CENTER);
                    constrainTitle(contentViewHolder);
                    // 200 dp in pixels, rounded to nearest: density 3.0 gives 600.5, which casts
                    // to 600.
                    contentViewHolder.titleView.setMaxWidth((int) ((200 * context.getResources().getDisplayMetrics().density) + 0.5f));
                } else {
                    constrainTitle(contentViewHolder);
                    contentViewHolder.titleView.setGravity(Gravity.CENTER);
                    contentViewHolder.titleView.setSingleLine(false);
                    contentViewHolder.titleView.setEllipsize(null);
                    // Outside edit mode the title may wrap and its key listener is restored,
                    // though setupEditText below still blocks long press and selection.
                    contentViewHolder.titleView.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                }
            } else {
                // This empty-name branch only sets text and hint, so the line, ellipsis and
                // key-listener settings stay as this recycled view last had them.
                contentViewHolder.titleView.setText("");
                contentViewHolder.titleView.setHint(context.getResources().getString(R.string.moment_hint));
            }
            //判断名称是否重复，重复时显示红色
            if (bean.getHasRepeatName()) {
                contentViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_E03A3C, null));
            } else {
                // KEY_THEME 0 goes with the drawables below that lack the _light suffix; any other
                // value uses the _light drawables and #333333 text.
                if (KvStore.getInt("KEY_THEME") == 0) {
                    contentViewHolder.titleView.setTextColor(Color.parseColor("#F3F3F3"));
                } else {
                    contentViewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                }
            }

            if (!editMode) {
                //非编辑模式
                contentViewHolder.titleView.setOnClickListener(new MultiActionClickListener(
                        this, bean, 1));
                // In view mode, title clicks go to MultiActionClickListener with code 1, and
                // selection is suppressed.
                setupEditText(contentViewHolder.titleView);
            } else {
                //编辑模式
                contentViewHolder.editIcon.setOnClickListener(new ListActionClickListener(this, contentViewHolder, 1));
                // In edit mode, the name's focus listener carries the bean and position so it can
                // tell which node the field belongs to.
                contentViewHolder.titleView.setOnFocusChangeListener(new NameEditFocusListener(this, contentViewHolder, bean, position));
                contentViewHolder.titleView.setOnClickListener(new ClickDispatcher(contentViewHolder, 1));
            }

            setEditable(contentViewHolder.connectionLineEditView, editMode);

            //设置连接线的图标
            if (position == 0) {
                contentViewHolder.connectionPreView.setVisibility(View.GONE);
            } else {
                contentViewHolder.connectionPreView.setVisibility(View.VISIBLE);
            }

            // The last node ends the chain: it gets the default connector icon and its link field
            // is hidden, though the link-content block below can still override that visibility.
            if (position == beans.size() - 1) {
                if (KvStore.getInt("KEY_THEME") == 0) {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_defalut_icon);
                } else {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_defalut_icon_light);
                }
                contentViewHolder.connectionLineEditView.setVisibility(View.INVISIBLE);
            } else {
                if (KvStore.getInt("KEY_THEME") == 0) {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_next_icon);
                } else {
                    contentViewHolder.connectionNextView.setImageResource(R.drawable.connection_line_next_icon_light);
                }
                contentViewHolder.connectionLineEditView.setVisibility(View.VISIBLE);
            }

            //设置上一节点的连接线图标
            if (KvStore.getInt("KEY_THEME") == 0) {
                contentViewHolder.connectionPreView.setImageResource(R.drawable.connection_line_pre_icon);
            } else {
                contentViewHolder.connectionPreView.setImageResource(R.drawable.connection_line_pre_icon_light);
            }

            if (TextUtils.isEmpty(bean.getLinkContent())) {
                contentViewHolder.connectionLineEditView.setText("");
                contentViewHolder.connectionLineEditView.setHint(context.getResources().getString(R.string.moment_connect_hint));
                if (editMode) {
                    // An empty link appears as a hint only where it can be filled in, meaning edit
                    // mode on any node except the last; everywhere else the field collapses with
                    // GONE.
                    if (position == beans.size() - 1) {
                        contentViewHolder.connectionLineEditView.setVisibility(View.GONE);
                    } else {
                        contentViewHolder.connectionLineEditView.setVisibility(View.VISIBLE);
                    }
                } else {
                    contentViewHolder.connectionLineEditView.setVisibility(View.GONE);
                }
            } else {
                // A stored link is always shown, even on the last node, where the field was made
                // INVISIBLE above.
                contentViewHolder.connectionLineEditView.setText(bean.getLinkContent());
                contentViewHolder.connectionLineEditView.setVisibility(View.VISIBLE);
            }

            if (!editMode) {
                setupEditText(contentViewHolder.connectionLineEditView);
            } else {
                contentViewHolder.connectionLineEditView.setOnFocusChangeListener(new LinkEditFocusListener(this, contentViewHolder, bean, position));
            }

            List<ArtItem> artItemList = bean.getArtItem();

            // Content views are created on each bind, so the old ones must be removed first;
            // otherwise a recycled row would also show the previous node's content.
            contentViewHolder.textLayout.removeAllViews();
            if (artItemList == null || artItemList.size() == 0) {
                //不添加布局
                contentViewHolder.textLayout.setVisibility(View.GONE);
            } else {
                for (int s = 0; s < artItemList.size(); s++) {
                    ArtItem artItem = artItemList.get(s);
                    // Items without a resource type are skipped. Otherwise the type must be
                    // numeric, or parseInt throws NumberFormatException.
                    if (TextUtils.isEmpty(artItem.getResourceType())) {
                        continue;
                    }
                    int getView = Integer.parseInt(artItem.getResourceType());
                    switch (getView) {
                        case 1:
                            // 文本
                            contentViewHolder.textLayout.setVisibility(View.VISIBLE);

                            List<String> allContent = artItem.getContent();
                            // Type 1 adds one ScrollEditText per non-empty string, each with a 24
                            // px (not dp) top margin.
                            for (int i = 0; i < allContent.size(); i++) {
                                if (TextUtils.isEmpty(allContent.get(i))) {
                                    continue;
                                }
                                LinearLayout addLayout = contentViewHolder.textLayout;
                                String content = allContent.get(i);
                                int finalI = i;
                                ScrollEditText scrollEditText = new ScrollEditText(context);
                                LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                                scrollParams.topMargin = 24;
                                scrollEditText.setLayoutParams(scrollParams);
                                int finalI1 = s;
                                addLayout.addView(scrollEditText);
                                scrollEditText.setText(content);
                                scrollEditText.setFocusable(editMode);
                                scrollEditText.setFocusableInTouchMode(editMode);
                                // The focus listener gets the art item index (finalI1, equal to
                                // s), the string index (finalI, equal to i) and the original text,
                                // which together locate the string this field shows.
                                scrollEditText.getEditText().setOnFocusChangeListener(new ScrollEditFocusListener(this, scrollEditText, (List) artItemList, allContent,
                                        finalI1, finalI, content, position));

                                //查看模式
                                if (!editMode) {
                                    setupEditText(scrollEditText.getEditText());
                                }
                            }
                            break;
                        case 2:
                        case 3:
                            contentViewHolder.textLayout.setVisibility(View.VISIBLE);
                            List<String> allImage = artItem.getContent();
                            // Types 2 and 3 share one NineImageView per art item. An item with no
                            // strings adds nothing, but still leaves the layout visible.
                            if (allImage != null && allImage.size() != 0) {
                                LinearLayout addLayout = contentViewHolder.textLayout;
                                LinearLayout finalAddLayout = addLayout;
                                NineImageView nineImageView = new NineImageView(context);
                                LinearLayout.LayoutParams nineParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                );
                                nineParams.topMargin = 24;
                                nineImageView.setLayoutParams(nineParams);
                                finalAddLayout.addView(nineImageView);
                                ArrayList<MediaItem2> itemList = new ArrayList<>();
                                for (int i = 0; i < allImage.size(); i++) {
                                    // Each string becomes a MediaItem2 whose index is its list
                                    // position and whose type is the resource type as text, for
                                    // example "2".
                                    itemList.add(new MediaItem2(i, allImage.get(i), getView + "", false, ""));
                                }
                                nineImageView.setData(itemList);
                                // The grid reports the clicked index, which is passed on together
                                // with the raw art items and the MediaItem2 list.
                                nineImageView.setImageViewClickListener(i -> itemEventListener.onImagesClick(artItemList, itemList, i));
                            }
                            break;
                        // An unknown type hides the whole content layout, including views already
                        // added for earlier items of this node.
                        default:
                            contentViewHolder.textLayout.setVisibility(View.GONE);
                    }
                }
            }

            //标签相关处理中
            if (bean.getNodeLabel() == null || bean.getNodeLabel().size() == 0) {
                contentViewHolder.tagLayout.setVisibility(View.INVISIBLE);
                // Passing an empty list clears tags left over from the node this recycled holder
                // showed before.
                contentViewHolder.tagLayout.setData(new ArrayList<>());
            } else {
                contentViewHolder.tagLayout.setVisibility(View.VISIBLE);
                contentViewHolder.tagLayout.setData(bean.getNodeLabel());
            }

            contentViewHolder.tagLayout.setEditable(editMode);

            // New listeners are attached on every bind, so each one refers to this row's current
            // bean and holder.
            contentViewHolder.tagLayout.setOnTagItemClickListener(new FlowTagListener(this, contentViewHolder, bean));

            //添加标签
            contentViewHolder.tagView.setOnClickListener(new ContentClickListener(this, bean, position, contentViewHolder));

            //添加内容
            RxView.clicks(contentViewHolder.textView).throttleFirst(1, TimeUnit.SECONDS)//过滤一秒内多次点击问题
                    .subscribe(new ClickVisibilityConsumer(this, contentViewHolder, bean, position));

            //添加图片
            contentViewHolder.cameraView.setOnClickListener(new ActionClickListener(this, bean, position, contentViewHolder));
            // Delete-icon visibility comes from the bean, so a delete state set earlier, for
            // example by FlowTagListener, survives rebinding.
            contentViewHolder.deleteView.setVisibility(bean.getDelete() ? View.VISIBLE : View.GONE);
            contentViewHolder.itemView.setOnLongClickListener(new DeleteModeLongClickListener(this, contentViewHolder, bean));
            contentViewHolder.itemView.setOnClickListener(new DeleteCancelClickListener(this, bean, contentViewHolder));
            // Delete clicks carry the adapter position, with dispatch code 0.
            contentViewHolder.deleteView.setOnClickListener(new DispatchClickListener(this, position, contentViewHolder, 0));

            // The functionView layer is visible only in edit mode.
            if (editMode) {
                contentViewHolder.functionView.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.functionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pins the title's start and end to contentLayout with 70 dp margins each, and centres it.
     * Cloning first carries over the layout's existing constraints, so only the title's horizontal
     * links change.
     */
    public final void constrainTitle(ContentViewHolder contentViewHolder) {
        ConstraintSet set = new ConstraintSet();
        set.clone(contentViewHolder.contentLayout);
        int startMargin = 70;
        int endMargin = 70;
        int startId = ConstraintSet.START;
        int endId = ConstraintSet.END;
        // Margin in pixels, rounded to nearest: 70 dp at density 2.75 gives 192.5 + 0.5 = 193 px.
        set.connect(contentViewHolder.titleView.getId(), startId, contentViewHolder.contentLayout.getId(), startId,
                (int) (startMargin * context.getResources().getDisplayMetrics().density + 0.5f));

        set.connect(contentViewHolder.titleView.getId(), endId, contentViewHolder.contentLayout.getId(), endId,
                (int) (endMargin * context.getResources().getDisplayMetrics().density + 0.5f));
        set.centerHorizontally(contentViewHolder.titleView.getId(), ConstraintSet.PARENT_ID);
        set.applyTo(contentViewHolder.contentLayout);
    }

    /**
     * Changes only focusability; text and listeners stay, so a non-focusable field can still
     * receive clicks.
     */
    public final void setEditable(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    /**
     * Caches every view of a content row once, at creation, so binding needs no lookups.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout contentLayout;

        public final EditText titleView;

        public final ImageView editIcon;

        public final EditText connectionLineEditView;
        public final ImageView connectionPreView;
        public final ImageView connectionNextView;

        public final ImageView tagView;//标签

        public final ImageView textView;//文本

        public final ImageView cameraView;//图片

        public final ToyFlowLayout tagLayout;
        public final LinearLayout textLayout;

        public final ImageView deleteView;

        public final Layer functionView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            titleView = itemView.findViewById(R.id.titleView);
            editIcon = itemView.findViewById(R.id.editIcon);
            tagView = itemView.findViewById(R.id.tagView);
            textView = itemView.findViewById(R.id.textView);
            cameraView = itemView.findViewById(R.id.cameraView);
            tagLayout = itemView.findViewById(R.id.tagLayout);
            textLayout = itemView.findViewById(R.id.textLayout);
            connectionPreView = itemView.findViewById(R.id.connection_pre_view);
            connectionNextView = itemView.findViewById(R.id.connection_next_view);
            connectionLineEditView = itemView.findViewById(R.id.connection_line_editView);
            TextView repeatHintView = itemView.findViewById(R.id.repeatHintView);

            deleteView = itemView.findViewById(R.id.deleteView);

            functionView = itemView.findViewById(R.id.functionView);
        }
    }

    /**
     * Holds the footer's zoom image and its container, which onBindViewHolder hands to the
     * PullZoomRecyclerView.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView zoomView;
        public final RelativeLayout zoomContainer;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            zoomView = itemView.findViewById(R.id.zoomView);
            zoomContainer = itemView.findViewById(R.id.zoom_container);
        }
    }

}
