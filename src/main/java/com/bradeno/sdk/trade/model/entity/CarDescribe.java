/*
 * Fixed set of car requirement options, each pairing display text with the value sent to the
 * server.
 */
package com.bradeno.sdk.trade.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆要求（找车时的附加描述）：显示文字与上送值
 */
public class CarDescribe implements Serializable {

    /**
     * Rows are {text, value}; getDescribeList builds new objects on each call, so callers may
     * change the returned list freely.
     */
    private static final String[][] DESCRIBES = {{"可拼车", "1"}, {"需尾板", "2"}, {"需开票", "3"}, {"需押车", "4"}};

    private String text;
    private String value;

    public CarDescribe(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public static List<CarDescribe> getDescribeList() {
        List<CarDescribe> list = new ArrayList<CarDescribe>();
        for (String[] d : DESCRIBES) {
            list.add(new CarDescribe(d[0], d[1]));
        }
        return list;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
