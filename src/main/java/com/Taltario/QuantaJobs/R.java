package com.Taltario.QuantaJobs;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int aboutus_c3b64f3e6a=0x7f020000;
        public static final int appicon=0x7f020001;
        public static final int apply_now_ababd1ee58=0x7f020002;
        public static final int apply_nownew_c5bc9d23cf=0x7f020003;
        public static final int background=0x7f020004;
        public static final int search_c987b9c7dd=0x7f020005;
        public static final int serach_deef492052=0x7f020006;
        public static final int shortlist_aa57f75cda=0x7f020007;
        public static final int shortlistnew_51ed3b3caa=0x7f020008;
        public static final int team_c1b59be6b5=0x7f020009;
        public static final int watchdog_d0957afd89=0x7f02000a;
    }
    public static final class layout {
        public static final int titanium_tabgroup=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int Theme_Titanium=0x7f050000;
    }
}
