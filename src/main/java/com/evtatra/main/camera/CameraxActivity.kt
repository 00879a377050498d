/*
 * Hosts the camera screen. It inflates ActivityCameraBinding and forwards volume-down presses as a
 * local broadcast. On each resume it requests the camera, microphone, notification and storage or
 * media permissions that match the device's API level, using the launching intent's "result_key"
 * extra as the request code. A companion helper builds timestamped file paths for captured media
 * in a given folder.
 */
package com.evtatra.main.camera

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.account.LoginPresenter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityCameraBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraxActivity : BaseMVPActivity<ActivityCameraBinding, LoginPresenter>() {

    override fun getViewBinding(): ActivityCameraBinding {
        // Reads the request code from the launching intent; a missing extra gives -1.
        resultCode = intent.getIntExtra("result_key", -1)
        val inflate = ActivityCameraBinding.inflate(this.layoutInflater)
        return inflate
    }

    /**
     * Request code passed to every requestPermissions call in onResume.
     */
    private var resultCode = 0

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun isShowMusicWidget(): Boolean {
        return false
    }

    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // On API 29 exactly, back finishes through finishAfterTransition instead of the default
        // back handling.
        if (Build.VERSION.SDK_INT == 29) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    /** 音量键事件监听 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only volume-down is consumed. It is rebroadcast locally under "key_event_action" with
        // the key code as the extra, and returning true stops the system volume change. Other keys
        // get default handling.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val intent = Intent("key_event_action")
            intent.putExtra("key_event_extra", keyCode)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the request repeats each time the activity returns to the
        // foreground; posting defers it to a later pass of the main thread, after onResume
        // returns.
        binding!!.firstContainer.post {
            // API 28 and below request the legacy storage permissions; API 29 to 32 ask for read
            // access only, and API 33 and up for the granular media permissions instead.
            if (android.os.Build.VERSION.SDK_INT <= 28) {
                requestPermissions(
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.POST_NOTIFICATIONS"
                    ), resultCode
                )
            } else if (android.os.Build.VERSION.SDK_INT == 29) {
                // API 29 requests the same set as API 28 and below, write permission included.
                requestPermissions(
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.POST_NOTIFICATIONS"
                    ), resultCode
                )
            } else if (android.os.Build.VERSION.SDK_INT < 33) {
                // API 30 to 32 request read access without the write permission; camera, audio and
                // notifications stay in every branch.
                requestPermissions(
                    arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.POST_NOTIFICATIONS"
                    ), resultCode
                )
            } else {
                requestPermissions(
                    arrayOf(
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.POST_NOTIFICATIONS"
                    ), resultCode
                )
            }
        }
    }

    companion object {
        /**
         * Only builds the path; no file is created here. The name has the shape
         * yyyy-MM-dd-HH-mm-ss-SSS followed by the extension, such as ".jpg", and Locale.US keeps
         * the digits ASCII whatever the device language.
         */
        fun createTimestampedFile(baseFolder: File, extension: String): File {
            // Millisecond resolution, so two photos taken in the same second get their own names.
            val timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())
            return File(baseFolder, timestamp + extension)
        }
    }
}
