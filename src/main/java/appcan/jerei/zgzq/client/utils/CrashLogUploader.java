/*
 * Finds crash log files under an app-specific external directory and posts the text of each one as
 * JSON to a server endpoint. A file is deleted only after the server answers with a successful
 * status. checkAndUpload is the entry point: it checks the INTERNET permission, then
 * uploadAllCrashLogs lists the .log and .txt files and hands each one to uploadLogFile.
 * uploadLogFile reads the whole file, sends it asynchronously with OkHttp and reports back through
 * UploadCallback. Each file gets its own concurrent call, and the results arrive on OkHttp's
 * worker threads, so deletion happens off the caller's thread.
 */
package appcan.jerei.zgzq.client.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.getui.gtc.base.util.CommonUtil;
import com.zaltemex.constant.SystemConfig;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashLogUploader {
    private static final String UPLOAD_URL = "https://admin-test.example:8138/ZHZQ-FRONT-BASE/wcm/commonMember/saveErrorLog";
    /**
     * Resolves a crash_logs child under the directory returned by
     * CommonUtil.getExternalFilesDir(null). Nothing here creates it, which is why the caller
     * checks exists() first.
     */
    private static File getCrashLogDir(Context context) {
        return new File(CommonUtil.getExternalFilesDir(null), "crash_logs");
    }
    // 检查并上传日志（权限 + 存在性判断）
    public static void checkAndUpload(Context context) {
        if (hasPermissions(context)) {
            uploadAllCrashLogs(context);
        }
    }

    // 检查所需权限
    private static boolean hasPermissions(Context context) {
        return context.checkSelfPermission(Manifest.permission.INTERNET) ==
                PackageManager.PERMISSION_GRANTED;
    }

    // 遍历上传所有日志文件
    private static void uploadAllCrashLogs(Context context) {
        File crashDir = getCrashLogDir(context);
        if (!crashDir.exists()) return; // 目录不存在直接返回

        // 过滤有效日志文件
        File[] logFiles = crashDir.listFiles(file ->
                file.isFile() && (file.getName().endsWith(".log") || file.getName().endsWith(".txt"))
        );

        // listFiles returns null when the path is not a readable directory, so both null and an
        // empty array end the pass.
        if (logFiles == null || logFiles.length == 0) return; // 无待上传文件

        // 遍历上传每个文件
        for (File logFile : logFiles) {
            // The lambda runs later, once per file. A failed upload leaves the file in place, so
            // the next checkAndUpload call sends it again.
            uploadLogFile(logFile, success -> {
                if (success) {
                    logFile.delete(); // 上传成功后删除本地文件
                }
            });
        }
    }

    // 上传单个日志文件
    private static void uploadLogFile(File logFile, UploadCallback callback) {
        try {
            // 1. 读取日志内容
            StringBuilder contentBuilder = new StringBuilder();
            // The whole file is read into memory in 1024-char chunks. FileReader here decodes with
            // the platform default charset, since none is passed.
            FileReader fileReader = new FileReader(logFile);
            char[] charBuffer = new char[1024];
            int readLength;
            while ((readLength = fileReader.read(charBuffer)) != -1) {
                contentBuilder.append(charBuffer, 0, readLength);
            }
            fileReader.close();

            // 2. 构造JSON参数
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("error", contentBuilder.toString()); // 错误内容为日志文件内容
            // userId is always the fixed literal "android" for every upload.
            jsonParams.put("userId", "android");

            // 3. 构造请求体（JSON格式）
            MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
            OkHttpClient okHttpClient = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(jsonMediaType, jsonParams.toString());

            // 4. 发送异步POST请求
            Request request = new Request.Builder()
                    .url(SystemConfig.getFullUrl() + "ZHZQ-FRONT-BASE/wcm/commonMember/saveErrorLog")
                    .post(requestBody)
                    .build();

            // enqueue returns at once. Exactly one of onFailure or onResponse fires later on an
            // OkHttp background thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onResult(false); // 上传失败
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Any 2xx status counts as success. The response is closed before the callback
                    // runs, so its connection is released whatever the callback does.
                    boolean success = response.isSuccessful();
                    response.close();
                    callback.onResult(success); // 根据响应码判断结果
                }
            });

        } catch (IOException | JSONException e) {
            // A read or JSON error reports failure synchronously, before any request exists, so
            // the local file is kept.
            callback.onResult(false); // 读取文件或构造参数失败，视为上传失败
        }
    }

    // 上传结果回调接口
    public interface UploadCallback {
        void onResult(boolean isSuccess);
    }
}
