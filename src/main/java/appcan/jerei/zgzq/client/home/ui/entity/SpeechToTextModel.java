/*
 * Wraps a speech-to-text result: @SerializedName maps the JSON key data onto dataX, and DataBean
 * holds the recognised text in voiceStr.
 */
package appcan.jerei.zgzq.client.home.ui.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SpeechToTextModel implements Serializable {

    /**
     * The annotation, not the field name, sets the JSON key, so dataX can be renamed but "data"
     * must stay.
     */
    @SerializedName("data")
    private DataBean dataX;

    public DataBean getDataX() {
        return dataX;
    }

    public static class DataBean implements Serializable {
        private String voiceStr;

        public String getVoiceStr() {
            return voiceStr;
        }
    }
}
