/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): the served SDK fails the JVM's
 * bytecode verifier on this host. Page and event calls are counted, not sent; written from the
 * app's calls.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static PageMode pageMode = PageMode.AUTO;
    public static final List<String> events = new ArrayList<>();
    public static int resumed;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
