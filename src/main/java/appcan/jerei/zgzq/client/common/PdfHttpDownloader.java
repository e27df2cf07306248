/*
 * Opens a PDF named after a document number from app-specific external storage, downloading it
 * first when it is absent. startPdfActivity checks for the file and either opens it with
 * JRFileUtils.openFile or calls downLoadPdf. downLoadPdf fetches the URL asynchronously with
 * OkHttp and, inside the response callback, writes the body to the same path before opening it.
 * Both methods build the path from getSDPath() the same way, so a completed download is found and
 * reused on the next call.
 */
package appcan.jerei.zgzq.client.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.zaltemex.tools.JRAppUtils;
import com.zaltemex.tools.JRFileUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * pdf 下载
 * 
 */
public class PdfHttpDownloader {

	private Context context;

	public PdfHttpDownloader( Context context) {
		this.context =context;
	}

	/**
	 * 打开PDF，本地不存在时先下载
	 */
	public void startPdfActivity(String url, String jjdNo) {
		// For jjdNo "A1" this is the external storage root, then the package name, then A1.PDF;
		// downLoadPdf writes to exactly this path.
		String sdPath = getSDPath()+ "/" + jjdNo+".PDF";
		File newFile = new File(sdPath);
		if (newFile.exists()) {
			JRFileUtils.openFile(context, sdPath);
		} else {
			downLoadPdf(url, jjdNo);
		}
	}

	/**
	 * 调用Android系统自带的PDF文件浏览器
	 * 
	 * @param param
	 *            PDF文件地址
	 */
	public Intent getPdfFileIntent(String param) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		// Required because the intent may be started from a Context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(param));
		intent.setDataAndType(uri, "application/pdf");
		return intent;
	}

	/**
	 * 下载PDF到SD卡的应用目录并打开
	 */
	public void downLoadPdf(String url, final String jjdNo) {
		Request request = new Request.Builder().url(url).get().build();
		// enqueue returns at once. onResponse runs later on an OkHttp worker thread, so the file
		// is written and opened off the caller's thread.
		new OkHttpClient().newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Request request, IOException e) {
			}

			@Override
			public void onResponse(Response response) {
				int len = 0;
				byte[] by = new byte[1024];
				InputStream is = null;
				FileOutputStream fos = null;
				File file = null;
				boolean written = false;
				try {
					is = response.body().byteStream();
					// The body stream is taken before this check, so on a non-success status the
					// finally block still closes it and no file is created.
					if (!response.isSuccessful()) {
						return;
					}
					String 	sdPath =getSDPath()+"/" + jjdNo+".PDF";
					file = new File(sdPath);
					fos = new FileOutputStream(file);
					while ((len = is.read(by)) != -1) {
						fos.write(by, 0, len);
					}
					fos.flush();
					// Set before opening the file, so an exception thrown by openFile does not
					// delete the fully written file.
					written = true;
					if(file.exists()){
						JRFileUtils.openFile(context, sdPath);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (file != null && !written) {
						// Removes a partly written file so that a later startPdfActivity call does
						// not find it and open a truncated PDF instead of downloading again.
						file.delete();
					}
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException ex) {
						}
					}
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException ex) {
						}
					}
				}
			}
		});
	}

	/**
	 * 得到文件保存的路径
	 */
	private String getSDPath() {
		// Stays null when external storage is not mounted. Callers concatenate the result
		// directly, so the path then starts with the text null.
		String sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory() + "/"
					+ JRAppUtils.getAppPackageName(context);
		}
		return sdDir;
	}

}
