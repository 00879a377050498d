/*
 * Works as a thread's uncaught-exception handler that turns a crash into a text report and then
 * shuts the app down. For a non-null throwable it puts the app version and the static Build fields
 * into the shared deviceInfo map, starts ExitToastThread to show a toast, and trims old .txt
 * reports in logDir. It then writes the device info and stack traces to a timestamped file, echoes
 * that file to logcat through printLogFile, and opens ShowCrashActivity with the path. Afterwards
 * it waits two seconds, finishes every activity on ActivityStack and kills the process. A null
 * throwable goes to defaultHandler when one is set.
 */
package app.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.log.ActivityStack;
import app.util.AppUtils;

import com.evtatra.main.bug.ShowCrashActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    /**
     * Must be non-null before uncaughtException receives a non-null throwable, because that call
     * uses it for the package manager, the toasts and the activity start.
     */
    public Context context;
    /**
     * Receives only calls whose throwable is null; when this field is null, such calls also go
     * straight to the shutdown path.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Keeps its entries across calls and overwrites a key when it is put again; reports list
     * entries in HashMap order, not insertion order.
     */
    public HashMap deviceInfo;
    public String logDir;
    /**
     * Upper bound on the .txt files kept in logDir when old reports are trimmed.
     */
    public int maxLogCount;
    /**
     * Gives one file name per second, so two crashes in the same second resolve to the same path
     * and the later write replaces the earlier file.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Set for every non-null crash even when no file gets written, because the intent always
     * carries it.
     */
    public String crashFilePath;

    public CrashHandler() {
        super();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        this.logDir = "/storage/emulated/0/";
        this.maxLogCount = 50;
        this.deviceInfo = new HashMap();
    }

    /**
     * Echoes a report to logcat one line at a time under the CrashHandler tag, decoding bytes as
     * GBK; a missing file only raises a toast, and read errors are printed while the streams are
     * still closed.
     */
    public final void printLogFile(String path) {
        if (!new File(path).exists()) {
            Toast.makeText(this.context, "日志文件不存在！", 0).show();
        } else {
            FileInputStream stream = null;
            BufferedReader reader = null;

            try {
                stream = new FileInputStream(path);
                reader = new BufferedReader(new InputStreamReader(stream, "GBK"));

                String line;
                while((line = reader.readLine()) != null) {
                    Log.i("CrashHandler", line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the reader also closes the wrapped stream; the separate stream close
                // covers the case where the reader was never built.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Stays true for any non-null throwable, so the call is handed to defaultHandler only when
        // the throwable is null.
        boolean handled = true;

        if (e != null) {
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            int flags = 1;

            try {
                // If this lookup fails, the error is logged and the report just lacks versionName
                // and versionCode.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
                if (packageInfo != null) {
                    String versionName = packageInfo.versionName;
                    // Replaced with literal text so the map holds only non-null strings for the
                    // String casts below.
                    if (versionName == null) {
                        versionName = "null";
                    }

                    String versionCode = "" + packageInfo.versionCode;
                    this.deviceInfo.put("versionName", versionName);
                    this.deviceInfo.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException ex) {
                Log.e("CrashHandler", "an error occured when collect package info", ex);
            }

            // Only static fields can be read with a null receiver; any field that throws,
            // including one whose null value fails toString, is logged and left out.
            Field[] fields = Build.class.getDeclaredFields();
            int fieldCount = fields.length;

            for(int i = 0; i < fieldCount; ++i) {
                Field field = fields[i];

                try {
                    field.setAccessible(true);
                    this.deviceInfo.put(field.getName(), field.get((Object)null).toString());
                    Log.d("CrashHandler", field.getName() + " : " + field.get((Object)null));
                } catch (Exception ex) {
                    Log.e("CrashHandler", "an error occured when collect crash info", ex);
                }
            }

            (new ExitToastThread(this)).start();

            try {
                File logDirectory = new File(this.logDir);
                if (logDirectory.isDirectory()) {
                    File[] logFiles = logDirectory.listFiles(new LogFileFilter());
                    // Over the limit: the oldest log files are deleted until maxLogCount remain
                    if (logFiles != null && logFiles.length > 0 && logFiles.length > this.maxLogCount) {
                        Arrays.sort(logFiles, new Comparator<File>() {
                            @Override
                            public int compare(File a, File b) {
                                return Long.compare(a.lastModified(), b.lastModified());
                            }
                        });
                        // Files are sorted oldest first, so indexes 0 to length - maxLogCount - 1
                        // are removed: with 53 files and a limit of 50, indexes 0, 1 and 2 go.
                        // Trimming runs before the new report is written, so up to maxLogCount + 1
                        // files can remain.
                        for(int i = 0; i < logFiles.length - this.maxLogCount; ++i) {
                            File logFile = logFiles[i];
                            logFile.delete();
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure while listing or deleting is only logged; the report is still written.
                StringBuilder message = AppUtils.newBuilder("limitAppLogCount - ");
                String errorMessage = ex.getMessage();
                Log.e("CrashHandler", message.append(errorMessage).toString());
            }

            // One key=value line per deviceInfo entry, followed by the stack traces.
            StringBuffer report = new StringBuffer();
            Iterator iterator = this.deviceInfo.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                report.append(key + "=" + value + "\n");
            }

            StringWriter stackTraceWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stackTraceWriter);
            e.printStackTrace(printWriter);

            // After the top-level trace, each cause in the chain is printed again on its own; the
            // loop reuses e, which ends as null.
            for(e = e.getCause(); e != null; e = e.getCause()) {
                e.printStackTrace(printWriter);
            }

            printWriter.close();
            StringBuffer fullReport = report.append(stackTraceWriter.toString());

            try {
                String fileName = this.dateFormat.format(new Date()) + ".txt";
                this.crashFilePath = this.logDir + fileName;
                String filePath = this.crashFilePath;
                // The file is written only when external storage reports the mounted state;
                // otherwise the path is still set and sent to the crash screen, but no file is
                // created.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    File directory = new File(this.logDir);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                        byte[] bytes = fullReport.toString().getBytes();
                        outputStream.write(bytes);
                        // Runs inside the try-with-resources, before the stream closes, reading
                        // back the bytes that the unbuffered write has already put in the file.
                        this.printLogFile(this.crashFilePath);
                    }
                }
            } catch (Exception ex) {
                Log.e("CrashHandler", "an error occured while writing file...", ex);
            }

            Intent intent = new Intent(this.context, ShowCrashActivity.class);
            // The crash screen gets the report path under the "path" extra.
            intent.putExtra("path", this.crashFilePath);
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        } else {
            handled = false;
        }

        // handled is false only for a null throwable; every other case, and a null throwable with
        // no defaultHandler, ends in the shutdown below.
        if (!handled && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        } else {
            try {
                // The two-second pause gives the toast and the crash screen time to appear before
                // the activities are finished and the process is killed.
                Thread.sleep(2000L);
            } catch (InterruptedException ex) {
                Log.e("CrashHandler", "error : ", ex);
            }

            ActivityStack stackInstance = ActivityStack.INSTANCE;
            // Finish every remaining activity, then kill the process
            while(true) {
                Stack<Activity> activityStack = ActivityStack.activityStack;
                Activity activity = null;
                if (!activityStack.isEmpty()) {
                    activity = activityStack.peek();
                }

                if (activity == null) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                    break;
                }

                // Each pass removes the top activity before finishing it, so the stack shrinks;
                // once it is empty, activity stays null and the process is killed.
                activityStack.remove(activity);
                activity.finish();
            }
        }

    }

    /**
     * Matches files by the .txt suffix alone, so any other .txt file in logDir also counts toward
     * maxLogCount and may be deleted.
     */
    public final class LogFileFilter implements FileFilter {
        @Override
        public final boolean accept(File pathname) {
            return pathname.getName().endsWith(".txt");
        }
    }
}
