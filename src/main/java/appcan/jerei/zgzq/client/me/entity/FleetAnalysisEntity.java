/*
 * Outer holder whose only content is DataBean, a page address plus a register flag.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class FleetAnalysisEntity implements Serializable {

    public static class DataBean implements Serializable {
        private String url;
        /**
         * False and a null url are the defaults when the data leaves them out.
         */
        private boolean register;

        public String getUrl() {
            return url;
        }

        public boolean isRegister() {
            return register;
        }
    }
}
