/*
 * Adds a child view centred in a RelativeLayout or FrameLayout, sizing the child by the video
 * player's global show type.
 */
package layout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public final class ViewCenterHelper {

    public View view;

    public static void addCentered(ViewGroup viewGroup, View childView) {
        // Any show type other than 0 makes the child wrap its content in both dimensions, and type
        // 0 makes it fill the parent.
        boolean vertical = GSYVideoType.getShowType() != 0;

        int childParams = vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams childLayoutParams =
                    new RelativeLayout.LayoutParams(childParams, childParams);
            childLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            viewGroup.addView(childView, childLayoutParams);
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams childLayoutParams =
                    new FrameLayout.LayoutParams(childParams, childParams);
            childLayoutParams.gravity = Gravity.CENTER;

            viewGroup.addView(childView, childLayoutParams);
        }
    }
}
