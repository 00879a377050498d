/*
 * Consumer that appends each FriendBean's id to the given list; other element types fail the cast.
 */
package app.select;

import com.evtatra.main.select.bean.FriendBean;

import java.util.List;
import java.util.function.Consumer;

public final /* synthetic */ class FriendIdCollector implements Consumer {
    public final /* synthetic */ List ids;

    public FriendIdCollector(List ids) {
        this.ids = ids;
    }

    @Override
    public final void accept(Object obj) {
        this.ids.add(((FriendBean) obj).getId());
    }
}
