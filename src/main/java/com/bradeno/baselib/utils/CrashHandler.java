/*
 * Process-wide uncaught-exception handler as a singleton: init stores the application context and
 * installs itself, keeping the handler it replaced. On a crash it writes device model, OS release,
 * app version and stack trace to files/crash/crash-<millis>.log, reports to Bugly with the thread
 * name, then passes the exception to the saved handler.
 */
package com.bradeno.baselib.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * 未捕获异常处理：把异常写到 files/crash/ 下的文件、报给 Bugly，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    private static class Holder {
        static final CrashHandler INSTANCE = new CrashHandler();
    }

    public static CrashHandler getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when already installed stops a repeated init from saving itself as the previous
        // handler, which would make uncaughtException call itself endlessly.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // init must run first: with a null context this block fails at once and, with no saved
        // handler, nothing else sees the crash.
        try {
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")));
            out.println(Build.MODEL + " " + Build.VERSION.RELEASE + " " + AppUtil.getApkVerion(context));
            e.printStackTrace(out);
            out.close();
            HashMap<String, String> info = new HashMap<String, String>();
            info.put("thread", t.getName());
            BuglyApi.reportBugly(context, -1, info, e);
        } catch (Exception ignored) {
            // 记录失败不影响交给原处理器
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
