/*
 * Bottom popup confirming a successful clone: the constructor builds a full-width, wrap-height,
 * focusable window from the clone_succeed_pop layout, and showMessage displays it at the bottom of
 * the given view's window, stores the message and closes it three seconds later.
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

import app.ui.ClickListenerHandler;
import com.evtatra.main.R;
import com.evtatra.main.databinding.CloneSucceedPopBinding;

public final class CloneSucceedPopup extends PopupWindow {

    public static final int defaultValue = 0;
    public FragmentActivity activity;
    public CloneSucceedPopBinding binding;
    public String message;

    public CloneSucceedPopup(FragmentActivity activity2) {
        activity = activity2;
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.BottomInAndOutStyle);
        setWidth(-1);
        setHeight(-2);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.clone_succeed_pop, null, false);
        int i = R.id.tv_go;
        // tv_go must exist in the inflated layout; otherwise the constructor throws a
        // NullPointerException with that resource's name.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_go);
        if (textView != null) {
            // The layout root must be a FrameLayout for this cast and for the binding.
            FrameLayout frameLayout = (FrameLayout) inflate;
            this.binding = new CloneSucceedPopBinding(frameLayout);
            frameLayout.setOnClickListener(new ClickListenerHandler(this, 8));
            setContentView(this.binding.rootView);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void showMessage(View view, String str) {
        showAtLocation(view, 80, 0, 0);
        message = str;
        // Each call posts its own dismiss on a new Handler for the calling thread's looper.
        new Handler().postDelayed(this::dismiss, 3000);
    }
}
