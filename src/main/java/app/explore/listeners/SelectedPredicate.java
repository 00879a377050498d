/*
 * Tests whether a list item is selected, for one of two bean types chosen by kind.
 */
package app.explore.listeners;

import com.evtatra.main.select.bean.RecommendBean;
import com.evtatra.main.theme.bean.ThemeItemBean;

import java.util.function.Predicate;

public final class SelectedPredicate implements Predicate {
    public static final SelectedPredicate THEME_FILTER = new SelectedPredicate(0);
    public static final SelectedPredicate RECOMMEND_FILTER = new SelectedPredicate(1);
    public final int kind;

    public SelectedPredicate(int type) {
        this.kind = type;
    }

    @Override
    public final boolean test(Object object) {
        // Kind 0 casts to ThemeItemBean and every other kind casts to RecommendBean, so passing
        // the wrong bean type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ThemeItemBean) object).isSelected();
            default:
                return ((RecommendBean) object).isSelected();
        }
    }
}
