package appcan.jerei.zgzq.client.me.view;

/**
 * 自定义的WebView点击事件监听
 */

public interface ActionSelectListener {
    /**
     * 不同类型的点击回调，并将内容带出
     *
     * @param type    点击类型
     * @param content 内容
     */
    void onClick(String type, String content);
}
