/*
 * Receives the OSS bean requested by PermissionCallback and stores it on the shared downloader as
 * lastOssBean, so later permission grants skip the token request. It then starts the download. On
 * failure it falls back to the cached file.
 */
package app.download;

import com.evtatra.main.request.bean.OSSBean;

import app.http.ResultListener;

public final class OssBeanCallback implements ResultListener<OSSBean> {
    public final PermissionCallback owner;

    public OssBeanCallback(PermissionCallback owner){
        this.owner=owner;
    }

    @Override
    public void succeed(OSSBean ossBean) {
        final OssDownloader download = owner.download;
        download.lastOssBean=ossBean;
        OssDownloader.download(download,ossBean,owner.localPath,owner.listener);
    }

    @Override
    public void failed(String errorMsg) {
        owner.download.readCacheFile();

    }
}
