// Stand-in for the skin library org.alee.component.skin, which no registry serves: written from the app's calls.
package org.alee.component.skin.pack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * A skin pack: the app's own resources, or an APK file whose resources of the same type and name
 * replace the app's. A resource the pack lacks comes from the app.
 */
public final class ThemeSkinPack implements IThemeSkinPack {

    private final Resources appResources;
    private final Resources skinResources;
    private final String skinPackage;

    private ThemeSkinPack(Resources appResources, Resources skinResources, String skinPackage) {
        this.appResources = appResources;
        this.skinResources = skinResources;
        this.skinPackage = skinPackage;
    }

    public static ThemeSkinPack ofApp(Context context) {
        return new ThemeSkinPack(context.getResources(), null, null);
    }

    /**
     * Loads the APK at the path; the app's own resources when the file is missing or unreadable.
     */
    public static ThemeSkinPack ofFile(Context context, String path) {
        Resources app = context.getResources();
        if (!new File(path).isFile()) {
            return ofApp(context);
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
            AssetManager assets = AssetManager.class.getConstructor().newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            Resources skin = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
            return new ThemeSkinPack(app, skin, info.packageName);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return ofApp(context);
        }
    }

    /**
     * Whether this is the app's own resources, without a pack file.
     */
    public boolean isApp() {
        return skinResources == null;
    }

    private int skinId(int resId) {
        if (skinResources == null) {
            return 0;
        }
        return skinResources.getIdentifier(appResources.getResourceEntryName(resId),
                appResources.getResourceTypeName(resId), skinPackage);
    }

    @Override
    public int getColor(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getColor(id, null) : appResources.getColor(resId, null);
    }

    @Override
    public ColorStateList getColorStateList(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getColorStateList(id, null) : appResources.getColorStateList(resId, null);
    }

    @Override
    public Drawable getDrawable(int resId) {
        int id = skinId(resId);
        return id != 0 ? skinResources.getDrawable(id, null) : appResources.getDrawable(resId, null);
    }
}
