/*
 * Looks up colours and drawables in ThemeSkinService's current skin pack at the moment of each
 * call and applies them to views. One lazily built, synchronised instance serves every caller
 * through getInstance.
 */
package theme

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import org.alee.component.skin.service.ThemeSkinService

/**
 * Colours views with the colour that the current skin gives a colour resource, so light and dark
 * skins each show their own shade.
 */
class ThemeManager private constructor() {

    fun setTextColor(view: TextView, colorRes: Int) {
        // The colour is read on each call, so a view coloured before a skin switch keeps the old
        // shade until this runs again.
        view.setTextColor(ThemeSkinService.getInstance().currentThemeSkinPack.getColor(colorRes))
    }

    fun setBackgroundColor(view: View, colorRes: Int) {
        view.setBackgroundColor(ThemeSkinService.getInstance().currentThemeSkinPack.getColor(colorRes))
    }

    /**
     * Puts the skin's drawable on the view: the image of an ImageView, the progress track of a
     * ProgressBar or SeekBar, the start icon of a TextView, else the background.
     */
    fun setDrawable(view: View, drawableRes: Int) {
        val drawable = ThemeSkinService.getInstance().currentThemeSkinPack.getDrawable(drawableRes)
        // The order of the branches matters. SeekBar is a ProgressBar, and Button and EditText are
        // TextViews, so those views take the matching branches and never reach the background
        // case. An ImageButton is an ImageView and gets its image set.
        when (view) {
            is ImageView -> view.setImageDrawable(drawable)
            is ProgressBar -> view.progressDrawable = drawable
            is TextView -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            else -> view.background = drawable
        }
    }

    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThemeManager() }

        @JvmStatic
        fun getInstance(): ThemeManager = holder
    }
}
