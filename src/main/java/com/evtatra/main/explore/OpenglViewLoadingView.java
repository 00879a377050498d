/*
 * Drives a GL model view through one load cycle. loadModel picks or builds an OssDownloader,
 * derives a cache path from the storage key, and either reuses the token kept on the downloader or
 * asks AccountApi for one, then starts the download on an io scheduler thread. The LoadingListener
 * reads the file and hands the bytes to showModel or showFailure, both of which change views on
 * the main thread through post. The rendering flag pairs startRender with pauseModel and
 * releaseModel, so the GL view's onResume is not repeated while the loop is marked running.
 */
package com.evtatra.main.explore;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtatra.main.R;
import com.evtatra.main.databinding.OpenglLoadingViewBinding;
import com.evtatra.main.explore.request.ModelBean;
import com.evtatra.main.opengl.MyOpenGlView;
import com.evtatra.main.request.bean.OSSBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.click.ClickDispatcher3;
import app.download.DownloadListener;
import app.download.LoadingListener;
import app.download.OssDownloader;
import app.download.StatusListener;
import app.download.StringCallback;
import app.error.ErrorInfo;
import app.http.ResultListener;
import app.legal.AccountApi;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows a node's 3D model: a MyOpenGlView with a loading layer over it and a message under it.
 * loadModel fetches the model file from OSS into the app's model cache (a download only when the
 * cached copy differs in size from the stored one) and shows it at the set scale; when that
 * fails, the message asks for a tap, which loads again. The render loop runs from the first
 * model shown until pauseModel or releaseModel.
 */
public class OpenglViewLoadingView extends FrameLayout {

    /**
     * This binding is attached to this view in the constructor, and every method reaches glView,
     * messageView and the loading layer through it.
     */
    private final OpenglLoadingViewBinding views;
    /**
     * This value is passed to loadGlb when a model is shown. It is read inside the posted task, so
     * a value set before the download finishes still applies.
     */
    private float scale = 1f;
    @Nullable
    private ModelBean source;
    @Nullable
    private Activity options;
    /** The GL view, once a model has been asked for. */
    @Nullable
    private MyOpenGlView renderer;
    /**
     * Kept so showFailure can call onPrepare. The same listener is handed to the GL view in
     * setError.
     */
    @Nullable
    private DownloadListener errorListener;
    /**
     * The downloader is reused across loads while the same Activity is passed. This also keeps its
     * lastOssBean token, so later loads skip the token request.
     */
    private OssDownloader downloader;
    /**
     * True between startRender and pauseModel or releaseModel.
     */
    private boolean rendering;

    public OpenglViewLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public OpenglViewLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The binding is attached to this FrameLayout at once. The message and the loading layer
        // start hidden, so nothing but the GL view shows until a load begins.
        views = OpenglLoadingViewBinding.inflate(LayoutInflater.from(context), this, true);
        views.messageView.setVisibility(GONE);
        views.loadingLayout.getRoot().setVisibility(GONE);
    }

    public OpenglLoadingViewBinding getViews() {
        return views;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Nullable
    public ModelBean getSource() {
        return source;
    }

    @Nullable
    public Activity getOptions() {
        return options;
    }

    @Nullable
    public MyOpenGlView getRenderer() {
        return renderer;
    }

    public void setIsOnClick(boolean isOnClick) {
        views.glView.setIsOnClick(isOnClick);
    }

    public void setOnClickListeners(StringCallback listener) {
        views.glView.setOnClickListeners(listener);
    }

    /** Told onPrepare when the model cannot be had, onComplete once it is shown. */
    public void setError(DownloadListener listener) {
        errorListener = listener;
        views.glView.setOnLoadingErrorListener(listener);
    }

    public ValueAnimator getStartAnimator() {
        return views.glView.getStartAnimator();
    }

    /** Turns the shown model slowly about its own axis until the view lets it go. */
    public void startAnimation() {
        views.glView.startAnimation();
    }

    public void playEndAnimator(StatusListener listener) {
        views.glView.startEndAnimation(listener);
    }

    /** Puts the loading layer up and the message away. */
    public void startLoading() {
        views.loadingLayout.getRoot().setVisibility(VISIBLE);
        views.messageView.setVisibility(GONE);
    }

    public void startLoading(ModelBean model, Activity activity, boolean retry) {
        startLoading();
        loadModel(model, activity, retry);
    }

    /** Clears a failed load's message and its tap. */
    public void resetLoading() {
        views.messageView.setVisibility(GONE);
        views.messageView.setOnClickListener(null);
    }

    /**
     * Fetches the model's file and shows it. The file is kept under the model's storage key in
     * the cache, so the same model is read from disk while the stored copy is unchanged.
     */
    public void loadModel(ModelBean model, Activity activity, boolean retry) {
        source = model;
        options = activity;
        // This is the only place renderer is set, so getRenderer returns null until the first
        // loadModel.
        renderer = views.glView;
        startLoading();
        final String objectKey = model.getStorageKey();
        // A null or empty key cannot name a file, so the load fails right away on the caller's
        // thread, without a post.
        if (TextUtils.isEmpty(objectKey)) {
            showFailure();
            return;
        }
        // A downloader made for another Activity is replaced, so its token is not carried over.
        if (downloader == null || downloader.activity != activity) {
            downloader = new OssDownloader(activity);
        }
        final OssDownloader download = downloader;
        // The file path is cacheDir, then a directory named by the key's decimal hashCode, then
        // the key's last path segment. For example, a key ending in "/tree.glb" gives a file named
        // tree.glb inside a directory named by that key's hash.
        download.cacheFile = new File(download.cacheDir, String.valueOf(objectKey.hashCode()));
        download.downloadFile = new File(download.cacheFile, new File(objectKey).getName());
        final LoadingListener listener = new LoadingListener() {
            @Override
            public void onResult(int code, ErrorInfo result) {
                // On code 0 the file is read on whichever thread reports the result. Only the
                // showing step is posted to the main thread.
                if (code == 0) {
                    showModel(readFile(download.downloadFile));
                } else if (code == 1004 && download.lastOssBean != null) {
                    // 1004: the cache was emptied for a fresh copy, which is fetched now.
                    download.downloadToFile(download.lastOssBean, download.downloadFile, objectKey, this);
                } else {
                    // Any other code, or 1004 with no token kept, ends in the failure message. It
                    // is posted because the result may arrive on an io thread.
                    post(OpenglViewLoadingView.this::showFailure);
                }
            }
        };
        download.callback = listener;
        if (download.lastOssBean != null) {
            Schedulers.io().scheduleDirect(() ->
                    OssDownloader.download(download, download.lastOssBean, objectKey, listener));
            return;
        }
        AccountApi.Companion.getInstance().getOssToken(new ResultListener<OSSBean>() {
            @Override
            public void succeed(OSSBean ossBean) {
                download.lastOssBean = ossBean;
                // The existence check blocks, so it runs off the main thread.
                Schedulers.io().scheduleDirect(() ->
                        OssDownloader.download(download, ossBean, objectKey, listener));
            }

            @Override
            public void failed(String str) {
                // Without a token the cached copy, if any, is shown.
                Schedulers.io().scheduleDirect(download::readCacheFile);
            }
        });
    }

    @Nullable
    private static ByteBuffer readFile(File file) {
        // The array is sized from file.length(), and the loop is needed because read may return
        // fewer bytes than asked. For a 10-byte file read as 6 and then 4 bytes, read ends at 10.
        // If the stream ends early, the buffer covers only the bytes actually read. A missing or
        // unreadable file returns null, which showModel turns into the failure message.
        try (FileInputStream input = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = input.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return ByteBuffer.wrap(bytes, 0, read);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showModel(@Nullable ByteBuffer buffer) {
        // The view changes are posted to the main thread whatever thread read the file. A null
        // buffer, or an empty one such as from a zero-length file, counts as a failure.
        post(() -> {
            if (buffer == null || buffer.remaining() == 0) {
                showFailure();
                return;
            }
            views.loadingLayout.getRoot().setVisibility(GONE);
            views.glView.setVisibility(VISIBLE);
            views.glView.loadGlb(buffer, scale);
            startRender();
        });
    }

    private void showFailure() {
        views.loadingLayout.getRoot().setVisibility(GONE);
        views.messageView.setText(R.string.model_load_failed);
        views.messageView.setVisibility(VISIBLE);
        // Tapping the message is the retry path, and resetLoading removes this listener.
        views.messageView.setOnClickListener(new ClickDispatcher3(this, 4));
        if (errorListener != null) {
            errorListener.onPrepare();
        }
    }

    /** Starts the render loop, once. */
    public void startRender() {
        // pauseModel and releaseModel clear the flag, so the next call here calls onResume on the
        // GL view again.
        if (!rendering) {
            rendering = true;
            views.glView.onResume();
        }
    }

    /** Starts the render loop again after a pause and turns the model once more. */
    public void restartRender() {
        startRender();
        refresh();
    }

    /** Plays the model's turn that follows its loading. */
    public void refresh() {
        views.glView.startAnimation();
    }

    public void pauseModel() {
        rendering = false;
        views.glView.onPause();
    }

    public void resumeModel() {
        startRender();
    }

    /** Stops the loop and the animations for good. */
    public void releaseModel() {
        rendering = false;
        views.glView.onDestroy();
    }

    public void pause() {
        pauseModel();
    }

    public void resume() {
        resumeModel();
    }

    public void release() {
        releaseModel();
    }
}
