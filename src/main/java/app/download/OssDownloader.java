/*
 * Checks a key in an OSS bucket, fetches its object with temporary STS tokens, and hands the
 * resulting bytes or a numeric status to a listener. The static download first asks whether the
 * key exists. On a hit it sends an asynchronous head request to HeadObjectCallback. On a miss it
 * deletes the local copy and reports 1044. If the query fails it falls back to the file on disk.
 * downloadToFile buffers a whole object in memory, overwrites an existing local file, then calls
 * readCacheFile, which reads that file back. Callers must set the shared fields downloadFile and
 * callback before either path reaches readCacheFile.
 */
package app.download;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.evtatra.main.base.BaseApplication;
import com.evtatra.main.request.bean.OSSBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

import app.error.ErrorInfo;

/**
 * Downloads objects from OSS with STS credentials and reports every outcome through a
 * LoadingListener as a numeric code plus an ErrorInfo.
 */
public final class OssDownloader {
    /**
     * Absolute path of the Toy3D folder under the app's external files directory, fixed at
     * construction.
     */
    public final String cacheDirPath;

    public final File cacheDir;

    /**
     * Listener that readCacheFile reports through. download and downloadToFile take their own
     * listener argument and never assign this field, so it must be set separately and be non-null
     * before any cache read.
     */
    public LoadingListener callback;

    /**
     * Local file that readCacheFile reads and that download deletes when the key is missing; must
     * be set before either runs.
     */
    public File downloadFile;

    public long currentSize;

    public long totalSize;

    public File cacheFile;

    public final Activity activity;

    /** Bytes in cacheDir as last measured by the caller. */
    public long cacheSize;

    public OSSBean lastOssBean;


    public OssDownloader(Activity activity) {
        this.activity = activity;
        // Needs external storage to be available, since the cache path is built from
        // getExternalFilesDir.
        cacheDirPath = activity.getExternalFilesDir(null).getAbsolutePath() + "/Toy3D";
        cacheDir = new File(cacheDirPath);
    }

    /**
     * Credentials passed to the most recent download call.
     */
    public OSSBean ossBean;

    /** Deletes everything under cacheDir, keeping the directory itself. */
    public void clearCacheDir(Activity activity) {
        // listFiles returns null when the folder is absent or unreadable, in which case nothing is
        // deleted.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                app.cast.media.TimeFormatter.deleteRecursive(file);
            }
        }
        // Reset directly rather than re-measured, on the assumption that every entry was removed.
        cacheSize = 0;
    }

    /**
     * Object key passed to the most recent download call.
     */
    public String objectKey;

    /**
     * Resolves one key into one of three outcomes and reports through the callback argument,
     * except on the cache fallback, which reports through the callback field.
     */
    public static void download(OssDownloader ossDownloader, final OSSBean ossBean, final String configPath,
                                LoadingListener callback) {
        ossDownloader.ossBean = ossBean;
        ossDownloader.objectKey = configPath;
        // 15 s connect and socket timeouts, up to 9 concurrent requests, 2 retries per failed
        // request.
        ClientConfiguration checkConf = new ClientConfiguration();
        checkConf.setConnectionTimeout(15000);
        checkConf.setSocketTimeout(15000);
        checkConf.setMaxConcurrentRequest(9);
        checkConf.setMaxErrorRetry(2);
        OSS oss = new OSSClient(BaseApplication.instance, ossBean.getEndpoint(),
            new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(),
                ossBean.getSecurityToken()), checkConf);
        // 0：远端存在；-1：远端不存在；101：查询失败，读取本地缓存
        int state = 101;
        try {
            // Runs synchronously over the network, so download blocks its calling thread until OSS
            // answers or the retries run out.
            boolean isExistObjectKey = oss.doesObjectExist(ossBean.getBucket(), configPath);
            state = isExistObjectKey ? 0 : -1;
        } catch (ClientException | ServiceException e) {
            // 查询失败时保持 101
        }
        switch (state) {
            case -1:
                if (ossDownloader.downloadFile.exists()) {
                    try {
                        if (ossDownloader.downloadFile.exists()) {
                            // For a directory only its direct children are removed; the directory
                            // itself stays, and File.delete cannot remove non-empty
                            // subdirectories.
                            if (ossDownloader.downloadFile.isDirectory()) {
                                File[] files = ossDownloader.downloadFile.listFiles();
                                if (files != null) {
                                    for (File childFile : files) {
                                        // File.delete signals failure by returning false rather
                                        // than throwing, so a failed delete here is not reported.
                                        childFile.delete();
                                    }
                                }
                            } else {
                                ossDownloader.downloadFile.delete();
                            }
                        } else {
                            ossDownloader.downloadFile.delete();
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            // Even after this code the branch goes on to report 1044, so the
                            // listener can receive two results.
                            callback.onResult(1014, new ErrorInfo("删除失败", null));
                        }
                    }
                }
                if (callback != null) {
                    callback.onResult(1044, new ErrorInfo("远端没有数据", null));
                }
                break;
            case 0:
                // Builds a second client with the same settings as the existence check and passes
                // the downloader and listener to HeadObjectCallback with the head result.
                HeadObjectRequest headObjectRequest = new HeadObjectRequest(ossBean.getBucket(), configPath);
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15000); // 设置全局网络连接超时时间
                conf.setSocketTimeout(15000); // 设置全局socket超时时间
                conf.setMaxConcurrentRequest(9); // 设置最大并发请求数
                conf.setMaxErrorRetry(2); // 设置失败请求重试次数
                OSS ossService = new OSSClient(BaseApplication.instance, ossBean.getEndpoint(),
                    new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(),
                        ossBean.getSecurityToken()), conf);
                ossService.asyncHeadObject(headObjectRequest, new HeadObjectCallback(ossDownloader, callback));
                break;
            default:
                // With the remote state unknown, whatever is already on disk is served instead.
                ossDownloader.readCacheFile();
                break;
        }
    }

    /**
     * Reports 0 with the file's bytes, 101 when reading or closing fails, and 103 when
     * downloadFile does not exist.
     */
    public void readCacheFile() {
        Consumer<Integer> errorCallback = type -> {
            callback.onResult(type, new ErrorInfo("读取失败", null));
        };

        Consumer<ByteBuffer> successCallBack = byteBuffer -> {
            callback.onResult(0, new ErrorInfo("读取成功", byteBuffer));
        };

        File file = downloadFile;
        if (file.exists()) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // For a FileInputStream this is the count of unread bytes, so a fresh stream on a
                // 2048-byte file sizes the buffer to 2048.
                int len = inputStream.available();  //读取文件的字节数
                byte[] buffer = new byte[len];	 //读取文件的信息
                inputStream.read(buffer);
                // The ByteBuffer wraps the array without copying, so the listener sees the same
                // bytes that were read.
                ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
                successCallBack.accept(byteBuffer);
            } catch (IOException e) {
                e.printStackTrace();
                errorCallback.accept(101);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A close failure after a successful read reports 101 after code 0 was already
                    // sent.
                    errorCallback.accept(101);
                }
            }
        } else {
            errorCallback.accept(103);
        }
    }

    /**
     * Fetches fileKeyName asynchronously and, on success, overwrites file and re-reads it through
     * readCacheFile; errors go to the callback argument.
     */
    public void downloadToFile(final OSSBean ossBean, final File file, final String fileKeyName,
                               LoadingListener callback) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 设置全局网络连接超时时间
        conf.setSocketTimeout(15000); // 设置全局socket超时时间
        conf.setMaxConcurrentRequest(9); // 设置最大并发请求数
        conf.setMaxErrorRetry(2); // 设置失败请求重试次数
        OSS oss = new OSSClient(BaseApplication.instance, ossBean.getEndpoint(),
            new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(),
                ossBean.getSecurityToken()), conf);
        GetObjectRequest get = new GetObjectRequest(ossBean.getBucket(), fileKeyName);
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener(callback);
        get.setProgressListener(downloadProgressListener);

        /**
         * 说明：先把数据全部读入内存，再写入文件中
         */
        OSSCompletedCallback<GetObjectRequest, GetObjectResult> downoloadCompletedCallback =
            new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                ResultReporter resultReporter = new ResultReporter();
                File fileTemp = file;

                // 获取文件大小
                long length = result.getContentLength();
                // 获取输入流
                InputStream is = result.getObjectContent();

                // A length of zero, or -1 when the size is unknown, skips reading and reports
                // 2109.
                if (length > 0) {
                    int readLen = 0;
                    // The whole object sits in one array, so its length must fit in an int.
                    byte[] buffer = new byte[(int) length];
                    // Repeats partial reads into the same buffer, e.g. 5000 bytes arriving as 4096
                    // then 904, until readLen reaches length.
                    while (readLen < length) {
                        try {
                            int curReadLen = is.read(buffer, readLen, (int)length - readLen);
                            readLen += curReadLen;
                        }
                        catch (Exception e) {
                            length = -100;
                            try {
                                is.close();
                                // A read error closes the stream, reports 2105 and abandons the
                                // download without touching the file.
                                resultReporter.onError(2105);
                                return;
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    try {
                        // The target must already exist; when it is absent the downloaded bytes
                        // are dropped and no code is reported.
                        if (!fileTemp.exists()) {
                            // 本地的异常
                        } else {
                            FileOutputStream f = null;
                            try {
                                // Opening without append truncates the old content, so the file
                                // ends up holding exactly the downloaded bytes.
                                f = new FileOutputStream(fileTemp);
                                f.write(buffer);
                                // Success is confirmed by reading the written file back, so the
                                // code 0 and bytes reach the callback field rather than the
                                // callback argument.
                                resultReporter.writData(null);
                            } catch (Exception e) {
                                // 2107 marks a failed open or write; 2108 below catches a failure
                                // while closing the stream.
                                resultReporter.onError(2107);
                                e.printStackTrace();
                            } finally {
                                if (f != null) {
                                    f.close();
                                }
                            }
                        }

                    } catch (Exception e) {
                        resultReporter.onError(2108);
                    }
                } else {
                    resultReporter.onError(2109);
                }

            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                if (callback != null) {
                    // Client-side and service-side failures share this single code.
                    callback.onResult(123654, new ErrorInfo("请求失败", null));
                }
            }

            // Sends write and read error codes to the callback argument with one shared message,
            // and does nothing when that argument is null.
            class ResultReporter {
                void writData(ByteBuffer buffer) {
                    readCacheFile();
                }
                void onError(int code) {
                    if (callback == null) {
                        return;
                    }
                    callback.onResult(code, new ErrorInfo("写入失败", null));
                }

            }
        };
        // Returns immediately; every outcome arrives later through the completed callback.
        oss.asyncGetObject(get, downoloadCompletedCallback);
    }





}
