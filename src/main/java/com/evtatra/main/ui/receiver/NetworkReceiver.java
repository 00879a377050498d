package com.evtatra.main.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.evtatra.main.explore.request.ExploreEditDetailsBean;

import request.BeanRequest;

import app.ui3.UserInfo;

import app.util3.KvStore;

import sync.SyncCallback;

/**
 * Reacts to connectivity broadcasts by resubmitting the edits saved in KvStore under the keys that
 * the signed-in user's id holds (ExploreEditActivity.SaveCallback queues them there).
 */
public class NetworkReceiver extends BroadcastReceiver {
    public String cacheKey = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            BeanRequest beanRequest = new BeanRequest();
            // A null user id is read as the empty key; an empty result means nothing is queued
            // and no request is sent.
            String beanCacheKey = KvStore.INSTANCE.getString(UserInfo.getInstance().getUserId() == null ? "" : UserInfo.getInstance().getUserId());
            if (!TextUtils.isEmpty(beanCacheKey)) {
                // The stored value is a comma-separated list of keys, each naming one parcelable
                // bean in KvStore.
                for (String ids : beanCacheKey.split(",")) {
                    ExploreEditDetailsBean detailsBean = KvStore.INSTANCE.getKv().decodeParcelable(ids, ExploreEditDetailsBean.class);
                    // Entries that fail to decode or have an empty only_id are skipped and not
                    // submitted.
                    if (detailsBean != null && !TextUtils.isEmpty(detailsBean.getOnly_id())) {
                        beanRequest.submit(detailsBean, new SyncCallback(this, detailsBean, ids));
                    }
                }
                // After all submits are issued, the list under the user id is overwritten with
                // cacheKey, without waiting for the callbacks.
                KvStore.put(UserInfo.getInstance().getUserId(), cacheKey);
            }
        }
    }
}
