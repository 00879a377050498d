/*
 * Consumer that appends each BannerBean's id to the given list; other element types fail the cast.
 */
package app.select;

import com.evtatra.main.select.bean.BannerBean;

import java.util.List;
import java.util.function.Consumer;

public final /* synthetic */ class BannerIdCollector implements Consumer {
    public final /* synthetic */ List ids;

    public BannerIdCollector(List ids) {
        this.ids = ids;
    }

    @Override
    public final void accept(Object obj) {
        this.ids.add(((BannerBean) obj).getId());
    }
}
