package com.evtatra.main.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.evtatra.main.explore.request.ExploreEditDetailsBean;

import request.BeanRequest;

import state.AppState;

import cache.CacheStore;

import sync.SyncCallback;

/**
 * Reacts to connectivity broadcasts by resubmitting beans saved in CacheStore under the key held
 * in AppState.beanCache.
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
            // A null beanCache is read as the empty key; an empty result means nothing is queued
            // and no request is sent.
            String beanCacheKey = CacheStore.read(AppState.getInstance().beanCache == null ? "" : AppState.getInstance().beanCache);
            if (!TextUtils.isEmpty(beanCacheKey)) {
                // The stored value is a comma-separated list of keys, each naming one parcelable
                // bean in CacheStore.storage.
                for (String ids : beanCacheKey.split(",")) {
                    ExploreEditDetailsBean detailsBean = CacheStore.storage.decodeParcelable(ids, ExploreEditDetailsBean.class);
                    // Entries that fail to decode or have an empty only_id are skipped and not
                    // submitted.
                    if (detailsBean != null && !TextUtils.isEmpty(detailsBean.getOnly_id())) {
                        beanRequest.submit(detailsBean, new SyncCallback(this, detailsBean, ids));
                    }
                }
                // After all submits are issued, the list under beanCache is overwritten with
                // cacheKey, without waiting for the callbacks.
                CacheStore.write(AppState.getInstance().beanCache, cacheKey);
            }
        }
    }
}
