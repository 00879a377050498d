// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.executor;

import android.view.View;

import org.alee.component.skin.pack.IThemeSkinPack;

/**
 * Applies one skin element to a view from the given skin pack.
 */
public interface ISkinExecutor {

    void execute(View view, IThemeSkinPack skinPack);
}
