/*
 * Installs itself as the process-wide handler for uncaught exceptions and remembers the handler it
 * replaced. On a crash it first writes the stack trace, with the time, package and device details,
 * to a log file. It then passes the exception on to the remembered handler, so normal crash
 * handling still follows. init must run before any crash, to set the context and register the
 * handler.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.os.Build;

import com.getui.gtc.base.util.CommonUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理：把崩溃信息写入 crash_logs 目录（CrashLogUploader 下次启动时上传），
 * 然后交给系统原来的处理器。
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily on the first getInstance call and shared afterwards.
     */
    private static ExceptionHandler mInstance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Holds the application context, so the static singleton does not keep an activity alive.
     */
    private Context mContext;

    public static ExceptionHandler getInstance() {
        if (mInstance == null) {
            mInstance = new ExceptionHandler();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second init would store this handler as its own predecessor and
        // forward each crash back to itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The log is written first because the previous handler may end the process.
        saveCrashLog(ex);
        // With no earlier handler, the exception stops here after logging.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 写入 crash_logs/crash_时间.log，返回写入的文件（失败为 null）。
     */
    public File saveCrashLog(Throwable ex) {
        try {
            StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            // Without init, the package line is left empty instead of failing.
            String name = mContext == null ? "" : mContext.getPackageName();
            File dir = new File(CommonUtil.getExternalFilesDir(null), "crash_logs");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            // The millisecond timestamp gives each crash its own file; the formatted time goes
            // inside the file.
            File file = new File(dir, "crash_" + System.currentTimeMillis() + ".log");
            FileWriter writer = new FileWriter(file);
            try {
                writer.write("time: " + time + "\napp: " + name + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL
                        + "\nandroid: " + Build.VERSION.RELEASE + "\n" + trace);
            } finally {
                writer.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
