package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evtatra.main.explore.ExploreTextView;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.widget.MyNoScrollRecyclerView;
import com.evtatra.main.explore.widget.RecyclerViewForEmpty;
import com.evtatra.main.opengl.ShapeBlurView;
import com.evtatra.main.widget.TOYEmptyLayout;
import com.evtatra.main.widget.TOYInputLayout;

/**
 * Binds the explore details screen: header, body, footer and action containers, the image and text
 * views, several recycler views and two blur views.
 */
public final class NewActivityExploreDetailsBinding implements ViewBinding {

    /**
     * Sixty-four positional parameters, many sharing a type such as TextView, ImageView or
     * ConstraintLayout. A swapped argument still compiles and only shows up as the wrong view at
     * run time, so keep the call site in the same order as the fields.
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
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final ImageView shareImageView;
    @NonNull
    public final ImageView likeImageView;
    @NonNull
    public final ImageView commentImageView;
    @NonNull
    public final ImageView collectImageView;
    @NonNull
    public final ImageView moreImageView;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final LottieAnimationView loadingAnimationView;
    @NonNull
    public final TOYInputLayout inputLayout;
    @NonNull
    public final TOYEmptyLayout emptyLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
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
    @NonNull
    public final RelativeLayout infoLayout;
    /**
     * tagRecyclerView and commentRecyclerView use MyNoScrollRecyclerView, while the image, related
     * and list views use RecyclerViewForEmpty. Code that swaps them must respect each type's
     * behaviour.
     */
    @NonNull
    public final MyNoScrollRecyclerView tagRecyclerView;
    @NonNull
    public final MyNoScrollRecyclerView commentRecyclerView;
    @NonNull
    public final RecyclerViewForEmpty imageRecyclerView;
    @NonNull
    public final RecyclerViewForEmpty relatedRecyclerView;
    @NonNull
    public final RecyclerViewForEmpty listRecyclerView;
    /**
     * shadowBlurView is a second ShapeBlurView alongside blurView. The two are separate instances,
     * so a change to one does not affect the other.
     */
    @NonNull
    public final ShapeBlurView shadowBlurView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final SlideContentLayout slideContentLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView typeTextView;
    @NonNull
    public final TextView descTextView;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final TextView sourceTextView;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final AppCompatTextView followTextView;
    @NonNull
    public final TextView likeTextView;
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
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final AppCompatTextView subtitleTextView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final TextView linkTextView;
    @NonNull
    public final AppCompatTextView actionTextView;
    @NonNull
    public final ExploreTextView exploreTextView;
    @NonNull
    public final TextView footerTextView;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final View bottomDividerView;
}
