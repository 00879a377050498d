// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import org.alee.component.skin.executor.ISkinExecutor;
import org.alee.component.skin.executor.SkinElement;
import org.alee.component.skin.pack.IThemeSkinPack;
import org.alee.component.skin.pack.ThemeSkinPack;
import org.alee.component.skin.parser.IThemeSkinExecutorBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps the current theme and its skin pack. Views inflated in the app's activities are read by
 * the registered executor builders; each element found is applied at once and again on every
 * theme switch.
 */
public final class ThemeSkinService {

    private static final ThemeSkinService INSTANCE = new ThemeSkinService();

    private final List<IThemeSkinExecutorBuilder> builders = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private Application application;
    private IOptionFactory optionFactory;
    private int currentThemeSkin;
    private IThemeSkinPack currentSkinPack;

    private ThemeSkinService() {
    }

    public static ThemeSkinService getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the service with the app and its theme options, switches to the default theme, and
     * watches the layouts inflated in each activity created from now on.
     */
    public void init(Application app, IOptionFactory factory) {
        application = app;
        optionFactory = factory;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                LayoutInflater inflater = activity.getLayoutInflater();
                if (inflater.getFactory2() == null) {
                    inflater.setFactory2(new SkinLayoutFactory(activity));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        switchThemeSkin(factory.defaultTheme());
    }

    public void addThemeSkinExecutorBuilder(IThemeSkinExecutorBuilder builder) {
        builders.add(builder);
    }

    /**
     * Makes the given theme current: loads its skin pack (the app's own resources when the theme
     * has no option or no pack file) and reapplies every watched view.
     */
    public void switchThemeSkin(int themeSkin) {
        currentThemeSkin = themeSkin;
        currentSkinPack = null;
        Iterator<Entry> it = entries.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            View view = entry.view.get();
            if (view == null) {
                it.remove();
            } else {
                entry.executor.execute(view, getCurrentThemeSkinPack());
            }
        }
    }

    /**
     * The pack of the current theme, loaded on first use after a switch.
     */
    public IThemeSkinPack getCurrentThemeSkinPack() {
        if (currentSkinPack == null) {
            currentSkinPack = loadPack(currentThemeSkin);
        }
        return currentSkinPack;
    }

    private IThemeSkinPack loadPack(int themeSkin) {
        IThemeSkinOption option = optionFactory == null ? null : optionFactory.requireOption(themeSkin);
        if (option != null) {
            for (String path : option.getStandardSkinPackPath()) {
                if (new File(path).isFile()) {
                    return ThemeSkinPack.ofFile(application, path);
                }
            }
        }
        return ThemeSkinPack.ofApp(application);
    }

    /**
     * Asks each builder for the skin elements of a freshly inflated view and applies them.
     */
    void collect(View view, Context context, AttributeSet attrs) {
        for (IThemeSkinExecutorBuilder builder : builders) {
            Set<SkinElement> elements = builder.parse(context, attrs);
            if (elements == null) {
                continue;
            }
            for (SkinElement element : elements) {
                if (builder.isSupportAttr(view, element.getAttrName())) {
                    ISkinExecutor executor = builder.requireSkinExecutor(view, element);
                    entries.add(new Entry(view, executor));
                    executor.execute(view, getCurrentThemeSkinPack());
                }
            }
        }
    }

    private static final class Entry {
        final WeakReference<View> view;
        final ISkinExecutor executor;

        Entry(View view, ISkinExecutor executor) {
            this.view = new WeakReference<>(view);
            this.executor = executor;
        }
    }
}
