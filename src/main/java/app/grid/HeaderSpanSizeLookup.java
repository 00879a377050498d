/*
 * Gives full-row spans to two item view types in a grid and one cell to every other type.
 */
package app.grid;

import androidx.recyclerview.widget.GridLayoutManager;

import com.takwolf.android.hfrecyclerview.ProxyAdapter;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Both fields must be set before the first layout pass, because getSpanSize reads them with no
     * null check.
     */
    public GridLayoutManager layoutManager;
    public ProxyAdapter adapter;

    @Override
    public int getSpanSize(int position) {
        // header and footer items take the full row
        switch (adapter.getItemViewType(position)) {
            case -1:
            case -2:
                return layoutManager.getSpanCount();
            default:
                return 1;
        }
    }
}
