/*
 * Bottom tip popup for adding friends: the constructor builds a full-width, wrap-height, focusable
 * window from the add_friends_pop layout, and showTip stores the tip, shows the window at the
 * bottom of the given view's window and hides it again after two seconds.
 */
package app.explore.popup;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.click.ViewClickListener;
import com.evtatra.main.R;
import com.evtatra.main.databinding.AddFriendsPopBinding;

public final class AddFriendsPopup extends PopupWindow {

    public static final int defaultType = 0;
    public FragmentActivity activity;
    public String tipText;
    public int tipType;
    public AddFriendsPopBinding binding;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the popup.
     */
    public Handler handler = new Handler();
    public Runnable hideTask = this::dismiss;

    public AddFriendsPopup(FragmentActivity activity2) {
        activity = activity2;
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.BottomInAndOutStyle);
        setWidth(-1);
        setHeight(-2);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.add_friends_pop, null, false);
        int i = R.id.tv_go;
        // The layout must contain tv_go; without it the constructor throws a NullPointerException
        // naming that resource.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_go);
        if (textView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            AddFriendsPopBinding binding2 = new AddFriendsPopBinding(frameLayout);
            this.binding = binding2;
            frameLayout.setOnClickListener(new ViewClickListener(this, 8));
            setContentView(binding2.rootView);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void showTip(View view, String str, int i) {
        tipText = str;
        tipType = i;
        showAtLocation(view, 80, 0, 0);

        // Removing the pending hide first means a repeated call restarts the 2000 ms countdown
        // instead of an earlier timer closing the new tip.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 2000);
    }
}
