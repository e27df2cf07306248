package com.bradeno.sdk.party.entity;

/**
 * 证件图片上传参数：type 为证件类型（ZSTX 真实头像、JSZ 驾驶证…），isOriginal 表示未经裁剪的原图
 */
public class UploadParam {
    public String type;
    public String filePath;
    public boolean isOriginal;
}
