// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.executor;

import java.util.Objects;

/**
 * One skinnable attribute of a view: its name and the resource id it refers to.
 */
public final class SkinElement {

    private final String attrName;
    private final int resourceId;

    public SkinElement(String attrName, int resourceId) {
        this.attrName = attrName;
        this.resourceId = resourceId;
    }

    public String getAttrName() {
        return attrName;
    }

    public int getResourceId() {
        return resourceId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SkinElement && ((SkinElement) o).resourceId == resourceId
                && Objects.equals(((SkinElement) o).attrName, attrName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attrName, resourceId);
    }
}
