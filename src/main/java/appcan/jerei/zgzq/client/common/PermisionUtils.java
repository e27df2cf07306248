/*
 * Checks the camera and external-storage write permissions and, if either is missing, asks the
 * user for the camera and both storage permissions in one request.
 */
package appcan.jerei.zgzq.client.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermisionUtils
{
	/**
	 * READ_EXTERNAL_STORAGE is requested together with the others but is not one of the two
	 * permissions checked below.
	 */
	private  static String[] PERMISSIONS_CAMERA_AND_STORAGE={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};

	/**
	 * sdk>=6.0检测相机、读写SD卡权限
	 */
	public static boolean isGrantExternalRW(Activity activity,int REQUEST_EXTERNAL_RW) {
		int readWriteSDPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int readCarmePermission=activity.checkSelfPermission(Manifest.permission.CAMERA);
		if (readWriteSDPermission== PackageManager.PERMISSION_GRANTED&&readCarmePermission==PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		//没有权限，申请权限。
		activity.requestPermissions(PERMISSIONS_CAMERA_AND_STORAGE, REQUEST_EXTERNAL_RW);
		return false;
	}

}
