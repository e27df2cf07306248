/*
 * Serializable bean whose level stays null until setLevel or a parser fills it.
 */
package com.bradeno.authlib.reponse;

import java.io.Serializable;

/**
 * 权限查询结果的 data：level 为认证等级。
 */
public class AuthEntity implements Serializable {

    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
