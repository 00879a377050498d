/*
 * Full-screen action popup for one piece of content, identified by contentId and contentType, that
 * shows either a delete row or a report row. Showing it dims the host activity's window to 0.6
 * alpha and dismissing it restores full opacity, so both steps go through these overrides.
 * setCancelMode chooses which row is visible, and confirmDialog is the dialog that
 * DialogButtonListener closes together with this popup.
 */
package app.explore.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.click.ClickDispatcher3;
import app.click.ClickHandler;
import app.ui.ClickListenerHandler;
import com.evtatra.main.R;
import com.evtatra.main.databinding.PopExporDeleteBinding;
import com.evtatra.main.widget.CommonDialogFragment;

public final class ExportDeletePopup extends PopupWindow {

    public static final int defaultValue = 0;

    public final FragmentActivity activity;
    public boolean cancelMode;
    public String contentType;
    public String primaryText;
    public String secondaryText;
    public CommonDialogFragment confirmDialog;
    public PopExporDeleteBinding binding;
    public String contentId;

    public ExportDeletePopup(String contentId, String contentType, FragmentActivity activity2) {


        this.contentId = contentId;
        this.contentType = contentType;
        activity = activity2;
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // With clipping off, the popup may extend beyond the screen bounds instead of being pushed
        // inside them.
        setClippingEnabled(false);
        setWidth(-1);
        setHeight(-1);
        PopExporDeleteBinding a = PopExporDeleteBinding.inflate(LayoutInflater.from(activity));
        binding = a;
        setContentView(a.rootView);
        binding.rootView.setOnClickListener(new ClickListenerHandler(this, 9));
        binding.deleteLayout.setVisibility(View.VISIBLE);
        binding.cloneLayout.setVisibility(View.GONE);
        binding.privateLayout.setVisibility(View.GONE);
        binding.startCloneLayout.setVisibility(View.GONE);

        binding.reportLayout.setOnClickListener(new ClickHandler(ExportDeletePopup.this, 8));
        binding.deleteView.setText(R.string.node_detail_delete_link_title);
        // cancelMode still has its default false here, so a new popup always shows the report row;
        // call setCancelMode afterwards to show the delete row.
        if (cancelMode) {
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.reportLayout.setVisibility(View.GONE);
        } else {
            binding.deleteLayout.setVisibility(View.GONE);
            binding.reportLayout.setVisibility(View.VISIBLE);
        }
        binding.deleteLayout.setOnClickListener(new ClickDispatcher3(this, 13));

    }


    public final void setWindowAlpha(float f) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = f;
        // Setting the attributes back is what makes the window apply the new alpha.
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * true shows the delete row and hides the report row; false does the reverse.
     */
    public final void setCancelMode(boolean z) {
        this.cancelMode = z;
        if (binding == null) {
            return;
        }
        if (z) {
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.reportLayout.setVisibility(View.GONE);
            return;
        }
        binding.deleteLayout.setVisibility(View.GONE);
        binding.reportLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    @Override
    public final void showAtLocation(View view, int i, int i2, int i3) {
        super.showAtLocation(view, i, i2, i3);
        setWindowAlpha(0.6f);
    }
}
