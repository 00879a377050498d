package app.explore.listener;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tracker.ActivityTracker;

/**
 * Tab listener that keeps the ViewPager in step with tab selection and colours each tab's text
 * with the selected or unselected colour.
 */
public final class TabColorListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final int selectedColor;
    public final int unselectedColor;

    public TabColorListener(ViewPager viewPager, int selectedColor, int unselectedColor) {
        super(viewPager);
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }


    /**
     * super switches the ViewPager to the tab's page before the text is recoloured. Each tab needs
     * a TextView as its custom view, or the cast throws.
     */
    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        super.onTabSelected(tab);
        ((TextView) tab.getCustomView()).setTextColor(selectedColor);
        ActivityTracker.release();
    }

    /**
     * Only the colour changes here; no page switch or tracker call is made.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView()).setTextColor(unselectedColor);
    }
}
