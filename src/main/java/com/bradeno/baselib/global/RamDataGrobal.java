/*
 * Keeps app-wide values in one static RamData store keyed by string and builds the app's folder
 * tree under a root path. initRootDir must run first: it caches the root under ROOT_DIR, and every
 * directory method here appends a subfolder to getRootDir(), returning null and creating nothing
 * until the root is set. initTmpDir and initDownloadDir also cache their paths in the store, while
 * the other getters rebuild the path and create the folder on each call. copyAssets walks a fixed
 * list of top-level asset folders and hands each to copyNewAssets, which copies asset files
 * recursively into a matching folder on disk.
 */
package com.bradeno.baselib.global;

import android.content.Context;

import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.baselib.utils.PathAction;
import com.bradeno.baselib.utils.RamData;
import com.bradeno.baselib.utils.ReadFile;
import com.bradeno.baselib.utils.WriteFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

public class RamDataGrobal {

    public static final String DOWNLOAD_DIR = "downloadDir";
    public static final String TMP_DIR = "tmpDir";
    public static final String ROOT_DIR = "rootDir";

    public static final String NOMEDIA = ".nomedia";
    public static final String HTML5_File = "assets";

    public static final String VOICE_File = "voice";   //语音文件存放到这个voice文件夹下

    /**
     * Single backing store for every static accessor below; keys are the constants above or, for
     * the JSON helpers, the file path itself.
     */
    private static RamData Obj = new RamData();

    public static void clearJsonObj() {
        Obj.clearJsonObj();
    }

    public static JSONObject getJSONObject(String KeyName) {
        return Obj.getJSONObject(KeyName);
    }

    public static Object getObject(String KeyName) {
        return Obj.getObject(KeyName);
    }

    public static Object getObject(String KeyName, boolean bClear) {
        return Obj.getObject(KeyName, bClear);
    }

    public static Object setObject(String KeyName, Object obj) {
        return Obj.setObject(KeyName, obj);
    }

    public static JSONObject setJSONObject(String KeyName, JSONObject obj) {
        return Obj.setJSONObject(KeyName, obj);
    }

    /**
     * strDir is used both as the file to write and as the cache key, so a later getJsonObj with
     * the same path finds the cached object first; a null object writes an empty file.
     */
    private static boolean setJsonObj(String strDir, JSONObject jsonObj) {
        if (jsonObj != null) {
            String strData = jsonObj.toString();
            WriteFile.writeStringFile(strDir, strData);
            setJSONObject(strDir, jsonObj);
        } else {
            WriteFile.writeStringFile(strDir, "");
            setJSONObject(strDir, jsonObj);
        }

        return true;
    }

    /**
     * The cache is checked first and the file is read only on a miss; a file that fails to parse
     * is swallowed and null is returned without caching anything.
     */
    private static JSONObject getJsonObj(String strDir) {
        JSONObject xmlObj = getJSONObject(strDir);
        if (xmlObj == null) {
            String strData = ReadFile.readStringFile(strDir);
            if (strData != null) {
                try {
                    xmlObj = new JSONObject(strData);
                    setJSONObject(strDir, xmlObj);
                } catch (Exception e) {
                }
            }
        }


        return xmlObj;
    }

    /**
     * A null from PathAction.createRootDir leaves ROOT_DIR unset, so every derived folder path
     * stays null.
     */
    public static boolean initRootDir(Context ct) {
        String strTasksPath = PathAction.createRootDir(ct);
        if (strTasksPath != null) {
            PathAction.createDirectory(strTasksPath);
            setObject(ROOT_DIR, strTasksPath);
            return true;
        }
        return false;
    }

    public static String getRootDir() {
        // Subfolder names are appended to this string with no separator added, so the root must
        // already end in one for the folders to nest under it.
        Object cObj = getObject(ROOT_DIR);
        if (cObj != null) {
            String folder = (String) cObj;
            return folder;
        }
        return null;
    }

    public static boolean initTmpDir() {
        String strTasksPath = getRootDir();
        if (strTasksPath != null) {
            // For example, a root of "/r/app/" becomes "/r/app/tmp/".
            strTasksPath += "tmp" + File.separator;
            PathAction.createDirectory(strTasksPath);
            setObject(TMP_DIR, strTasksPath);
            return true;
        }
        return false;
    }

    public static boolean initDownloadDir(Context ct) {
        String strTasksPath = getRootDir();
        if (strTasksPath != null) {
            strTasksPath += "download" + File.separator;
            PathAction.createDirectory(strTasksPath);
            setObject(DOWNLOAD_DIR, strTasksPath);
            return true;
        }
        return false;
    }

    /**
     * Recomputes the path from the root on every call and makes sure the folder exists, instead of
     * reading the cached DOWNLOAD_DIR value.
     */
    public static String getDownloadDir() {
        String strTasksPath = getRootDir();
        if (strTasksPath != null) {
            strTasksPath += "download" + File.separator;
            PathAction.createDirectory(strTasksPath);
        }
        return strTasksPath;
    }

    /**
     * Same pattern with the "tempdownload" subfolder; nothing is cached for it.
     */
    public static String getTempDownloadDir() {
        String strTasksPath = getRootDir();
        if (strTasksPath != null) {
            strTasksPath += "tempdownload" + File.separator;
            PathAction.createDirectory(strTasksPath);
        }
        return strTasksPath;
    }

    public static String getTmpDir() {
        Object cObj = getObject(TMP_DIR);
        if (cObj != null) {
            String folder = (String) cObj;
            return folder;
        }
        return null;
    }

    /**
     * 创建 HTML5 文件存放路径
     * @return
     */
    public static boolean initHtml5FileDir(){
        String strTasksPath = getRootDir();
        if (strTasksPath != null) {
            // For example, a root of "/r/app/" gives "/r/app/.nomedia/assets/".
            strTasksPath += NOMEDIA + File.separator + HTML5_File + File.separator;
            PathAction.createDirectory(strTasksPath);
            setObject(DOWNLOAD_DIR, strTasksPath);
            return true;
        }
        return false;
    }

    public static String getHtml5FileDir(){
        String str = getRootDir();
        if (str != null) {
            str += NOMEDIA + File.separator + HTML5_File + File.separator;
            PathAction.createDirectory(str);
        }
        return str;
    }

    public static boolean initVoiceFileDir(Context ct) {
        String strTasksPath = getRootDir();
        if (strTasksPath != null) {
            // The voice folder is created but not cached; getVoiceFileDir rebuilds the same path
            // on demand.
            strTasksPath += VOICE_File + File.separator;
            PathAction.createDirectory(strTasksPath);
            return true;
        }
        return false;
    }

    public static String getVoiceFileDir(){
        String str = getRootDir();
        if (str != null) {
            str += VOICE_File + File.separator;
            PathAction.createDirectory(str);
        }
        return str;
    }


    /**
     * Returns the ".nomedia" folder that holds the "assets" folder built by getHtml5FileDir.
     */
    public static String getHtml5FileDirUpdate(){
        String str = getRootDir();
        if (str != null) {
            str += NOMEDIA + File.separator;
            PathAction.createDirectory(str);
        }
        return str;
    }

    public static boolean checkFileExist(String filePath){
        File file = new File(filePath);
        return file.exists();
    }

    /* 应用程序资源文件（Assets目录）的拷贝 */
    public static void copyAssets(Context ct, String assetDir, String dir) {
        // Only these four top-level names are copied, and none contains a dot, so each goes down
        // the folder branch into copyNewAssets.
        String[] files = {"css","js","view","pay"};
        File mWorkingPath = new File(dir);
        // if this directory does not exists, make one.
        if (!mWorkingPath.exists()) {
            if (!mWorkingPath.mkdirs()) {
                LogUtil.e("--CopyAssets--", "cannot create directory.");
            }
        }

        for (int i = 0; i < files.length; i++) {
            try {
                String fileName = files[i];
                // a name containing '.' is a file, otherwise a folder.
                if (fileName.contains(".")) {
                    File outFile = new File(mWorkingPath, fileName);
                    if (outFile.exists()){
                        outFile.delete();
                    }
                    InputStream in = null;
                    // An empty assetDir means the name is opened from the root of the assets.
                    if (assetDir.length() != 0) {
                        in = ct.getAssets().open(assetDir + "/" + fileName);
                    } else {
                        in = ct.getAssets().open(fileName);
                    }
                    // Try-with-resources closes both streams even when a read or write throws;
                    // bytes are copied in 1024-byte chunks until read returns nothing more.
                    try (InputStream input = in; OutputStream out = new FileOutputStream(outFile)) {
                        // Transfer bytes from in to out
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = input.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    }
                } else {
                    if (assetDir.length() == 0) {
                        // The destination gets the name plus "/", so dir must end in a separator;
                        // dir "/r/.nomedia/assets/" and "css" give "/r/.nomedia/assets/css/".
                        copyNewAssets(ct, fileName, dir+fileName+"/");
                    } else {
                        copyNewAssets(ct, assetDir+"/"+fileName, dir+fileName+"/");
                    }
                }

            } catch (FileNotFoundException fe) {
                // A failure on one entry is printed and the loop moves on, so the rest of the
                // names are still copied.
                fe.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /* 应用程序资源文件（Assets目录）的拷贝 */
    public static void copyNewAssets(Context ct, String assetDir, String dir) {
        String[] files;
        try {
            // Lists the names directly under assetDir; if listing throws, the method returns
            // before creating the destination folder.
            files = ct.getResources().getAssets().list(assetDir);
        } catch (IOException e1) {
            return;
        }

        File mWorkingPath = new File(dir);
        // if this directory does not exists, make one.
        if (!mWorkingPath.exists()) {
            if (!mWorkingPath.mkdirs()) {
                LogUtil.e("--CopyAssets--", "cannot create directory.");
            }
        }

        // Each listed name is sorted by the dot test below: a name with a dot is copied as a file,
        // one without is treated as a subfolder and recursed into.
        for (int i = 0; i < files.length; i++) {
            try {
                String fileName = files[i];
                // a name containing '.' is a file, otherwise a folder.
                if (fileName.contains(".")) {
                    File outFile = new File(mWorkingPath, fileName);
                    // Any existing copy is deleted first, so the asset content replaces what was
                    // on disk.
                    if (outFile.exists()){
                        outFile.delete();
                    }
                    InputStream in = null;
                    if (assetDir.length() != 0) {
                        in = ct.getAssets().open(assetDir + "/" + fileName);
                    } else {
                        in = ct.getAssets().open(fileName);
                    }
                    try (InputStream input = in; OutputStream out = new FileOutputStream(outFile)) {
                        // Transfer bytes from in to out
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = input.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    }
                } else {
                    if (assetDir.length() == 0) {
                        copyNewAssets(ct, fileName, dir+fileName+"/");
                    } else {
                        // The asset path and the disk path grow in step; "view" under "view" maps
                        // asset "view/view" to dir + "view/".
                        copyNewAssets(ct, assetDir+"/"+fileName, dir+fileName+"/");
                    }
                }

            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
