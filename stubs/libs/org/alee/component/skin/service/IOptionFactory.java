// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.service;

/**
 * Supplies the theme the app starts with and the option (skin pack location) of each theme id.
 */
public interface IOptionFactory {

    int defaultTheme();

    /**
     * Null for a theme that uses the app's own resources.
     */
    IThemeSkinOption requireOption(int themeId);
}
