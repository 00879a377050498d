package com.evtatra.main.bug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtatra.main.databinding.ActivityCrashShowBinding
import java.io.File

/**
 * Shows the crash log that CrashHandler wrote, at the path given as the "path" extra. It runs in
 * its own process (see the manifest), so it stays on screen after the handler ends the app's.
 */
class ShowCrashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCrashShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val path = intent.getStringExtra("path")
        // The handler hands the path on even when nothing could be written there; then the path
        // alone is shown.
        val file = path?.let { File(it) }
        binding.textView.text = if (file != null && file.isFile) file.readText() else path
    }
}
