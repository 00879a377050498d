/*
 * Serves as the progress callback that OssDownloader.downloadToFile attaches to each object
 * request; every byte count the SDK reports is received and dropped, so callers see no progress.
 */
package app.download;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;

public final class DownloadProgressListener implements OSSProgressCallback<GetObjectRequest> {

    public DownloadProgressListener(LoadingListener callback) {
    }

    @Override
    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
        // 下载进度不做处理
    }
}
