/*
 * Handles the first two choices of the node details select dialog. Each asks for permissions with
 * RxPermissions, pauses MusicManager playback, and opens either the Matisse gallery picker or
 * CameraxActivity. Refusals and stream errors are shown as toasts.
 */
package com.evtatra.main.explore.activity;

import android.Manifest;
import android.content.Intent;

import com.evtatra.main.R;
import com.evtatra.main.camera.CameraxActivity;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.widget.NewSelectDialogFragment;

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

public final class NewNodeSelectListener implements NewSelectDialogFragment.NewSelectDialogCallback{
    /**
     * Hosts the permission requests and the picker, and supplies strings and toasts.
     */
    public final NewNodeDetailsActivity activity;

    public NewNodeSelectListener(NewNodeDetailsActivity activity) {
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
                        // The value is the storage grant result as a Boolean; false takes the
                        // toast branch.
                        if ((Boolean) result) {
                            //gallery
                            MusicManager.getInstance().pause();
                            Matisse picker = new Matisse(activity);
                            Set<MimeType> mimeTypes = MimeType.ofAll();
                            // Media types are exclusive, so images and videos cannot be mixed in
                            // one pick; the limit is nine items, and both filters check each
                            // candidate.
                            SelectionCreator builder = new SelectionCreator(picker, mimeTypes, true);
                            builder.maxSelectable(9);
                            builder.addFilter(new MaxSizeFilterKt());
                            builder.addFilter(new VideoSizeFilter());
                            // This is the shared singleton spec, already reset by the creator's
                            // constructor. These settings must come after that reset and before
                            // forResult.
                            SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
                            spec.countable = true;
                            spec.showPreview = true;
                            spec.themeId = R.style.Matisse_Dracula;
                            // The selection returns to the activity's onActivityResult under
                            // request code 23.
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
                        // Stream errors are shown with the throwable's message.
                        NewNodeDetailsActivity.showErrorToast(activity, throwable.getMessage());
                    }
                });
    }

    @Override
    public final void onSecondAction() {
        RxPermissions request = new RxPermissions(activity);
        // RxPermissions emits true only when storage, camera and microphone are all granted.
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
                            // The node screen passes 3 under result_key; the other select
                            // listeners pass 2 and 4.
                            intent.putExtra("result_key", 3);
                            activity.startActivity(intent);
                        } else {
                            String message = activity.getString(R.string.camera_permissions_toast);
                            NewNodeDetailsActivity.showErrorToast(activity, message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        NewNodeDetailsActivity.showErrorToast(activity, throwable.getMessage());
                    }
                });
    }

    @Override
    public final void onThirdAction() {
    }
}
