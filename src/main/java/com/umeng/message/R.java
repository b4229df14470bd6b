package com.umeng.message;

public final class R {

    public static final class color {
        public static final int emui_color_gray_1 = 0x7f060111;
        public static final int emui_color_gray_10 = 0x7f060112;
        public static final int emui_color_gray_7 = 0x7f060113;
    }

    public static final class drawable {
        public static final int push_pure_close = 0x7f080236;
        public static final int stat_sys_third_app_notify = 0x7f080298;
    }

    public static final class id {
        public static final int enable_service_text = 0x7f090110;
        public static final int push_big_bigtext_defaultView = 0x7f09030c;
        public static final int push_big_bigview_defaultView = 0x7f09030d;
        public static final int push_big_defaultView = 0x7f09030e;
        public static final int push_big_notification = 0x7f09030f;
        public static final int push_big_notification_content = 0x7f090310;
        public static final int push_big_notification_date = 0x7f090311;
        public static final int push_big_notification_icon = 0x7f090312;
        public static final int push_big_notification_icon2 = 0x7f090313;
        public static final int push_big_notification_title = 0x7f090314;
        public static final int push_big_pic_default_Content = 0x7f090315;
        public static final int push_big_text_notification_area = 0x7f090316;
        public static final int push_pure_bigview_banner = 0x7f090317;
        public static final int push_pure_bigview_expanded = 0x7f090318;
        public static final int push_pure_close = 0x7f090319;
        public static final int upush_notification_banner = 0x7f09053c;
    }

    public static final class layout {
        public static final int activity_endisable_service = 0x7f0c0033;
        public static final int hwpush_trans_activity = 0x7f0c00d3;
        public static final int push_expandable_big_image_notification = 0x7f0c017c;
        public static final int push_expandable_big_text_notification = 0x7f0c017d;
        public static final int push_pure_pic_notification_f6 = 0x7f0c017e;
        public static final int push_pure_pic_notification_f7 = 0x7f0c017f;
        public static final int push_pure_pic_notification_f8 = 0x7f0c0180;
        public static final int push_pure_pic_notification_f9 = 0x7f0c0181;
        public static final int push_pure_pic_notification_f9_275 = 0x7f0c0182;
        public static final int push_pure_pic_notification_f9_337 = 0x7f0c0183;
        public static final int upush_notification_banner_layout = 0x7f0c01d2;
    }

    public static final class string {
        public static final int app_name = 0x7f11001c;
        public static final int hms_apk_not_installed_hints = 0x7f110034;
        public static final int hms_bindfaildlg_message = 0x7f110035;
        public static final int hms_bindfaildlg_title = 0x7f110036;
        public static final int hms_confirm = 0x7f110037;
        public static final int hms_is_spoof = 0x7f110038;
        public static final int hms_push_channel = 0x7f110039;
        public static final int hms_spoof_hints = 0x7f11003a;
        public static final int push_cat_body = 0x7f1100cb;
        public static final int push_cat_head = 0x7f1100cc;
        public static final int system_default_channel = 0x7f1100e1;
    }

    public static final class style {
        public static final int Base_Translucent = 0x7f1200ea;
    }

}
