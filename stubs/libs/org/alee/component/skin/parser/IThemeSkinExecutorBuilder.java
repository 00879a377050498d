// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.parser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.alee.component.skin.executor.ISkinExecutor;
import org.alee.component.skin.executor.SkinElement;

import java.util.Set;

/**
 * Reads the skinnable attributes of an inflated view and makes the executor for each of them.
 */
public interface IThemeSkinExecutorBuilder {

    boolean isSupportAttr(View view, String attrName);

    Set<SkinElement> parse(Context context, AttributeSet attrs);

    ISkinExecutor requireSkinExecutor(View view, SkinElement skinElement);
}
