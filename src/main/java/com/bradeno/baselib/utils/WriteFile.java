package com.bradeno.baselib.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 *  保存文件   本地文件 写操作的封装 
 */
public class WriteFile {
	/**
	 * The one stream shared by openFile, writeS, writeString, writeInt and closeFile. Null means
	 * no file is open, and writeS then writes nothing.
	 */
	private OutputStream fs = null;
	
	private static final String strCoding ="utf-8";
	/**
	 * Scratch buffer for the four bytes of an int, reused by every writeInt call on this instance.
	 */
	private byte []pGData = new byte[4];
	
	/**
	 * 打开文件 
	 * @param fullfilename  文件和路径
	 * @return
	 * 		成功   返回true
	 */
	public boolean openFile(String fullfilename) {
		boolean hz = false;
		try {
			// Reopening closes any earlier stream first. Exceptions are swallowed, so callers only
			// see false.
			if (fs != null) {
				fs.close();
				fs = null;
			}
			if (fs == null) {
				final File f = new File(fullfilename);

				if (!f.exists()) {
					f.createNewFile();
				}
				
				// FileOutputStream truncates an existing file, so each open starts from empty
				// content.
				fs = new FileOutputStream(f);

				if (fs != null) {
					hz = true;
				}

			}
		} catch (final Exception e) {
		}
		return hz;
	}
	
	/**
	 * 保存数据(整)
	 * @param pData 数据
	 * @param iLen  大小
	 */
	public void writeS(byte []pData,int iLen) {
		try {
			if (fs != null) {
				// 写入数据
				fs.write(pData,0,iLen);
			}
		} catch (final Exception e) {
		}

	}

	/**
	 * 关闭文件
	 */
	public void closeFile() {
		try {
			if (fs != null) {
				fs.close();
				fs = null;
			}
		} catch (final Exception e) {
		}
	}
		
	
	/**
	 * 写字符串  此处字符串 只写入  utf-8 格式的字符
	 * @param strData
	 */
	public void writeString(String strData) {
		int idata = 0;
		byte []pdata = null;
		try{
			// Null and "" both produce a zero length and no data bytes.
			if(strData == null ||strData.equals("") )//为空 写空文本
			{
			}
			else
			{
				pdata = strData.getBytes(strCoding);
				// The length is one byte, so at most 255 bytes are written, ending on a whole UTF-8 character.
				idata = Math.min(pdata.length, 255);
				while (idata < pdata.length && (pdata[idata] & 0xC0) == 0x80) idata--;
			}
			//1 写大小
			fs.write(idata);
			// 2  其次写数据
			if(idata > 0)
			{
				fs.write(pdata, 0, idata);
			}
		}catch (final Exception e) {
		}
	}
	
	
	/**
	 * 写int
	 * @param iData
	 */
	public void writeInt(int iData) {
		try{
			ByteAction.intToByteB(iData,pGData);
			fs.write(pGData);
		}catch (final Exception e) {				
		}
	}
	
	
	/**
	 *  写小文件
	 * @param fullfilename 文件名
	 * @param pData  数据
	 * @return
	 */
	public static boolean writeSmallFile(String fullfilename,byte []pData) {
		boolean hz = true;
		try {
			final File file = new File(fullfilename);
			OutputStream os = null;
			// A null pData still creates or empties the file and returns true.
			os = new FileOutputStream(file);
			try {
			if(os != null && pData != null){
				os.write(pData);
			}
			} finally {
				os.close();
			}
		} catch (final Exception e) {
			hz = false;
		}
		
		return hz;
		
	}
	
	
	/**
	 * 写字符串文件  utf-8 格式
	 * @param fullfilename
	 * @param strData
	 */
	public static void writeStringFile(String fullfilename,String strData) {	
		writeStringFile(fullfilename, strData,strCoding);
	}
	
	/**
	 * 写字符串文件 
	 * @param fullfilename 文件名
	 * @param strData 写的字符串
	 * @param textCode 编码
	 */
	public static void writeStringFile(String fullfilename,String strData,String textCode) {	
		// Any exception, including an unknown textCode, is swallowed without a result.
		try {
			final File file = new File(fullfilename);
			OutputStream os = null;
			os = new FileOutputStream(file);
			try {
			if(os != null && strData != null)
			{
				byte []pData = null;
				pData = strData.getBytes(textCode);
				os.write(pData);
			}
			} finally {
				os.close();
			}
		} catch (final Exception e) {
		}
			
	
	}	
}
