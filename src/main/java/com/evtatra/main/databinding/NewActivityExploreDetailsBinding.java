/*
 * Binds new_activity_explore_details, a ConstraintLayout root with 63 required descendants. They
 * span header, body, footer and action areas, media and ad frames, blur layers, several recycler
 * lists, and many text and image views, each kept as a public final field. The inflate overloads
 * inflate the layout unattached, optionally add it to parent, and pass the root to bind. bind
 * looks each child up by id in one fixed sequence and stops at the first miss with a
 * NullPointerException naming that id. Only when all are found does it cast the root and call the
 * constructor with every view.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.R;
import com.evtatra.main.explore.ExploreTextView;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.widget.MyNoScrollRecyclerView;
import com.evtatra.main.explore.widget.RecyclerViewForEmpty;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.TOYEmptyLayout;
import com.evtatra.main.widget.TOYInputLayout;

public final class NewActivityExploreDetailsBinding implements ViewBinding {

    /**
     * Copies each argument into its field with no checks. bind reaches it only after all 63
     * lookups returned views, so direct callers must supply non-null views themselves. Adding a
     * view means extending this parameter list, the field list and the argument list in bind in
     * the same order.
     */
    public NewActivityExploreDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout actionLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView backImageView, @NonNull ImageView shareImageView, @NonNull ImageView likeImageView, @NonNull ImageView commentImageView, @NonNull ImageView collectImageView, @NonNull ImageView moreImageView, @NonNull ImageView closeImageView, @NonNull LottieAnimationView loadingAnimationView, @NonNull TOYInputLayout inputLayout, @NonNull TOYEmptyLayout emptyLayout, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout commentLayout, @NonNull LinearLayout tagLayout, @NonNull LinearLayout authorLayout, @NonNull LinearLayout bottomBarLayout, @NonNull LinearLayout praiseLayout, @NonNull ShapeBlurView blurView, @NonNull ImageView coverImageView, @NonNull FrameLayout videoFrameLayout, @NonNull FrameLayout adFrameLayout, @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout infoLayout, @NonNull MyNoScrollRecyclerView tagRecyclerView, @NonNull MyNoScrollRecyclerView commentRecyclerView, @NonNull RecyclerViewForEmpty imageRecyclerView, @NonNull RecyclerViewForEmpty relatedRecyclerView, @NonNull RecyclerViewForEmpty listRecyclerView, @NonNull ShapeBlurView shadowBlurView, @NonNull View dividerView, @NonNull FrameLayout containerLayout, @NonNull SlideContentLayout slideContentLayout, @NonNull TextView titleTextView, @NonNull TextView nameTextView, @NonNull TextView typeTextView, @NonNull TextView descTextView, @NonNull TextView countTextView, @NonNull TextView sourceTextView, @NonNull TextView dateTextView, @NonNull AppCompatTextView followTextView, @NonNull TextView likeTextView, @NonNull TextView shareTextView, @NonNull TextView commentTextView, @NonNull TextView collectTextView, @NonNull AppCompatTextView replyTextView, @NonNull AppCompatTextView moreTextView, @NonNull TextView tipTextView, @NonNull TextView levelTextView, @NonNull TextView statusTextView, @NonNull TextView priceTextView, @NonNull TextView hintTextView, @NonNull AppCompatTextView subtitleTextView, @NonNull TextView labelTextView, @NonNull TextView linkTextView, @NonNull AppCompatTextView actionTextView, @NonNull ExploreTextView exploreTextView, @NonNull TextView footerTextView, @NonNull ImageView arrowImageView, @NonNull View bottomDividerView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.frameLayout = frameLayout;
        this.backImageView = backImageView;
        this.shareImageView = shareImageView;
        this.likeImageView = likeImageView;
        this.commentImageView = commentImageView;
        this.collectImageView = collectImageView;
        this.moreImageView = moreImageView;
        this.closeImageView = closeImageView;
        this.loadingAnimationView = loadingAnimationView;
        this.inputLayout = inputLayout;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.commentLayout = commentLayout;
        this.tagLayout = tagLayout;
        this.authorLayout = authorLayout;
        this.bottomBarLayout = bottomBarLayout;
        this.praiseLayout = praiseLayout;
        this.blurView = blurView;
        this.coverImageView = coverImageView;
        this.videoFrameLayout = videoFrameLayout;
        this.adFrameLayout = adFrameLayout;
        this.titleLayout = titleLayout;
        this.infoLayout = infoLayout;
        this.tagRecyclerView = tagRecyclerView;
        this.commentRecyclerView = commentRecyclerView;
        this.imageRecyclerView = imageRecyclerView;
        this.relatedRecyclerView = relatedRecyclerView;
        this.listRecyclerView = listRecyclerView;
        this.shadowBlurView = shadowBlurView;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.slideContentLayout = slideContentLayout;
        this.titleTextView = titleTextView;
        this.nameTextView = nameTextView;
        this.typeTextView = typeTextView;
        this.descTextView = descTextView;
        this.countTextView = countTextView;
        this.sourceTextView = sourceTextView;
        this.dateTextView = dateTextView;
        this.followTextView = followTextView;
        this.likeTextView = likeTextView;
        this.shareTextView = shareTextView;
        this.commentTextView = commentTextView;
        this.collectTextView = collectTextView;
        this.replyTextView = replyTextView;
        this.moreTextView = moreTextView;
        this.tipTextView = tipTextView;
        this.levelTextView = levelTextView;
        this.statusTextView = statusTextView;
        this.priceTextView = priceTextView;
        this.hintTextView = hintTextView;
        this.subtitleTextView = subtitleTextView;
        this.labelTextView = labelTextView;
        this.linkTextView = linkTextView;
        this.actionTextView = actionTextView;
        this.exploreTextView = exploreTextView;
        this.footerTextView = footerTextView;
        this.arrowImageView = arrowImageView;
        this.bottomDividerView = bottomDividerView;
    }

    /**
     * Returns the root passed to bind; every other field is a descendant of this view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    /**
     * Bound from R.id.footer; the text view under R.id.footer_text_view is a separate field.
     */
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * This and the following image fields come from ids such as iv_back, iv_share and iv_more,
     * which are spelled differently from the field names.
     */
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final ImageView shareImageView;
    @NonNull
    public final ImageView likeImageView;
    /**
     * Bound from R.id.ifv_comment; renaming either the id or the field means updating the lookup
     * in bind.
     */
    @NonNull
    public final ImageView commentImageView;
    @NonNull
    public final ImageView collectImageView;
    @NonNull
    public final ImageView moreImageView;
    @NonNull
    public final ImageView closeImageView;
    /**
     * Bound from R.id.loading_animation_view. The XML view must be a LottieAnimationView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView loadingAnimationView;
    /**
     * Bound from R.id.inputView, not from an id named after the field.
     */
    @NonNull
    public final TOYInputLayout inputLayout;
    @NonNull
    public final TOYEmptyLayout emptyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Bound from R.id.cl_comment. It is distinct from commentRecyclerView, commentImageView and
     * commentTextView, which each have their own id.
     */
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final LinearLayout authorLayout;
    @NonNull
    public final LinearLayout bottomBarLayout;
    @NonNull
    public final LinearLayout praiseLayout;
    /**
     * Both this and shadowBlurView are ShapeBlurView, told apart only by their ids, blur_view and
     * shadow_blur_view.
     */
    @NonNull
    public final ShapeBlurView blurView;
    @NonNull
    public final ImageView coverImageView;
    @NonNull
    public final FrameLayout videoFrameLayout;
    @NonNull
    public final FrameLayout adFrameLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    /**
     * Bound from R.id.info.
     */
    @NonNull
    public final RelativeLayout infoLayout;
    /**
     * Bound from R.id.tagView; tagLayout is a different, LinearLayout child.
     */
    @NonNull
    public final MyNoScrollRecyclerView tagRecyclerView;
    @NonNull
    public final MyNoScrollRecyclerView commentRecyclerView;
    /**
     * Bound from R.id.image; it is a RecyclerViewForEmpty, not an ImageView.
     */
    @NonNull
    public final RecyclerViewForEmpty imageRecyclerView;
    @NonNull
    public final RecyclerViewForEmpty relatedRecyclerView;
    @NonNull
    public final RecyclerViewForEmpty listRecyclerView;
    @NonNull
    public final ShapeBlurView shadowBlurView;
    /**
     * Typed as plain View, so any widget class at R.id.divider_view satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    /**
     * Bound from R.id.container.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final SlideContentLayout slideContentLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView nameTextView;
    /**
     * Bound from R.id.type.
     */
    @NonNull
    public final TextView typeTextView;
    @NonNull
    public final TextView descTextView;
    /**
     * The countView and sourceView ids back countTextView and sourceTextView respectively.
     */
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final TextView sourceTextView;
    @NonNull
    public final TextView dateTextView;
    /**
     * One of five AppCompatTextView fields. The XML view at its id must be that class or a
     * subclass, not just any TextView.
     */
    @NonNull
    public final AppCompatTextView followTextView;
    @NonNull
    public final TextView likeTextView;
    /**
     * Bound from R.id.shareLayout yet typed TextView, so the view at that id must be a TextView.
     */
    @NonNull
    public final TextView shareTextView;
    @NonNull
    public final TextView commentTextView;
    @NonNull
    public final TextView collectTextView;
    @NonNull
    public final AppCompatTextView replyTextView;
    @NonNull
    public final AppCompatTextView moreTextView;
    @NonNull
    public final TextView tipTextView;
    @NonNull
    public final TextView levelTextView;
    /**
     * Bound from R.id.status_text.
     */
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView priceTextView;
    /**
     * Bound from R.id.hint.
     */
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final AppCompatTextView subtitleTextView;
    /**
     * Bound from R.id.labelView.
     */
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final TextView linkTextView;
    /**
     * Bound from R.id.action_text; actionLayout uses R.id.action_layout.
     */
    @NonNull
    public final AppCompatTextView actionTextView;
    @NonNull
    public final ExploreTextView exploreTextView;
    @NonNull
    public final TextView footerTextView;
    @NonNull
    public final ImageView arrowImageView;
    /**
     * A plain View like dividerView, bound from R.id.bottom_divider_view and checked last in bind.
     */
    @NonNull
    public final View bottomDividerView;

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
     * attributes are dropped. The caller must attach the view.
     */
    @NonNull
    public static NewActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; a non-null parent only supplies LayoutParams.
     * attachToParent true adds the root explicitly, which throws if parent is null, and either way
     * the returned binding wraps the same root.
     */
    @NonNull
    public static NewActivityExploreDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_activity_explore_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root that holds these ids among its descendants, whether it came from inflate or
     * from a view already on screen.
     */
    @NonNull
    public static NewActivityExploreDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in the order of the fields. Whichever id first comes back null is the
            // one reported, and later ids are not searched.
            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            // The id here is footer, not a footer_layout style name; the layout must declare
            // exactly this id.
            id = R.id.footer;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.action_layout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            // Ids in this block mix iv_, ifv_ and _image_view styles, and each must match the
            // layout exactly.
            id = R.id.like_image_view;
            ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
            if (likeImageView == null) {
                break missingId;
            }

            id = R.id.ifv_comment;
            ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
            if (commentImageView == null) {
                break missingId;
            }

            id = R.id.collect_image_view;
            ImageView collectImageView = ViewBindings.findChildViewById(rootView, id);
            if (collectImageView == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
            if (moreImageView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            // findChildViewById is generic, so the assignment to LottieAnimationView casts. A view
            // of another class at this id throws ClassCastException rather than taking the
            // missing-id path.
            id = R.id.loading_animation_view;
            LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimationView == null) {
                break missingId;
            }

            id = R.id.inputView;
            TOYInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cl_comment;
            ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.author_layout;
            LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_layout;
            LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarLayout == null) {
                break missingId;
            }

            id = R.id.praise_layout;
            LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
            if (praiseLayout == null) {
                break missingId;
            }

            // The first of two ShapeBlurView lookups; the second comes later under
            // shadow_blur_view.
            id = R.id.blur_view;
            ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.video_frame_layout;
            FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoFrameLayout == null) {
                break missingId;
            }

            id = R.id.ad_frame_layout;
            FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.info;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // Two MyNoScrollRecyclerView lookups follow, then three RecyclerViewForEmpty ones. The
            // declared subclass must match what the layout declares at each id.
            id = R.id.tagView;
            MyNoScrollRecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tagRecyclerView == null) {
                break missingId;
            }

            id = R.id.comment_recycler_view;
            MyNoScrollRecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commentRecyclerView == null) {
                break missingId;
            }

            id = R.id.image;
            RecyclerViewForEmpty imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.related_recycler_view;
            RecyclerViewForEmpty relatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (relatedRecyclerView == null) {
                break missingId;
            }

            id = R.id.list_recycler_view;
            RecyclerViewForEmpty listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            id = R.id.shadow_blur_view;
            ShapeBlurView shadowBlurView = ViewBindings.findChildViewById(rootView, id);
            if (shadowBlurView == null) {
                break missingId;
            }

            // Typed View, so this lookup fails only when the id is absent, never because of the
            // view's class.
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.slide_content_layout;
            SlideContentLayout slideContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideContentLayout == null) {
                break missingId;
            }

            // Ids such as tv_title and emptyLayout also appear in other bindings, but the search
            // covers only this root's descendants. If two descendants here shared an id, the first
            // found in child order would be taken.
            id = R.id.tv_title;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.type;
            TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeTextView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.countView;
            TextView countTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.sourceView;
            TextView sourceTextView = ViewBindings.findChildViewById(rootView, id);
            if (sourceTextView == null) {
                break missingId;
            }

            id = R.id.date_text_view;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            // This and the reply, more, subtitle and action_text lookups expect AppCompatTextView;
            // a plain TextView at one of these ids makes the cast throw.
            id = R.id.follow_text_view;
            AppCompatTextView followTextView = ViewBindings.findChildViewById(rootView, id);
            if (followTextView == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
            if (likeTextView == null) {
                break missingId;
            }

            // The id shareLayout is bound as a TextView.
            id = R.id.shareLayout;
            TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
            if (shareTextView == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentTextView == null) {
                break missingId;
            }

            id = R.id.collect_text_view;
            TextView collectTextView = ViewBindings.findChildViewById(rootView, id);
            if (collectTextView == null) {
                break missingId;
            }

            id = R.id.reply_text_view;
            AppCompatTextView replyTextView = ViewBindings.findChildViewById(rootView, id);
            if (replyTextView == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
            if (moreTextView == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            id = R.id.level_text_view;
            TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
            if (levelTextView == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.price_text_view;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.labelView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
            if (linkTextView == null) {
                break missingId;
            }

            id = R.id.action_text;
            AppCompatTextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            // ExploreTextView follows the same class-match rule as the other custom types.
            id = R.id.explore_text_view;
            ExploreTextView exploreTextView = ViewBindings.findChildViewById(rootView, id);
            if (exploreTextView == null) {
                break missingId;
            }

            id = R.id.footer_text_view;
            TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
            if (footerTextView == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            // Last lookup; getting past it means all 63 children exist.
            id = R.id.bottom_divider_view;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a ConstraintLayout fails with
            // ClassCastException after all lookups succeed. Argument order must mirror the
            // constructor's parameter order, since many adjacent parameters share a type and a
            // swap would still compile.
            return new NewActivityExploreDetailsBinding((ConstraintLayout) rootView, headerLayout,
                    bodyLayout, footerLayout, actionLayout, frameLayout, backImageView,
                    shareImageView, likeImageView, commentImageView, collectImageView,
                    moreImageView, closeImageView, loadingAnimationView, inputLayout, emptyLayout,
                    contentLayout, commentLayout, tagLayout, authorLayout, bottomBarLayout,
                    praiseLayout, blurView, coverImageView, videoFrameLayout, adFrameLayout,
                    titleLayout, infoLayout, tagRecyclerView, commentRecyclerView,
                    imageRecyclerView, relatedRecyclerView, listRecyclerView, shadowBlurView,
                    dividerView, containerLayout, slideContentLayout, titleTextView, nameTextView,
                    typeTextView, descTextView, countTextView, sourceTextView, dateTextView,
                    followTextView, likeTextView, shareTextView, commentTextView, collectTextView,
                    replyTextView, moreTextView, tipTextView, levelTextView, statusTextView,
                    priceTextView, hintTextView, subtitleTextView, labelTextView, linkTextView,
                    actionTextView, exploreTextView, footerTextView, arrowImageView,
                    bottomDividerView);
        }
        // Example: with header_layout and body_layout found but footer missing, the third block
        // breaks with id equal to R.id.footer. The message names footer, and none of the 60 later
        // ids is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
