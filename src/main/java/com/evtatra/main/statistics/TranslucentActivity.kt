/*
 * Starts the heartbeat through HeartbeatManager and then finishes inside onCreate, so no screen
 * stays open.
 */
package com.evtatra.main.statistics

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.view.HeartbeatManager

class TranslucentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HeartbeatManager.instance.startHeartbeat()
        finish()
    }
}
