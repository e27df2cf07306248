package com.dortatra.android.kernel.base.page;

import android.os.Bundle;

/**
 * WITBaseActivity.onCreate calls setContentView, then initData, both with the same saved state.
 */
public interface IActivity {
    /**
     * 是否使用 eventBus
     */
    boolean useEventBus();

    /**
     * 返回 true 时保持默认字体大小，不跟随系统字体缩放
     */
    boolean keepNormalFontSize();

    /**
     * 初始化 View
     */
    void setContentView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    void initData(Bundle savedInstanceState);
}
