/*
 * Swaps the node screen between a compact title bar and the full header, depending on how far the
 * app bar has collapsed.
 */
package app.explore.listener;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.evtatra.main.R;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;

import org.alee.component.skin.service.ThemeSkinService;

public final class NodeAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final NewNodeDetailsActivity activity;
    public NodeAppBarOffsetListener(NewNodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 完全折叠时显示标题栏
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            activity.getBinding().titleText.setVisibility(View.VISIBLE);
            activity.getBinding().titleText.setText(activity.nodeName);
            // Colours come from the current theme skin pack, so they follow the active theme.
            activity.getBinding().titleBar.setBackgroundColor(ThemeSkinService.getInstance().getCurrentThemeSkinPack().getColor(R.color.color_000000));
            activity.getBinding().titleBar.setVisibility(View.VISIBLE);
            // The header is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            activity.getBinding().headerLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.getBinding().titleText.setVisibility(View.GONE);
            activity.getBinding().titleBar.setBackgroundColor(ThemeSkinService.getInstance().getCurrentThemeSkinPack().getColor(R.color.color_transparent));
            activity.getBinding().titleBar.setVisibility(View.INVISIBLE);
            activity.getBinding().headerLayout.setVisibility(View.VISIBLE);
        }
    }
}
