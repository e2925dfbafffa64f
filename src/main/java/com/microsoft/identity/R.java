package com.microsoft.identity;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int http_auth_dialog_padding_bottom = 2131166232;
        public static final int http_auth_dialog_padding_left = 2131166233;
        public static final int http_auth_dialog_padding_right = 2131166234;
        public static final int http_auth_dialog_padding_top = 2131166235;
        private dimen() {}
    }

    public static final class id {
        public static final int LinearLayout1 = 2131361822;
        public static final int editPassword = 2131363596;
        public static final int editUserName = 2131363597;
        public static final int webview = 2131368863;
        private id() {}
    }

    public static final class layout {
        public static final int activity_authentication = 2131558488;
        public static final int http_auth_dialog = 2131559383;
        private layout() {}
    }

    public static final class raw {
        public static final int msal_default_config;

        static {
            msal_default_config = 2131886091;
        }

        private raw() {}
    }

    public static final class string {
        public static final int app_loading = 2131951840;
        public static final int broker_processing = 2131952081;
        public static final int http_auth_dialog_cancel = 2131953941;
        public static final int http_auth_dialog_login = 2131953942;
        public static final int http_auth_dialog_password = 2131953943;
        public static final int http_auth_dialog_title = 2131953944;
        public static final int http_auth_dialog_username = 2131953945;
        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017169;
        private style() {}
    }
}
