/*
 * Models a three-level structure. The outer object holds faultCount, points and a list of
 * PressBean. Each PressBean holds an ecucode, an ecuname and a list of DefaultsBean, and each
 * DefaultsBean holds five strings. All accessors store and return references unchanged, so lists
 * handed to the setters are shared with the caller rather than copied, and unset lists read as
 * null.
 */
package appcan.jerei.zgzq.client.driver.entity;

import java.util.List;

/**
 *智能通实时Model
 */
public class ZhiNengTongShi {

    /**
     * faultCount is stored on its own and is not derived from the press lists, so it may disagree
     * with the number of DefaultsBean entries actually held.
     */
    private int faultCount;
    private int points;
    private List<PressBean> press;

    public int getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public List<PressBean> getPress() {
        return press;
    }

    public void setPress(List<PressBean> press) {
        this.press = press;
    }

    /**
     * PressBean and DefaultsBean are static nested classes, so each can be created without an
     * enclosing ZhiNengTongShi instance.
     */
    public static class PressBean {

        private String ecucode;
        private String ecuname;
        private List<DefaultsBean> defaults;

        public String getEcucode() {
            return ecucode;
        }

        public void setEcucode(String ecucode) {
            this.ecucode = ecucode;
        }

        public String getEcuname() {
            return ecuname;
        }

        public void setEcuname(String ecuname) {
            this.ecuname = ecuname;
        }

        public List<DefaultsBean> getDefaults() {
            return defaults;
        }

        public void setDefaults(List<DefaultsBean> defaults) {
            this.defaults = defaults;
        }

        /**
         * DefaultsBean keeps dtctime as a plain string, so the caller must parse it before
         * ordering or comparing entries by time.
         */
        public static class DefaultsBean {

            private String dtctime;
            private String spn;
            private String fmi;
            private String dtcdesc;
            private String wxjy;

            public String getDtctime() {
                return dtctime;
            }

            public void setDtctime(String dtctime) {
                this.dtctime = dtctime;
            }

            public String getSpn() {
                return spn;
            }

            public void setSpn(String spn) {
                this.spn = spn;
            }

            public String getFmi() {
                return fmi;
            }

            public void setFmi(String fmi) {
                this.fmi = fmi;
            }

            public String getDtcdesc() {
                return dtcdesc;
            }

            public void setDtcdesc(String dtcdesc) {
                this.dtcdesc = dtcdesc;
            }

            public String getWxjy() {
                return wxjy;
            }

            public void setWxjy(String wxjy) {
                this.wxjy = wxjy;
            }
        }
    }
}
