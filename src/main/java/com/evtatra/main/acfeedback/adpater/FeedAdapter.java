/*
 * Adapter for the feedback form: each FeedItem's viewType picks a row kind, a text field with a
 * length counter, a phone field, a report picker, an image strip, or otherwise a plain spacer
 * whose viewType doubles as its height in dp. Text and click events go to the listener, which the
 * rows cast to AcFeedBackActivity and call updateField on with the row's type constant. The image
 * row owns a list shown by a nested FeedBackAdapater; imagePaths, when set, is copied into it on
 * bind, and deleting and picking flow through DeleteConfirmListener and PermissionCallback.
 */
package com.evtatra.main.acfeedback.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.acfeedback.AcFeedBackActivity;
import com.evtatra.main.databinding.ItemEditContentHolderBinding;
import com.evtatra.main.databinding.ItemEditHolderBinding;
import com.evtatra.main.databinding.ItemEditImgHolderBinding;
import com.evtatra.main.databinding.ItemEditPhoneHolderBinding;
import com.evtatra.main.databinding.ItemEditSeleceReportHolderBinding;
import com.evtatra.main.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class FeedAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    /**
     * Never set here; rows only report input when it is non-null, and they cast it to
     * AcFeedBackActivity.
     */
    public FeedActionListener listener;
    public List<FeedItem> items;
    /**
     * Selected image paths shared with the image row: refresh copies them in, and
     * DeleteConfirmListener removes from it.
     */
    public List<String> imagePaths;

    public FeedAdapter(FragmentActivity activity, List<FeedItem> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FeedItem item = items.get(position);
        viewHolder.bind(item);
        // Input rows bind themselves; the image row also refreshes its counter and strip from
        // imagePaths.
        if (items.get(position).viewType != FeedItem.CONTENT && items.get(position).viewType != FeedItem.PHONE && items.get(position).viewType != FeedItem.REPORT) {
            if (items.get(position).viewType == FeedItem.IMG_CONTENT) {
                viewHolder.refresh();
            } else {
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                if (layoutParams != null) {
                    Context context = viewHolder.itemView.getContext();
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    // Any other viewType is a height in dp converted to pixels with rounding, e.g.
                    // viewType 20 at density 3 gives 20*3+0.5 = 60.5, so 60 px.
                    int height = (int) (item.viewType * displayMetrics.density + 0.5f);
                    layoutParams.height = height;
                    viewHolder.itemView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public  ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Rows are inflated without a parent, so their XML root layout params are lost; this
            // sets the width to the screen width in pixels and a wrap-content height.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            );
            DisplayMetrics displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
            layoutParams.width = displayMetrics.widthPixels;
            itemView.setLayoutParams(layoutParams);
        }

        /**
         * Hooks overridden by row types; the base does nothing for spacer rows.
         */
        public void bind(FeedItem item) {

        }
        public void refresh() {

        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FeedItem.CONTENT){
            // A null parent with attach false means the holder constructor must supply layout
            // params.
            ItemEditContentHolderBinding binding = ItemEditContentHolderBinding.inflate(LayoutInflater.from(parent.getContext()),null,false);
            return new ContentHolder(binding);
        }else if(viewType == FeedItem.PHONE){
            ItemEditPhoneHolderBinding binding = ItemEditPhoneHolderBinding.inflate(LayoutInflater.from(parent.getContext()),null,false);
            return new PhoneHolder(binding);
        }else if(viewType == FeedItem.REPORT){
            ItemEditSeleceReportHolderBinding binding = ItemEditSeleceReportHolderBinding.inflate(LayoutInflater.from(parent.getContext()),null,false);
            return new SelectReportHolder(binding);
        }else if(viewType == FeedItem.IMG_CONTENT){
            ItemEditImgHolderBinding binding = ItemEditImgHolderBinding.inflate(LayoutInflater.from(parent.getContext()),null,false);
            return new ImageHolder(binding);
        }else{
            ItemEditHolderBinding binding = ItemEditHolderBinding.inflate(LayoutInflater.from(parent.getContext()),null,false);
            return new ViewHolder(binding.getRoot());
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * One form row: viewType is either one of the four constants or a spacer height in dp, so a
     * spacer height equal to 101 to 104 would be taken as that row kind.
     */
    public static final class FeedItem {
        public static final int CONTENT = 101;
        public static final int PHONE = 102;
        public static final int REPORT = 103;
        public static final int IMG_CONTENT = 104;

        public FeedItem(int viewType) {
            this.viewType = viewType;
        }

        public int viewType;
        /**
         * Used only by the content row, for the length filter and the count text.
         */
        public int maxLength;
        public String hint;
        public String text;
    }

    public final class ContentHolder extends ViewHolder {
        public ItemEditContentHolderBinding binding;
        /**
         * Last seen text length, updated on each edit and reused by bind to draw the counter, e.g.
         * 12 characters against a maxLength of 200 shows 12/200.
         */
        public int textLength = 0;
        public FeedItem item;
        public ContentHolder(@NonNull ItemEditContentHolderBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Updates the counter and pushes the full text, not just the change, to the
                    // activity under the CONTENT type.
                    textLength = s.length();
                    binding.titleText.setText(textLength + "/" +item.maxLength);
                    if(listener != null){
                        ((AcFeedBackActivity) listener).updateField(
                                FeedItem.CONTENT, s.toString()
                        );
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @Override
        public final void bind(FeedItem item) {
            this.item = item;
            // Replaces all filters with one length cap at maxLength, so typed or pasted text
            // beyond it is cut.
            binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.maxLength)});
            binding.editText.setHint(item.hint);
            // item.text goes to the hint label; the edit field itself is not filled from the item.
            binding.hintText.setText(item.text);
            binding.titleText.setText(textLength + "/" +item.maxLength);
        }
    }

    public final class PhoneHolder extends ViewHolder {

        public PhoneHolder(@NonNull ItemEditPhoneHolderBinding binding) {
            super(binding.getRoot());
            binding.phoneEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change sends the whole phone text under the PHONE type.
                    if (listener != null) {
                        ((AcFeedBackActivity) listener).updateField(
                                FeedItem.PHONE, s.toString()
                        );
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public final class SelectReportHolder extends ViewHolder {
        public ItemEditSeleceReportHolderBinding binding;
        public SelectReportHolder(ItemEditSeleceReportHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping only notifies the activity with an empty value; choosing the report
                    // is left to it.
                    if (listener != null){
                        ((AcFeedBackActivity) listener).updateField(FeedItem.REPORT, "");
                    }
                }
            });
            // Starts with the unselected icon drawn at the end of the text.
            Drawable drawable = (Drawable) binding.reportText.getContext().getDrawable(R.drawable.edit_select_icon);
            binding.reportText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        @Override
        public final void bind(FeedItem item) {
            binding.reportText.setText(item.text);
            // A non-empty choice switches to the highlight color and the selected icon.
            if (!TextUtils.isEmpty(item.text)) {
                binding.reportText.setTextColor(binding.reportText.getContext().getResources().getColor(R.color.color_597EF7, null));
                Drawable drawable = binding.reportText.getContext().getDrawable(R.drawable.edit_selected_icon);
                binding.reportText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    /**
     * Image row: owns the images list, passes that same list to its FeedBackAdapater, and acts as
     * that adapter's FeedBackListener.
     */
    public final class ImageHolder extends ViewHolder implements FeedBackAdapater.FeedBackListener{
        /**
         * Last delete dialog shown from the strip, kept so DeleteConfirmListener.onCancel can
         * dismiss it.
         */
        public CommonDialogFragment dialog;
        public final ArrayList<String> images = new ArrayList<>();
        public final ItemEditImgHolderBinding binding;
        public final FeedBackAdapater adapter;

        public ImageHolder(ItemEditImgHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Horizontal strip with a fixed gap after each thumbnail.
            binding.recyclerView.addItemDecoration(new ItemSpacingDecoration());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new FeedBackAdapater(this, images);
            binding.recyclerView.setAdapter(adapter);
            // titleText acts as the add button: it asks for storage write permission and
            // PermissionCallback opens the picker when granted.
            binding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new RxPermissions(getFeedAdapter().activity).request("android.permission.WRITE_EXTERNAL_STORAGE").
                            subscribe(new PermissionCallback(ImageHolder.this));
                }
            });
        }

        @Override
        public final void refresh() {
            // When imagePaths is null the current images stay as they are; the count and strip are
            // still refreshed.
            if(imagePaths != null){
                images.clear();
                images.addAll(imagePaths);
            }
            binding.hintText.setText(images.size()+"/9");
            // Nine images is the cap, so the add button hides at 9/9 and shows from 0/9 to 8/9.
            binding.titleText.setVisibility(images.size() == 9 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        }

        /**
         * Gives outside callbacks the enclosing adapter, for its activity and imagePaths.
         */
        final FeedAdapter getFeedAdapter() {
            return FeedAdapter.this;
        }
    }

    /**
     * Carries no methods; rows reach the activity by casting.
     */
    public interface FeedActionListener {

    }

}
