package com.umeng.socialize.bean;

/** Stand-in for Umeng share's SHARE_MEDIA (the share service is not to be had): the platforms. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
