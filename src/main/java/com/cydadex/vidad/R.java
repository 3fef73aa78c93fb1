package com.cydadex.vidad;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int download_confirm_dialog_slide_right_in = 0x7f010023;
        public static int download_confirm_dialog_slide_up = 0x7f010024;

        private anim() {
        }
    }

    public static final class drawable {
        public static int download_confirm_background_confirm = 0x7f0800b0;
        public static int download_confirm_background_landscape = 0x7f0800b1;
        public static int download_confirm_background_portrait = 0x7f0800b2;
        public static int ic_download_confirm_close = 0x7f080107;

        private drawable() {
        }
    }

    public static final class id {
        public static int download_confirm_close = 0x7f090107;
        public static int download_confirm_confirm = 0x7f090108;
        public static int download_confirm_content = 0x7f090109;
        public static int download_confirm_holder = 0x7f09010a;
        public static int download_confirm_progress_bar = 0x7f09010b;
        public static int download_confirm_reload_button = 0x7f09010c;
        public static int download_confirm_root = 0x7f09010d;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_reward_video = 0x7f0c002c;
        public static int download_confirm_dialog = 0x7f0c0072;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f12001e;

        private string() {
        }
    }

    public static final class style {
        public static int AdTheme = 0x7f130003;
        public static int DownloadConfirmDialogAnimationRight = 0x7f13012b;
        public static int DownloadConfirmDialogAnimationUp = 0x7f13012c;
        public static int DownloadConfirmDialogFullScreen = 0x7f13012d;

        private style() {
        }
    }
}
