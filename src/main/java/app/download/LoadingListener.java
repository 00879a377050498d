package app.download;

import app.error.ErrorInfo;
import result.LoadResult;

/**
 * Outcome of an OSS download: a code with its result (0 is success, with the bytes read), or a
 * code with the error when the download cannot start.
 */
public interface LoadingListener {

    void onResult(int code, LoadResult result);

    void failed(int code, ErrorInfo errorInfo);
}
