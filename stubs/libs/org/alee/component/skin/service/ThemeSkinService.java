// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.alee.component.skin.executor.ISkinExecutor;
import org.alee.component.skin.executor.SkinElement;
import org.alee.component.skin.executor.ViewSkinExecutor;
import org.alee.component.skin.pack.IThemeSkinPack;
import org.alee.component.skin.pack.ThemeSkinPack;
import org.alee.component.skin.parser.IThemeSkinExecutorBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps the current theme and its skin pack. Views inflated in the app's activities are read by
 * the registered executor builders, and each activity's window and views by the standard
 * attributes (see {@link #standardElements}); each element found is applied at once (a standard
 * one only where the current pack is not the app's own, which the views already show) and again on
 * every theme switch.
 */
public final class ThemeSkinService {

    private static final ThemeSkinService INSTANCE = new ThemeSkinService();

    private final List<IThemeSkinExecutorBuilder> builders = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private Application application;
    private IOptionFactory optionFactory;
    private int currentThemeSkin;
    private IThemeSkinPack currentSkinPack;
    private int pruneAt = 1024;

    private ThemeSkinService() {
    }

    public static ThemeSkinService getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the service with the app and its theme options, switches to the default theme, and
     * watches the layouts inflated in each activity created from now on (views of an earlier app
     * are no longer watched).
     */
    public void init(Application app, IOptionFactory factory) {
        application = app;
        optionFactory = factory;
        entries.clear();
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

            /**
             * The window's background, where the theme gives it a colour resource.
             */
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
                int resId = a.getResourceId(0, 0);
                a.recycle();
                if (isColor(activity, resId)) {
                    track(activity.getWindow().getDecorView(), new ViewSkinExecutor<>(new SkinElement("background", resId)),
                            !fromApp());
                }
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

    /**
     * One builder of each class is kept (a second of the same class is ignored).
     */
    public void addThemeSkinExecutorBuilder(IThemeSkinExecutorBuilder builder) {
        for (IThemeSkinExecutorBuilder added : builders) {
            if (added.getClass() == builder.getClass()) {
                return;
            }
        }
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
        for (SkinElement element : standardElements(view, context, attrs)) {
            track(view, new ViewSkinExecutor<>(element), !fromApp());
        }
        for (IThemeSkinExecutorBuilder builder : builders) {
            Set<SkinElement> elements = builder.parse(context, attrs);
            if (elements == null) {
                continue;
            }
            for (SkinElement element : elements) {
                if (builder.isSupportAttr(view, element.getAttrName())) {
                    track(view, builder.requireSkinExecutor(view, element), true);
                }
            }
        }
    }

    /**
     * The attributes that every view is skinned by, where they name a plain colour resource: its
     * background, and a text view's colour, which is the layout's (or its style's) or, where they
     * give none, the theme's text colour that the view has.
     */
    private static Set<SkinElement> standardElements(View view, Context context, AttributeSet attrs) {
        Set<SkinElement> elements = new HashSet<>();
        // (attrs in the order of their ids, as obtainStyledAttributes requires)
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.background});
        int textColor = a.getResourceId(0, 0);
        boolean ownTextColor = a.hasValue(0);
        int background = a.getResourceId(1, 0);
        a.recycle();
        if (isColor(context, background)) {
            elements.add(new SkinElement("background", background));
        }
        if (view instanceof TextView) {
            if (!ownTextColor) {
                TypedArray theme = context.getTheme().obtainStyledAttributes(new int[]{
                        android.R.attr.textColorPrimary, android.R.attr.textColorSecondary, android.R.attr.textColorTertiary});
                for (int i = 0; i < 3 && textColor == 0; i++) {
                    int resId = theme.getResourceId(i, 0);
                    if (isColor(context, resId) && context.getColorStateList(resId).getDefaultColor()
                            == ((TextView) view).getCurrentTextColor()) {
                        textColor = resId;
                    }
                }
                theme.recycle();
            }
            if (isColor(context, textColor)) {
                elements.add(new SkinElement("textColor", textColor));
            }
        }
        return elements;
    }

    /**
     * A colour resource of a plain value: a colour state list may refer to its theme, which a pack
     * does not have.
     */
    private static boolean isColor(Context context, int resId) {
        if (resId == 0) {
            return false;
        }
        TypedValue value = new TypedValue();
        try {
            context.getResources().getValue(resId, value, true);
        } catch (Resources.NotFoundException e) {
            return false;
        }
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Whether the current pack is the app's own resources, which the views were inflated from.
     */
    private boolean fromApp() {
        IThemeSkinPack pack = getCurrentThemeSkinPack();
        return pack instanceof ThemeSkinPack && ((ThemeSkinPack) pack).isApp();
    }

    /**
     * Keeps the element for the next switches, applied now if asked (views gone are dropped now
     * and then).
     */
    private void track(View view, ISkinExecutor executor, boolean applyNow) {
        if (entries.size() >= pruneAt) {
            entries.removeIf(entry -> entry.view.get() == null);
            pruneAt = Math.max(1024, entries.size() * 2);
        }
        entries.add(new Entry(view, executor));
        if (applyNow) {
            executor.execute(view, getCurrentThemeSkinPack());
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
