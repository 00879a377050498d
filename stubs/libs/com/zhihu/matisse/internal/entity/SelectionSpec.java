// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written from the app's calls.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.List;
import java.util.Set;

/**
 * The settings of the current picker launch, shared by the creator and MatisseActivity.
 */
public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public int themeId;
    public boolean countable;
    public int maxSelectable;
    public List<Filter> filters;
    public boolean originalable;
    public int originalMaxSize;
    public boolean showPreview;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = getInstance();
        spec.reset();
        return spec;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        // Zero here, while Matisse resets the theme to its own default style.
        themeId = 0;
        countable = false;
        maxSelectable = 1;
        filters = null;
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
        showPreview = true;
    }

    public static final class InstanceHolder {
        public static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
