package com.bradeno.view;

import android.content.Context;
import android.view.View;

/**
 * 通用泡泡菜单
 */
@Deprecated
public class TextBubbleMenu extends LJBubbleMenu {

    /**
     * 构造函数
     * @param context 上下文Context
     * @param menuItems 菜单项
     * @param currentView 当前视图
     * @param listener 监听器
     */
    public TextBubbleMenu(Context context, String[] menuItems, View currentView, OnMenuItemClickListener listener) {
        // Both constructors only forward their arguments unchanged to LJBubbleMenu, so all menu
        // behavior, including the isOffset handling, lives in the parent class.
        super(context, menuItems, currentView, listener);
    }

    /**
     * 构造函数
     * @param context 上下文Context
     * @param menuItems 菜单项
     * @param currentView 当前视图
     * @param listener 监听器
     * @param isOffset 是否偏移
     */
    public TextBubbleMenu(Context context, String[] menuItems, View currentView, OnMenuItemClickListener listener, boolean isOffset) {
        super(context, menuItems, currentView, listener, isOffset);
    }

}
