/*
 * Handles each broadcast it receives by calling NodeNavigator.openNodeDetail with the context
 * alone; the intent's action and extras are never read.
 */
package com.evtatra.main.utils.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.explore.listeners.NodeNavigator;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        NodeNavigator.openNodeDetail(context);
    }
}
