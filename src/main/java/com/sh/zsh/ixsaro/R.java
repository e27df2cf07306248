package com.sh.zsh.ixsaro;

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
        public static final int comm_list_view = 0x7f0c0200;
        public static final int comm_list_view2 = 0x7f0c0201;
        public static final int comm_list_view3 = 0x7f0c0202;
        public static final int comm_list_view_anim = 0x7f0c0203;
        public static final int comm_list_view_grid = 0x7f0c0204;
        public static final int no_comm_list_view_grid = 0x7f0c0205;
        public static final int grid_image_layout = 0x7f0c0206;
        public static final int activity_main_photo = 0x7f0c0207;
    }

    public static final class id {
        private id() {
            // Do nothing
        }
        public static final int listview = 0x7f090c00;
        public static final int search = 0x7f090c01;
    }

    public static final class id_2 {
        private id_2() {
            // Do nothing
        }
        public static final int listview = 0x7f090c00;
        public static final int search = 0x7f090c01;
        public static final int add_image_push = 0x7f090c02;
        public static final int delete = 0x7f090c03;
        public static final int surfaceview = 0x7f090c04;
        public static final int iv_photo = 0x7f090c05;
        public static final int iv_fan = 0x7f090c06;
    }

    public static final class string {
        private string() {
            // Do nothing
        }
        public static final int func_load_ing = 0x7f110200;
        public static final int photo = 0x7f110201;
        public static final int photo1 = 0x7f110202;
        public static final int cunchu = 0x7f110203;
        public static final int cunchu1 = 0x7f110204;
        public static final int dingwei = 0x7f110205;
        public static final int dingwei1 = 0x7f110206;
        public static final int dingweiCircle = 0x7f110207;
        public static final int mai = 0x7f110208;
        public static final int mai1 = 0x7f110209;
        public static final int tel = 0x7f11020a;
        public static final int tel1 = 0x7f11020b;
    }

    public static final class drawable {
        private drawable() {
            // Do nothing
        }
        public static final int add_image_push = 0x7f080600;
        public static final int error_img = 0x7f080601;
    }
}
