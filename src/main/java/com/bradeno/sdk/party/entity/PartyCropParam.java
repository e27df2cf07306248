/*
 * Bundles the settings for an image crop request as public fields, and its two factory methods
 * fill every field from a width and the input and output URIs. Both factories store the crop size
 * in pixels as the aspect values, fix the output format to JPEG, enable cropping, turn off
 * returned data and turn on noFaceDetection.
 */
package com.bradeno.sdk.party.entity;

import android.net.Uri;

import java.io.Serializable;

public class PartyCropParam implements Serializable {

    /**
     * 裁剪的高度
     */
    public int cropHeight;
    /**
     * 裁剪的宽度
     */
    public int cropWidth;


    /**
     * The factories store the pixel size here, not a reduced ratio: width 400 with the 4:3 factory
     * gives aspectX 400 and aspectY 300.
     */
    public int aspectX;

    public int aspectY;

    /**
     * 裁剪后输出的文件，是一个URI
     */
    public Uri output;

    /**
     * 裁剪的源文件，是一个URI
     */
    public Uri input;
    /**
     * 裁剪后内容保存的格式  JPEG
     */
    public String outputFormat;

    /**
     * 是否可以进行裁剪
     */
    public String crop;


    /**
     * 是否使用返回值返回数据
     */
    public boolean returndata;

    /**
     * 是否关闭人脸识别
     */
    public boolean noFaceDetection;

    /**
     * 返回一个默认的裁剪配置,宽高为4:3
     */
    public static PartyCropParam getDefaultCorpParam43(int width, Uri input, Uri output) {

        PartyCropParam partyCropParam = new PartyCropParam();
        partyCropParam.cropWidth = width;
        // Multiplies before dividing in integer arithmetic: width 400 gives 1200 / 4 = 300, and
        // width 401 gives 1203 / 4 = 300 after truncation; widths above Integer.MAX_VALUE / 3
        // overflow before the division.
        partyCropParam.cropHeight = width * 3 / 4;
        partyCropParam.aspectX = partyCropParam.cropWidth;
        partyCropParam.aspectY = partyCropParam.cropHeight;
        partyCropParam.output = output;
        partyCropParam.input = input;
        partyCropParam.outputFormat = "JPEG";
        partyCropParam.crop = "true";
        // With returndata off, output is the only place this configuration names for the cropped
        // result.
        partyCropParam.returndata = false;
        partyCropParam.noFaceDetection = true;
        return partyCropParam;
    }

    /**
     * 返回一个默认的裁剪配置,宽高为:1:1
     */
    public static PartyCropParam getDefaultCorpParam(int width, Uri input, Uri output) {

        PartyCropParam partyCropParam = new PartyCropParam();
        partyCropParam.cropWidth = width;
        // Same as the 4:3 factory except that the height equals the width, so width 300 gives a
        // 300 by 300 crop and aspect values of 300 and 300.
        partyCropParam.cropHeight = width;
        partyCropParam.aspectX = partyCropParam.cropWidth;
        partyCropParam.aspectY = partyCropParam.cropHeight;
        partyCropParam.output = output;
        partyCropParam.input = input;
        partyCropParam.outputFormat = "JPEG";
        partyCropParam.crop = "true";
        partyCropParam.returndata = false;
        partyCropParam.noFaceDetection = true;
        return partyCropParam;
    }
}
