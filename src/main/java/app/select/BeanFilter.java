/*
 * Predicate with two shared instances: type 0 keeps new recommend beans, and any other type keeps
 * selected friend beans.
 */
package app.select;

import com.evtatra.main.select.bean.FriendBean;
import com.evtatra.main.select.bean.RecommendBean;

import java.util.function.Predicate;

public final /* synthetic */ class BeanFilter implements Predicate {
    public static final BeanFilter RECOMMEND_FILTER = new BeanFilter(0);
    public static final BeanFilter FRIEND_FILTER = new BeanFilter(1);
    public final /* synthetic */ int type;

    public BeanFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object obj) {
        // Any type other than 0 takes the friend branch, so new BeanFilter(5) acts like
        // FRIEND_FILTER and needs FriendBean input.
        switch (this.type) {
            case 0:
                return ((RecommendBean) obj).isNewRec();
            default:
                return ((FriendBean) obj).isSelected();
        }
    }
}
