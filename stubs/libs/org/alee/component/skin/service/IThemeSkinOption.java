// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.service;

import java.util.LinkedHashSet;

/**
 * Where the skin pack of one theme lies: the first of these files that exists is loaded.
 */
public interface IThemeSkinOption {

    LinkedHashSet<String> getStandardSkinPackPath();
}
