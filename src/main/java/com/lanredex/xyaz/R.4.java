package com.lanredex.xyaz;

public final class R {

    public static final class string {
        private string() {}

        public static final int n7277p_agree = 0x7f040001;

        public static final int n7277p_disagree = 0x7f040002;

        public static final int n7277p_permission_desc = 0x7f040003;

        public static final int action_settings = 0x7f050004;

        public static final int hello_world = 0x7f050005;

        public static final int user_vip_function_birthday = 0x7f050006;

        public static final int user_vip_function_charge_back = 0x7f050007;

        public static final int user_vip_function_coupon = 0x7f050008;

        public static final int user_vip_function_gift = 0x7f050009;

        public static final int user_vip_function_holiday = 0x7f05000a;

        public static final int user_vip_function_lottery = 0x7f05000b;

        public static final int user_vip_function_service = 0x7f05000c;

        public static final int user_vip_function_total_back = 0x7f05000d;

        public static final int view_tag_bg = 0x7f05000e;

        public static final int view_tag_pay_mode_ic = 0x7f05000f;

        public static final int view_tag_pay_mode_str = 0x7f050010;

        public static final int view_tag_price = 0x7f050011;

        public static final int view_tag_rl_tag = 0x7f050012;

        public static final int view_tag_rl_tv = 0x7f050013;

        public static final int view_tag_rl_tv2 = 0x7f050014;

        public static final int view_tag_show_checked = 0x7f050015;

        public static final int view_tag_show_coin = 0x7f050016;

        public static final int view_tag_show_first_pay = 0x7f050017;

        public static final int view_tag_show_rebate = 0x7f050018;

        public static final int xy_account = 0x7f050019;

        public static final int xy_actual_get = 0x7f05001a;

        public static final int xy_actual_payment = 0x7f05001b;

        public static final int xy_agree_protocol = 0x7f05001c;

        public static final int xy_all = 0x7f05001d;

        public static final int xy_authentication = 0x7f05001e;

        public static final int xy_authorized = 0x7f05001f;

        public static final int xy_bi = 0x7f050020;

        public static final int xy_bill = 0x7f050021;

        public static final int xy_btn_about = 0x7f050022;

        public static final int xy_btn_back = 0x7f050023;

        public static final int xy_btn_cancel = 0x7f050024;

        public static final int xy_btn_cancel_account = 0x7f050025;

        public static final int xy_btn_check = 0x7f050026;

        public static final int xy_btn_click_receive = 0x7f050027;

        public static final int xy_btn_close_page = 0x7f050028;

        public static final int xy_btn_copy_gift_code = 0x7f050029;

        public static final int xy_btn_credits_exchange = 0x7f05002a;

        public static final int xy_btn_ensure = 0x7f05002b;

        public static final int xy_btn_ensure3 = 0x7f05002c;

        public static final int xy_btn_ensure_cancel_account = 0x7f05002d;

        public static final int xy_btn_ensure_exchange = 0x7f05002e;

        public static final int xy_btn_ensure_exchange_point = 0x7f05002f;

        public static final int xy_btn_ensure_pay = 0x7f050030;

        public static final int xy_btn_festival_recharge = 0x7f050031;

        public static final int xy_btn_finish = 0x7f050032;

        public static final int xy_btn_forget_password = 0x7f050033;

        public static final int xy_btn_get_gift = 0x7f050034;

        public static final int xy_btn_get_ticket = 0x7f050035;

        public static final int xy_btn_get_verification_code = 0x7f050036;

        public static final int xy_btn_go_to_recharge = 0x7f050037;

        public static final int xy_btn_has_send = 0x7f050038;

        public static final int xy_btn_log_out = 0x7f050039;

        public static final int xy_btn_login_immediately = 0x7f05003a;

        public static final int xy_btn_lucky_draw = 0x7f05003b;

        public static final int xy_btn_participate = 0x7f05003c;

        public static final int xy_btn_qq_login = 0x7f05003d;

        public static final int xy_btn_quick_register = 0x7f05003e;

        public static final int xy_btn_resend = 0x7f05003f;

        public static final int xy_btn_show_privilege = 0x7f050040;

        public static final int xy_btn_submit = 0x7f050041;

        public static final int xy_btn_to_pay = 0x7f050042;

        public static final int xy_btn_user_name_register = 0x7f050043;

        public static final int xy_btn_wechat_login = 0x7f050044;

        public static final int xy_change_password = 0x7f050045;

        public static final int xy_check_all_gift = 0x7f050046;

        public static final int xy_congratulation = 0x7f050047;

        public static final int xy_coupons = 0x7f050048;

        public static final int xy_current_vip = 0x7f050049;

        public static final int xy_default_agree_protocol = 0x7f05004a;

        public static final int xy_dialog_input_hint_captcha = 0x7f05004b;

        public static final int xy_disclaimer = 0x7f05004c;

        public static final int xy_exchange_own = 0x7f05004d;

        public static final int xy_exchange_xyb = 0x7f05004e;

        public static final int xy_get = 0x7f05004f;

        public static final int xy_gift = 0x7f050050;

        public static final int xy_gift_activation_code = 0x7f050051;

        public static final int xy_gift_content = 0x7f050052;

        public static final int xy_gift_dialog_action_title = 0x7f050053;

        public static final int xy_gift_dialog_content_title = 0x7f050054;

        public static final int xy_gift_dialog_title = 0x7f050055;

        public static final int xy_gift_get_all_content = 0x7f050056;

        public static final int xy_gift_get_all_dialog_title = 0x7f050057;

        public static final int xy_gift_get_dialog_btn = 0x7f050058;

        public static final int xy_gift_name = 0x7f050059;

        public static final int xy_gift_need_captcha = 0x7f05005a;

        public static final int xy_gift_title = 0x7f05005b;

        public static final int xy_gift_validity_period = 0x7f05005c;

        public static final int xy_growth_value = 0x7f05005d;

        public static final int xy_hot = 0x7f05005e;

        public static final int xy_input_hint_captcha = 0x7f05005f;

        public static final int xy_input_hint_ensure_password = 0x7f050060;

        public static final int xy_input_hint_id = 0x7f050061;

        public static final int xy_input_hint_integral = 0x7f050062;

        public static final int xy_input_hint_name = 0x7f050063;

        public static final int xy_input_hint_new_password = 0x7f050064;

        public static final int xy_input_hint_new_phone_number = 0x7f050065;

        public static final int xy_input_hint_new_verification_code = 0x7f050066;

        public static final int xy_input_hint_old_password = 0x7f050067;

        public static final int xy_input_hint_old_verification_code = 0x7f050068;

        public static final int xy_input_hint_password = 0x7f050069;

        public static final int xy_input_hint_phone_number = 0x7f05006a;

        public static final int xy_input_hint_set_password = 0x7f05006b;

        public static final int xy_input_hint_twice_password = 0x7f05006c;

        public static final int xy_input_hint_user_name = 0x7f05006d;

        public static final int xy_input_hint_user_name_or_phone = 0x7f05006e;

        public static final int xy_input_integral = 0x7f05006f;

        public static final int xy_integral = 0x7f050070;

        public static final int xy_integral_detail = 0x7f050071;

        public static final int xy_login = 0x7f050072;

        public static final int xy_member = 0x7f050073;

        public static final int xy_member_growth_instructions = 0x7f050074;

        public static final int xy_member_privileges = 0x7f050075;

        public static final int xy_member_rules = 0x7f050076;

        public static final int xy_member_system = 0x7f050077;

        public static final int xy_my_coupons = 0x7f050078;

        public static final int xy_no_bind = 0x7f050079;

        public static final int xy_no_message = 0x7f05007a;

        public static final int xy_no_welfare = 0x7f05007b;

        public static final int xy_password = 0x7f05007c;

        public static final int xy_pay_alibaba = 0x7f05007d;

        public static final int xy_pay_alibaba_qr = 0x7f05007e;

        public static final int xy_pay_union = 0x7f05007f;

        public static final int xy_pay_wechat = 0x7f050080;

        public static final int xy_pay_wechat_qr = 0x7f050081;

        public static final int xy_pay_wechat_qr_login = 0x7f050082;

        public static final int xy_pay_xyb = 0x7f050083;

        public static final int xy_phone = 0x7f050084;

        public static final int xy_prefix_bind_phone = 0x7f050085;

        public static final int xy_prefix_buy = 0x7f050086;

        public static final int xy_prefix_condition = 0x7f050087;

        public static final int xy_prefix_order_number = 0x7f050088;

        public static final int xy_prefix_period_validity = 0x7f050089;

        public static final int xy_prefix_rmb_symbol = 0x7f05008a;

        public static final int xy_prefix_xyb_id = 0x7f05008b;

        public static final int xy_product_name = 0x7f05008c;

        public static final int xy_protocol = 0x7f05008d;

        public static final int xy_protocol_1 = 0x7f05008e;

        public static final int xy_qq_group = 0x7f05008f;

        public static final int xy_reached_highest_level = 0x7f050090;

        public static final int xy_readed_protocol = 0x7f050091;

        public static final int xy_readed_protocol_1 = 0x7f050092;

        public static final int xy_rebate = 0x7f050093;

        public static final int xy_recharge_product = 0x7f050094;

        public static final int xy_recharge_record = 0x7f050095;

        public static final int xy_recharge_rule = 0x7f050096;

        public static final int xy_register = 0x7f050097;

        public static final int xy_remaining_sum = 0x7f050098;

        public static final int xy_rmb = 0x7f050099;

        public static final int xy_rmb_channel_alibaba = 0x7f05009a;

        public static final int xy_rmb_channel_baidu = 0x7f05009b;

        public static final int xy_rmb_channel_qq = 0x7f05009c;

        public static final int xy_rmb_channel_union = 0x7f05009d;

        public static final int xy_rmb_channel_wechat = 0x7f05009e;

        public static final int xy_role_name = 0x7f05009f;

        public static final int xy_select_payment_mode = 0x7f0500a0;

        public static final int xy_tab_rmb_bill = 0x7f0500a1;

        public static final int xy_tab_xyb_bill = 0x7f0500a2;

        public static final int xy_ticket = 0x7f0500a3;

        public static final int xy_ticket_dialog_action_title = 0x7f0500a4;

        public static final int xy_ticket_dialog_content_title = 0x7f0500a5;

        public static final int xy_ticket_dialog_title = 0x7f0500a6;

        public static final int xy_ticket_end_date = 0x7f0500a7;

        public static final int xy_ticket_get_all_content = 0x7f0500a8;

        public static final int xy_ticket_get_all_dialog_title = 0x7f0500a9;

        public static final int xy_ticket_get_dialog_btn = 0x7f0500aa;

        public static final int xy_ticket_got = 0x7f0500ab;

        public static final int xy_ticket_use_date = 0x7f0500ac;

        public static final int xy_tips_about_xyb = 0x7f0500ad;

        public static final int xy_tips_amount_range = 0x7f0500ae;

        public static final int xy_tips_auth_sms_error = 0x7f0500af;

        public static final int xy_tips_bind_error = 0x7f0500b0;

        public static final int xy_tips_bind_phone = 0x7f0500b1;

        public static final int xy_tips_bind_success = 0x7f0500b2;

        public static final int xy_tips_bing_phone_and_cancel_account = 0x7f0500b3;

        public static final int xy_tips_can_enjoy = 0x7f0500b4;

        public static final int xy_tips_cancel_account_success = 0x7f0500b5;

        public static final int xy_tips_captcha_error = 0x7f0500b6;

        public static final int xy_tips_captcha_success = 0x7f0500b7;

        public static final int xy_tips_change_password_success = 0x7f0500b8;

        public static final int xy_tips_coming_soon = 0x7f0500b9;

        public static final int xy_tips_copy_success = 0x7f0500ba;

        public static final int xy_tips_coupon_invalid = 0x7f0500bb;

        public static final int xy_tips_coupons_disable_try_later = 0x7f0500bc;

        public static final int xy_tips_coupons_support_all = 0x7f0500bd;

        public static final int xy_tips_coupons_support_black_list_1 = 0x7f0500be;

        public static final int xy_tips_coupons_support_black_list_2 = 0x7f0500bf;

        public static final int xy_tips_coupons_support_white_list_1 = 0x7f0500c0;

        public static final int xy_tips_coupons_support_white_list_2 = 0x7f0500c1;

        public static final int xy_tips_currently_unavailable = 0x7f0500c2;

        public static final int xy_tips_exchange_error_pls_contact_admin = 0x7f0500c3;

        public static final int xy_tips_exchange_error_pls_try_again = 0x7f0500c4;

        public static final int xy_tips_exchange_points_over_limit = 0x7f0500c5;

        public static final int xy_tips_exchange_success = 0x7f0500c6;

        public static final int xy_tips_id_error_1 = 0x7f0500c7;

        public static final int xy_tips_id_error_2 = 0x7f0500c8;

        public static final int xy_tips_id_error_3 = 0x7f0500c9;

        public static final int xy_tips_id_success = 0x7f0500ca;

        public static final int xy_tips_loading_data = 0x7f0500cb;

        public static final int xy_tips_login_error = 0x7f0500cc;

        public static final int xy_tips_login_error_max = 0x7f0500cd;

        public static final int xy_tips_member_lever = 0x7f0500ce;

        public static final int xy_tips_member_rules_1 = 0x7f0500cf;

        public static final int xy_tips_member_rules_2 = 0x7f0500d0;

        public static final int xy_tips_minors_play = 0x7f0500d1;

        public static final int xy_tips_month_rebate_count = 0x7f0500d2;

        public static final int xy_tips_month_recharge = 0x7f0500d3;

        public static final int xy_tips_network_connect_error = 0x7f0500d4;

        public static final int xy_tips_network_error = 0x7f0500d5;

        public static final int xy_tips_new_password_no_match = 0x7f0500d6;

        public static final int xy_tips_no_bill_records = 0x7f0500d7;

        public static final int xy_tips_no_bind_phone = 0x7f0500d8;

        public static final int xy_tips_no_coupons = 0x7f0500d9;

        public static final int xy_tips_no_data = 0x7f0500da;

        public static final int xy_tips_no_hint_today = 0x7f0500db;

        public static final int xy_tips_no_more_data = 0x7f0500dc;

        public static final int xy_tips_no_use_coupon = 0x7f0500dd;

        public static final int xy_tips_old_password_error = 0x7f0500de;

        public static final int xy_tips_other_amount = 0x7f0500df;

        public static final int xy_tips_password_empty = 0x7f0500e0;

        public static final int xy_tips_password_error = 0x7f0500e1;

        public static final int xy_tips_password_format_error = 0x7f0500e2;

        public static final int xy_tips_pay_cancel = 0x7f0500e3;

        public static final int xy_tips_pay_error_please_contact_service = 0x7f0500e4;

        public static final int xy_tips_pay_error_please_try_again = 0x7f0500e5;

        public static final int xy_tips_pay_plugin_not_installed = 0x7f0500e6;

        public static final int xy_tips_pay_success = 0x7f0500e7;

        public static final int xy_tips_phone_format_error = 0x7f0500e8;

        public static final int xy_tips_phone_has_been_bind = 0x7f0500e9;

        public static final int xy_tips_phone_no_exist = 0x7f0500ea;

        public static final int xy_tips_pls_ensure_new_phone = 0x7f0500eb;

        public static final int xy_tips_pls_ensure_new_phone_auth = 0x7f0500ec;

        public static final int xy_tips_pls_ensure_old_phone_auth = 0x7f0500ed;

        public static final int xy_tips_pls_ensure_phone = 0x7f0500ee;

        public static final int xy_tips_pls_ensure_phone_auth = 0x7f0500ef;

        public static final int xy_tips_pls_fill_all_info = 0x7f0500f0;

        public static final int xy_tips_pls_fill_phone_auth = 0x7f0500f1;

        public static final int xy_tips_pls_login = 0x7f0500f2;

        public static final int xy_tips_pls_read_and_agree = 0x7f0500f3;

        public static final int xy_tips_rebate = 0x7f0500f4;

        public static final int xy_tips_rebate_no_add_up = 0x7f0500f5;

        public static final int xy_tips_receive_success = 0x7f0500f6;

        public static final int xy_tips_recharge_success = 0x7f0500f7;

        public static final int xy_tips_register_error = 0x7f0500f8;

        public static final int xy_tips_regulations = 0x7f0500f9;

        public static final int xy_tips_request_error = 0x7f0500fa;

        public static final int xy_tips_scan_qr_code = 0x7f0500fb;

        public static final int xy_tips_send_sms_error = 0x7f0500fc;

        public static final int xy_tips_send_sms_frequent = 0x7f0500fd;

        public static final int xy_tips_send_sms_success = 0x7f0500fe;

        public static final int xy_tips_unauthenticated_never_pay = 0x7f0500ff;

        public static final int xy_tips_unknown_error = 0x7f050100;

        public static final int xy_tips_unused = 0x7f050101;

        public static final int xy_tips_xyb_exist_not_allow_cancel_account = 0x7f050102;

        public static final int xy_tips_xyb_not_sufficient_funds = 0x7f050103;

        public static final int xy_title_about_xyb = 0x7f050104;

        public static final int xy_title_auth = 0x7f050105;

        public static final int xy_title_bind_phone = 0x7f050106;

        public static final int xy_title_cancel_account = 0x7f050107;

        public static final int xy_title_change_password = 0x7f050108;

        public static final int xy_title_coupons = 0x7f050109;

        public static final int xy_title_gift_details = 0x7f05010a;

        public static final int xy_title_lucky_draw = 0x7f05010b;

        public static final int xy_title_member = 0x7f05010c;

        public static final int xy_title_member_exchange = 0x7f05010d;

        public static final int xy_title_member_exchange_rule = 0x7f05010e;

        public static final int xy_title_member_points = 0x7f05010f;

        public static final int xy_title_member_rules = 0x7f050110;

        public static final int xy_title_message_center = 0x7f050111;

        public static final int xy_title_order = 0x7f050112;

        public static final int xy_title_phone_bind = 0x7f050113;

        public static final int xy_title_phone_in_tie = 0x7f050114;

        public static final int xy_title_quick_register = 0x7f050115;

        public static final int xy_title_recharge = 0x7f050116;

        public static final int xy_title_retrieve_password = 0x7f050117;

        public static final int xy_title_spending_bill = 0x7f050118;

        public static final int xy_title_user_register = 0x7f050119;

        public static final int xy_title_xy_pay = 0x7f05011a;

        public static final int xy_title_xyb_recharge = 0x7f05011b;

        public static final int xy_to_the_account = 0x7f05011c;

        public static final int xy_toast_download_game = 0x7f05011d;

        public static final int xy_unauthorized = 0x7f05011e;

        public static final int xy_user_name = 0x7f05011f;

        public static final int xy_vip_feature = 0x7f050120;

        public static final int xy_vip_info_description_1 = 0x7f050121;

        public static final int xy_vip_info_description_2 = 0x7f050122;

        public static final int xy_vip_info_description_3 = 0x7f050123;

        public static final int xy_vip_info_description_4 = 0x7f050124;

        public static final int xy_vip_info_description_5 = 0x7f050125;

        public static final int xy_vip_info_description_6 = 0x7f050126;

        public static final int xy_vip_info_description_7 = 0x7f050127;

        public static final int xy_vip_info_title_1 = 0x7f050128;

        public static final int xy_vip_info_title_2 = 0x7f050129;

        public static final int xy_vip_info_title_3 = 0x7f05012a;

        public static final int xy_vip_info_title_4 = 0x7f05012b;

        public static final int xy_vip_info_title_5 = 0x7f05012c;

        public static final int xy_vip_info_title_6 = 0x7f05012d;

        public static final int xy_vip_info_title_7 = 0x7f05012e;

        public static final int xy_vip_recharge = 0x7f05012f;

        public static final int xy_xyb = 0x7f050130;

        public static final int xy_xyb_count = 0x7f050131;

        public static final int xy_xyb_exchange = 0x7f050132;

        public static final int xy_xyb_month_rebate = 0x7f050133;

        public static final int xy_xyb_overdue = 0x7f050134;

        public static final int xy_xyb_pay = 0x7f050135;

        public static final int xy_xyb_pay_rebate = 0x7f050136;

        public static final int xy_xyb_recharge = 0x7f050137;

        public static final int xy_xyb_recharge_rebate = 0x7f050138;

        public static final int xy_xyb_retroactive = 0x7f050139;

        public static final int xy_yuan = 0x7f05013a;

        public static final int xysdk_charge_tips_str = 0x7f05013b;

        public static final int xysdk_download_ensure_tips_str = 0x7f05013c;

        public static final int xysdk_ensure_tips_str = 0x7f05013d;

        public static final int xysdk_id_error1 = 0x7f05013e;

        public static final int xysdk_id_error2 = 0x7f05013f;

        public static final int xysdk_id_statement = 0x7f050140;

        public static final int xysdk_id_verity_txt = 0x7f050141;

        public static final int xysdk_notips_again = 0x7f050142;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f060001;

        public static final int AppTheme = 0x7f060002;

        public static final int N7277p_DialogStyle = 0x7f050000;

        public static final int PermissionTheme = 0x7f060003;

        public static final int XYSDKActivityAnimation = 0x7f060004;

        public static final int XYSDKCheckboxTheme = 0x7f060005;

        public static final int XYSDKCount = 0x7f060006;

        public static final int XYSDKDialog = 0x7f060007;

        public static final int XYSDKDialogTheme = 0x7f060008;

        public static final int XYSDKFadingAnimation = 0x7f060009;

        public static final int XYSDKFullHeightDialog = 0x7f06000a;

        public static final int XYSDKFullHeightDialogLogin = 0x7f06000b;

        public static final int XYSDKFullScreenDialog = 0x7f06000c;

        public static final int XYSDKFullScreenTheme = 0x7f06000d;

        public static final int XYSDKFullScreenTheme2 = 0x7f06000e;

        public static final int XYSDKHintDialog = 0x7f06000f;

        public static final int XYSDKHintDialogTransparent = 0x7f060010;

        public static final int XYSDKHorizontalProgress = 0x7f060011;

        public static final int XYSDKLoadingDialogStyle = 0x7f060012;

        public static final int XYSDKPopStyle = 0x7f060013;

        public static final int XYTipsDialog = 0x7f060014;

        public static final int XyDialog = 0x7f060015;
    }
}
