package com.dortatra.android.kernel.base.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * WITBaseFragment calls initView only once per instance. It calls initData from onActivityCreated,
 * after the view exists.
 */
public interface IFragment {

    /**
     * 是否使用 eventBus
     */
    boolean useEventBus();

    /**
     * 初始化 View
     * @return 返回 View {@link View}
     */
    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    void initData(Bundle savedInstanceState);
}
