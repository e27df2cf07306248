/*
 * A Serializable holder for one item's title text, with a no-argument constructor.
 */
package com.bradeno.view.model;

import java.io.Serializable;

/**
 * 列表对话框、标签栏的一项：标题文字。
 */
public class ListItem implements Serializable {

    private String title;

    public ListItem() {
    }

    public ListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
