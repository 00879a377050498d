package com.evtatra.space

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.click.DispatchClickListener
import com.evtatra.main.base.BaseActivity
import com.evtatra.space.databinding.ActivityNewGuideBinding

/**
 * First-run guide screen, shown without the music widget and drawn edge to edge.
 */
class NewGuideActivity : BaseActivity<ActivityNewGuideBinding>() {
    override fun getViewBinding(): ActivityNewGuideBinding {
        return ActivityNewGuideBinding.inflate(layoutInflater, null, false)
    }

    override fun isShowMusicWidget(): Boolean {
        return false
    }

    override fun onInit() {
        // Content is laid out behind the system bars, which are both kept visible with dark icons
        // on a light background.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            findViewById<View>(android.R.id.content)!!
        ).let { controller ->
            controller.show(WindowInsetsCompat.Type.statusBars())
            controller.show(WindowInsetsCompat.Type.navigationBars())
            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        }

        // Tapping the text view is the only way to leave this screen, since back presses are
        // ignored; the listener's last branch is the guide's way out.
        binding!!.textView.setOnClickListener(DispatchClickListener(this, 20))
    }

    // Back navigation is disabled on the guide screen.
    override fun onBackPressed() {

    }
}
