package com.evriro.yc;

public final class R {

    public static final class drawable {
        public static int icon = 2131165385;
        public static int splash = 2131165424;
        public static int splash_for_android11 = 2131165425;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int dcloud_permission_read_phone_state_message = 2131624190;
        public static int dcloud_permission_write_external_storage_message = 2131624191;

        private string() {
        }
    }

    public static final class style {
        public static int DCloudActivityTheme = 2131689638;
        public static int DCloudActivityWithSPlashTheme = 2131689639;
        public static int DCloudSplashTheme = 2131689640;
        public static int DCloudTranslucentTheme = 2131689643;

        private style() {
        }
    }

    private R() {
    }
}
