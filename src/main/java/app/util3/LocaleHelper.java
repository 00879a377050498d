/*
 * Applies a chosen Locale for the app. It saves the language, country and script to KvStore, then
 * makes the Locale the JVM default and sets it on the resources' Configuration.
 */
package app.util3;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.log.LogUtils;

public final class LocaleHelper {
    public static final class InstanceHolder {
        /**
         * The holder class initializes this single instance the first time InstanceHolder is
         * touched.
         */
        public static final LocaleHelper INSTANCE = new LocaleHelper();
    }

    public final void applyLocale(Context context, Locale locale) {
        // All three parts of the Locale are stored under separate keys so a full Locale can be
        // rebuilt from them.
        KvStore.put("KEY_LANGUAGE", locale.getLanguage());
        KvStore.put("KEY_COUNTRY", locale.getCountry());
        KvStore.put("KEY_SCRIPT", locale.getScript());

        LogUtils.debug("language:" + locale.getLanguage());

        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
    }
}
