// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written from the app's calls.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Checks each picked item; a non-null cause refuses it.
 */
public abstract class Filter {
    /** The types this filter looks at; items of other types pass. */
    protected abstract Set<MimeType> constraintTypes();

    /** Returns why the item can't be chosen, or null when it can. */
    public abstract IncapableCause filter(Context context, Item item);

    /** True when the item's type is one of constraintTypes. */
    protected boolean needFiltering(Context context, Item item) {
        if (item == null) return false;
        for (MimeType type : constraintTypes()) {
            // Matches on the item's MIME name here, while Matisse checks the item's content uri
            // through the ContentResolver.
            if (type != null && type.checkType(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
