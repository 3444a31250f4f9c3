package com.lanredex.xyaz;

// This file is an excerpt of the generated resource class R. It holds the resource id
// constants for the dimen, xml, anim, color and drawable resource groups.
public final class R {

    public static final class dimen {

        public static final int xysdk_widget_horizontal_margin=0x7f09022d;

        public static final int xysdk_widget_landscape_margin=0x7f09022e;

        public static final int xysdk_widget_vertical_margin=0x7f09022f;

        public static final int xysdk_widget_vertical_margin2=0x7f090230;

        public static final int xysdk_xybdetail_text=0x7f090231;

        public static final int xysdk_xycoin_text_size=0x7f090232;

        public static final int xysdk_xycoin_text_size2=0x7f090233;
    }

    public static final class xml {
        public static final int provider_paths=0x7f080000;
    }

    public static final class anim {

        public static final int xy_fade_in=0x7f070005;

        public static final int xy_fade_out=0x7f070002;

        public static final int xy_loading_animation=0x7f07000d;

        public static final int xysdk_float_anim_alpha=0x7f070007;

        public static final int xysdk_float_anim_alpha_normal=0x7f070006;

        public static final int xysdk_float_anim_left=0x7f070004;

        public static final int xysdk_float_anim_left_normal=0x7f070000;

        public static final int xysdk_float_anim_right=0x7f07000b;

        public static final int xysdk_float_anim_right_normal=0x7f070001;

        public static final int xysdk_loading_animation=0x7f070003;

        public static final int xysdk_zoom_in=0x7f070008;

        public static final int xysdk_zoom_out=0x7f070009;

        public static final int xysdk_zoomin=0x7f07000c;

        public static final int xysdk_zoomout=0x7f07000a;
    }

    public static final class color {

        public static final int black=0x7f010000;

        public static final int btn_download_detail_hover_solid=0x7f010009;

        public static final int btn_download_detail_normal_solid=0x7f01000a;

        public static final int btn_green=0x7f01000b;

        public static final int coupons_gradient_end=0x7f01000c;

        public static final int coupons_gradient_start=0x7f01000d;

        public static final int coupons_money_red=0x7f01000e;

        public static final int gray_shape_bg_color=0x7f01000f;

        public static final int light_green_shape_bg_color=0x7f010010;

        public static final int light_green_shape_stroke_color=0x7f010011;

        public static final int purple_200=0x7f010001;

        public static final int purple_500=0x7f010002;

        public static final int purple_700=0x7f010003;

        public static final int status_bar_color=0x7f010004;

        public static final int teal_200=0x7f010005;

        public static final int teal_700=0x7f010006;

        public static final int text_monthly_card_btn__selector=0x7f010008;

        public static final int vip_gradient_color_1=0x7f010012;

        public static final int vip_gradient_color_2=0x7f010013;

        public static final int vip_gradient_color_3=0x7f010014;

        public static final int vip_gradient_color_4=0x7f010015;

        public static final int vip_gradient_color_5=0x7f010016;

        public static final int vip_gradient_color_6=0x7f010017;

        public static final int vip_gradient_color_7=0x7f010018;

        public static final int vip_icon_gray=0x7f010019;

        public static final int vip_txt_bg_1=0x7f01001a;

        public static final int vip_txt_bg_2=0x7f01001b;

        public static final int vip_txt_bg_3=0x7f01001c;

        public static final int vip_txt_bg_4=0x7f01001d;

        public static final int vip_txt_bg_5=0x7f01001e;

        public static final int vip_txt_bg_6=0x7f01001f;

        public static final int vip_txt_bg_7=0x7f010020;

        public static final int vip_txt_color_1=0x7f010021;

        public static final int vip_txt_color_2=0x7f010022;

        public static final int vip_txt_color_3=0x7f010023;

        public static final int vip_txt_color_4=0x7f010024;

        public static final int vip_txt_color_5=0x7f010025;

        public static final int vip_txt_color_6=0x7f010026;

        public static final int vip_txt_color_7=0x7f010027;

        public static final int white=0x7f010007;

        public static final int xy_bg_black=0x7f010028;

        public static final int xy_bg_light_black=0x7f010029;

        public static final int xy_bg_light_green=0x7f01002a;

        public static final int xy_bg_light_green2=0x7f01002b;

        public static final int xy_bg_mask=0x7f01002c;

        public static final int xy_bg_super_light_gray=0x7f01002d;

        public static final int xy_bg_un_enable_gray=0x7f01002e;

        public static final int xy_black=0x7f01002f;

        public static final int xy_border_gray=0x7f010030;

        public static final int xy_btn_disable=0x7f010031;

        public static final int xy_btn_hover=0x7f010032;

        public static final int xy_color_bill_value=0x7f010033;

        public static final int xy_color_bill_value_minus=0x7f010034;

        public static final int xy_common_bg_gray=0x7f010035;

        public static final int xy_common_blue=0x7f010036;

        public static final int xy_common_gray_bg=0x7f010037;

        public static final int xy_common_light_blue=0x7f010038;

        public static final int xy_common_orange=0x7f010039;

        public static final int xy_common_split_gray=0x7f01003a;

        public static final int xy_coupons_text_gray=0x7f01003b;

        public static final int xy_dark_gray=0x7f01003c;

        public static final int xy_dark_green=0x7f01003d;

        public static final int xy_divider_line=0x7f01003e;

        public static final int xy_divider_line_2=0x7f01003f;

        public static final int xy_divider_line_3=0x7f010040;

        public static final int xy_gray=0x7f010041;

        public static final int xy_light_black=0x7f010042;

        public static final int xy_light_blue=0x7f010043;

        public static final int xy_light_gray=0x7f010044;

        public static final int xy_main_color_green=0x7f010045;

        public static final int xy_monthly_card_bg_color=0x7f010046;

        public static final int xy_monthly_card_btn_color=0x7f010047;

        public static final int xy_monthly_card_text_color=0x7f010048;

        public static final int xy_monthly_card_text_gray_color=0x7f010049;

        public static final int xy_monthly_card_theme_color=0x7f01004a;

        public static final int xy_monthly_card_title_yellow=0x7f01004b;

        public static final int xy_orange=0x7f01004c;

        public static final int xy_orange_light=0x7f01004d;

        public static final int xy_pay_item_green=0x7f01004e;

        public static final int xy_pay_item_orange=0x7f01004f;

        public static final int xy_pay_rebate_bg=0x7f010050;

        public static final int xy_pay_rebate_bg2=0x7f010051;

        public static final int xy_popup_bg_mask=0x7f010052;

        public static final int xy_red=0x7f010053;

        public static final int xy_text_black=0x7f010054;

        public static final int xy_text_gray=0x7f010055;

        public static final int xy_them_bg_common=0x7f010056;

        public static final int xy_theme_dark_green=0x7f010057;

        public static final int xy_theme_dark_green_2=0x7f010058;

        public static final int xy_theme_dark_green_3=0x7f010059;

        public static final int xy_theme_green=0x7f01005a;

        public static final int xy_theme_green_2=0x7f01005b;

        public static final int xy_theme_green_3=0x7f01005c;

        public static final int xy_theme_light_green=0x7f01005d;

        public static final int xy_theme_light_green_2=0x7f01005e;

        public static final int xy_theme_light_green_3=0x7f01005f;

        public static final int xy_theme_light_green_4=0x7f010060;

        public static final int xy_transparent=0x7f010061;

        public static final int xy_txt_black=0x7f010062;

        public static final int xy_uninstall_gray=0x7f010063;

        public static final int xy_username_hover=0x7f010064;

        public static final int xy_vip_level_item_bg_color=0x7f010065;

        public static final int xy_vip_purple=0x7f010066;

        public static final int xy_white=0x7f010067;

        public static final int xy_yellow=0x7f010068;

        public static final int xysdk_account_background=0x7f010069;

        public static final int xysdk_account_icon_background=0x7f01006a;

        public static final int xysdk_account_logo_background=0x7f01006b;

        public static final int xysdk_ad_text=0x7f01006c;

        public static final int xysdk_ad_yellow=0x7f01006d;

        public static final int xysdk_background_color=0x7f01006e;

        public static final int xysdk_bg_color=0x7f01006f;

        public static final int xysdk_black=0x7f010070;

        public static final int xysdk_black_trans=0x7f010071;

        public static final int xysdk_black_trans_0=0x7f010072;

        public static final int xysdk_black_trans_20=0x7f010073;

        public static final int xysdk_blue=0x7f010074;

        public static final int xysdk_blue_blue=0x7f010075;

        public static final int xysdk_btn_blue=0x7f010076;

        public static final int xysdk_btn_blue_click=0x7f010077;

        public static final int xysdk_btn_color=0x7f010078;

        public static final int xysdk_btn_gray=0x7f010079;

        public static final int xysdk_btn_green=0x7f01007a;

        public static final int xysdk_btn_green_click=0x7f01007b;

        public static final int xysdk_btn_theme_green=0x7f01007c;

        public static final int xysdk_btn_theme_green_click=0x7f01007d;

        public static final int xysdk_captcha_background=0x7f01007e;

        public static final int xysdk_clause_text=0x7f01007f;

        public static final int xysdk_color_accent=0x7f010080;

        public static final int xysdk_cursor=0x7f010081;

        public static final int xysdk_dialog_background=0x7f010082;

        public static final int xysdk_dialog_frame=0x7f010083;

        public static final int xysdk_editText=0x7f010084;

        public static final int xysdk_edittext_color=0x7f010085;

        public static final int xysdk_edittext_color2=0x7f010086;

        public static final int xysdk_exchange_text=0x7f010087;

        public static final int xysdk_font_color_black=0x7f010088;

        public static final int xysdk_font_color_black_2=0x7f010089;

        public static final int xysdk_font_color_black_a=0x7f01008a;

        public static final int xysdk_font_color_gray=0x7f01008b;

        public static final int xysdk_font_color_gray_a=0x7f01008c;

        public static final int xysdk_font_color_gray_b=0x7f01008d;

        public static final int xysdk_font_color_green=0x7f01008e;

        public static final int xysdk_font_color_orange=0x7f01008f;

        public static final int xysdk_font_color_white=0x7f010090;

        public static final int xysdk_gray=0x7f010091;

        public static final int xysdk_gray_a=0x7f010092;

        public static final int xysdk_gray_b=0x7f010093;

        public static final int xysdk_gray_c=0x7f010094;

        public static final int xysdk_gray_click=0x7f010095;

        public static final int xysdk_gray_line=0x7f010096;

        public static final int xysdk_gray_line2=0x7f010097;

        public static final int xysdk_green=0x7f010098;

        public static final int xysdk_green_more=0x7f010099;

        public static final int xysdk_install_btn=0x7f01009a;

        public static final int xysdk_install_button_text_color=0x7f01009b;

        public static final int xysdk_level_text=0x7f01009c;

        public static final int xysdk_level_title=0x7f01009d;

        public static final int xysdk_light_gray=0x7f01009e;

        public static final int xysdk_light_green=0x7f01009f;

        public static final int xysdk_listview_item=0x7f0100a0;

        public static final int xysdk_listview_pop=0x7f0100a1;

        public static final int xysdk_my_gray=0x7f0100a2;

        public static final int xysdk_orig=0x7f0100a3;

        public static final int xysdk_popview_background=0x7f0100a4;

        public static final int xysdk_recharge_ad_text=0x7f0100a5;

        public static final int xysdk_red=0x7f0100a6;

        public static final int xysdk_red_b=0x7f0100a7;

        public static final int xysdk_text_color=0x7f0100a8;

        public static final int xysdk_text_gray=0x7f0100a9;

        public static final int xysdk_theme_dark_green=0x7f0100aa;

        public static final int xysdk_title_color=0x7f0100ab;

        public static final int xysdk_transaction_text_color=0x7f0100ac;

        public static final int xysdk_transparent=0x7f0100ad;

        public static final int xysdk_transparent_black=0x7f0100ae;

        public static final int xysdk_white=0x7f0100af;

        public static final int xysdk_white_trans=0x7f0100b0;

        public static final int xysdk_white_trans_80=0x7f0100b1;

        public static final int xysdk_xybdetail=0x7f0100b2;

        private color() {}
    }

    public static final class drawable {

        public static final int gp_ic_launcher=0x7f0200fb;

        public static final int ic_first_rebate=0x7f020106;

        public static final int n7277p_game_close=0x7f010003;

        public static final int n7277p_game_selector_cancel=0x7f010004;

        public static final int n7277p_game_selector_confirm=0x7f010005;

        public static final int n7277p_game_shape_dialog=0x7f010006;

        public static final int n7277p_game_splash=0x7f010007;

        public static final int n7277p_selector_exit_button=0x7f010008;

        public static final int n7277p_shape_dialog=0x7f010009;

        public static final int sdk_btn_common_green_bg_shape=0x7f02002f;

        public static final int sdk_btn_common_green_selector=0x7f020195;

        public static final int sdk_btn_gray_bg_shape=0x7f0200df;

        public static final int sdk_btn_unenabled_green_bg_shape=0x7f02010d;

        public static final int sdk_edit_common_bg_shape=0x7f020069;

        public static final int sdk_gift_common_bg_shape=0x7f020139;

        public static final int xy_about_xyb_title_bg=0x7f02014b;

        public static final int xy_arrow_down=0x7f0200ff;

        public static final int xy_back_dialog=0x7f020166;

        public static final int xy_back_normal_btn=0x7f020173;

        public static final int xy_back_pressed_btn=0x7f02000e;

        public static final int xy_back_selector=0x7f0200be;

        public static final int xy_banner_director=0x7f0200ac;

        public static final int xy_banner_director_actived=0x7f020051;

        public static final int xy_banner_director_normal=0x7f02004c;

        public static final int xy_bg_counpons_top=0x7f020186;

        public static final int xy_bg_custom_white_card=0x7f0200a2;

        public static final int xy_bg_trans=0x7f0200cc;

        public static final int xy_blue_btn_hover_shape=0x7f0201a8;

        public static final int xy_blue_btn_normal_shape=0x7f020137;

        public static final int xy_blue_btn_pressed_shape=0x7f020086;

        public static final int xy_blue_btn_selector=0x7f020042;

        public static final int xy_btn_back_hover=0x7f020182;

        public static final int xy_btn_more_game_shape=0x7f0201cd;

        public static final int xy_btn_new_coupons_bg_shape=0x7f0201ca;

        public static final int xy_btn_un_enable_gray_shape=0x7f020009;

        public static final int xy_checkbox_black_normal=0x7f020071;

        public static final int xy_checkbox_black_pressed=0x7f02002a;

        public static final int xy_checkbox_black_select=0x7f020088;

        public static final int xy_checkbox_normal=0x7f0200ef;

        public static final int xy_checkbox_pressed=0x7f0201c2;

        public static final int xy_checkbox_select=0x7f02002c;

        public static final int xy_clean_input=0x7f020147;

        public static final int xy_clear_input=0x7f02001e;

        public static final int xy_common_dialog_bg_radius_edittext=0x7f0200a3;

        public static final int xy_common_dialog_bg_radius_edittext_white=0x7f02012f;

        public static final int xy_common_dialog_bg_radius_shape=0x7f02018b;

        public static final int xy_common_dialog_bg_radius_shape_white=0x7f020078;

        public static final int xy_common_dialog_bg_shape=0x7f0200aa;

        public static final int xy_common_dialog_bg_top_bar_shape=0x7f02013c;

        public static final int xy_common_dialog_bg_top_bar_shape_white=0x7f02008e;

        public static final int xy_common_dialog_body_bg_gray_shape=0x7f020036;

        public static final int xy_common_dialog_body_bg_white_shape=0x7f02018a;

        public static final int xy_common_dialog_white_bg_shape=0x7f0201a4;

        public static final int xy_common_dialog_white_small_radius_bg_shape=0x7f02004e;

        public static final int xy_common_foot_loading_bg_shape=0x7f02007a;

        public static final int xy_common_green_shape_btn=0x7f020064;

        public static final int xy_common_item_normal_shape=0x7f0200fa;

        public static final int xy_common_item_selected_shape=0x7f02013b;

        public static final int xy_common_light_content_shape=0x7f020099;

        public static final int xy_common_login_dialog_bg_shape=0x7f02019a;

        public static final int xy_common_question_white=0x7f0201c8;

        public static final int xy_common_title_bg_shape=0x7f020019;

        public static final int xy_common_vip_dialog_bg_radius_shape=0x7f020124;

        public static final int xy_common_vip_dialog_detail_bg_radius_shape=0x7f020098;

        public static final int xy_corner_coupon=0x7f0201b2;

        public static final int xy_corner_coupon_gray=0x7f02013e;

        public static final int xy_corner_coupon_hover=0x7f0200e7;

        public static final int xy_countdown_bg_shape=0x7f02017f;

        public static final int xy_coupon_bg_selector=0x7f020133;

        public static final int xy_coupon_cb2_selector=0x7f020014;

        public static final int xy_coupon_corner_selector=0x7f02019f;

        public static final int xy_coupons_title_bg=0x7f020047;

        public static final int xy_custom_arc_bg_white=0x7f0200f8;

        public static final int xy_dash_line=0x7f020145;

        public static final int xy_deep_green_btn_selector=0x7f020115;

        public static final int xy_deep_orange_btn_shape=0x7f0200f9;

        public static final int xy_dialog_close_black=0x7f0200bf;

        public static final int xy_dialog_close_gray=0x7f020037;

        public static final int xy_dialog_close_selector1=0x7f020097;

        public static final int xy_dialog_close_white=0x7f020188;

        public static final int xy_edittext_underline=0x7f020073;

        public static final int xy_enable_gray=0x7f02009a;

        public static final int xy_enable_yellow=0x7f02007b;

        public static final int xy_frg_common_bg_shape=0x7f02006e;

        public static final int xy_gift_bg_shape=0x7f020107;

        public static final int xy_gradient_bg=0x7f02002b;

        public static final int xy_green_btn_hover=0x7f0200c1;

        public static final int xy_green_btn_hover_shape=0x7f0201a1;

        public static final int xy_green_btn_normal=0x7f020179;

        public static final int xy_green_btn_normal_shape=0x7f020196;

        public static final int xy_green_btn_normal_shape_deep=0x7f02017d;

        public static final int xy_green_btn_pressed_shape=0x7f020167;

        public static final int xy_green_btn_selector=0x7f02007f;

        public static final int xy_green_line_btn_normal=0x7f0201b1;

        public static final int xy_grid_divider_shape=0x7f0200a7;

        public static final int xy_growth_value_pb_shape=0x7f020065;

        public static final int xy_hint_dialog_bg_shape=0x7f020074;

        public static final int xy_home_content_bg=0x7f020054;

        public static final int xy_home_red_bg=0x7f0200e6;

        public static final int xy_ic_alarm=0x7f02005e;

        public static final int xy_ic_back_dark=0x7f0200d1;

        public static final int xy_ic_bill=0x7f0201b6;

        public static final int xy_ic_close=0x7f0201c3;

        public static final int xy_ic_coin=0x7f0201b5;

        public static final int xy_ic_coin_big=0x7f020035;

        public static final int xy_ic_coin_green=0x7f02005a;

        public static final int xy_ic_common_checked=0x7f020093;

        public static final int xy_ic_common_uncheck=0x7f02016b;

        public static final int xy_ic_delete=0x7f020153;

        public static final int xy_ic_delta=0x7f02005b;

        public static final int xy_ic_delta_disable=0x7f0201a7;

        public static final int xy_ic_delta_normal=0x7f020110;

        public static final int xy_ic_exchange=0x7f02018e;

        public static final int xy_ic_exchange_v=0x7f0201b9;

        public static final int xy_ic_floating=0x7f0200ce;

        public static final int xy_ic_item_vip_brithday=0x7f020026;

        public static final int xy_ic_item_vip_coupons=0x7f020120;

        public static final int xy_ic_item_vip_holyday=0x7f02000f;

        public static final int xy_ic_item_vip_payback=0x7f020199;

        public static final int xy_ic_item_vip_roll=0x7f0201b0;

        public static final int xy_ic_item_vip_service=0x7f02012a;

        public static final int xy_ic_launcher=0x7f020168;

        public static final int xy_ic_market=0x7f0201d2;

        public static final int xy_ic_message=0x7f0200b3;

        public static final int xy_ic_more_game=0x7f0201cf;

        public static final int xy_ic_pay_action_dicrector=0x7f02015d;

        public static final int xy_ic_pay_ali=0x7f02014d;

        public static final int xy_ic_pay_union=0x7f02011a;

        public static final int xy_ic_pay_wechat=0x7f02013f;

        public static final int xy_ic_pwd_invisible=0x7f020142;

        public static final int xy_ic_pwd_visible=0x7f020058;

        public static final int xy_ic_refresh=0x7f020092;

        public static final int xy_ic_remove=0x7f02016f;

        public static final int xy_ic_round_exit=0x7f020066;

        public static final int xy_ic_round_exit_hover=0x7f020148;

        public static final int xy_ic_round_exit_selector=0x7f020116;

        public static final int xy_ic_sdk_center_bill=0x7f02011c;

        public static final int xy_ic_sdk_center_coupons=0x7f020024;

        public static final int xy_ic_sdk_center_gift=0x7f02015e;

        public static final int xy_ic_sdk_center_recharge=0x7f0200af;

        public static final int xy_ic_sdk_download=0x7f020091;

        public static final int xy_ic_sdk_exit=0x7f0200eb;

        public static final int xy_ic_sdk_help=0x7f0200a1;

        public static final int xy_ic_sdk_hot=0x7f0201ac;

        public static final int xy_ic_sdk_id=0x7f0200d8;

        public static final int xy_ic_sdk_item_check=0x7f020194;

        public static final int xy_ic_sdk_phone=0x7f020162;

        public static final int xy_ic_sdk_security=0x7f020140;

        public static final int xy_ic_sdk_vip=0x7f0201ad;

        public static final int xy_ic_search=0x7f02001f;

        public static final int xy_ic_settings=0x7f020180;

        public static final int xy_ic_tag_green_choice=0x7f0200c6;

        public static final int xy_ic_tag_orange_choice=0x7f0200c8;

        public static final int xy_ic_triangle_close=0x7f020027;

        public static final int xy_ic_triangle_expand=0x7f0200b6;

        public static final int xy_ic_user_icon=0x7f020072;

        public static final int xy_ic_vip_birthday=0x7f0201c1;

        public static final int xy_ic_vip_charge_back=0x7f020131;

        public static final int xy_ic_vip_coupon=0x7f0201c4;
    }
}
