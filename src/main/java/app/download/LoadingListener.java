/*
 * One callback carries both outcomes; the code tells success from failure.
 */
package app.download;

import app.error.ErrorInfo;

/**
 * Outcome of an OSS download: a code with its result (0 is success, with the bytes read), also
 * when the download cannot start.
 */
public interface LoadingListener {

    void onResult(int code, ErrorInfo result);
}
