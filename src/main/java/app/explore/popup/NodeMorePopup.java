/*
 * Builds the "more" menu for a node and runs its actions. The constructor inflates
 * PopExporDeleteBinding and picks the rows to show. bindCloneInfos then fills the author and
 * source rows from the node's clone list, and showAt records the node, shows the window, dims the
 * activity and reports visits. Row taps go through numbered dispatcher listeners that call back
 * into this popup. submitAction checks the element with ExploreApi before it opens a list or a
 * node page. bindCloneInfos has to run before showAt, because visits are reported only once both
 * clone entries are set.
 */
package app.explore.popup;

import app.click.ClickHandler;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher3;
import app.click.DispatchClickListener;
import app.explore.node.ExploreApi;
import app.http.ResultCallback;
import app.log.ToastUtils;
import app.ui.ClickListenerHandler;
import app.view.ObjectVisitReporter;

import com.evtatra.main.R;
import com.evtatra.main.databinding.PopExporDeleteBinding;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeDetailsBean;
import com.evtatra.main.widget.CommonDialogFragment;

import java.util.List;

/**
 * Full-screen popup offering clone, delete, visibility and report actions for one node; dimming
 * the activity window is undone in dismiss only while restoreAlpha is true.
 */
public final class NodeMorePopup extends PopupWindow {
    /**
     * While true, every dismiss resets the window alpha to 1.0. When false, the dim applied by
     * showAt stays after the popup closes.
     */
    public boolean restoreAlpha=true;
    public String publicFlag;
    /**
     * The host activity supplies the inflater, the resources and the window whose alpha is
     * changed. It is also the context for launched screens and toasts.
     */
    public final FragmentActivity activity;
    public final String spaceId;
    /**
     * Set in the constructor before any row is wired. bindCloneInfos and showAt still check it for
     * null before touching views.
     */
    public PopExporDeleteBinding binding;
    /**
     * Set to 1 by each showAt call.
     */
    public int mode;

    /**
     * Holds the last list passed to bindCloneInfos, kept even when its size is not two.
     */
    public List<NodeDetailsBean.CloneInfo> cloneInfos;
    /**
     * Stays null until bindCloneInfos receives a two-entry list. showAt and submitAction depend on
     * this entry.
     */
    public NodeDetailsBean.CloneInfo authorClone;
    public NodeDetailsBean.CloneInfo sourceClone;
    public CommonDialogFragment dialog;

    /**
     * isShowReport chooses between two mutually exclusive row sets: clone, delete and visibility
     * rows, or the report row alone.
     */
    public NodeMorePopup(boolean isShowReport,String publicFlag,String spaceId,final FragmentActivity activity) {
        this.publicFlag=publicFlag;
        this.spaceId=spaceId;
        this.activity = activity;
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Touchable, outside-touchable and focusable together let the window take taps and the
        // back key and close on a touch outside its content.
        this.setFocusable(true);
        this.setClippingEnabled(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions with clipping off lets the root view cover the screen,
        // so a tap on the root can be routed through its click listener.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        binding = PopExporDeleteBinding.inflate(inflater);
        this.setContentView(binding.getRoot());
        // Because the root fills the screen, its listener (action 13) gets taps that land outside
        // every row.
        binding.getRoot().setOnClickListener(new ClickDispatcher(this, 13));
        if (!isShowReport){
            binding.cloneLayout.setVisibility(View.VISIBLE);
            binding.cloneLayout.setOnClickListener(new ClickHandler(this, 9));
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.privateLayout.setVisibility(View.VISIBLE);
            binding.reportLayout.setVisibility(View.GONE);
            // publicFlag must be non-null here or equals throws; "1" selects the public label, any
            // other value selects the private label.
            binding.privateView.setText(activity.getResources().getString(publicFlag.equals("1")?R.string.explore_detlia_public:R.string.explore_detlia_private));
            binding.deleteLayout.setOnClickListener(new ClickDispatcher3(this, 14));
            binding.privateLayout.setOnClickListener(new DispatchClickListener(this, 5));
        }else{
            binding.cloneLayout.setVisibility(View.GONE);
            binding.deleteLayout.setVisibility(View.GONE);
            binding.privateLayout.setVisibility(View.GONE);
            binding.reportLayout.setVisibility(View.VISIBLE);
            binding.reportLayout.setOnClickListener(new ClickListenerHandler(this, 10));
        }
        // These two listeners are wired in both modes. Their views are made visible only by
        // bindCloneInfos when the author has a space name.
        binding.cloneOriginView.setOnClickListener(new app.clicks.ClickDispatcher(this, 8));
        binding.userView.setOnClickListener(new app.click.ClickDispatcher2(this, 7));
    }

    public static final int NONE=0;


    /**
     * Changes the host activity's window rather than the popup, so the screen behind the menu is
     * dimmed. A value of 1.0 is fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }


    /**
     * onError receives the server error code, the action number given to submitAction and the node
     * id, in that order.
     */
    public interface ActionCallback{
        void onError(int operate, int type, String nodeid);
    }
    /**
     * Optional. While it is null, failures in submitAction only show a toast.
     */
    public ActionCallback listener;

    /**
     * Only a list of exactly two entries fills the author and source rows, with index 1 as author
     * and index 0 as source; any other size just stores the list.
     */
    public void bindCloneInfos(List<NodeDetailsBean.CloneInfo> cloneInfos){
        this.cloneInfos=cloneInfos;
        if (binding!=null&&cloneInfos!=null&&cloneInfos.size()==2){
            authorClone=cloneInfos.get(1);
            sourceClone=cloneInfos.get(0);
            // The start-clone row appears only when the author has a node id, but its listener is
            // attached either way.
            if (authorClone.getNodeId()!=null){
                binding.startCloneLayout.setVisibility(View.VISIBLE);
            }
            binding.startCloneLayout.setOnClickListener(new app.click.ViewClickListener(this, 9));

            // A null or empty author space name leaves the title, author and source rows
            // untouched.
            if (!TextUtils.isEmpty(authorClone.getSpaceName())){
                binding.titleView.setVisibility(View.VISIBLE);
                binding.userView.setVisibility(View.VISIBLE);
                // The span starts at the length of the prefix label and covers only the appended
                // space name, so only the name takes the highlight colour.
                SpannableString builder = new SpannableString(activity.getResources().getString(R.string.explore_detlia_author)+authorClone.getSpaceName());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#597EF7"));
                // For example, a 3-character label followed by a 5-character name gives the span
                // range 3 to 8.
                builder.setSpan(span, activity.getResources().getString(R.string.explore_detlia_author).length(), activity.getResources().getString(R.string.explore_detlia_author).length()+
                        authorClone.getSpaceName().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.userView.setText(builder);
                binding.cloneOriginView.setVisibility(View.VISIBLE);

                // The source row is filled only when the author space name is non-empty;
                // sourceClone's name is used without a check.
                SpannableString builder2 = new SpannableString(activity.getResources().getString(R.string.explore_detlia_source)+sourceClone.getSpaceName());
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#597EF7"));
                builder2.setSpan(span2, activity.getResources().getString(R.string.explore_detlia_source).length(), activity.getResources().getString(R.string.explore_detlia_source).length()+
                        sourceClone.getSpaceName().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.cloneOriginView.setText(builder2);
            }
        }
    }

    public String nodeId;
    public String nodeName;

    /**
     * mode is set to 1 on every show, and the window is dimmed to 0.6 alpha after it is shown.
     */
    public void showAt(final View view, final String nodeId, String name){
        // The node id and name are kept for the row actions that are dispatched later.
        this.nodeId=nodeId;
        this.nodeName=name;
        this.mode=1;
        // Gravity.BOTTOM with zero offsets places the full-screen window at the bottom of the
        // given view's window.
        this.showAtLocation(view, Gravity.BOTTOM,0,0);
        if (binding!=null){
            // The title text is set on every show, after the window is on screen.
            binding.titleView.setText(activity.getResources().getString(R.string.explore_detlia_delet_fragment_info));
        }
        setWindowAlpha(0.6f);
        if (authorClone!=null&&sourceClone!=null){
            // A visit is reported for both spaces only after bindCloneInfos has set both entries.
            ObjectVisitReporter.reportVisits(List.of(authorClone.getSpaceId(),sourceClone.getSpaceId()),1);
        }
    }


    @Override
    public void dismiss() {
        // The window closes first, and the alpha is restored afterwards to undo the dim on the
        // activity.
        super.dismiss();
        if (restoreAlpha) {
            setWindowAlpha(1.0f);
        }
    }

    /**
     * Fetches the element details first and acts only on success. For action 1, type 1 opens the
     * list with source 4, otherwise flag 1 opens it with source 3, otherwise a summary fetch
     * follows. Any other action opens the author clone's node.
     */
    public void submitAction(final int action,final int source,final String nodeId,final int flag,final String name, final int type) {
        // The name goes into the holder's spaceId field and nodeId into its userId field.
        ExploreApi.Companion.getInstance().fetchElementDetails(nodeId, source,new OpenNodeHolder(NodeMorePopup.this, name, nodeId) {
            @Override
            public void succeed(NodeDetailsBean bean) {
                    // For example, action 1 with type 2 and flag 1 opens the list with source 3.
                    // With flag 0, it asks for the summary instead.
                    if (action == 1) {
                        if (type == 1) {
                            HomeExploreMoreActivity.startWithSource(activity, null, name, nodeId, 4);
                        } else if (flag == 1) {
                            HomeExploreMoreActivity.startWithSource(activity, null, name, nodeId, 3);
                        } else {
                            ExploreApi.Companion.getInstance().fetchElementSummary(nodeId, source, new OpenNodeCallback(this));
                        }
                    }else{
                        // authorClone is set only by bindCloneInfos with a two-entry list; this
                        // branch depends on that having happened.
                        NewNodeDetailsActivity.launch(activity,authorClone.getNodeId());
                    }
                    // Dismiss runs on every success path, even when the summary request is still
                    // pending.
                    dismiss();
            }

            @Override
            public void onFailure(int errorCode, final String errorMsg) {
                // The popup stays open on failure, and only the listener and a toast react.
                if (listener!=null){
                    listener.onError(errorCode,action,nodeId);
                }
                ToastUtils.showToastOnMainThread(activity, errorMsg);
            }
        });
    }
}
