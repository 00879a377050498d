/*
 * Callback that reports a boolean outcome together with the related File.
 */
package app.callback3;

import java.io.File;

public interface FileCallback {
    void result(boolean state, File file);
}
