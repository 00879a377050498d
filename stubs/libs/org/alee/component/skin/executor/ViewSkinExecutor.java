// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.executor;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.alee.component.skin.pack.IThemeSkinPack;

/**
 * Applies a colour or drawable element to a view: a color resource goes to applyColor, a drawable
 * or mipmap to applyDrawable. Here "background" and a text view's "textColor" are handled;
 * subclasses handle their own names.
 */
public class ViewSkinExecutor<T extends View> implements ISkinExecutor {

    protected final SkinElement skinElement;

    public ViewSkinExecutor(SkinElement skinElement) {
        this.skinElement = skinElement;
    }

    /**
     * An element without a resource (id -1 or 0) is left as inflated.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void execute(View view, IThemeSkinPack skinPack) {
        int resId = skinElement.getResourceId();
        if (resId == -1 || resId == 0) {
            return;
        }
        String type = view.getResources().getResourceTypeName(resId);
        if ("color".equals(type)) {
            applyColor((T) view, skinPack.getColorStateList(resId), skinElement.getAttrName());
        } else if ("drawable".equals(type) || "mipmap".equals(type)) {
            applyDrawable((T) view, skinPack.getDrawable(resId), skinElement.getAttrName());
        }
    }

    public void applyDrawable(T view, Drawable drawable, String attrName) {
        if ("background".equals(attrName)) {
            view.setBackground(drawable);
        }
    }

    public void applyColor(T view, int color, String attrName) {
        if ("background".equals(attrName)) {
            view.setBackgroundColor(color);
        }
    }

    public void applyColor(T view, ColorStateList colorStateList, String attrName) {
        if ("textColor".equals(attrName) && view instanceof TextView) {
            ((TextView) view).setTextColor(colorStateList);
        } else {
            applyColor(view, colorStateList.getDefaultColor(), attrName);
        }
    }
}
