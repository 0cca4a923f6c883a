package kr.co.dorlaro.coviad;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ad_background = 2131230867;
        public static final int covi = 2131231150;
        public static final int fullscreen_96x96 = 2131231242;
        public static final int ic_arrow_back = 2131231279;
        public static final int ic_arrow_back_shadow = 2131231281;
        public static final int ic_circle = 2131231282;
        public static final int ic_covi = 2131231285;
        public static final int ic_covi_ = 2131231286;
        public static final int ic_covi_icon = 2131231287;
        public static final int ic_covi_logo_black = 2131231288;
        public static final int ic_fullscreen = 2131231289;
        public static final int ic_fullscreen_shadow = 2131231290;
        public static final int ic_pause = 2131231299;
        public static final int ic_pause_circle_outline = 2131231300;
        public static final int ic_play = 2131231301;
        public static final int ic_play_circle_outline = 2131231302;
        public static final int ic_replay = 2131231303;
        public static final int ic_volume_off = 2131231305;
        public static final int ic_volume_off_shadow = 2131231306;
        public static final int ic_volume_up = 2131231307;
        public static final int ic_volume_up_shadow = 2131231308;
        public static final int mute_96x96 = 2131231408;
        public static final int radius = 2131231464;
        public static final int unmute_96x96 = 2131231729;
        private drawable() {}
    }

    public static final class id {
        public static final int display_webview = 2131362310;
        public static final int player_view = 2131362810;
        private id() {}
    }

    public static final class layout {
        public static final int video_player_view = 2131558747;
        private layout() {}
    }

    public static final class raw {
        public static final int omsdk_v1 = 2131820547;
        private raw() {}
    }
}
