package com.bradeno.baselib.utils;

import java.io.File;

public class FileAction {
	
	/**
	 * 检查文件或文件夹是否存在
	 * @param fileName	文件或文件夹的绝对路径
	 * @return	正确返回true，失败返回false
	 */
	public static boolean exists(String fileName) {
		File dirFile = new File(fileName);
		return dirFile.exists();
	}
	
	/**
	 * 删除单个文件
	 * @param fileName	要删除的文件的绝对路径
	 * @return	正确返回true，失败返回false
	 */
	public static boolean deleteFile(String fileName) {
		File file = new File(fileName);
		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		return (file == null || !file.isFile() || !file.exists()) ? true : file.delete();
	}
	
	/**
	 * 删除目录及目录下的文件
	 * @param sDir	要删除的目录的绝对路径
	 * @param bDelSelf	true-删除本身的目录； false-只删除目录下的文件和子目录，不删除自身的目录
	 * @return	正确返回true，失败返回false
	 */
	public static boolean deleteDir(String sDir, boolean bDelSelf) {
		if(sDir == null || sDir.length() == 0){
			return false;
		}
		boolean flag = true;
		File dirFile = new File(sDir);
		// 如果sDir对应的文件不存在，或不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return flag;
		}
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		if (files == null) {
			return false;
		}
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				// 删除子文件
				flag = deleteFile(files[i].getAbsolutePath()) && flag;
			}
			// 删除子目录
			else {
				// Subdirectories are always removed entirely, whatever bDelSelf says.
				flag = deleteDir(files[i].getAbsolutePath(), true) && flag;
			}
		}
		// 删除自身目录
		if (bDelSelf) {
			// The directory itself is deleted only after its children, because a non-empty
			// directory cannot be deleted.
			flag = dirFile.delete() && flag;
		}
		return flag;
	}
	
	/**
	 * 重命名文件
	 * @param sSrcFileName	原文件名称
	 * @param sDesFileName	目标文件名称
	 */
	public static void renameFile(String sSrcFileName, String sDesFileName) {
		// This is a plain string comparison, so different spellings of the same path still call
		// renameTo.
		if (sSrcFileName.equals(sDesFileName)) {
			return;
		}
		
		File srcfile = new File(sSrcFileName);
		File desfile = new File(sDesFileName);
		srcfile.renameTo(desfile);
		return;
	}
	
	/**
	 * 拷贝文件
	 * @param sSrcPath	原文件所在的路径，绝对地址
	 * @param sDesPath	目标文件所在的路径，绝对地址
	 * @param sSrcFileName	原文件名称
	 * @param sDesFileName	目标文件名称
	 * @return	正确返回true，失败返回false
	 */
	public static boolean copyFile(String sSrcPath, String sDesPath,
			String sSrcFileName, String sDesFileName) {
		boolean hz = false;
		String strPath = PathAction.addSeparator(sSrcPath)+sSrcFileName;
		byte[] pData = ReadFile.readSmallFile(strPath);
		// If the source cannot be read, the method stops before the destination directory is
		// created.
		if (pData == null)
			return false;
		strPath = PathAction.addSeparator(sDesPath);
		// The write is attempted only if the destination directory exists or could be created.
		if (PathAction.createDirectory(strPath))
			hz = WriteFile.writeSmallFile(strPath + sDesFileName, pData);
		return hz;
	}
	
	/**
	 * 移动文件
	 * @param sSrcPath	原文件所在的路径
	 * @param sDesPath	目标文件所在的路径
	 * @param sFileName	文件名称
	 * @return	正确返回true，失败返回false
	 */
	public static boolean moveFile(String sSrcPath, String sDesPath,
			String sFileName) {
		boolean hz = false;
		// The source is deleted only after a successful copy. The method then returns true
		// whatever the delete does.
		if (copyFile(sSrcPath, sDesPath, sFileName, sFileName) == false)
			return false;
		String sSrcFileName = PathAction.addSeparator(sSrcPath) + sFileName;
		deleteFile(sSrcFileName);
		hz = true;
		return hz;
	}

	/**
	 * 将目录下的文件和子目录复制到目标目录后删除原目录
	 */
	public static boolean moveFiles(String sSrcFileName, String sDesFileName) {
		File srcDir = new File(sSrcFileName);
		File destDir = new File(sDesFileName);
		// mkdir creates one level only. If the parent is missing, the isDirectory check below
		// returns false.
		if (!destDir.exists()) {
			destDir.mkdir();
		}
		if (!srcDir.isDirectory() || !destDir.isDirectory()) {
			return false;
		}
		File[] srcFiles = srcDir.listFiles();
		if (srcFiles == null) {
			return false;
		}
		boolean bAllCopied = true;
		for (int i = 0; i < srcFiles.length; i++) {
			if (srcFiles[i].isFile()) {
				// A failed copy keeps the source tree and makes the method return false.
				if (!copyFile(sSrcFileName, sDesFileName, srcFiles[i].getName(),
						srcFiles[i].getName()))
					bAllCopied = false;
			} else if (srcFiles[i].isDirectory()) {
				String sSubSrc = PathAction.addSeparator(sSrcFileName)
						+ srcFiles[i].getName() + File.separator;
				String sSubDes = PathAction.addSeparator(sDesFileName)
						+ srcFiles[i].getName() + File.separator;
				if (!moveFiles(sSubSrc, sSubDes))
					bAllCopied = false;
			}
		}
		if (!bAllCopied) {
			return false;
		}
		// The source tree is removed only if every entry has been copied, including subdirectories
		// handled by recursion.
		deleteDir(sSrcFileName, true);
		return true;
	}
	
}
