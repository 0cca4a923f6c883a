package com.tnkfactory.framework;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 2131099989;
        public static final int colorPrimary = 2131099990;
        public static final int colorPrimaryDark = 2131099991;
        private color() {}
    }

    public static final class string {
        public static final int app_name = 2131886140;
        private string() {}
    }
}
