/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), written from the app's calls (QQEntryActivity).
 * It has no QQ protocol: a share goes to the installed QQ app as a plain text share (title, summary
 * and link) started for a result, and its result comes back through onActivityResultData. Without
 * QQ installed (as on this host) a share reports onError, and a share QQ does not confirm reports
 * onCancel; nothing reports success that QQ did not return.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;
    /** Error code this stand-in reports when QQ is missing or refuses the share. */
    private static final int ERROR_QQ_UNAVAILABLE = -6;

    private static final Map<String, Tencent> INSTANCES = new HashMap<>();

    private final Context mContext;

    private Tencent(Context context) {
        mContext = context.getApplicationContext();
    }

    /** One instance per app id; authority is the FileProvider for local images, which URL shares do not need. */
    public static synchronized Tencent createInstance(String appId, Context context, String authority) {
        Tencent tencent = INSTANCES.get(appId);
        if (tencent == null) {
            tencent = new Tencent(context);
            INSTANCES.put(appId, tencent);
        }
        return tencent;
    }

    public boolean isQQInstalled(Context context) {
        try {
            (context != null ? context : mContext).getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, params.getString("imageUrl"), listener, REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        ArrayList<String> images = params.getStringArrayList("imageUrl");
        share(activity, params, images == null || images.isEmpty() ? null : images.get(0), listener, REQUEST_QZONE_SHARE);
    }

    private void share(Activity activity, Bundle params, String imageUrl, IUiListener listener, int requestCode) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "QQ is not installed", null));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.getString("title"), params.getString("summary"), params.getString("targetUrl"), imageUrl}) {
            if (part != null && !part.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(part);
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(QQ_PACKAGE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getString("title"))
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "QQ does not accept the share", e.getMessage()));
        }
    }

    /** Hands a share's activity result to the listener; false when the request code is not a QQ share. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) return false;
        if (listener == null) return true;
        if (resultCode == Activity.RESULT_OK) {
            JSONObject response = new JSONObject();
            Bundle extras = data != null ? data.getExtras() : null;
            if (extras != null) {
                for (String key : extras.keySet()) {
                    try {
                        // Each extra is turned into its string text, so the listener gets the
                        // result intent's extras as strings, not the JSON reply the SDK passes on
                        // from QQ.
                        response.put(key, String.valueOf(extras.get(key)));
                    } catch (org.json.JSONException ignored) {
                        // keys are strings, put cannot fail
                    }
                }
            }
            listener.onComplete(response);
        } else {
            listener.onCancel();
        }
        return true;
    }
}
