package com.qw.soul;

/**
 * Wrapper class for the R file.
 */
public final class R {

    private R() {
        // Do nothing
    }

    public static final class string {
        private string() {
            // Do nothing
        }
        public static final int permission_jump_failed = 0x7f1100e1;
        public static final int permission_calender = 0x7f1100dd;
        public static final int permission_camera = 0x7f1100df;
        public static final int permission_call = 0x7f1100de;
        public static final int permission_contact = 0x7f1100e0;
        public static final int permission_location = 0x7f1100e2;
        public static final int permission_microphone = 0x7f1100e3;
        public static final int permission_phone_status = 0x7f1100e4;
        public static final int permission_sensor = 0x7f1100e5;
        public static final int permission_sms = 0x7f1100e6;
        public static final int permission_storage = 0x7f1100e7;
        public static final int permission_undefined = 0x7f1100e8;
    }

}
