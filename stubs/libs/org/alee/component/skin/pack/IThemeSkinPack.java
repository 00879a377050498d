// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.pack;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * The resources of one skin, looked up by the app's resource ids.
 */
public interface IThemeSkinPack {

    int getColor(int resId);

    ColorStateList getColorStateList(int resId);

    Drawable getDrawable(int resId);
}
