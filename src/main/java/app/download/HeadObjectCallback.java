/*
 * Handles the result of an OSS head-object request for an OssDownloader. On success it compares
 * the remote content length with the local download file, then either reads the cached file or
 * prepares an empty file for a fresh download, which it reports to the listener as code 1004. On
 * failure it falls back to the cached file. It writes totalSize on the shared downloader before
 * taking any branch.
 */
package app.download;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.error.ErrorInfo;

public final class HeadObjectCallback implements OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> {
    public final OssDownloader download;
    public final LoadingListener listener;

    public HeadObjectCallback(OssDownloader download, LoadingListener onStatusCallback){
        this.download=download;
        this.listener=onStatusCallback;
    }

    @Override
    public void onSuccess(HeadObjectRequest headObjectRequest, HeadObjectResult headObjectResult) {
        FileInputStream fis= null;
        try {
            // Set first, so totalSize is already on the downloader when a later branch returns
            // early or throws.
            download.totalSize =headObjectResult.getMetadata().getContentLength();
            if (download.downloadFile.exists()) {
                fis = new FileInputStream(download.downloadFile);
                // available() on a freshly opened stream stands in for the local size. When it
                // equals the remote length, e.g. 2048 and 2048, the file counts as complete and is
                // read from cache.
                if (fis.available() == headObjectResult.getMetadata().getContentLength()) {
                    download.readCacheFile();
                    return;
                }
            }

            // Only the direct entries of an existing cache directory are deleted, and each
            // delete() result is ignored.
            if(download.cacheFile.exists()) {
                if(download.cacheFile.isDirectory()) {
                    File[] files = download.cacheFile.listFiles();
                    if(files != null) {
                        for(int i = 0; i < files.length; i++) {
                            files[i].delete();
                        }
                    }
                }
            } else {
                download.cacheFile.delete();
            }
            download.cacheFile.mkdirs();
            // createNewFile returns true only when the file did not exist, so 1004 tells the
            // listener a download is needed. If the file already existed with a different size,
            // nothing is reported.
            if(download.downloadFile.createNewFile()) {
                //没有下载过
                if(listener==null){
                    return;
                }
                listener.onResult(1004, new ErrorInfo("本地需要下载", null));
                return;
            }
        } catch (IOException e) {
            if(listener==null){
                return;
            }
            listener.onResult(2005, new ErrorInfo("读取失败", null));
        }finally {
            if (fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener!=null){
                        listener.onResult(2005, new ErrorInfo("读取失败", null));
                    }
                }
            }
        }
    }

    /**
     * A failed head request, client-side or service-side, falls back to the cached file without
     * notifying the listener.
     */
    @Override
    public void onFailure(HeadObjectRequest headObjectRequest, ClientException e, ServiceException e1) {
            download.readCacheFile();
    }
}
