/*
 * Launches the app once, as the device launcher would, to look at the result rather than assert on
 * it. Reading TestServer.server first starts the local server and points Settings2.localServer at
 * it before the activity builds any API client. The test then polls the server until a screen open
 * is recorded. After that it reads the visible texts of the activity and of any dialog still
 * showing, and renders the topmost of the two into a bitmap.
 */
package com.evtatra.space

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the program: the local server, then the launcher intent under Robolectric. Prints the
 * texts on screen and saves a screenshot of the top window to target/screen.png.
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        println("Local server: " + TestServer.server.url())
        val context = RuntimeEnvironment.getApplication()
        // The !! fails the run when the package declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The app's calls run on their own threads. Without this wait, the printout could catch
        // the screen before their answers have been handled on the main looper.
        TestServer.await { TestServer.server.openScreenTimes() > 0 }
        // A dialog is used only while it is still showing. Otherwise, and when no dialog was ever
        // made, the activity's own decor view is printed and drawn.
        val top = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?: activity.window.decorView
        println("Screen: " + activity.javaClass.simpleName)
        texts(activity.window.decorView).forEach { println("  " + it) }
        // This is a reference comparison, so the dialog list is printed only when a separate
        // dialog window was picked above.
        if (top !== activity.window.decorView) {
            println("Dialog:")
            texts(top).forEach { println("  " + it) }
        }
        // coerceAtLeast(1) keeps createBitmap from throwing on a view that was never laid out and
        // measures 0 by 0.
        val shot = Bitmap.createBitmap(top.width.coerceAtLeast(1), top.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        top.draw(Canvas(shot))
        val out = File("target/screen.png")
        // PNG is lossless, so the quality of 100 has no effect. The path is relative to the
        // process's working directory.
        out.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + out.absolutePath)
    }

    /**
     * Collects non-blank texts depth-first in child order. A view that is not VISIBLE hides its
     * whole subtree. For example, a GONE group holding "A" beside a visible TextView "B" gives
     * ["B"].
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
