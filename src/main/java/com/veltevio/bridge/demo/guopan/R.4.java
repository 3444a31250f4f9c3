package com.veltevio.bridge.demo.guopan;

public final class R {

    /**
     * Graphic resources
     */
    public static final class drawable {
        public static final int xysdk_scan_download = 0x7f0201a3;

        public static final int xysdk_scan_download_select = 0x7f020055;

        public static final int xysdk_scan_more_download_select = 0x7f0200d5;

        public static final int xysdk_wechatpay = 0x7f020096;

        public static final int xysdk_wechat_pay = 0x7f020191;

        public static final int xysdk_unionpay = 0x7f020156;

        public static final int xysdk_shape_green = 0x7f02017a;

        public static final int xysdk_shape_green_click = 0x7f0200c4;

        public static final int xysdk_shape_green_solid_gray = 0x7f020138;

        public static final int xysdk_shape_green_solid = 0x7f0201be;

        public static final int xysdk_shape_green_solid_click = 0x7f020122;

        public static final int xysdk_xypay_plugin_up_bg = 0x7f020128;

        public static final int xysdk_xypay_plugin_bottom_bg = 0x7f02005d;

        public static final int xysdk_search_cursor = 0x7f02001d;

        public static final int xysdk_resume_text_selector = 0x7f02015a;

        public static final int xysdk_wechat_qr = 0x7f020113;

        public static final int xysdk_success = 0x7f02010a;

        public static final int xysdk_smscode_hint = 0x7f02012b;

        public static final int xysdk_verifyid_id_hint = 0x7f0200f4;

        public static final int xysdk_verifyid_name_hint = 0x7f020022;

        public static final int xysdk_webview_proress_shape = 0x7f0200a6;

        private drawable() {}
    }

    /**
     * View layout identifiers
     */
    public static final class id {
        public static final int STYLE_BALL_NONE = 0x7f060005;

        public static final int STYLE_BALL_PULSE = 0x7f060006;

        public static final int STYLE_BALL_JUMP = 0x7f060004;

        public static final int MODE_1 = 0x7f060000;

        public static final int MODE_2 = 0x7f060001;

        public static final int MODE_3 = 0x7f060002;

        public static final int MODE_4 = 0x7f060003;

        public static final int action_settings = 0x7f030010;

        public static final int alipay_btn = 0x7f030011;

        public static final int banner_view = 0x7f030012;

        public static final int bottom = 0x7f06000a;

        public static final int btn = 0x7f030013;

        public static final int btn_1 = 0x7f030014;

        public static final int btn_about = 0x7f030015;

        public static final int btn_arrow = 0x7f030016;

        public static final int btn_auth = 0x7f030017;

        public static final int btn_back = 0x7f030018;

        public static final int btn_cancel = 0x7f030002;

        public static final int btn_cancel_account = 0x7f030019;

        public static final int btn_check = 0x7f03001a;

        public static final int btn_clean = 0x7f03001b;

        public static final int btn_close = 0x7f03001c;

        public static final int btn_close_page = 0x7f03001d;

        public static final int btn_credits_exchange = 0x7f03001e;

        public static final int btn_drop = 0x7f03001f;

        public static final int btn_ensure = 0x7f030020;

        public static final int btn_expand = 0x7f030021;

        public static final int btn_finish = 0x7f030022;

        public static final int btn_forget = 0x7f030023;

        public static final int btn_forget_password = 0x7f030024;

        public static final int btn_left_arrow = 0x7f030025;

        public static final int btn_login = 0x7f030026;

        public static final int btn_login_line = 0x7f030027;

        public static final int btn_login_view = 0x7f030028;

        public static final int btn_luck_draw = 0x7f030029;

        public static final int btn_new_auth = 0x7f03002a;

        public static final int btn_old_auth = 0x7f03002b;

        public static final int btn_pay = 0x7f03002c;

        public static final int btn_pwd_visible = 0x7f03002d;

        public static final int btn_qq_login = 0x7f03002e;

        public static final int btn_radio = 0x7f03002f;

        public static final int btn_recharge = 0x7f030030;

        public static final int btn_register = 0x7f030031;

        public static final int btn_register_line = 0x7f030032;

        public static final int btn_right_arrow = 0x7f030033;

        public static final int btn_send = 0x7f030034;

        public static final int btn_show_privilege = 0x7f030035;

        public static final int btn_submit = 0x7f030036;

        public static final int btn_sure = 0x7f030037;

        public static final int btn_user_name_register = 0x7f030038;

        public static final int btn_wechat_login = 0x7f030039;

        public static final int btn_xy_login = 0x7f03003a;

        public static final int cb_view = 0x7f03003b;

        public static final int center = 0x7f060035;

        public static final int channel_list_rv = 0x7f03003c;

        public static final int check_container = 0x7f03003d;

        public static final int chk_agree = 0x7f03003e;

        public static final int chk_agree_register = 0x7f03003f;

        public static final int clearButton = 0x7f030040;

        public static final int container = 0x7f030041;

        public static final int container_account = 0x7f030042;

        public static final int container_auth = 0x7f030043;

        public static final int container_back = 0x7f030044;

        public static final int container_bill = 0x7f030045;

        public static final int container_coupons = 0x7f030046;

        public static final int container_coupons_info = 0x7f030047;

        public static final int container_custom = 0x7f030048;

        public static final int container_ensure_password = 0x7f030049;

        public static final int container_exit = 0x7f03004a;

        public static final int container_gift_captcha = 0x7f03004b;

        public static final int container_gift_code = 0x7f03004c;

        public static final int container_gift_content = 0x7f03004d;

        public static final int container_gift_date = 0x7f03004e;

        public static final int container_gift_name = 0x7f03004f;

        public static final int container_icon = 0x7f030050;

        public static final int container_id = 0x7f030051;

        public static final int container_left = 0x7f030052;

        public static final int container_member = 0x7f030053;

        public static final int container_name = 0x7f030054;

        public static final int container_new = 0x7f030055;

        public static final int container_new_auth = 0x7f030056;

        public static final int container_new_phone = 0x7f030057;

        public static final int container_old = 0x7f030058;

        public static final int container_old_auth = 0x7f030059;

        public static final int container_password = 0x7f03005a;

        public static final int container_password_register = 0x7f03005b;

        public static final int container_phone = 0x7f03005c;

        public static final int container_phone_number = 0x7f03005d;

        public static final int container_placeholder = 0x7f03005e;

        public static final int container_protocol = 0x7f03005f;

        public static final int container_right = 0x7f030060;

        public static final int container_set_password = 0x7f030061;

        public static final int container_tab = 0x7f030062;

        public static final int container_text = 0x7f030063;

        public static final int container_title = 0x7f030064;

        public static final int container_twice = 0x7f030065;

        public static final int container_user = 0x7f030066;

        public static final int container_user_name = 0x7f030067;

        public static final int container_vendor = 0x7f030068;

        public static final int container_verification_code = 0x7f030069;

        public static final int content_view = 0x7f03006a;

        public static final int contentview = 0x7f03006b;

        public static final int countTextView = 0x7f03006c;

        public static final int dialog = 0x7f03006d;

        public static final int editLayout = 0x7f03006e;

        public static final int editText = 0x7f03006f;

        public static final int et_auth = 0x7f030070;

        public static final int et_captcha = 0x7f030071;

        public static final int et_code = 0x7f030072;

        public static final int et_custom_amount = 0x7f030073;

        public static final int et_ensure_password = 0x7f030074;

        public static final int et_id = 0x7f030075;

        public static final int et_input = 0x7f030076;

        public static final int et_name = 0x7f030077;

        public static final int et_new = 0x7f030078;

        public static final int et_new_auth = 0x7f030079;

        public static final int et_new_phone = 0x7f03007a;

        public static final int et_old = 0x7f03007b;

        public static final int et_old_auth = 0x7f03007c;

        public static final int et_password = 0x7f03007d;

        public static final int et_password_register = 0x7f03007e;

        public static final int et_phone = 0x7f03007f;

        public static final int et_phone_number = 0x7f030080;

        public static final int et_point = 0x7f030081;

        public static final int et_price = 0x7f030082;

        public static final int et_real_password = 0x7f030083;

        public static final int et_set_password = 0x7f030084;

        public static final int et_twice = 0x7f030085;

        public static final int et_user_name = 0x7f030086;

        public static final int et_verification_code = 0x7f030087;

        public static final int fl_bg = 0x7f030088;

        public static final int foot_loading_view = 0x7f030089;

        public static final int gp_btn_invoke_exit = 0x7f03008a;

        public static final int gp_btn_invoke_init_and_login = 0x7f03008b;

        public static final int gp_btn_invoke_login_info = 0x7f03008c;

        public static final int gp_btn_invoke_open_cert_window = 0x7f03008d;

        public static final int gp_btn_invoke_query_cert_info = 0x7f03008e;

        public static final int gp_btn_invoke_sdk_version = 0x7f03008f;

        public static final int gp_btn_invoke_switch_mode = 0x7f030090;

        public static final int gp_btn_logout = 0x7f030091;

        public static final int gp_btn_switch_test_server_release_server = 0x7f030092;

        public static final int gp_buy_btn = 0x7f030093;

        public static final int gp_goto_login_btn = 0x7f030094;

        public static final int gp_item_count = 0x7f030095;

        public static final int gp_item_description = 0x7f030096;

        public static final int gp_item_id = 0x7f030097;

        public static final int gp_item_name = 0x7f030098;

        public static final int gp_price = 0x7f030099;

        public static final int gp_serial_number = 0x7f03009a;

        public static final int gp_tv_log = 0x7f03009b;

        public static final int gradient_left = 0x7f03009c;

        public static final int gradient_right = 0x7f03009d;

        public static final int grid_layout = 0x7f03009e;

        public static final int gv_payment_mode = 0x7f03009f;

        public static final int gv_recharge = 0x7f0300a0;

        public static final int horizontal = 0x7f06009b;

        public static final int icon_enable = 0x7f0300a1;

        public static final int icon_privilege = 0x7f0300a2;

        public static final int icon_red_point = 0x7f0300a3;

        public static final int indicator_container = 0x7f0300a4;

        public static final int indicator_month_recharge = 0x7f0300a5;

        public static final int indicator_rmb_bill = 0x7f0300a6;

        public static final int indicator_xyb_bill = 0x7f0300a7;

        public static final int indicator_xyb_recharge = 0x7f0300a8;

        public static final int item_touch_helper_previous_elevation = 0x7f0300a9;

        public static final int iv = 0x7f0300aa;

        public static final int iv_activity = 0x7f0300ab;

        public static final int iv_app_icon = 0x7f0300ac;

        public static final int iv_arrow = 0x7f0300ad;

        public static final int iv_back = 0x7f0300ae;

        public static final int iv_bg = 0x7f0300af;

        public static final int iv_captcha = 0x7f0300b0;

        public static final int iv_close = 0x7f030007;

        public static final int iv_delta = 0x7f0300b1;

        public static final int iv_dismiss = 0x7f0300b2;

        public static final int iv_exit = 0x7f0300b3;

        public static final int iv_icon = 0x7f0300b4;

        public static final int iv_icon_level = 0x7f0300b5;

        public static final int iv_item1 = 0x7f0300b6;

        public static final int iv_item2 = 0x7f0300b7;

        public static final int iv_item3 = 0x7f0300b8;

        public static final int iv_level = 0x7f0300b9;

        public static final int iv_loading = 0x7f0300ba;

        public static final int iv_mask = 0x7f0300bb;

        public static final int iv_no_data = 0x7f0300bc;

        public static final int iv_qr = 0x7f0300bd;

        public static final int iv_qr_center = 0x7f0300be;

        public static final int iv_qr_code = 0x7f0300bf;

        public static final int iv_remove = 0x7f0300c0;

        public static final int iv_show = 0x7f0300c1;

        public static final int iv_tab_month_recharge = 0x7f0300c2;

        public static final int iv_tab_xyb_recharge = 0x7f0300c3;

        public static final int iv_tag = 0x7f0300c4;

        public static final int iv_tag_choice_1 = 0x7f0300c5;

        public static final int iv_tag_choice_ali = 0x7f0300c6;

        public static final int iv_tag_choice_wechat = 0x7f0300c7;

        public static final int iv_tag_choice_wx_h5 = 0x7f0300c8;

        public static final int iv_tag_choice_xyb = 0x7f0300c9;

        public static final int iv_triangle = 0x7f0300ca;

        public static final int iv_user_level = 0x7f0300cb;

        public static final int iv_vendor = 0x7f0300cc;

        public static final int left = 0x7f0600c9;

        public static final int left_arc = 0x7f0600ca;

        public static final int left_bottom = 0x7f0600cb;

        public static final int left_bottom_arc = 0x7f0600cc;

        public static final int left_bottom_triangle = 0x7f0600cd;

        public static final int left_triangle = 0x7f0600ce;

        public static final int ll_action = 0x7f0300cd;

        public static final int ll_agreement = 0x7f0300ce;

        public static final int ll_auth = 0x7f0300cf;

        public static final int ll_bg = 0x7f0300d0;

        public static final int ll_bill = 0x7f0300d1;

        public static final int ll_change_phone = 0x7f0300d2;

        public static final int ll_change_pwd = 0x7f0300d3;

        public static final int ll_coin = 0x7f0300d4;

        public static final int ll_content = 0x7f0300d5;

        public static final int ll_content1 = 0x7f0300d6;

        public static final int ll_content2 = 0x7f0300d7;

        public static final int ll_content_1 = 0x7f0300d8;

        public static final int ll_content_2 = 0x7f0300d9;

        public static final int ll_content_3 = 0x7f0300da;

        public static final int ll_content_4 = 0x7f0300db;

        public static final int ll_content_5 = 0x7f0300dc;

        public static final int ll_content_custom = 0x7f0300dd;

        public static final int ll_count_down = 0x7f0300de;

        public static final int ll_coupon_reduce = 0x7f0300df;

        public static final int ll_coupons = 0x7f0300e0;

        public static final int ll_download = 0x7f0300e1;

        public static final int ll_event = 0x7f0300e2;

        public static final int ll_event_banner = 0x7f0300e3;

        public static final int ll_feature = 0x7f0300e4;

        public static final int ll_floating = 0x7f0300e5;

        public static final int ll_gift = 0x7f0300e6;

        public static final int ll_icon = 0x7f0300e7;

        public static final int ll_internal_reduce = 0x7f0300e8;

        public static final int ll_logout = 0x7f0300e9;

        public static final int ll_money = 0x7f0300ea;

        public static final int ll_more_game = 0x7f0300eb;

        public static final int ll_msg = 0x7f0300ec;

        public static final int ll_original_price = 0x7f0300ed;

        public static final int ll_orther = 0x7f0300ee;

        public static final int ll_overamount = 0x7f0300ef;

        public static final int ll_pay = 0x7f0300f0;

        public static final int ll_points = 0x7f0300f1;

        public static final int ll_reduce = 0x7f0300f2;

        public static final int ll_setting = 0x7f0300f3;

        public static final int ll_tab = 0x7f0300f4;

        public static final int ll_tag = 0x7f0300f5;

        public static final int ll_title = 0x7f0300f6;

        public static final int ll_title1 = 0x7f0300f7;

        public static final int ll_title2 = 0x7f0300f8;

        public static final int ll_title3 = 0x7f0300f9;

        public static final int ll_top = 0x7f0300fa;

        public static final int ll_vip = 0x7f0300fb;

        public static final int ll_vip1 = 0x7f0300fc;

        public static final int ll_vip2 = 0x7f0300fd;

        public static final int ll_vip_content = 0x7f0300fe;

        public static final int ll_vip_level = 0x7f0300ff;

        public static final int ll_xyb = 0x7f030100;

        public static final int loading_view = 0x7f030101;

        public static final int login_btn = 0x7f030102;

        public static final int logout = 0x7f030103;

        public static final int lv_coupons = 0x7f030104;

        public static final int lv_details = 0x7f030105;

        public static final int lv_growth_info = 0x7f030106;

        public static final int lv_msg = 0x7f030107;

        public static final int lv_privileges = 0x7f030108;

        public static final int lv_rmb_bill = 0x7f030109;

        public static final int lv_welfare = 0x7f03010a;

        public static final int lv_xyb_bill = 0x7f03010b;

        public static final int magic_indicator = 0x7f03010c;

        public static final int monthInfoLayout = 0x7f03010d;

        public static final int otherCountEditText = 0x7f03010e;

        public static final int pay_action_ali = 0x7f03010f;

        public static final int pay_action_qr = 0x7f030110;

        public static final int pay_action_wechat = 0x7f030111;

        public static final int pay_action_wx_h5 = 0x7f030112;

        public static final int pay_action_xyb = 0x7f030113;

        public static final int pay_item_1 = 0x7f030114;

        public static final int pay_item_2 = 0x7f030115;

        public static final int pay_item_3 = 0x7f030116;

        public static final int pay_item_4 = 0x7f030117;

        public static final int pay_item_5 = 0x7f030118;

        public static final int pay_item_6 = 0x7f030119;

        public static final int pb = 0x7f03011a;

        public static final int pb_exp = 0x7f03011b;

        public static final int pb_progress = 0x7f03011c;

        public static final int rcv = 0x7f03011d;

        public static final int rcv_counpon1 = 0x7f03011e;

        public static final int rcv_counpon2 = 0x7f03011f;

        public static final int rcv_coupons = 0x7f030120;

        public static final int rcv_data = 0x7f030121;

        public static final int rcv_detail = 0x7f030122;

        public static final int rcv_event = 0x7f030123;

        public static final int rcv_feature = 0x7f030124;

        public static final int rcv_game = 0x7f030125;

        public static final int rcv_rmb_bill = 0x7f030126;

        public static final int rcv_vip_rules = 0x7f030127;

        public static final int rcv_xyb_bill = 0x7f030128;

        public static final int rebateTextView1 = 0x7f030129;

        public static final int rebateTextView2 = 0x7f03012a;

        public static final int rebateTextView3 = 0x7f03012b;

        public static final int rebateTextView4 = 0x7f03012c;

        public static final int rebateTextView5 = 0x7f03012d;

        public static final int rebateTextView6 = 0x7f03012e;

        public static final int right = 0x7f060131;

        public static final int right_arc = 0x7f060132;

        public static final int right_bottom = 0x7f060133;

        public static final int right_bottom_arc = 0x7f060134;

        public static final int right_bottom_triangle = 0x7f060135;

        public static final int right_triangle = 0x7f060136;

        public static final int rl_bar = 0x7f03012f;

        public static final int rl_bg = 0x7f030130;

        public static final int rl_code = 0x7f030131;

        public static final int rl_content = 0x7f030132;

        public static final int rl_content_bottom = 0x7f030133;

        public static final int rl_content_top = 0x7f030134;

        public static final int rl_detail = 0x7f030135;

        public static final int rl_download = 0x7f030136;

        public static final int rl_function = 0x7f030137;

        public static final int rl_h = 0x7f030138;

        public static final int rl_icon = 0x7f030139;

        public static final int rl_inner = 0x7f03013a;

        public static final int rl_left = 0x7f03013b;

        public static final int rl_main_container = 0x7f03013c;

        public static final int rl_qr = 0x7f03013d;

        public static final int rl_register = 0x7f03013e;

        public static final int rl_service = 0x7f03013f;

        public static final int rl_tag = 0x7f030140;

        public static final int rl_title = 0x7f030141;

        public static final int rl_top = 0x7f030142;

        public static final int rl_user_login = 0x7f030143;

        public static final int rl_vip = 0x7f030144;

        public static final int rl_xy_login = 0x7f030145;

        public static final int rootLayout = 0x7f030146;

        public static final int rootView = 0x7f030147;

        public static final int scroll_view = 0x7f030148;

        public static final int search_view = 0x7f030149;

        public static final int split_line = 0x7f03014a;

        public static final int tab_all = 0x7f03014b;

        public static final int tab_get = 0x7f03014c;

        public static final int tab_month_recharge = 0x7f03014d;

        public static final int tab_rmb = 0x7f03014e;

        public static final int tab_xyb = 0x7f03014f;

        public static final int tab_xyb_recharge = 0x7f030150;

        public static final int tag_view = 0x7f030151;

        public static final int ticket_view = 0x7f030152;

        public static final int tips_info = 0x7f030153;

        public static final int titleTextView = 0x7f030154;

        public static final int title_container = 0x7f030155;

        public static final int toggle_switch = 0x7f030156;

        public static final int top = 0x7f06015f;

        public static final int tv_account = 0x7f030157;

        public static final int tv_action = 0x7f030158;

        public static final int tv_action_title = 0x7f030159;

        public static final int tv_agree_login = 0x7f03015a;

        public static final int tv_agree_register = 0x7f03015b;

        public static final int tv_all = 0x7f03015c;

        public static final int tv_amount = 0x7f03015d;

        public static final int tv_amount_id = 0x7f03015e;

        public static final int tv_app_name = 0x7f03015f;

        public static final int tv_auth = 0x7f030160;

        public static final int tv_auto_close_tips = 0x7f030161;

        public static final int tv_base_icon = 0x7f030162;

        public static final int tv_bill = 0x7f030163;

        public static final int tv_bill_id = 0x7f030164;

        public static final int tv_bill_name = 0x7f030165;

        public static final int tv_bill_number = 0x7f030166;

        public static final int tv_bill_value = 0x7f030167;

        public static final int tv_bob = 0x7f030168;

        public static final int tv_body = 0x7f030169;

        public static final int tv_bottom_info = 0x7f03016a;

        public static final int tv_bottom_name = 0x7f03016b;

        public static final int tv_bottom_note = 0x7f03016c;

        public static final int tv_channel = 0x7f03000c;

        public static final int tv_condition = 0x7f03016d;

        public static final int tv_conditions = 0x7f03016e;

        public static final int tv_content = 0x7f03016f;

        public static final int tv_content1 = 0x7f030170;

        public static final int tv_content2 = 0x7f030171;

        public static final int tv_content3 = 0x7f030172;

        public static final int tv_content_title = 0x7f030173;

        public static final int tv_copy = 0x7f030174;

        public static final int tv_cost = 0x7f030175;

        public static final int tv_count = 0x7f030176;

        public static final int tv_count_h = 0x7f030177;

        public static final int tv_countdown = 0x7f030178;

        public static final int tv_coupon_info = 0x7f030179;

        public static final int tv_coupon_reduce = 0x7f03017a;

        public static final int tv_coupon_title = 0x7f03017b;

        public static final int tv_coupons_count = 0x7f03017c;

        public static final int tv_current_phone_number = 0x7f03017d;

        public static final int tv_current_vip = 0x7f03017e;

        public static final int tv_custom_xyb = 0x7f03017f;

        public static final int tv_date = 0x7f030180;

        public static final int tv_date_h = 0x7f030181;

        public static final int tv_desc = 0x7f030182;

        public static final int tv_description = 0x7f030183;

        public static final int tv_description_1 = 0x7f030184;

        public static final int tv_description_2 = 0x7f030185;

        public static final int tv_description_3 = 0x7f030186;

        public static final int tv_detail_title = 0x7f030187;

        public static final int tv_details = 0x7f030188;

        public static final int tv_discount = 0x7f030189;

        public static final int tv_download_tips = 0x7f03018a;

        public static final int tv_enable = 0x7f03018b;

        public static final int tv_ensure = 0x7f03018c;

        public static final int tv_event_tag = 0x7f03018d;

        public static final int tv_exp = 0x7f03018e;

        public static final int tv_feature = 0x7f03018f;

        public static final int tv_get = 0x7f030190;

        public static final int tv_gift = 0x7f030191;

        public static final int tv_gift_code = 0x7f030192;

        public static final int tv_gift_content = 0x7f030193;

        public static final int tv_gift_date = 0x7f030194;

        public static final int tv_gift_method = 0x7f030195;

        public static final int tv_gift_name = 0x7f030196;

        public static final int tv_gift_use = 0x7f030197;

        public static final int tv_go_coupons = 0x7f030198;

        public static final int tv_growth_value = 0x7f030199;

        public static final int tv_hour = 0x7f03019a;

        public static final int tv_icon = 0x7f03019b;

        public static final int tv_info = 0x7f03019c;

        public static final int tv_input_value = 0x7f03019d;

        public static final int tv_internal_name = 0x7f03019e;

        public static final int tv_internal_reduce = 0x7f03019f;

        public static final int tv_item1 = 0x7f0301a0;

        public static final int tv_item2 = 0x7f0301a1;

        public static final int tv_item3 = 0x7f0301a2;

        public static final int tv_label_1 = 0x7f0301a3;

        public static final int tv_label_2 = 0x7f0301a4;

        public static final int tv_level = 0x7f0301a5;

        public static final int tv_lock_time = 0x7f0301a6;

        public static final int tv_message = 0x7f0301a7;

        public static final int tv_min = 0x7f0301a8;

        public static final int tv_mode = 0x7f0301a9;

        public static final int tv_money = 0x7f0301aa;

        public static final int tv_money_description = 0x7f0301ab;

        public static final int tv_money_discount = 0x7f0301ac;

        public static final int tv_money_tag = 0x7f0301ad;

        public static final int tv_month_rebate = 0x7f0301ae;

        public static final int tv_month_rebate_status = 0x7f0301af;

        public static final int tv_month_recharge = 0x7f0301b0;

        public static final int tv_name = 0x7f0301b1;

        public static final int tv_no_data = 0x7f0301b2;

        public static final int tv_notice = 0x7f0301b3;

        public static final int tv_num = 0x7f0301b4;

        public static final int tv_number = 0x7f0301b5;

        public static final int tv_old_price = 0x7f0301b6;

        public static final int tv_order_id = 0x7f0301b7;

        public static final int tv_original_price_name = 0x7f0301b8;

        public static final int tv_origninal_price = 0x7f0301b9;

        public static final int tv_output_value = 0x7f0301ba;

        public static final int tv_over = 0x7f0301bb;

        public static final int tv_own_value = 0x7f0301bc;

        public static final int tv_pay = 0x7f0301bd;

        public static final int tv_pay_back = 0x7f0301be;

        public static final int tv_pay_result = 0x7f0301bf;

        public static final int tv_pay_type = 0x7f0301c0;

        public static final int tv_pay_value = 0x7f0301c1;

        public static final int tv_payback = 0x7f0301c2;

        public static final int tv_phone = 0x7f0301c3;

        public static final int tv_phone_number = 0x7f0301c4;

        public static final int tv_plus = 0x7f0301c5;

        public static final int tv_point = 0x7f0301c6;

    }
}
