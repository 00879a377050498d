/*
 * Rescales display density for the application and one activity so that a fixed design height
 * fills the screen height, keeping the user's font-scale ratio. It writes density, scaledDensity
 * and densityDpi straight into both DisplayMetrics objects, so later dp and sp conversions through
 * those resources use the new values. Views measured before the call keep their old sizes.
 */
package app.log

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import kotlin.jvm.JvmStatic

object ScreenAdapter {
    @JvmStatic
    fun adaptScreen(activity: Activity, application: Application) {
        val displayMetrics = application.resources.displayMetrics
        // Read before the metrics are overwritten below, so the font ratio comes from the system's
        // values.
        var tempNonCompatScaledDensity = displayMetrics.scaledDensity
        val tempNonCompatDensity= displayMetrics.density

        // The callback only updates the captured local variable. The densities below are computed
        // from it once, during this call.
        application.registerComponentCallbacks(object : ComponentCallbacks{
            override fun onConfigurationChanged(config: Configuration) {
                if (config.fontScale>0){
                    tempNonCompatScaledDensity=application.resources.displayMetrics.scaledDensity

                }
            }

            override fun onLowMemory() {

            }

        })
        // the screen height is mapped onto a design height of 844 units
        val sTargetDensity = displayMetrics.heightPixels / 844f
        // Example: a 2532-pixel-tall screen gives density 2532/844 = 3.0. With system density 3.0
        // and scaledDensity 3.3, the target scaled density is 3.3, so text stays 1.1 times dp.
        val targetScaledDensity = sTargetDensity * (tempNonCompatScaledDensity / tempNonCompatDensity)

        // 160 dpi is the baseline for density 1.0, so 3.0 becomes 480; toInt truncates any
        // fraction.
        val sTargetDensityDpi = (sTargetDensity * 160).toInt()

        LogUtils.log("targetDensityDpi="+sTargetDensityDpi + ",density=" + sTargetDensity
                + ",targetScaleDensity=" + targetScaledDensity)
        displayMetrics.density =sTargetDensity
        displayMetrics.scaledDensity =  targetScaledDensity
        displayMetrics.densityDpi = sTargetDensityDpi

        // The activity's resources carry their own DisplayMetrics, so they are set as well.
        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = sTargetDensity
        activityDisplayMetrics.scaledDensity =  targetScaledDensity
        activityDisplayMetrics.densityDpi = sTargetDensityDpi
    }
}
