/*
 * Reads binary and text data from files. An instance holds one FileInputStream: openFile comes
 * first, then readS, readString and readInt consume it in sequence, and closeFile releases it. The
 * static helpers read a whole file into memory without touching that stream. Exceptions are caught
 * and turned into a false, null or zero result; the message built in each catch block goes unused.
 */
package com.bradeno.baselib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * 读文件
 */
public class ReadFile {
    @SuppressWarnings("unused")
    private static final String strTag = "readFile";
    private static final String strCoding = "utf-8";

    /**
     * Stream shared by the instance methods; null until openFile succeeds and again after
     * closeFile.
     */
    private InputStream fs = null;

    private final int iGData = 1024;
    /**
     * Scratch buffer reused by readString and readInt, so one instance should serve one caller at
     * a time.
     */
    private byte[] pGData = new byte[iGData];

    public ReadFile() {
    }

    /**
     * 功能：打开一个文件
     */
    public boolean openFile(String fullfilename) {
        boolean bRet = false;
        try {
            if (fs != null) {
                // Any previously opened stream is closed first, so reopening an instance does not
                // leave the old file open.
                fs.close();
                fs = null;
            }

            if (fs == null) {
                fs = new FileInputStream(new File(fullfilename));
                if (fs != null) {
                    bRet = true;
                }
            }
        } catch (Exception e) {
            try {
                @SuppressWarnings("unused")
                String s = strTag + ":openFile:" + e.getMessage().trim() + ":" + fullfilename;
            } catch (Exception ex) {

            }
        }

        return bRet;
    }

    /**
     * 功能：读取数据
     */
    public void readS(byte[] pData, int iLen) {
        try {
            if (fs != null) {
                fs.read(pData, 0, iLen);
            }
        } catch (Exception e) {
            try {
                @SuppressWarnings("unused")
                String s = strTag + ":readS:" + e.getMessage().trim();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * 功能：关闭一个文件
     */
    public void closeFile() {
        try {
            if (fs != null) {
                fs.close();
                fs = null;
            }
        } catch (Exception e) {
            try {
                @SuppressWarnings("unused")
                String s = strTag + ":closeFile:" + e.getMessage().trim();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * 功能：从文件中读字符串（首字节为长度）
     */
    public String readString() {
        String strData = null;

        try {
            int iReadLen = 0;

            // The first byte is the length, 0 to 255 since read() returns it unsigned, or -1 at
            // end of file; zero or -1 makes the method return null.
            int idata = fs.read();
            if (idata > 0) {
                while (idata > 0) {
                    iReadLen = idata;
                    if (iReadLen > iGData) {
                        iReadLen = iGData;
                    }

                    // Reads up to the remaining length, and a short read loops for the rest, e.g.
                    // length byte 3 followed by abc yields abc.
                    iReadLen = fs.read(pGData, 0, iReadLen);
                    if (iReadLen <= 0) {
                        break;
                    }

                    strData = (strData == null ? "" : strData) + new String(pGData, 0, iReadLen, strCoding);
                    idata -= iReadLen;
                }
            }
        } catch (Exception e) {
            try {
                @SuppressWarnings("unused")
                String s = strTag + ":readString:" + e.getMessage().trim();
            } catch (Exception ex) {

            }
        }

        return strData;
    }

    /**
     * 功能：从文件中读整形
     */
    public int readInt() {
        int idata = 0;

        try {
            // Needs exactly four bytes; fewer, or no open stream, leaves the result at 0.
            int iReadLen = fs.read(pGData, 0, 4);
            if (iReadLen == 4) {
                idata = ByteAction.byteToIntB(pGData);
            }
        } catch (Exception e) {
            try {
                @SuppressWarnings("unused")
                String s = strTag + ":readInt:" + e.getMessage().trim();
            } catch (Exception ex) {

            }
        }

        return idata;
    }

    /**
     * 功能：一次性读取小文件
     */
    public static byte[] readSmallFile(String fullfilename) {
        byte[] pRead = null;
        try {
            File file = new File(fullfilename);
            if (file.exists() && file.isFile()) {
                InputStream is = new FileInputStream(file);
                if (is != null) {
                    // The file length is cast to int and read in one call; if that read returns
                    // fewer bytes, the result is null rather than a partial array.
                    int iData = (int) file.length();

                    byte[] pData = new byte[iData];
                    int iReadLen = is.read(pData, 0, iData);
                    if (iReadLen == iData) {
                        pRead = pData;
                    }

                    is.close();
                }
            }
        } catch (Exception e) {
            try {
                @SuppressWarnings("unused")
                String s = strTag + ":readSmallFile:" + e.getMessage().trim() + ":" + fullfilename;
            } catch (Exception ex) {

            }
        }
        return pRead;
    }

    /**
     * 功能：一次性读取小文件(string)
     */
    public static String readStringFile(String fullfilename) {
        return readStringFile(fullfilename, strCoding);
    }

    /**
     * 功能：一次性读取小文件(string)
     */
    public static String readStringFile(String fullfilename, String strCode) {
        String strData = null;

        // A missing file, a directory, or an unsupported encoding name all give null.
        byte[] pRead = readSmallFile(fullfilename);
        if (pRead != null) {
            try {
                strData = new String(pRead, strCode);
            } catch (UnsupportedEncodingException e) {
                strData = null;
            }
        }

        return strData;
    }
}
