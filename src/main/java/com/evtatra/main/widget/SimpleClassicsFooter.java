/*
 * A load-more footer for the SmartRefreshLayout library that inflates its own layout and reads the
 * ClassicsFooter attributes for drawable sizes, margins, drawables, colours, finish duration,
 * spinner style and seven status texts. Any text attribute that is absent falls back to a string
 * resource. The refresh layout then drives the footer through onStateChanged, onFinish and
 * setNoMoreData. These share the noMoreData flag. While it is set, the title stays on nothingText
 * with the arrow hidden, state changes are ignored, and onFinish returns no delay. The default
 * arrow is a grey ArrowDrawable, and the default progress image is an animated GIF loaded by
 * Glide.
 */
package com.evtatra.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.evtatra.main.R;

public class SimpleClassicsFooter extends ClassicsAbstract<SimpleClassicsFooter> implements RefreshFooter {

    public String nothingText;
    public boolean noMoreData = false;

    public String pullText;
    public String releaseText;
    public String loadingText;
    public String refreshingText;
    public String finishText;
    public String failedText;

    public SimpleClassicsFooter(Context context) {
        this(context, null);
    }

    public SimpleClassicsFooter(Context context, AttributeSet attrs) {
        // The layout is inflated before any attribute is read, because the code below edits the
        // arrow, progress and title views it provides.
        super(context, attrs, 0);

        inflate(context, R.layout.custom_refresh_footer_view, this);

        mArrowView = findViewById(R.id.srl_classics_arrow);
        mProgressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        // These casts require the inflated layout to hold the arrow and progress views in a
        // RelativeLayout.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        // Arrow and progress share one right margin, 20dp unless the attribute is set.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20));
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is read after the specific sizes, so it overrides them when present.
        // When it is absent, each call returns the value already assigned, because that value is
        // passed as the default.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute holds an index into SpinnerStyle.values; when it is absent, the current
        // style's ordinal keeps the style unchanged.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // An explicit arrow attribute wins. Otherwise a grey ArrowDrawable is created, but only
        // when the layout gave the view no image.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            int accentColor = 0xff666666;
            mArrowDrawable.setColor(accentColor);
            mArrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            // Glide plays the refresh_icon GIF in the progress view when neither the attribute nor
            // the layout supplies an image.
            Glide.with(context).asGif().load(R.drawable.refresh_icon).into(mProgressView);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16)));
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Each of the seven texts follows the same rule: the attribute string when present,
        // otherwise the srl_footer_* resource.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            pullText = context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            releaseText = context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            loadingText = context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            finishText = context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            failedText = context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            nothingText = context.getString(R.string.srl_footer_nothing);
        }
        // The TypedArray is recycled after the last read and must not be touched afterwards.
        ta.recycle();


        mProgressView.animate().setInterpolator(null);

        // In the layout editor the footer previews its loading look, with loading text and the
        // arrow hidden. At runtime it starts with the pull text and the progress view hidden.
        mTitleText.setText(isInEditMode() ? loadingText : pullText);

        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return mFinishDuration;
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        // With no more data the footer is frozen on nothingText; setNoMoreData(false) is what
        // restores it.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            // None has no break and falls into PullUpToLoad, so returning to rest re-shows the
            // arrow, sets the pull text and rotates the arrow to 180. ReleaseToLoad rotates it
            // back to 0, so the arrow flips as the drag crosses the release point.
            case None:
                arrowView.setVisibility(VISIBLE);
            case PullUpToLoad://"上拉加载"
                mTitleText.setText(pullText);
                arrowView.animate().rotation(180);
                break;
            // Both loading states hide the arrow, leaving the progress view to signal activity.
            case Loading:
            case LoadReleased:
                arrowView.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
            case ReleaseToLoad://"释放立即加载"
                mTitleText.setText(releaseText);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(refreshingText);
                arrowView.setVisibility(GONE);
                break;
            // The remaining states leave the footer's views unchanged.
            case ReleaseToRefresh:
                break;
            case ReleaseToTwoLevel:
                break;
            case TwoLevelReleased:
                break;
            case RefreshFinish:
                break;
            case TwoLevel:
                break;
            case TwoLevelFinish:
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Views are updated only when the flag actually changes; the method returns true in every
        // case.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;

            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Primary colours are applied only in the FixedBehind spinner style; in every other style
        // the call does nothing.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
