/*
 * Holds two optional label strings for a tracked event: visible text and a content-description
 * value. toString serializes whichever of them is non-empty into a compact JSON object.
 */
package com.bradeno.track.entity;

import android.text.TextUtils;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * Func: 事件属性
 */

public class EventProperty implements Serializable{
    /**
     * 对应的文本属性值
     */
    private String textProperty;//对应的文本属性值
    /**
     * 使用ContentDescription设置的属性值
     */
    private String contentDescriptionProp;//使用ContentDescription设置的值

    public String getTextProperty() {
        return textProperty;
    }

    public void setTextProperty(String textProperty) {
        this.textProperty = textProperty;
    }

    public String getContentDescriptionProp() {
        return contentDescriptionProp;
    }

    public void setContentDescriptionProp(String contentDescriptionProp) {
        this.contentDescriptionProp = contentDescriptionProp;
    }
    @Override
    public String toString() {
        // The JSON is built in memory, so the only source of IOException is the writer itself; on
        // failure whatever was written so far is returned.
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            jsonWriter.beginObject();
            // Empty or null values are omitted rather than written as "", so an object with
            // neither set yields "{}".
            if (!TextUtils.isEmpty(textProperty)) {
                jsonWriter.name("text").value(textProperty);
            }
            // Both set gives {"text":"...","content":"..."}, in that fixed order.
            if(!TextUtils.isEmpty(contentDescriptionProp)){
                jsonWriter.name("content").value(contentDescriptionProp);
            }
            jsonWriter.endObject();
            jsonWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringWriter.toString();
    }
}
