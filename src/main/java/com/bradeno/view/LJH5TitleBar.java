package com.bradeno.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * H5 页面的标题栏，与 LJTitleBar 相同的控件；网页标题由 JS 桥通过 setTitle 设置。
 */
public class LJH5TitleBar extends LJTitleBar {

    public LJH5TitleBar(Context context) {
        super(context);
    }

    public LJH5TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
