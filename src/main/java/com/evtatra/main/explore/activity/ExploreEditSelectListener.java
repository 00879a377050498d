/*
 * Handles the first two choices of the edit screen's select dialog by asking for runtime
 * permissions through RxPermissions and then leaving the activity. The first choice needs storage
 * access and opens the Matisse gallery picker. The second needs storage, camera and microphone and
 * starts CameraxActivity. Both paths pause the shared MusicManager playback first, and both show a
 * toast instead if permission is refused.
 */
package com.evtatra.main.explore.activity;

import android.Manifest;
import android.content.Intent;

import com.evtatra.main.R;
import com.evtatra.main.camera.CameraxActivity;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.widget.SelectDialogFragment;

import java.util.Set;

import io.reactivex.disposables.Disposable;
import app.moment.MaxSizeFilterKt;
import app.moment.VideoSizeFilter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import io.reactivex.Observer;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import app.log.ToastUtils;

public final class ExploreEditSelectListener implements SelectDialogFragment.SelectDialogCallback{
    /**
     * Hosts the permission request and the picker, and supplies strings, toasts and the camera
     * launch.
     */
    public final ExploreEditActivity activity;

    public ExploreEditSelectListener(ExploreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFirstAction() {
        RxPermissions request = new RxPermissions(activity);
        request.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object result) {
                        // RxPermissions emits a Boolean here, so the cast holds; false means
                        // storage access was refused.
                        if ((Boolean) result) {
                            //gallery
                            MusicManager.getInstance().pause();
                            Matisse picker = new Matisse(activity);
                            Set<MimeType> mimeTypes = MimeType.ofAll();
                            // The third argument makes media types exclusive in Matisse, so one
                            // selection cannot mix images and videos; at most nine items can be
                            // picked, and both filters are checked for each candidate.
                            SelectionCreator builder = new SelectionCreator(picker, mimeTypes, true);
                            builder.maxSelectable(9);
                            builder.addFilter(new MaxSizeFilterKt());
                            builder.addFilter(new VideoSizeFilter());
                            // The creator's constructor starts from a clean shared spec, so these
                            // options must be set after it is built and before forResult opens the
                            // picker, or they would be lost.
                            SelectionSpec spec = SelectionSpec.getInstance();
                            spec.countable = true;
                            spec.showPreview = true;
                            spec.themeId = R.style.Matisse_Dracula;
                            // Opens the picker with request code 23; the chosen items come back to
                            // the activity's onActivityResult under that code.
                            builder.forResult(23);
                        } else {
                            String message = activity.getString(R.string.enable_permission_toast);
                            ToastUtils.showToastOnMainThread(activity, message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    public final void onSecondAction() {
        RxPermissions request = new RxPermissions(activity);
        // With several permissions RxPermissions emits one Boolean that is true only when every
        // one is granted, so refusing any of the three takes the toast branch.
        request.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Object result) {
                        if ((Boolean) result) {
                            //camera
                            MusicManager.getInstance().pause();
                            Intent intent = new Intent(activity, CameraxActivity.class);
                            // This caller passes 2 under result_key; the node and link listeners
                            // pass 3 and 4.
                            intent.putExtra("result_key", 2);
                            activity.startActivity(intent);
                        } else {
                            String message = activity.getString(R.string.camera_permissions_toast);
                            ToastUtils.showToastOnMainThread(activity, message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    public final void onThirdAction() {
    }
}
