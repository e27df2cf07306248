package com.sh.zsh.code.shqrlibrary;

/**
 * Wrapper class for the R file.
 * <p>
 * The constant IDs are hard-coded here rather than taken from the host app's R class.
 */
public final class R {

    private R() {
        // Do nothing
    }

    public static final class layout {
        private layout() {
            // Do nothing
        }
        public static final int capture = 0x7f0c00da;
    }

    public static final class color {
        private color() {
            // Do nothing
        }
        public static final int barBgColor = 0x7f060029;
        public static final int contents_text = 0x7f06006f;
        public static final int encode_view = 0x7f0600bd;
        public static final int possible_result_points = 0x7f06015a;
        public static final int qr_black = 0x7f060190;
        public static final int result_minor_text = 0x7f060198;
        public static final int result_points = 0x7f060199;
        public static final int result_text = 0x7f06019a;
        public static final int result_view = 0x7f06019b;
        public static final int status_text = 0x7f0601a7;
        public static final int viewfinder_laser = 0x7f0601f8;
        public static final int viewfinder_mask = 0x7f0601f9;
    }

    public static final class id_2 {
        private id_2() {
            // Do nothing
        }
        public static final int capture_imageview_back = 0x7f09012f;
        public static final int decode = 0x7f0901ce;
        public static final int decode_failed = 0x7f0901cf;
        public static final int decode_succeeded = 0x7f0901d0;
        public static final int launch_product_query = 0x7f090404;
        public static final int preview_view = 0x7f0905f9;
        public static final int quit = 0x7f090625;
        public static final int restart_preview = 0x7f090692;
        public static final int return_scan_result = 0x7f090693;
        public static final int viewfinder_view = 0x7f090a40;
    }

    public static final class dimen {
        private dimen() {
            // Do nothing
        }
        public static final int activity_horizontal_margin = 0x7f070052;
        public static final int tencent_tls_ui_activity_horizontal_margin = 0x7f070346;
    }

    public static final class raw {
        private raw() {
            // Do nothing
        }
        public static final int beep = 0x7f100000;
        public static final int dudulu = 0x7f100002;
    }

    public static final class string {
        private string() {
            // Do nothing
        }
        public static final int app_name = 0x7f110023;
    }

    public static final class drawable {
        private drawable() {
            // Do nothing
        }
        public static final int ic_return = 0x7f0802da;
        public static final int scan_light = 0x7f08052d;
    }
}
