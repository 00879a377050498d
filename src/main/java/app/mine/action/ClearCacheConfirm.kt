/*
 * Confirm callback for the clear-cache dialog in SettingsActivity. onConfirm deletes the internal
 * and external img directories and the cache directories. It then removes the per-user
 * recently-record key from KvStore, resets the shown size, and asks the downloader to clear its
 * own cache. Finally it shows a shared, non-cancelable loading dialog kept in DialogHolder, and
 * three seconds later it calls settingsActivity.onCacheCleared on the main thread.
 */
package app.mine.action

import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.os.Environment
import android.util.Log
import app.cast.media.TimeFormatter
import app.download.OssDownloader
import app.log.LogUtils
import app.ui3.UserInfo
import app.util3.DialogHolder
import app.util3.KvStore
import com.evtatra.main.R
import com.evtatra.main.ui.mine.SettingsActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import java.io.File
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ClearCacheConfirm(settingsActivity: SettingsActivity, dataCleaner: OssDownloader) : CommonDialogFragment.DialogCallback {

    val settingsActivity: SettingsActivity
    val dataCleaner: OssDownloader

    init {
        this.settingsActivity = settingsActivity
        this.dataCleaner = dataCleaner
    }

    @SuppressLint("CheckResult")
    override fun onConfirm() { // 点击确定
        //清除缓存
        val filePath = "getFilesDir().getPath():" + settingsActivity.getFilesDir().getPath() + File.separator + "img"
        // The logged string carries a literal label prefix; only the plain directory path built on
        // the next line is deleted.
        if (LogUtils.debug) {
            Log.i("DataCleanManager", LogUtils.format(filePath))
        }
        var file = File(settingsActivity.getFilesDir().getPath() + File.separator + "img")
        // The img directory may not exist yet, so its deletion is guarded; the cache directory is
        // passed straight to deleteRecursive.
        if (file.exists()) {
            TimeFormatter.deleteRecursive(file)
        }
        TimeFormatter.deleteRecursive(settingsActivity.getCacheDir())
        // External directories are touched only when storage is mounted; getExternalFilesDir(null)
        // is unwrapped with !!, so a null return throws here.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            val filePath1 = "getFilesDir().getExternalFilesDir():" + settingsActivity.getExternalFilesDir(null)!!.getPath() + File.separator + "img"
            if (LogUtils.debug) {
                Log.i("DataCleanManager", LogUtils.format(filePath1))
            }
            file =
                File(settingsActivity.getExternalFilesDir(null)!!.getPath() + File.separator + "img")
            if (file.exists()) {
                TimeFormatter.deleteRecursive(file)
            }
            TimeFormatter.deleteRecursive(settingsActivity.getExternalCacheDir())
        }
        // UserInfo is loaded lazily so userId and spaceId are available for the key; for example,
        // user 42 in space 7 gives 42_7_recentlyRecord.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.load(null)
        }
        val userId = UserInfo.instance!!.userId
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.load(null)
        }
        KvStore.remove(userId + "_" + UserInfo.instance!!.spaceId + "_recentlyRecord")
        // The size label is set to 0MB directly rather than measured again after deletion.
        settingsActivity.cacheSizeText = "0MB"
        val result = dataCleaner.clearCache()
        LogUtils.log("clearCache: $result")
        val message = settingsActivity.resources.getString(R.string.cleaning_up)
        // The dialog is shown only while the activity is not finishing; the timer below is
        // scheduled either way and ends the flow through onCacheCleared.
        if (!settingsActivity.isFinishing) {
            // A new LoadingDialog is built when none is held or the held one's base context is a
            // different activity; the cast assumes its context is a ContextWrapper.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== settingsActivity) {
                val builder: LoadingDialog.Builder =
                    LoadingDialog.Builder(settingsActivity)
                builder.message = message
                builder.style = 1
                val create: LoadingDialog = builder
                    .setCancel(false)
                    .setCancelable(false)
                    .create()
                DialogHolder.loadingDialog = create
            }
            val loadingDialog = DialogHolder.loadingDialog
            loadingDialog!!.show()
        }
        // after 3 seconds, back on the main thread
        Observable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { settingsActivity.onCacheCleared() }
    }

    override fun onCancel() { // 点击取消
    }
}
