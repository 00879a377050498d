/*
 * Predicate with two preset instances: type 0 keeps node groups whose node list is non-null and
 * non-empty, and every other type keeps friends marked selected.
 */
package app.select2;

import com.evtatra.main.node.bean.NodeGroupBean;
import com.evtatra.main.select.bean.FriendBean;

import java.util.function.Predicate;

/**
 * 过滤器
 */
public final class SelectionPredicate implements Predicate {

    /**
     * 有节点的节点组
     */
    public static final SelectionPredicate NODE_GROUP_FILTER = new SelectionPredicate(0);

    /**
     * 处于选中状态的好友
     */
    public static final SelectionPredicate FRIEND_SELECTED_FILTER = new SelectionPredicate(1);

    public final int type;

    @Override
    public final boolean test(Object o) {
        // The object is cast to the class the type expects, so passing the wrong kind throws
        // ClassCastException; type 1 and any unknown value both take the friend branch.
        switch (type) {
            case 0: {
                final NodeGroupBean nodeGroupBean = (NodeGroupBean) o;
                return nodeGroupBean.getNodeList() != null && !nodeGroupBean.getNodeList().isEmpty();
            }
            default: {
                FriendBean friendBean = (FriendBean) o;

                return friendBean.isSelected();
            }
        }
    }

    public SelectionPredicate(int type) {
        this.type = type;
    }
}
