/*
 * An ArrayList that marks an ExploreEditActivity as having unsaved changes whenever an element is
 * added or removed through its overridden add and remove methods. The listener is stored as the
 * empty ListDataListener type but is cast to ExploreEditActivity on each change. clear() skips the
 * notification.
 */
package app.util3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtatra.main.explore.activity.ExploreEditActivity;

import java.util.ArrayList;
import java.util.Collection;

public class NotifyingArrayList<T> extends ArrayList<T> {
    /**
     * This marker interface declares no methods. The actual callback is reached by casting.
     */
    public interface ListDataListener {}

    /**
     * When this is null, changes are not reported. Any non-null value must be an
     * ExploreEditActivity, or the casts below throw ClassCastException.
     */
    public ListDataListener listDataListener;

    @Override
    public boolean add(T e) {
        // The flag is set after the list has changed, whatever the method returns.
        boolean isSuccess = super.add(e);
        if (listDataListener != null) {
            ((ExploreEditActivity) listDataListener).setPendingSave(true);
        }
        return isSuccess;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> c) {
        boolean isSuccess = super.addAll(c);
        if (listDataListener != null) {
            ((ExploreEditActivity) listDataListener).setPendingSave(true);
        }
        return isSuccess;
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        if (listDataListener != null) {
            ((ExploreEditActivity) listDataListener).setPendingSave(true);
        }
        return item;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        boolean isSuccess = super.removeAll(c);
        if (listDataListener != null) {
            ((ExploreEditActivity) listDataListener).setPendingSave(true);
        }
        return isSuccess;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        if (listDataListener != null) {
            ((ExploreEditActivity) listDataListener).setPendingSave(true);
        }
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> c) {
        boolean isSuccess = super.addAll(index, c);
        if (listDataListener != null) {
            ((ExploreEditActivity) listDataListener).setPendingSave(true);
        }
        return isSuccess;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        // The pending-save flag is set even when the object was not found and nothing was removed.
        boolean isSuccess = super.remove(o);
        if (listDataListener != null) {
            ((ExploreEditActivity) listDataListener).setPendingSave(true);
        }
        return isSuccess;
    }

    @Override
    public void clear() {
        // Clearing the list deliberately leaves the pending-save flag untouched.
        super.clear();
    }

    public void setDataListener(ListDataListener listDataListener) {
        this.listDataListener = listDataListener;
    }
}
