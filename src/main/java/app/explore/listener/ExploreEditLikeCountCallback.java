/*
 * Answers a like-count request for ExploreEditActivity. Success updates countView's visibility,
 * text and, for one type, its color from the LikeBean; failure shows the message as a toast on the
 * main thread.
 */
package app.explore.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evtatra.main.R;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.LikeBean;

import app.http.ResultCallbackWithData;
import app.log.ToastUtils;

/**
 * Fills a count badge from a LikeBean.
 */
public final class ExploreEditLikeCountCallback implements ResultCallbackWithData {

    public final ExploreEditActivity activity;

    public final TextView countView;

    /**
     * Picks the coloring rule; only 14 has a meaning in this class.
     */
    public final int type;

    public ExploreEditLikeCountCallback(ExploreEditActivity activity, TextView countView, int type) {
        this.activity = activity;
        this.countView = countView;
        this.type = type;
    }

    @Override
    public void succeed(Object data) {
        // A result that is not a LikeBean throws here.
        LikeBean bean = (LikeBean) data;
        // A null result leaves the view unchanged.
        if (bean != null) {
            // Counts of 0 or less hide the badge. Counts above 99 show the over99 string, so 150
            // displays as that text.
            if (bean.getNum() > 0) {
                countView.setVisibility(View.VISIBLE);
                // Counts from 1 to 99 show as the number itself, so 42 shows "42".
                countView.setText(bean.getNum() > 99 ? activity.getResources().getString(R.string.over99) : String.valueOf(bean.getNum()));
                // Only type 14 changes the color by like state: liked shows blue, otherwise grey.
                if (type == 14) {
                    if (bean.getAlreadyLike() == 1) {
                        countView.setTextColor(Color.parseColor("#597EF7"));
                    } else {
                        countView.setTextColor(Color.parseColor("#666666"));
                    }
                }
            } else {
                countView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int i, String s, Object data) {
        // data must be a LikeBean or null, or this cast throws; only the message s reaches the
        // user.
        LikeBean bean = (LikeBean) data;
        ToastUtils.showToastOnMainThread(activity, s);
    }
}
