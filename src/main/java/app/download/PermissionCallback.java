/*
 * Reacts to a Boolean permission result. When permission is granted, it starts the download with
 * the downloader's stored OSS bean or, if none is stored yet, first fetches a token through
 * OssBeanCallback. When permission is denied or the source errors, it reports 4007 to the
 * listener. The constructor's download, localPath and listener are passed on unchanged to
 * OssDownloader.download.
 */
package app.download;

import com.evtatra.main.request.bean.OSSBean;

import app.error.ErrorInfo;
import app.legal.AccountApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PermissionCallback implements Observer<Boolean> {
    public final OssDownloader download;
    public final String localPath;
    public final LoadingListener listener;
    public final String objectKey;

    public PermissionCallback(OssDownloader download, String objectKey, String localPath, LoadingListener listener) {
        this.download=download;
        this.objectKey=objectKey;
        this.localPath=localPath;
        this.listener=listener;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean isEnabled) {
        if (isEnabled) {
            final OSSBean bean=download.lastOssBean;
            if(bean==null){
                // Passing this lets OssBeanCallback read download, localPath and listener back
                // when the token arrives.
                AccountApi.Companion.getInstance().getOssToken(new OssBeanCallback(this));
            }else{
                OssDownloader.download(download,bean,localPath,listener);
            }
        } else {
            // Unlike HeadObjectCallback, this class does not null-check listener, so a denial
            // needs a non-null listener.
            listener.onResult(4007, new ErrorInfo("没有权限", null));
        }
    }


    @Override
    public void onError(Throwable e) {
        listener.onResult(4007, new ErrorInfo("没有权限", null));
    }

    @Override
    public void onComplete() {

    }
}
