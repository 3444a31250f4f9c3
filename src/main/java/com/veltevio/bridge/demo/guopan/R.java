package com.veltevio.bridge.demo.guopan;

/*
 * Generated resource-reference class: the nested styleable and xml holders map
 * attribute and resource names to their integer identifiers.
 */
public final class R {
    private R() {}
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int experience_document_header_content_text_size=0x7f090235;
        public static final int experience_document_header_height=0x7f090236;
        public static final int experience_document_header_margin_left=0x7f090237;
        public static final int experience_document_header_margin_right=0x7f090238;
        public static final int experience_document_header_margin_top=0x7f090239;
        public static final int experience_document_header_margin_top_4=0x7f09023a;
        public static final int experience_document_header_margin_top_8=0x7f09023b;
        public static final int experience_document_header_title_text_size=0x7f09023c;
        public static final int experience_document_list_height=0x7f09023d;
        public static final int experience_document_list_item_activity_height_and_width=0x7f09023e;
        public static final int experience_document_list_item_activity_margin_left=0x7f09023f;
        public static final int experience_document_list_item_content_height=0x7f090240;
        public static final int experience_document_list_item_height=0x7f090241;
        public static final int experience_document_list_item_text_size=0x7f090242;
        public static final int experience_document_more_experience_button_height=0x7f090243;
        public static final int experience_document_more_experience_button_margin_top=0x7f090244;
        public static final int experience_document_more_experience_button_width=0x7f090245;
        public static final int experience_document_title_list_item_margin_top=0x7f090246;
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f090247;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f090248;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f090249;
        public static final int page_title_header_back_width_and_height=0x7f09024a;
        public static final int page_title_header_height=0x7f09024b;
        public static final int page_title_header_text_size=0x7f09024c;
        public static final int vip_header_big_diamond_margin_left=0x7f09024d;
        public static final int vip_header_big_diamond_padding_left=0x7f09024e;
        public static final int vip_header_big_diamond_text_size=0x7f09024f;
        public static final int vip_header_bubble_text_size=0x7f090250;
        public static final int vip_header_current_bubble_height=0x7f090251;
        public static final int vip_header_current_bubble_text_margin_bottom=0x7f090252;
        public static final int vip_header_current_bubble_width=0x7f090253;
        public static final int vip_header_current_experience_height=0x7f090254;
        public static final int vip_header_current_experience_layout_height=0x7f090255;
        public static final int vip_header_current_experience_margin_left=0x7f090256;
        public static final int vip_header_current_experience_margin_right=0x7f090257;
        public static final int vip_header_current_experience_margin_top=0x7f090258;
        public static final int vip_header_current_experience_width=0x7f090259;
        public static final int vip_header_current_header_left_width=0x7f09025a;
        public static final int vip_header_diamond_height=0x7f09025b;
        public static final int vip_header_diamond_width=0x7f09025c;
        public static final int vip_header_height=0x7f09025d;
        public static final int vip_header_middle_doc_margin_top=0x7f09025e;
        public static final int vip_header_need_experience_text_size=0x7f09025f;
        public static final int vip_header_progress_height=0x7f090260;
        public static final int vip_header_progress_image_height=0x7f090261;
        public static final int vip_header_progress_top_height=0x7f090262;
        public static final int vip_header_right_button_height=0x7f090263;
        public static final int vip_header_right_button_margin=0x7f090264;
        public static final int vip_header_right_button_text_size=0x7f090265;
        public static final int vip_header_right_button_width=0x7f090266;
        public static final int vip_header_right_doc_margin_left=0x7f090267;
        public static final int vip_header_right_height=0x7f090268;
        public static final int vip_header_right_margin_left=0x7f090269;
        public static final int vip_header_right_margin_right=0x7f09026a;
        public static final int vip_header_right_middle_title_text_size=0x7f09026b;
        public static final int vip_header_right_width=0x7f09026c;
        public static final int vip_header_small_diamond_height=0x7f09026d;
        public static final int vip_header_small_diamond_margin_left=0x7f09026e;
        public static final int vip_header_small_diamond_margin_top=0x7f09026f;
        public static final int vip_header_small_diamond_width=0x7f090270;
        public static final int vip_list_item_diamond_height=0x7f090271;
        public static final int vip_list_item_diamond_width=0x7f090272;
        public static final int vip_list_item_margin_top12=0x7f090273;
        public static final int vip_list_item_right_icon_height=0x7f090274;
        public static final int vip_list_item_right_icon_height2=0x7f090275;
        public static final int vip_list_item_right_icon_width=0x7f090276;
        public static final int vip_list_title_text_size=0x7f090277;
        public static final int xy_about_xyb_dialog_height=0x7f090002;
        public static final int xy_about_xyb_dialog_tips_margin=0x7f090003;
        public static final int xy_about_xyb_dialog_title_height=0x7f090004;
        public static final int xy_about_xyb_dialog_title_width=0x7f090005;
        public static final int xy_about_xyb_dialog_width=0x7f090006;
        public static final int xy_auth_dialog_content_margin_top=0x7f090007;
        public static final int xy_auth_dialog_name_margin_top=0x7f090008;
        public static final int xy_auth_dialog_tips_margin_top=0x7f090009;
        public static final int xy_bind_user_name_dialog_account_margin_start=0x7f09000a;
        public static final int xy_bind_user_name_dialog_account_margin_top=0x7f09000b;
        public static final int xy_bind_user_name_dialog_btn_group_height=0x7f09000c;
        public static final int xy_bind_user_name_dialog_btn_group_margin_top=0x7f09000d;
        public static final int xy_bind_user_name_dialog_btn_group_width=0x7f09000e;
        public static final int xy_bind_user_name_dialog_password_margin_top=0x7f09000f;
        public static final int xy_bind_user_name_dialog_phone_number_margin_top=0x7f090010;
        public static final int xy_common_back_btn_margin_start=0x7f090011;
        public static final int xy_common_back_btn_size=0x7f090012;
        public static final int xy_common_container_icon_size=0x7f090013;
        public static final int xy_common_container_margin_end=0x7f090014;
        public static final int xy_common_dialog_bottom_btn_height=0x7f090015;
        public static final int xy_common_dialog_bottom_btn_width=0x7f090016;
        public static final int xy_common_dialog_checkbox_size=0x7f090017;
        public static final int xy_common_dialog_close_btn_margin_end=0x7f090018;
        public static final int xy_common_dialog_close_btn_margin_top=0x7f090019;
        public static final int xy_common_dialog_close_btn_padding=0x7f09001a;
        public static final int xy_common_dialog_close_btn_size=0x7f09001b;
        public static final int xy_common_dialog_container_margin_horizontal=0x7f09001c;
        public static final int xy_common_dialog_container_negative_margin_top=0x7f090278;
        public static final int xy_common_dialog_height=0x7f09001d;
        public static final int xy_common_dialog_input_height=0x7f09001e;
        public static final int xy_common_dialog_input_padding_horizontal=0x7f09001f;
        public static final int xy_common_dialog_input_width=0x7f090020;
        public static final int xy_common_dialog_padding_bottom=0x7f090021;
        public static final int xy_common_dialog_radius=0x7f090022;
        public static final int xy_common_dialog_space_2_margin=0x7f090023;
        public static final int xy_common_dialog_space_margin=0x7f090024;
        public static final int xy_new1600_common_padding_9 = 2131296618;
        public static final int xy_new1600_common_padding_90 = 2131296619;
        public static final int xy_new1600_common_padding_96 = 2131296620;
        public static final int xy_new1600_common_padding_98 = 2131296621;
        public static final int xy_new1600_common_radius_10 = 2131296622;
        public static final int xy_new1600_common_radius_12 = 2131296623;
        public static final int xy_new1600_coupons_bg_top_margin = 2131296624;
        public static final int xy_new1600_coupons_item_height = 2131296625;
        public static final int xy_new1600_coupons_item_width = 2131296626;
        public static final int xy_new1600_coupons_max_height = 2131296627;
        public static final int xy_new1600_coupons_max_height_with_margin = 2131296628;
        public static final int xy_new1600_coupons_max_rcv_height = 2131296629;
        public static final int xy_new1600_coupons_top_bg_height = 2131296630;
        public static final int xy_new1600_coupons_top_bg_width = 2131296631;
        public static final int xy_new1600_coupons_top_margin = 2131296632;
        public static final int xy_new1600_coupons_width = 2131296633;
        public static final int xy_new1600_login_width = 2131296634;
        public static final int xy_new1600_monthly_card_btn_height = 2131296635;
        public static final int xy_new1600_monthly_card_btn_width = 2131296636;
        public static final int xy_new1600_popup_border_size = 2131296637;
        public static final int xy_new1600_text_size_10 = 2131296638;
        public static final int xy_new1600_text_size_11 = 2131296639;
        public static final int xy_new1600_text_size_12 = 2131296640;
        public static final int xy_new1600_text_size_13 = 2131296641;
        public static final int xy_new1600_text_size_14 = 2131296642;
        public static final int xy_new1600_text_size_15 = 2131296643;
        public static final int xy_new1600_text_size_16 = 2131296644;
        public static final int xy_new1600_text_size_17 = 2131296645;
        public static final int xy_new1600_text_size_18 = 2131296646;
        public static final int xy_new1600_text_size_19 = 2131296647;
        public static final int xy_new1600_text_size_20 = 2131296648;
        public static final int xy_new1600_text_size_22 = 2131296649;
        public static final int xy_new1600_text_size_24 = 2131296650;
        public static final int xy_new1600_text_size_26 = 2131296651;
        public static final int xy_new1600_text_size_28 = 2131296652;
        public static final int xy_new1600_text_size_32 = 2131296653;
        public static final int xy_new1600_text_size_9 = 2131296654;
        public static final int xy_new1600_user_center_bg_height = 2131296655;
        public static final int xy_new1600_user_center_dialog_common_width = 2131296656;
        public static final int xy_new1600_user_center_home_width_big = 2131296657;
        public static final int xy_new1600_user_center_home_width_small = 2131296658;
        public static final int xy_new1600_user_center_vip_dialog_width = 2131296659;
        public static final int xy_new1600_user_events_item_height = 2131296660;
        public static final int xy_new1600_user_pay_qrcode_size = 2131296661;
        public static final int xy_new1600_user_points_item_margin = 2131296662;
        public static final int xy_new1600_user_vip_rules_item_first_width = 2131296663;
        public static final int xy_new1600_user_vip_rules_item_height = 2131296664;
        public static final int xy_new1600_vip_coupons_item_height = 2131296665;
        public static final int xy_new1600_vip_coupons_item_width = 2131296666;
        public static final int xy_point_size = 2131296667;
        public static final int xy_progress_size = 2131296668;
        public static final int xy_push_coupons_dialog_count_margin_end = 2131296669;
        public static final int xy_push_coupons_dialog_height = 2131296670;
        public static final int xy_push_coupons_dialog_icon_margin_start = 2131296671;
        public static final int xy_push_coupons_dialog_icon_size = 2131296672;
        public static final int xy_push_coupons_dialog_item_margin_horizontal = 2131296673;
        public static final int xy_push_coupons_dialog_item_margin_vertical = 2131296674;
        public static final int xy_push_coupons_dialog_item_space = 2131296675;
        public static final int xy_push_coupons_dialog_title_height = 2131296676;
        public static final int xy_push_coupons_dialog_title_margin_start = 2131296677;
        public static final int xy_push_coupons_dialog_title_width = 2131296678;
        public static final int xy_push_coupons_dialog_width = 2131296679;
        public static final int xy_quick_register_dialog_back_btn_margin_start = 2131296680;
        public static final int xy_quick_register_dialog_back_btn_margin_top = 2131296681;
        public static final int xy_quick_register_dialog_back_btn_size = 2131296682;
        public static final int xy_quick_register_dialog_chk_size = 2131296683;
        public static final int xy_quick_register_dialog_finish_btn_height = 2131296684;
        public static final int xy_quick_register_dialog_finish_btn_width = 2131296685;
        public static final int xy_quick_register_dialog_finish_margin_top = 2131296686;
        public static final int xy_quick_register_dialog_protocol_height = 2131296687;
        public static final int xy_quick_register_dialog_protocol_width = 2131296688;
        public static final int xy_simple_pager_title_icon_size = 2131296689;
        public static final int xy_simple_pager_title_point_margin_end = 2131296690;
        public static final int xy_simple_pager_title_point_margin_top = 2131296691;
        public static final int xy_simple_pager_title_point_size = 2131296692;
        public static final int xy_simple_pager_title_text_margin_top = 2131296693;
        public static final int xy_text_size_new_10 = 2131296694;
        public static final int xy_text_size_new_11 = 2131296695;
        public static final int xy_text_size_new_12 = 2131296696;
        public static final int xy_text_size_new_13 = 2131296697;
        public static final int xy_text_size_new_14 = 2131296698;
        public static final int xy_text_size_new_15 = 2131296699;
        public static final int xy_text_size_new_16 = 2131296700;
        public static final int xy_text_size_new_17 = 2131296701;
        public static final int xy_text_size_new_18 = 2131296702;
        public static final int xy_text_size_new_19 = 2131296703;
        public static final int xy_text_size_new_20 = 2131296704;
        public static final int xy_text_size_new_24 = 2131296705;
        public static final int xy_text_size_new_27 = 2131296706;
        public static final int xy_text_size_new_30 = 2131296707;
        public static final int xy_text_size_new_6 = 2131296708;
        public static final int xy_text_size_new_8 = 2131296709;
        public static final int xy_text_size_new_9 = 2131296710;
        public static final int xy_tips_dialog_icon_margin_end = 2131296711;
        public static final int xy_tips_dialog_icon_size = 2131296712;
        public static final int xy_tips_dialog_padding_horizontal = 2131296713;
        public static final int xy_tips_dialog_padding_vertical = 2131296714;
        public static final int xy_user_register_dialog_back_btn_margin_start = 2131296715;
        public static final int xy_user_register_dialog_back_btn_margin_top = 2131296716;
        public static final int xy_user_register_dialog_back_btn_size = 2131296717;
        public static final int xy_user_register_dialog_chk_size = 2131296718;
        public static final int xy_user_register_dialog_finish_btn_height = 2131296719;
        public static final int xy_user_register_dialog_finish_btn_width = 2131296720;
        public static final int xy_user_register_dialog_finish_margin_top = 2131296721;
        public static final int xy_user_register_dialog_protocol_height = 2131296722;
        public static final int xy_user_register_dialog_protocol_width = 2131296723;
        public static final int xy_view_load_icon_margin_bottom = 2131296724;
        public static final int xy_view_load_icon_size = 2131296725;
        public static final int xy_view_load_padding = 2131296726;
        public static final int xysdk_account_contact_area_height = 2131296727;
        public static final int xysdk_account_icon_area_height = 2131296728;
        public static final int xysdk_account_icon_area_vertical_margin = 2131296729;
        public static final int xysdk_account_icon_size = 2131296730;
        public static final int xysdk_account_icon_text_margin = 2131296731;
        public static final int xysdk_account_icon_text_size = 2131296732;
        public static final int xysdk_account_icon_vertical_margin = 2131296733;
        public static final int xysdk_account_logo_area_height = 2131296734;
        public static final int xysdk_account_points_and_experience_size_landscape = 2131296735;
        public static final int xysdk_account_points_and_experience_size_portrait = 2131296736;
        public static final int xysdk_account_title_logo = 2131296737;
        public static final int xysdk_account_title_size = 2131296738;
        public static final int xysdk_agree_margin = 2131296739;
        public static final int xysdk_arrow_height = 2131296740;
        public static final int xysdk_arrow_width = 2131296741;
        public static final int xysdk_big_button_width = 2131296742;
        public static final int xysdk_big_icon = 2131296743;
        public static final int xysdk_btn_text_size = 2131296744;
        public static final int xysdk_btn_text_size2 = 2131296745;
        public static final int xysdk_button_edit_text_height = 2131296746;
        public static final int xysdk_button_edit_text_height2 = 2131296747;
        public static final int xysdk_button_text_size = 2131296748;
        public static final int xysdk_checkbox_margin_horizontal = 2131296749;
        public static final int xysdk_clause_text_size = 2131296750;
        public static final int xysdk_common_vertical_margin = 2131296751;
        public static final int xysdk_dialog_activity_input_width = 2131296752;
        public static final int xysdk_dialog_activity_sms_width = 2131296753;
        public static final int xysdk_dialog_activity_width = 2131296754;
        public static final int xysdk_dialog_title_heigin = 2131296755;
        public static final int xysdk_dialog_title_text_size = 2131296756;
        public static final int xysdk_diaolog_close_size = 2131296757;
        public static final int xysdk_dismiss_margin_right = 2131296758;
        public static final int xysdk_download_ensure_dialog_width = 2131296759;
        public static final int xysdk_download_ensure_padding = 2131296760;
        public static final int xysdk_download_text_size = 2131296761;
        public static final int xysdk_edit_text_height = 2131296762;
        public static final int xysdk_edit_text_size = 2131296763;
        public static final int xysdk_edit_text_width = 2131296764;
        public static final int xysdk_ensure_dialog_width = 2131296765;
        public static final int xysdk_ensure_padding = 2131296766;
        public static final int xysdk_flaot_ball_corners = 2131296767;
        public static final int xysdk_float_ball_padding_lr = 2131296768;
        public static final int xysdk_float_ball_padding_tb = 2131296769;
        public static final int xysdk_float_ball_size = 2131296770;
        public static final int xysdk_forget_password_text_size = 2131296771;
        public static final int xysdk_hint_icon_size = 2131296772;
        public static final int xysdk_hint_margin_left = 2131296773;
        public static final int xysdk_hint_margin_right = 2131296774;
        public static final int xysdk_item_gap_height = 2131296775;
        public static final int xysdk_item_height = 2131296776;
        public static final int xysdk_login_dialog_height = 2131296777;
        public static final int xysdk_login_dialog_vertical_margin = 2131296778;
        public static final int xysdk_login_dialog_width = 2131296779;
        public static final int xysdk_login_input_width = 2131296780;
        public static final int xysdk_middle_icon = 2131296781;
        public static final int xysdk_more_height = 2131296782;
        public static final int xysdk_more_width = 2131296783;
        public static final int xysdk_other_dialog_back_height = 2131296784;
        public static final int xysdk_other_dialog_back_width = 2131296785;
        public static final int xysdk_other_dialog_input_width = 2131296786;
        public static final int xysdk_other_dialog_resend_button_height = 2131296787;
        public static final int xysdk_other_dialog_small_text_size = 2131296788;
        public static final int xysdk_other_dialog_title_size = 2131296789;
        public static final int xysdk_other_dialog_width = 2131296790;
        public static final int xysdk_payment_icon_margin = 2131296791;
        public static final int xysdk_payment_icon_size = 2131296792;
        public static final int xysdk_payment_info_height = 2131296793;
        public static final int xysdk_payment_info_landscape = 2131296794;
        public static final int xysdk_payment_info_margin = 2131296795;
        public static final int xysdk_payment_info_text_size = 2131296796;
        public static final int xysdk_payment_info_vertical_margin = 2131296797;
        public static final int xysdk_personal_padding_horizontal = 2131296798;
        public static final int xysdk_personal_padding_vertical = 2131296799;
        public static final int xysdk_qrcode_dialog_width = 2131296800;
        public static final int xysdk_qrcode_size = 2131296801;
        public static final int xysdk_small_button_width = 2131296802;
        public static final int xysdk_small_button_width_m = 2131296803;
        public static final int xysdk_small_icon = 2131296804;
        public static final int xysdk_title_font_size = 2131296805;
        public static final int xysdk_title_logo_height = 2131296806;
        public static final int xysdk_title_logo_width = 2131296807;
        public static final int xysdk_title_vertical_margin = 2131296808;
        public static final int xysdk_titlebar_landscape_height = 2131296809;
        public static final int xysdk_titlebar_portrait_height = 2131296810;
        public static final int xysdk_vertical_margin = 2131296811;
        public static final int xysdk_vertical_padding = 2131296812;
        public static final int xysdk_widget_horizontal_margin = 2131296813;
        public static final int xysdk_widget_landscape_margin = 2131296814;
        public static final int xysdk_widget_vertical_margin = 2131296815;
        public static final int xysdk_widget_vertical_margin2 = 2131296816;
        public static final int xysdk_xybdetail_text = 2131296817;
        public static final int xysdk_xycoin_text_size = 2131296818;
        public static final int xysdk_xycoin_text_size2 = 2131296819;
        public static final int xysdk_padding = 2131296943;
        public static final int xysdk_recharge_info_dialog_button_margin = 2131296944;
        public static final int xysdk_recharge_info_dialog_button_textsize = 2131296945;
        public static final int xysdk_recharge_info_dialog_button_width = 2131296946;
        public static final int xysdk_recharge_info_dialog_cancel_size = 2131296947;
        public static final int xysdk_recharge_info_dialog_content_margin = 2131296948;
        public static final int xysdk_recharge_info_dialog_content_width = 2131296949;
        public static final int xysdk_recharge_info_dialog_title_textsize = 2131296950;
        public static final int xysdk_recharge_info_doc_text_size = 2131296951;
        public static final int xysdk_recommend_landscape_app_size_height = 2131296952;
        public static final int xysdk_recommend_landscape_app_size_margin = 2131296953;
        public static final int xysdk_recommend_landscape_app_size_text_size = 2131296954;
        public static final int xysdk_recommend_landscape_banner_height = 2131296955;
        public static final int xysdk_recommend_landscape_download_height = 2131296956;
        public static final int xysdk_recommend_landscape_download_text_size = 2131296957;
        public static final int xysdk_recommend_landscape_icon_left_margin = 2131296958;
        public static final int xysdk_recommend_landscape_item_height = 2131296959;
        public static final int xysdk_recommend_landscape_item_view_height = 2131296960;
        public static final int xysdk_recommend_landscape_name_left_margin = 2131296961;
        public static final int xysdk_recommend_landscape_name_text_size = 2131296962;
        public static final int xysdk_recommend_portrait_banner_height = 2131296963;
        public static final int xysdk_sign_detail_sign_button_height = 2131296964;
        public static final int xysdk_sign_detail_sign_button_margin_right = 2131296965;
        public static final int xysdk_sign_detail_sign_button_width = 2131296966;
        public static final int xysdk_account_landscape_doc_image_margin_left = 2131296892;
        public static final int xysdk_account_landscape_doc_margin_top = 2131296893;
        public static final int xysdk_account_landscape_doc_small_icon_width_and_height = 2131296894;
        public static final int xysdk_account_landscape_doc_text_margin_left = 2131296895;
        public static final int xysdk_account_landscape_doc_text_size = 2131296896;
        public static final int xysdk_account_landscape_gift_icon_height = 2131296897;
        public static final int xysdk_account_landscape_gift_icon_width = 2131296898;
        public static final int xysdk_account_landscape_gird_item_text_size = 2131296899;
        public static final int xysdk_account_landscape_grid_item_icon_size = 2131296900;
        public static final int xysdk_account_landscape_header_height = 2131296901;
        public static final int xysdk_account_landscape_header_no_recharge_sign_height = 2131296902;
        public static final int xysdk_account_landscape_header_sign_height = 2131296903;
        public static final int xysdk_account_landscape_logo_margin_left = 2131296904;
        public static final int xysdk_account_landscape_logo_width_and_height = 2131296905;
        public static final int xysdk_account_landscape_name_margin_left = 2131296906;
        public static final int xysdk_account_landscape_name_text_size = 2131296907;
        public static final int xysdk_account_landscape_purcharse_icon_size = 2131296908;
        public static final int xysdk_account_landscape_purcharse_margin = 2131296909;
        public static final int xysdk_account_landscape_purcharse_text_size_small = 2131296910;
        public static final int xysdk_account_landscape_purcharse_top_margin = 2131296911;
        public static final int xysdk_account_landscape_purcharse_width_and_height = 2131296912;
        public static final int xysdk_account_landscape_qr_height = 2131296913;
        public static final int xysdk_account_landscape_qr_icon_height = 2131296914;
        public static final int xysdk_account_landscape_qr_icon_padding = 2131296915;
        public static final int xysdk_account_landscape_qr_icon_top = 2131296916;
        public static final int xysdk_account_landscape_qr_layout_height = 2131296917;
        public static final int xysdk_account_landscape_qr_layout_weight = 2131296918;
        public static final int xysdk_account_landscape_qr_text_size = 2131296919;
        public static final int xysdk_account_landscape_qr_weight = 2131296920;
        public static final int xysdk_account_landscape_vip_height = 2131296921;
        public static final int xysdk_account_landscape_vip_width = 2131296922;
        public static final int xysdk_account_portrait_list_item_height = 2131296923;
        public static final int xysdk_account_username_size = 2131296924;
        public static final int xysdk_all_gift_item_game_name_margin = 2131296925;
        public static final int xysdk_all_gift_item_game_name_margin_top = 2131296926;
        public static final int xysdk_all_gift_item_game_name_text_size = 2131296927;
        public static final int xysdk_all_gift_item_gift_center_padding = 2131296928;
        public static final int xysdk_all_gift_item_gift_center_text_size = 2131296929;
        public static final int xysdk_all_gift_item_gift_count_text_size = 2131296930;
        public static final int xysdk_all_gift_item_gift_count_unit_text_size = 2131296931;
        public static final int xysdk_all_gift_item_icon_margin = 2131296932;
        public static final int xysdk_all_gift_item_icon_size = 2131296933;
        public static final int xysdk_all_gift_item_padding = 2131296934;
        public static final int xysdk_coupons_item_discount_margin = 2131296935;
        public static final int xysdk_coupons_item_icon_size = 2131296936;
        public static final int xysdk_coupons_item_more_doc_text_size = 2131296937;
        public static final int xysdk_coupons_item_more_icon_height = 2131296938;
        public static final int xysdk_coupons_item_more_icon_width = 2131296939;
        public static final int xysdk_coupons_item_padding = 2131296940;
        public static final int xysdk_coupons_item_rate_text_size = 2131296941;
        public static final int xysdk_coupons_item_reduce_text_size = 2131296942;

        private dimen() {
        }
    }
    public static final class attr {
        public static final int angle_on_left = 0x7f0a0000;
        public static final int arc = 0x7f0a0001;
        public static final int backBackground = 0x7f0a0002;
        public static final int backgroundColor = 0x7f0a0003;
        public static final int ball_radius = 0x7f0a0004;
        public static final int ball_spacing = 0x7f0a0005;
        public static final int ball_style = 0x7f0a0006;
        public static final int bg_color = 0x7f0a0007;
        public static final int border_download_color = 0x7f0a0008;
        public static final int border_download_hover_color = 0x7f0a0009;
        public static final int border_downloading_color = 0x7f0a000a;
        public static final int border_downloading_hover_color = 0x7f0a000b;
        public static final int border_width = 0x7f0a000c;
        public static final int btnHeight = 0x7f0a000d;
        public static final int btnLayoutMarginStart = 0x7f0a000e;
        public static final int btnSrc = 0x7f0a000f;
        public static final int btnWidth = 0x7f0a0010;
        public static final int btn_radius = 0x7f0a0011;
        public static final int btn_text_color = 0x7f0a0012;
        public static final int btn_text_size = 0x7f0a0013;
        public static final int buttonTextColor = 0x7f0a0014;
        public static final int common_mode = 0x7f0a0015;
        public static final int content_max_line = 0x7f0a0016;
        public static final int content_text_color = 0x7f0a0017;
        public static final int content_text_size = 0x7f0a0018;
        public static final int cornerRadius = 0x7f0a0019;
        public static final int cornerRadiusBottomLeft = 0x7f0a001a;
        public static final int cornerRadiusBottomRight = 0x7f0a001b;
        public static final int cornerRadiusTopLeft = 0x7f0a001c;
        public static final int cornerRadiusTopRight = 0x7f0a001d;
        public static final int dialogBackground = 0x7f0a001e;
        public static final int dividerColor = 0x7f0a001f;
        public static final int download_bg_color = 0x7f0a0020;
        public static final int download_bg_hover_color = 0x7f0a0021;
        public static final int download_text = 0x7f0a0022;
        public static final int download_text_color = 0x7f0a0023;
        public static final int download_text_hover_color = 0x7f0a0024;
        public static final int downloading_bg_color = 0x7f0a0025;
        public static final int downloading_bg_cover_color = 0x7f0a0026;
        public static final int downloading_text = 0x7f0a0027;
        public static final int downloading_text_color = 0x7f0a0028;
        public static final int downloading_text_cover_color = 0x7f0a0029;
        public static final int drawable_height = 0x7f0a002a;
        public static final int drawable_location = 0x7f0a002b;
        public static final int drawable_src = 0x7f0a002c;
        public static final int drawable_width = 0x7f0a002d;
        public static final int dsv_orientation = 0x7f0a002e;
        public static final int editTextBackground = 0x7f0a002f;
        public static final int endColor = 0x7f0a0030;
        public static final int excludeBottomLeftRadius = 0x7f0a0031;
        public static final int excludeBottomRightRadius = 0x7f0a0032;
        public static final int excludeTopLeftRadius = 0x7f0a0033;
        public static final int excludeTopRightRadius = 0x7f0a0034;
        public static final int exitButtonDrawable = 0x7f0a0035;
        public static final int expand_Text = 0x7f0a0036;
        public static final int expand_drawable_src = 0x7f0a0037;
        public static final int gravity = 0x7f0a0038;
        public static final int installing_bg_color = 0x7f0a0039;
        public static final int installing_text = 0x7f0a003a;
        public static final int installing_text_color = 0x7f0a003b;
        public static final int layoutManager = 0x7f0a003c;
        public static final int layout_gravity = 0x7f0a003d;
        public static final int line_shape = 0x7f0a003e;
        public static final int open_bg_color = 0x7f0a003f;
        public static final int open_bg_hover_color = 0x7f0a0040;
        public static final int open_text = 0x7f0a0041;
        public static final int open_text_color = 0x7f0a0042;
        public static final int open_text_hover_color = 0x7f0a0043;
        public static final int popup_list_bg = 0x7f0a0044;
        public static final int popup_list_item_bg = 0x7f0a0045;
        public static final int radius = 0x7f0a0046;
        public static final int restore_bg_color = 0x7f0a0047;
        public static final int restore_bg_hover_color = 0x7f0a0048;
        public static final int restore_text = 0x7f0a0049;
        public static final int restore_text_color = 0x7f0a004a;
        public static final int restore_text_hover_color = 0x7f0a004b;
        public static final int reverseLayout = 0x7f0a004c;
        public static final int reverseView = 0x7f0a004d;
        public static final int sendTextColor = 0x7f0a004e;
        public static final int separateLineColor = 0x7f0a004f;
        public static final int separateLineVisibility = 0x7f0a0050;
        public static final int shrink_Text = 0x7f0a0051;
        public static final int shrink_drawable_src = 0x7f0a0052;
        public static final int slantedArc = 0x7f0a0053;
        public static final int slantedBackgroundColor = 0x7f0a0054;
        public static final int slantedDegree = 0x7f0a0055;
        public static final int slantedLength = 0x7f0a0056;
        public static final int slantedMode = 0x7f0a0057;
        public static final int slantedText = 0x7f0a0058;
        public static final int slantedTextColor = 0x7f0a0059;
        public static final int slantedTextSize = 0x7f0a005a;
        public static final int spanCount = 0x7f0a005b;
        public static final int stackFromEnd = 0x7f0a005c;
        public static final int startColor = 0x7f0a005d;
        public static final int stop_bg_color = 0x7f0a005e;
        public static final int stop_bg_cover_color = 0x7f0a005f;
        public static final int stop_text = 0x7f0a0060;
        public static final int stop_text_color = 0x7f0a0061;
        public static final int stop_text_cover_color = 0x7f0a0062;
        public static final int textColorAlert = 0x7f0a0063;
        public static final int textColorPrimary = 0x7f0a0064;
        public static final int titleText = 0x7f0a0065;
        public static final int titleTextColor = 0x7f0a0066;
        public static final int titleTextSize = 0x7f0a0067;
        public static final int update_bg_color = 0x7f0a0068;
        public static final int update_bg_hover_color = 0x7f0a0069;
        public static final int update_text = 0x7f0a006a;
        public static final int update_text_color = 0x7f0a006b;
        public static final int update_text_hover_color = 0x7f0a006c;
        public static final int wait_bg_color = 0x7f0a006d;
        public static final int wait_text = 0x7f0a006e;
        public static final int wait_text_color = 0x7f0a006f;
        public static final int xyToggleChecked = 0x7f0a0070;
        public static final int xyToggleCheckedColor = 0x7f0a0071;
        public static final int xyTogglePadding = 0x7f0a0072;
        public static final int xyToggleThumbColor = 0x7f0a0073;
        public static final int xyToggleUncheckedColor = 0x7f0a0074;

        private attr() {}
    }
    public static final class anim {
        public static final int xy_fade_in = 0x7f070005;
        public static final int xy_fade_out = 0x7f070002;
        public static final int xy_loading_animation = 0x7f07000d;
        public static final int xysdk_float_anim_alpha = 0x7f070007;
        public static final int xysdk_float_anim_alpha_normal = 0x7f070006;
        public static final int xysdk_float_anim_left = 0x7f070004;
        public static final int xysdk_float_anim_left_normal = 0x7f070000;
        public static final int xysdk_float_anim_right = 0x7f07000b;
        public static final int xysdk_float_anim_right_normal = 0x7f070001;
        public static final int xysdk_loading_animation = 0x7f070003;
        public static final int xysdk_zoom_in = 0x7f070008;
        public static final int xysdk_zoom_out = 0x7f070009;
        public static final int xysdk_zoomin = 0x7f07000c;
        public static final int xysdk_zoomout = 0x7f07000a;

        private anim() {}
    }
    public static final class color {
        public static final int btn_download_detail_hover_solid = 0x7f010009;
        public static final int btn_download_detail_normal_solid = 0x7f01000a;
        public static final int btn_green = 0x7f01000b;
        public static final int coupons_gradient_end = 0x7f01000c;
        public static final int coupons_gradient_start = 0x7f01000d;
        public static final int coupons_money_red = 0x7f01000e;
        public static final int gray_shape_bg_color = 0x7f01000f;
        public static final int light_green_shape_bg_color = 0x7f010010;
        public static final int light_green_shape_stroke_color = 0x7f010011;
        public static final int text_monthly_card_btn__selector = 0x7f010008;
        public static final int vip_gradient_color_1 = 0x7f010012;
        public static final int vip_gradient_color_2 = 0x7f010013;
        public static final int vip_gradient_color_3 = 0x7f010014;
        public static final int vip_gradient_color_4 = 0x7f010015;
        public static final int vip_gradient_color_5 = 0x7f010016;
        public static final int vip_gradient_color_6 = 0x7f010017;
        public static final int vip_gradient_color_7 = 0x7f010018;
        public static final int vip_icon_gray = 0x7f010019;
        public static final int vip_txt_bg_1 = 0x7f01001a;
        public static final int vip_txt_bg_2 = 0x7f01001b;
        public static final int vip_txt_bg_3 = 0x7f01001c;
        public static final int vip_txt_bg_4 = 0x7f01001d;
        public static final int vip_txt_bg_5 = 0x7f01001e;
        public static final int vip_txt_bg_6 = 0x7f01001f;
        public static final int vip_txt_bg_7 = 0x7f010020;
        public static final int vip_txt_color_1 = 0x7f010021;
        public static final int vip_txt_color_2 = 0x7f010022;
        public static final int vip_txt_color_3 = 0x7f010023;
        public static final int vip_txt_color_4 = 0x7f010024;
        public static final int vip_txt_color_5 = 0x7f010025;
        public static final int vip_txt_color_6 = 0x7f010026;
        public static final int vip_txt_color_7 = 0x7f010027;
        public static final int xy_bg_black = 0x7f010028;
        public static final int xy_bg_light_black = 0x7f010029;
        public static final int xy_bg_light_green = 0x7f01002a;
        public static final int xy_bg_light_green2 = 0x7f01002b;
        public static final int xy_bg_mask = 0x7f01002c;
        public static final int xy_bg_super_light_gray = 0x7f01002d;
        public static final int xy_bg_un_enable_gray = 0x7f01002e;
        public static final int xy_black = 0x7f01002f;
        public static final int xy_border_gray = 0x7f010030;
        public static final int xy_btn_disable = 0x7f010031;
        public static final int xy_btn_hover = 0x7f010032;
        public static final int xy_color_bill_value = 0x7f010033;
        public static final int xy_color_bill_value_minus = 0x7f010034;
        public static final int xy_common_bg_gray = 0x7f010035;
        public static final int xy_common_blue = 0x7f010036;
        public static final int xy_common_gray_bg = 0x7f010037;
        public static final int xy_common_light_blue = 0x7f010038;
        public static final int xy_common_orange = 0x7f010039;
        public static final int xy_common_split_gray = 0x7f01003a;
        public static final int xy_coupons_text_gray = 0x7f01003b;
        public static final int xy_dark_gray = 0x7f01003c;
        public static final int xy_dark_green = 0x7f01003d;
        public static final int xy_divider_line = 0x7f01003e;
        public static final int xy_divider_line_2 = 0x7f01003f;
        public static final int xy_divider_line_3 = 0x7f010040;
        public static final int xy_gray = 0x7f010041;
        public static final int xy_light_black = 0x7f010042;
        public static final int xy_light_blue = 0x7f010043;
        public static final int xy_light_gray = 0x7f010044;
        public static final int xy_main_color_green = 0x7f010045;
        public static final int xy_monthly_card_bg_color = 0x7f010046;
        public static final int xy_monthly_card_btn_color = 0x7f010047;
        public static final int xy_monthly_card_text_color = 0x7f010048;
        public static final int xy_monthly_card_text_gray_color = 0x7f010049;
        public static final int xy_monthly_card_theme_color = 0x7f01004a;
        public static final int xy_monthly_card_title_yellow = 0x7f01004b;
        public static final int xy_orange = 0x7f01004c;
        public static final int xy_orange_light = 0x7f01004d;
        public static final int xy_pay_item_green = 0x7f01004e;
        public static final int xy_pay_item_orange = 0x7f01004f;
        public static final int xy_pay_rebate_bg = 0x7f010050;
        public static final int xy_pay_rebate_bg2 = 0x7f010051;
        public static final int xy_popup_bg_mask = 0x7f010052;
        public static final int xy_red = 0x7f010053;
        public static final int xy_text_black = 0x7f010054;
        public static final int xy_text_gray = 0x7f010055;
        public static final int xy_them_bg_common = 0x7f010056;
        public static final int xy_theme_dark_green = 0x7f010057;
        public static final int xy_theme_dark_green_2 = 0x7f010058;
        public static final int xy_theme_dark_green_3 = 0x7f010059;
        public static final int xy_theme_green = 0x7f01005a;
        public static final int xy_theme_green_2 = 0x7f01005b;
        public static final int xy_theme_green_3 = 0x7f01005c;
        public static final int xy_theme_light_green = 0x7f01005d;
        public static final int xy_theme_light_green_2 = 0x7f01005e;
        public static final int xy_theme_light_green_3 = 0x7f01005f;
        public static final int xy_theme_light_green_4 = 0x7f010060;
        public static final int xy_transparent = 0x7f010061;
        public static final int xy_txt_black = 0x7f010062;
        public static final int xy_uninstall_gray = 0x7f010063;
        public static final int xy_username_hover = 0x7f010064;
        public static final int xy_vip_level_item_bg_color = 0x7f010065;
        public static final int xy_vip_purple = 0x7f010066;
        public static final int xy_white = 0x7f010067;
        public static final int xy_yellow = 0x7f010068;
        public static final int xysdk_account_background = 0x7f010069;
        public static final int xysdk_account_icon_background = 0x7f01006a;
        public static final int xysdk_account_logo_background = 0x7f01006b;
        public static final int xysdk_ad_text = 0x7f01006c;
        public static final int xysdk_ad_yellow = 0x7f01006d;
        public static final int xysdk_background_color = 0x7f01006e;
        public static final int xysdk_bg_color = 0x7f01006f;
        public static final int xysdk_black = 0x7f010070;
        public static final int xysdk_black_trans = 0x7f010071;
        public static final int xysdk_black_trans_0 = 0x7f010072;
        public static final int xysdk_black_trans_20 = 0x7f010073;
        public static final int xysdk_blue = 0x7f010074;
        public static final int xysdk_blue_blue = 0x7f010075;
        public static final int xysdk_btn_blue = 0x7f010076;
        public static final int xysdk_btn_blue_click = 0x7f010077;
        public static final int xysdk_btn_color = 0x7f010078;
        public static final int xysdk_btn_gray = 0x7f010079;
        public static final int xysdk_btn_green = 0x7f01007a;
        public static final int xysdk_btn_green_click = 0x7f01007b;
        public static final int xysdk_btn_theme_green = 0x7f01007c;
        public static final int xysdk_btn_theme_green_click = 0x7f01007d;
        public static final int xysdk_captcha_background = 0x7f01007e;
        public static final int xysdk_clause_text = 0x7f01007f;
        public static final int xysdk_color_accent = 0x7f010080;
        public static final int xysdk_cursor = 0x7f010081;
        public static final int xysdk_dialog_background = 0x7f010082;
        public static final int xysdk_dialog_frame = 0x7f010083;
        public static final int xysdk_editText = 0x7f010084;
        public static final int xysdk_edittext_color = 0x7f010085;
        public static final int xysdk_edittext_color2 = 0x7f010086;
        public static final int xysdk_exchange_text = 0x7f010087;
        public static final int xysdk_font_color_black = 0x7f010088;
        public static final int xysdk_font_color_black_2 = 0x7f010089;
        public static final int xysdk_font_color_black_a = 0x7f01008a;
        public static final int xysdk_font_color_gray = 0x7f01008b;
        public static final int xysdk_font_color_gray_a = 0x7f01008c;
        public static final int xysdk_font_color_gray_b = 0x7f01008d;
        public static final int xysdk_font_color_green = 0x7f01008e;
        public static final int xysdk_font_color_orange = 0x7f01008f;
        public static final int xysdk_font_color_white = 0x7f010090;
        public static final int xysdk_gray = 0x7f010091;
        public static final int xysdk_gray_a = 0x7f010092;
        public static final int xysdk_gray_b = 0x7f010093;
        public static final int xysdk_gray_c = 0x7f010094;
        public static final int xysdk_gray_click = 0x7f010095;
        public static final int xysdk_gray_line = 0x7f010096;
        public static final int xysdk_gray_line2 = 0x7f010097;
        public static final int xysdk_green = 0x7f010098;
        public static final int xysdk_green_more = 0x7f010099;
        public static final int xysdk_install_btn = 0x7f01009a;
        public static final int xysdk_install_button_text_color = 0x7f01009b;
        public static final int xysdk_level_text = 0x7f01009c;
        public static final int xysdk_level_title = 0x7f01009d;
        public static final int xysdk_light_gray = 0x7f01009e;
        public static final int xysdk_light_green = 0x7f01009f;
        public static final int xysdk_listview_item = 0x7f0100a0;
        public static final int xysdk_listview_pop = 0x7f0100a1;
        public static final int xysdk_my_gray = 0x7f0100a2;
        public static final int xysdk_orig = 0x7f0100a3;
        public static final int xysdk_popview_background = 0x7f0100a4;
        public static final int xysdk_recharge_ad_text = 0x7f0100a5;
        public static final int xysdk_red = 0x7f0100a6;
        public static final int xysdk_red_b = 0x7f0100a7;
        public static final int xysdk_text_color = 0x7f0100a8;
        public static final int xysdk_text_gray = 0x7f0100a9;
        public static final int xysdk_theme_dark_green = 0x7f0100aa;
        public static final int xysdk_title_color = 0x7f0100ab;
        public static final int xysdk_transaction_text_color = 0x7f0100ac;
        public static final int xysdk_transparent = 0x7f0100ad;
        public static final int xysdk_transparent_black = 0x7f0100ae;
        public static final int xysdk_white = 0x7f0100af;
        public static final int xysdk_white_trans = 0x7f0100b0;
        public static final int xysdk_white_trans_80 = 0x7f0100b1;
        public static final int xysdk_xybdetail = 0x7f0100b2;

        private color() {}
    }
    public static final class drawable {
        public static final int gp_ic_launcher = 2130837755;
        public static final int ic_first_rebate = 2130837766;
        public static final int sdk_btn_common_green_bg_shape = 2130837551;
        public static final int sdk_btn_common_green_selector = 2130837909;
        public static final int sdk_btn_gray_bg_shape = 2130837727;
        public static final int sdk_btn_unenabled_green_bg_shape = 2130837773;
        public static final int sdk_edit_common_bg_shape = 2130837609;
        public static final int sdk_gift_common_bg_shape = 2130837817;
        public static final int xy_about_xyb_title_bg = 2130837835;
        public static final int xy_arrow_down = 2130837759;
        public static final int xy_back_dialog = 2130837862;
        public static final int xy_back_normal_btn = 2130837875;
        public static final int xy_back_pressed_btn = 2130837518;
        public static final int xy_back_selector = 2130837694;
        public static final int xy_banner_director = 2130837676;
        public static final int xy_banner_director_actived = 2130837585;
        public static final int xy_banner_director_normal = 2130837580;
        public static final int xy_bg_counpons_top = 2130837894;
        public static final int xy_bg_custom_white_card = 2130837666;
        public static final int xy_bg_trans = 2130837708;
        public static final int xy_blue_btn_hover_shape = 2130837928;
        public static final int xy_blue_btn_normal_shape = 2130837815;
        public static final int xy_blue_btn_pressed_shape = 2130837638;
        public static final int xy_blue_btn_selector = 2130837570;
        public static final int xy_btn_back_hover = 2130837890;
        public static final int xy_btn_more_game_shape = 2130837965;
        public static final int xy_btn_new_coupons_bg_shape = 2130837962;
        public static final int xy_btn_un_enable_gray_shape = 2130837513;
        public static final int xy_checkbox_black_normal = 2130837617;
        public static final int xy_checkbox_black_pressed = 2130837546;
        public static final int xy_checkbox_black_select = 2130837640;
        public static final int xy_checkbox_normal = 2130837743;
        public static final int xy_checkbox_pressed = 2130837954;
        public static final int xy_checkbox_select = 2130837548;
        public static final int xy_clean_input = 2130837831;
        public static final int xy_clear_input = 2130837534;
        public static final int xy_common_dialog_bg_radius_edittext = 2130837667;
        public static final int xy_common_dialog_bg_radius_edittext_white = 2130837807;
        public static final int xy_common_dialog_bg_radius_shape = 2130837899;
        public static final int xy_common_dialog_bg_radius_shape_white = 2130837624;
        public static final int xy_common_dialog_bg_shape = 2130837674;
        public static final int xy_common_dialog_bg_top_bar_shape = 2130837820;
        public static final int xy_common_dialog_bg_top_bar_shape_white = 2130837646;
        public static final int xy_common_dialog_body_bg_gray_shape = 2130837558;
        public static final int xy_common_dialog_body_bg_white_shape = 2130837898;
        public static final int xy_common_dialog_white_bg_shape = 2130837924;
        public static final int xy_common_dialog_white_small_radius_bg_shape = 2130837582;
        public static final int xy_common_foot_loading_bg_shape = 2130837626;
        public static final int xy_common_green_shape_btn = 2130837604;
        public static final int xy_common_item_normal_shape = 2130837754;
        public static final int xy_common_item_selected_shape = 2130837819;
        public static final int xy_common_light_content_shape = 2130837657;
        public static final int xy_common_login_dialog_bg_shape = 2130837914;
        public static final int xy_common_question_white = 2130837960;
        public static final int xy_common_title_bg_shape = 2130837529;
        public static final int xy_common_vip_dialog_bg_radius_shape = 2130837796;
        public static final int xy_common_vip_dialog_detail_bg_radius_shape = 2130837656;
        public static final int xy_corner_coupon = 2130837938;
        public static final int xy_corner_coupon_gray = 2130837822;
        public static final int xy_corner_coupon_hover = 2130837735;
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
        public static final int xy_ic_vip_gift=0x7f0201c6;
        public static final int xy_ic_vip_holiday_gift=0x7f0201c5;
        public static final int xy_ic_vip_lottery=0x7f0200b8;
        public static final int xy_ic_vip_service=0x7f0201c0;
        public static final int xy_ic_vip_total_charge_back=0x7f0201c7;
        public static final int xy_icon_ali=0x7f020161;
        public static final int xy_icon_auth=0x7f0200a0;
        public static final int xy_icon_back=0x7f020102;
        public static final int xy_icon_bill=0x7f020109;
        public static final int xy_icon_coupons=0x7f020193;
        public static final int xy_icon_exit=0x7f02016d;
        public static final int xy_icon_expand=0x7f020018;
        public static final int xy_icon_gift=0x7f020175;
        public static final int xy_icon_key=0x7f020114;
        public static final int xy_icon_left_green_indicator=0x7f02004b;
        public static final int xy_icon_member=0x7f020087;
        public static final int xy_icon_mini_activity=0x7f02014e;
        public static final int xy_icon_mini_coupon=0x7f02019b;
        public static final int xy_icon_mini_gift=0x7f02016c;
        public static final int xy_icon_pay_success=0x7f0200a9;
        public static final int xy_icon_phone=0x7f020079;
        public static final int xy_icon_right_green_indicator=0x7f0200fc;
        public static final int xy_icon_union=0x7f0200bb;
        public static final int xy_icon_user=0x7f020032;
        public static final int xy_icon_wechat=0x7f0201bb;
        public static final int xy_icon_xy=0x7f0200cd;
        public static final int xy_info=0x7f02004a;
        public static final int xy_input_bg_hover_shape=0x7f020031;
        public static final int xy_input_bg_light=0x7f02019d;
        public static final int xy_input_bg_normal_shape=0x7f020174;
        public static final int xy_input_bg_selector=0x7f0200d4;
        public static final int xy_input_white_bg_hover_shape=0x7f020144;
        public static final int xy_input_white_bg_normal_shape=0x7f020090;
        public static final int xy_input_white_bg_selector=0x7f0200d7;
        public static final int xy_item_content_shape=0x7f02017c;
        public static final int xy_item_content_shape_stroke=0x7f02006b;
        public static final int xy_item_coupons=0x7f020060;
        public static final int xy_item_coupons_bg=0x7f0200de;
        public static final int xy_item_coupons_disable=0x7f020184;
        public static final int xy_item_coupons_gray_bg=0x7f02012c;
        public static final int xy_item_coupons_select=0x7f020030;
        public static final int xy_item_gray_bg_shape=0x7f0200c2;
        public static final int xy_item_user_name_bg_hover_shape=0x7f02003f;
        public static final int xy_item_user_name_bg_hover_shape_light=0x7f02010c;
        public static final int xy_item_user_name_bg_normal_shape=0x7f0200dd;
        public static final int xy_item_user_name_bg_selector=0x7f0200b2;
        public static final int xy_item_user_name_bg_selector_light=0x7f020048;
        public static final int xy_item_user_name_text_selector=0x7f0201ba;
        public static final int xy_iv_common_btn_back=0x7f0200d0;
        public static final int xy_iv_vip_btn_back=0x7f0200d3;
        public static final int xy_label_bg=0x7f02011f;
        public static final int xy_last_btn_disabled=0x7f020159;
        public static final int xy_last_btn_hover=0x7f0200ca;
        public static final int xy_last_btn_normal=0x7f02015c;
        public static final int xy_last_btn_pressed=0x7f0200ae;
        public static final int xy_last_btn_selector=0x7f0200ed;
        public static final int xy_left_split_line_bg_shape=0x7f020089;
        public static final int xy_light_blue_big_radius_bg_shape=0x7f020039;
        public static final int xy_light_blue_btn_hover_shape=0x7f02008c;
        public static final int xy_light_blue_btn_normal_shape=0x7f0200b4;
        public static final int xy_light_blue_btn_pressed_shape=0x7f0200bd;
        public static final int xy_light_blue_btn_selector=0x7f020077;
        public static final int xy_light_green_big_radius_bg_shape=0x7f0201ae;
        public static final int xy_light_green_btn_disabled_shape=0x7f02011d;
        public static final int xy_light_green_btn_hover_shape=0x7f02000a;
        public static final int xy_light_green_btn_normal_shape=0x7f020157;
        public static final int xy_light_green_btn_pressed_shape=0x7f020141;
        public static final int xy_light_green_btn_selector=0x7f02009d;
        public static final int xy_light_green_nostroke_big_radius_bg_shape=0x7f02014a;
        public static final int xy_light_green_round_shape=0x7f0201cc;
        public static final int xy_list_empty_bg=0x7f0201bf;
        public static final int xy_login_btn_bg_disable_shape=0x7f02004d;
        public static final int xy_login_btn_bg_hover_shape=0x7f020119;
        public static final int xy_login_btn_bg_normal_shape=0x7f02010e;
        public static final int xy_login_btn_bg_pressed_shape=0x7f0201ab;
        public static final int xy_login_btn_bg_selector=0x7f02009f;
        public static final int xy_login_qq=0x7f020041;
        public static final int xy_login_qr_bg=0x7f02018d;
        public static final int xy_login_title=0x7f0201a0;
        public static final int xy_login_wechat=0x7f0201aa;
        public static final int xy_lucky_draw_btn_hover_shape=0x7f020172;
        public static final int xy_lucky_draw_btn_normal_shape=0x7f020104;
        public static final int xy_lucky_draw_btn_pressed_shape=0x7f020125;
        public static final int xy_lucky_draw_btn_selector=0x7f0200cf;
        public static final int xy_mask_bg=0x7f020143;
        public static final int xy_member_bg=0x7f020136;
        public static final int xy_member_logo=0x7f020033;
        public static final int xy_mobile_ic=0x7f020127;
        public static final int xy_monthly_card_bg=0x7f0201ce;
        public static final int xy_monthly_card_inner_bg_shape=0x7f0200fe;
        public static final int xy_monthly_card_pay_btn=0x7f02008a;
        public static final int xy_monthly_card_pay_btn_disable=0x7f02008b;
        public static final int xy_monthly_card_pay_btn_hover=0x7f02001a;
        public static final int xy_monthly_card_pay_btn_normal=0x7f0200a4;
        public static final int xy_monthly_card_pay_tag=0x7f020059;
        public static final int xy_monthly_card_pay_tag_disable=0x7f02003c;
        public static final int xy_monthly_card_pay_tag_normal=0x7f020034;
        public static final int xy_monthly_card_ticket_bg=0x7f0201d0;
        public static final int xy_monthly_card_ticket_get_bg=0x7f0201d1;
        public static final int xy_monthly_card_tips_bg_hover=0x7f020164;
        public static final int xy_monthly_card_tips_bg_normal=0x7f020189;
        public static final int xy_monthly_card_tips_bg_shape=0x7f0200d9;
        public static final int xy_monthly_ticket_bg=0x7f0200c7;
        public static final int xy_monthly_ticket_bg_short=0x7f02006a;
        public static final int xy_my_item_hover_shape=0x7f020129;
        public static final int xy_my_item_normal_shape=0x7f02011e;
        public static final int xy_my_item_pressed_shape=0x7f020076;
        public static final int xy_my_item_selector=0x7f02002e;
        public static final int xy_new_deep_green_btn_selector=0x7f020083;
        public static final int xy_next_btn_disabled=0x7f02015f;
        public static final int xy_next_btn_hover=0x7f020061;
        public static final int xy_next_btn_normal=0x7f02007e;
        public static final int xy_next_btn_pressed=0x7f020123;
        public static final int xy_next_btn_selector=0x7f0200f3;
        public static final int xy_no_coupons=0x7f020198;
        public static final int xy_no_msg=0x7f020084;
        public static final int xy_no_welfare=0x7f02006d;
        public static final int xy_no_wifi=0x7f020017;
        public static final int xy_orange_btn_hover_shape=0x7f02006f;
        public static final int xy_orange_btn_normal_shape=0x7f02000b;
        public static final int xy_orange_btn_pressed_shape=0x7f0200c3;
        public static final int xy_orange_btn_selector=0x7f0201a5;
        public static final int xy_pay_check=0x7f0200db;
        public static final int xy_pay_green_round_shape=0x7f0201cb;
        public static final int xy_pay_info_content_bg=0x7f020197;
        public static final int xy_pay_item_bg_shape=0x7f020045;
        public static final int xy_pay_item_bg_shape_horver=0x7f0201a2;
        public static final int xy_pay_item_bg_shape_normal=0x7f020163;
        public static final int xy_pay_item_green_bg_shape=0x7f020025;
        public static final int xy_pay_item_left_checked=0x7f0200d2;
        public static final int xy_pay_item_left_checked_green=0x7f020052;
        public static final int xy_pay_item_left_unchecked=0x7f02014c;
        public static final int xy_pay_item_orange_bg_shape=0x7f0200ee;
        public static final int xy_pay_item_right_checked=0x7f020056;
        public static final int xy_pay_item_right_unchecked=0x7f020118;
        public static final int xy_pay_uncheck=0x7f020100;
        public static final int xy_pop_user_list_bg_shape=0x7f0200dc;
        public static final int xy_pop_user_list_bg_shape_light=0x7f020050;
        public static final int xy_progress=0x7f0200e5;
        public static final int xy_pwd_visible_selector=0x7f02009e;
        public static final int xy_qr_dialog_white_bg_shape=0x7f02012e;
        public static final int xy_qr_white_bg_shape=0x7f020011;
        public static final int xy_recharge_event_shape=0x7f020095;
        public static final int xy_recharge_indicator2=0x7f0201b3;
        public static final int xy_recharge_item_count_text_color_selector=0x7f0201bd;
        public static final int xy_recharge_question_icon=0x7f02017e;
        public static final int xy_red_counpons_bg=0x7f02000c;
        public static final int xy_red_point=0x7f020134;
        public static final int xy_register_btn_bg_hover_shape=0x7f02019e;
        public static final int xy_register_btn_bg_normal_shape=0x7f020081;
        public static final int xy_register_btn_bg_pressed_shape=0x7f020046;
        public static final int xy_register_btn_bg_selector=0x7f02016a;
        public static final int xy_right_arrow=0x7f020082;
        public static final int xy_sdk_user_icon=0x7f02003d;
        public static final int xy_search_view_bg=0x7f020108;
        public static final int xy_selected_blue=0x7f0201b4;
        public static final int xy_selected_orange=0x7f02003b;
        public static final int xy_super_light_gray_bg_shape=0x7f020015;
        public static final int xy_tag_discounts=0x7f0200c0;
        public static final int xy_tag_surprised=0x7f0200f0;
        public static final int xy_theme_btn_disabled_shape=0x7f02010f;
        public static final int xy_theme_btn_hover_shape=0x7f0200a5;
        public static final int xy_theme_btn_normal_shape=0x7f02004f;
        public static final int xy_theme_btn_pressed_shape=0x7f020149;
        public static final int xy_theme_btn_selector=0x7f02007c;
        public static final int xy_theme_btn_text_selector=0x7f0200f6;
        public static final int xy_thid_login_shape=0x7f02009c;
        public static final int xy_thid_login_shape_light=0x7f0200f1;
        public static final int xy_tips_dialog_bg_shape=0x7f02015b;
        public static final int xy_toast_bg_shape=0x7f020146;
        public static final int xy_user_center_bg_mask=0x7f0200ba;
        public static final int xy_user_center_item_bg1=0x7f020038;
        public static final int xy_user_center_item_bg2=0x7f020012;
        public static final int xy_user_center_item_bg3=0x7f020029;
        public static final int xy_user_download=0x7f0200fd;
        public static final int xy_user_download_light=0x7f0200a8;
        public static final int xy_user_icon_gray_oval_white=0x7f02008f;
        public static final int xy_user_icon_oval_white_stroke=0x7f0200e0;
        public static final int xy_user_message=0x7f0200e2;
        public static final int xy_user_message_light=0x7f02013a;
        public static final int xy_user_my=0x7f02002d;
        public static final int xy_user_my_light=0x7f02018f;
        public static final int xy_user_pres=0x7f02016e;
        public static final int xy_user_pres_light=0x7f02003e;
        public static final int xy_user_wallet=0x7f020158;
        public static final int xy_user_wallet_light=0x7f020187;
        public static final int xy_vip_bar_progress_drawable=0x7f02013d;
        public static final int xy_vip_info_bg_shape_1=0x7f020043;
        public static final int xy_vip_info_bg_shape_2=0x7f020023;
        public static final int xy_vip_info_bg_shape_3=0x7f02001b;
        public static final int xy_vip_info_bg_shape_4=0x7f02005f;
        public static final int xy_vip_info_bg_shape_5=0x7f02005c;
        public static final int xy_vip_info_bg_shape_6=0x7f020070;
        public static final int xy_vip_info_bg_shape_7=0x7f020075;
        public static final int xy_vip_info_shape_1=0x7f02014f;
        public static final int xy_vip_info_shape_2=0x7f020169;
        public static final int xy_vip_info_shape_3=0x7f020178;
        public static final int xy_vip_info_shape_4=0x7f0201a9;
        public static final int xy_vip_info_shape_5=0x7f0201b7;
        public static final int xy_vip_info_shape_6=0x7f02019c;
        public static final int xy_vip_info_shape_7=0x7f02018c;
        public static final int xy_vip_item_oval_shape=0x7f0200f2;
        public static final int xy_vip_item_oval_shape_trans=0x7f020190;
        public static final int xy_vip_level_msg_shape=0x7f0200b5;
        public static final int xy_vip_rules_bg_shape=0x7f020040;
        public static final int xy_vip_rules_dialog_bg_bottom=0x7f0200e1;
        public static final int xy_vip_rules_dialog_bg_shape=0x7f02010b;
        public static final int xy_vip_rules_title_bg_shape=0x7f0200ec;
        public static final int xy_white_info=0x7f020192;
        public static final int xysdk_account_close_button=0x7f0201af;
        public static final int xysdk_account_close_button_click=0x7f020016;
        public static final int xysdk_account_select=0x7f0200e8;
        public static final int xysdk_alipay=0x7f020105;
        public static final int xysdk_book_button_normal_shape=0x7f020049;
        public static final int xysdk_cancel_button_shape=0x7f020112;
        public static final int xysdk_cancel_selector=0x7f020057;
        public static final int xysdk_cancel_text_selector=0x7f02007d;
        public static final int xysdk_cellphone=0x7f0200ea;
        public static final int xysdk_close_select=0x7f0200bc;
        public static final int xysdk_common_logo=0x7f0201c9;
        public static final int xysdk_count_progressbar=0x7f020154;
        public static final int xysdk_coupon_expire=0x7f02006c;
        public static final int xysdk_coupon_small=0x7f020028;
        public static final int xysdk_coupon_used=0x7f020132;
        public static final int xysdk_coupons_bg=0x7f0200c5;
        public static final int xysdk_coupons_detail_shape=0x7f020176;
        public static final int xysdk_coupons_effective_bg=0x7f0201bc;
        public static final int xysdk_coupons_expired_bg=0x7f020021;
        public static final int xysdk_coupons_notify_bg=0x7f0200f7;
        public static final int xysdk_coupons_notify_bg_landscape=0x7f020067;
        public static final int xysdk_coupons_notify_bg_portrait=0x7f0200e9;
        public static final int xysdk_coupons_tips_bg2=0x7f020063;
        public static final int xysdk_dialog_close_selector=0x7f02017b;
        public static final int xysdk_experience_small=0x7f02009b;
        public static final int xysdk_failure=0x7f0201b8;
        public static final int xysdk_float_account=0x7f02001c;
        public static final int xysdk_float_account_click=0x7f0201a6;
        public static final int xysdk_float_bg_border=0x7f020117;
        public static final int xysdk_float_bg_inner=0x7f020068;
        public static final int xysdk_float_big_bg=0x7f0200b9;
        public static final int xysdk_float_bob_bg=0x7f020013;
        public static final int xysdk_float_close=0x7f0200e4;
        public static final int xysdk_float_close_click=0x7f020185;
        public static final int xysdk_float_coupons=0x7f020053;
        public static final int xysdk_float_coupons_click=0x7f020020;
        public static final int xysdk_float_coupons_select=0x7f0200f5;
        public static final int xysdk_float_logout=0x7f0200b1;
        public static final int xysdk_float_logout_click=0x7f020165;
        public static final int xysdk_float_moredownload=0x7f0200ad;
        public static final int xysdk_float_moredownload_click=0x7f020101;
        public static final int xysdk_float_recharge=0x7f020130;
        public static final int xysdk_float_recharge_click=0x7f0200da;
        public static final int xysdk_float_recharge_selector=0x7f020171;
        public static final int xysdk_float_scandownload=0x7f020183;
        public static final int xysdk_float_scandownload_click=0x7f020181;
        public static final int xysdk_float_window=0x7f020121;
        public static final int xysdk_float_window_click=0x7f020177;
        public static final int xysdk_float_window_empty=0x7f020010;
        public static final int xysdk_horizontal_progress=0x7f020150;
        public static final int xysdk_icon=0x7f0200ab;
        public static final int xysdk_info=0x7f020085;
        public static final int xysdk_loading_icon=0x7f020160;
        public static final int xysdk_login_bg=0x7f02000d;
        public static final int xysdk_logout=0x7f0200d6;
        public static final int xysdk_logout_select=0x7f020062;
        public static final int xysdk_more=0x7f02011b;
        public static final int xysdk_more2=0x7f020151;
        public static final int xysdk_ok_down=0x7f020135;
        public static final int xysdk_ok_selector=0x7f0200cb;
        public static final int xysdk_ok_up=0x7f020155;
        public static final int xysdk_password_hint=0x7f020080;
        public static final int xysdk_pay_cursor=0x7f020103;
        public static final int xysdk_pay_icon=0x7f020094;
        public static final int xysdk_points_small=0x7f02008d;
        public static final int xysdk_qr_icon_shape=0x7f0200b0;
        public static final int xysdk_qrcode_error=0x7f0200b7;
        public static final int xysdk_recharge_info_bg=0x7f020044;
        public static final int xysdk_recharge_info_cancel=0x7f02003a;
        public static final int xysdk_recharge_item_activity_shape=0x7f020152;
        public static final int xysdk_recharge_item_normal_shape=0x7f0200e3;
        public static final int xysdk_recharge_item_portrait_normal_shape=0x7f0200c9;
        public static final int xysdk_recharge_item_portrait_selector=0x7f020126;
        public static final int xysdk_recharge_item_selector=0x7f020111;
        public static final int xysdk_recharge_more_info_icon=0x7f020170;
        public static final int xysdk_red_point=0x7f02012d;
    /**
     * Graphic resources
     */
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

        public static final int tv_price=0x7f0301c7;
        public static final int tv_price_action=0x7f0301c8;
        public static final int tv_price_description=0x7f0301c9;
        public static final int tv_price_h=0x7f0301ca;
        public static final int tv_privilege=0x7f0301cb;
        public static final int tv_product_name=0x7f0301cc;
        public static final int tv_progress=0x7f0301cd;
        public static final int tv_protocol=0x7f0301ce;
        public static final int tv_protocol_register=0x7f0301cf;
        public static final int tv_qq=0x7f0301d0;
        public static final int tv_ratio=0x7f0301d1;
        public static final int tv_real_icon=0x7f0301d2;
        public static final int tv_real_title=0x7f0301d3;
        public static final int tv_rebate=0x7f0301d4;
        public static final int tv_rebate_title=0x7f0301d5;
        public static final int tv_recharge_event=0x7f0301d6;
        public static final int tv_reduce=0x7f0301d7;
        public static final int tv_remaining_experience=0x7f0301d8;
        public static final int tv_remaining_info=0x7f0301d9;
        public static final int tv_rmb_bill=0x7f0301da;
        public static final int tv_rule=0x7f0301db;
        public static final int tv_rule_h=0x7f0301dc;
        public static final int tv_s=0x7f0301dd;
        public static final int tv_tab_month=0x7f0301de;
        public static final int tv_tab_xyb=0x7f0301df;
        public static final int tv_tag=0x7f0301e0;
        public static final int tv_tag_first_paid=0x7f0301e1;
        public static final int tv_text=0x7f0301e2;
        public static final int tv_text_1=0x7f0301e3;
        public static final int tv_text_2=0x7f0301e4;
        public static final int tv_time=0x7f0301e5;
        public static final int tv_tips=0x7f0301e6;
        public static final int tv_title=0x7f030009;
        public static final int tv_total_amount=0x7f0301e7;
        public static final int tv_type1=0x7f0301e8;
        public static final int tv_type2=0x7f0301e9;
        public static final int tv_use=0x7f0301ea;
        public static final int tv_user_name=0x7f0301eb;
        public static final int tv_username=0x7f0301ec;
        public static final int tv_valid_date=0x7f0301ed;
        public static final int tv_value=0x7f0301ee;
        public static final int tv_vendor=0x7f0301ef;
        public static final int tv_vip=0x7f0301f0;
        public static final int tv_vip1=0x7f0301f1;
        public static final int tv_vip2=0x7f0301f2;
        public static final int tv_vip_description=0x7f0301f3;
        public static final int tv_vip_level=0x7f0301f4;
        public static final int tv_xy_login=0x7f0301f5;
        public static final int tv_xyb=0x7f0301f6;
        public static final int tv_xyb_amount=0x7f0301f7;
        public static final int tv_xyb_bill=0x7f0301f8;
        public static final int tv_xyb_less=0x7f0301f9;
        public static final int tv_xyb_recharge=0x7f0301fa;
        public static final int tv_xyb_tips=0x7f0301fb;
        public static final int tv_xyb_value=0x7f0301fc;
        public static final int vertical=0x7f060208;
        public static final int view=0x7f0301fd;
        public static final int view_custom=0x7f0301fe;
        public static final int view_load_data=0x7f0301ff;
        public static final int view_network_error=0x7f030200;
        public static final int view_no_data=0x7f030201;
        public static final int view_no_event=0x7f030202;
        public static final int view_pager=0x7f030203;
        public static final int view_placeholder=0x7f030204;
        public static final int view_placeholder1=0x7f030205;
        public static final int view_placeholder2=0x7f030206;
        public static final int view_placeholder3=0x7f030207;
        public static final int view_placeholder4=0x7f030208;
        public static final int vip_exp_1=0x7f030209;
        public static final int vip_exp_2=0x7f03020a;
        public static final int vip_exp_3=0x7f03020b;
        public static final int vip_exp_4=0x7f03020c;
        public static final int vp_privilege=0x7f03020d;
        public static final int vt_app_name=0x7f03020e;
        public static final int web_view=0x7f03020f;
        public static final int xyCancelImageView=0x7f030210;
        public static final int xyMoreInfoImageView=0x7f030211;
        public static final int xyRechargeTextView=0x7f030212;
        public static final int xyTitleTextView=0x7f030213;
        public static final int xyb_info=0x7f030214;
        public static final int xysdk_account=0x7f030215;
        public static final int xysdk_account_point=0x7f030216;
        public static final int xysdk_ad=0x7f030217;
        public static final int xysdk_ad_layout=0x7f030218;
        public static final int xysdk_alipay_qr_image=0x7f030219;
        public static final int xysdk_back=0x7f03021a;
        public static final int xysdk_back_btn=0x7f03021b;
        public static final int xysdk_back_btn_image=0x7f03021c;
        public static final int xysdk_bangdings_phone=0x7f03021d;
        public static final int xysdk_big_window_layout=0x7f03021e;
        public static final int xysdk_bind_phone_ll=0x7f03021f;
        public static final int xysdk_cancel=0x7f030220;
        public static final int xysdk_change_password_layout=0x7f030221;
        public static final int xysdk_change_password_split=0x7f030222;
        public static final int xysdk_close_btn=0x7f030223;
        public static final int xysdk_close_btn_image=0x7f030224;
        public static final int xysdk_close_image=0x7f030225;
        public static final int xysdk_common_webview=0x7f030226;
        public static final int xysdk_complete=0x7f030227;
        public static final int xysdk_coupons=0x7f030228;
        public static final int xysdk_coupons_apps=0x7f030229;
        public static final int xysdk_coupons_count=0x7f03022a;
        public static final int xysdk_coupons_detail_main=0x7f03022b;
        public static final int xysdk_coupons_detail_rate=0x7f03022c;
        public static final int xysdk_coupons_detail_titile=0x7f03022d;
        public static final int xysdk_coupons_history=0x7f03022e;
        public static final int xysdk_coupons_item=0x7f03022f;
        public static final int xysdk_coupons_layout=0x7f030230;
        public static final int xysdk_coupons_layout_item=0x7f030231;
        public static final int xysdk_coupons_list=0x7f030232;
        public static final int xysdk_coupons_notify=0x7f030233;
        public static final int xysdk_coupons_point=0x7f030234;
        public static final int xysdk_coupons_rl=0x7f030235;
        public static final int xysdk_coupons_title=0x7f030236;
        public static final int xysdk_coupons_type=0x7f030237;
        public static final int xysdk_coupons_validity=0x7f030238;
        public static final int xysdk_delete_cancel=0x7f030239;
        public static final int xysdk_delete_ok=0x7f03023a;
        public static final int xysdk_demo_password=0x7f03023b;
        public static final int xysdk_demo_username=0x7f03023c;
        public static final int xysdk_dialog_text=0x7f03023d;
        public static final int xysdk_dialog_title=0x7f03023e;
        public static final int xysdk_dialog_view=0x7f03023f;
        public static final int xysdk_discount_layout_item=0x7f030240;
        public static final int xysdk_download=0x7f030241;
        public static final int xysdk_download_list=0x7f030242;
        public static final int xysdk_download_list_layout=0x7f030243;
        public static final int xysdk_ensure=0x7f030244;
        public static final int xysdk_enter_game_btn=0x7f030245;
        public static final int xysdk_enter_game_text=0x7f030246;
        public static final int xysdk_expiry_date=0x7f030247;
        public static final int xysdk_explain_experience=0x7f030248;
        public static final int xysdk_explain_name=0x7f030249;
        public static final int xysdk_explain_points=0x7f03024a;
        public static final int xysdk_floatWindow=0x7f03024b;
        public static final int xysdk_floating_point=0x7f03024c;
        public static final int xysdk_floating_recharge=0x7f03024d;
        public static final int xysdk_format_error=0x7f03024e;
        public static final int xysdk_id_card=0x7f03024f;
        public static final int xysdk_id_name=0x7f030250;
        public static final int xysdk_img=0x7f030251;
        public static final int xysdk_info_save=0x7f030252;
        public static final int xysdk_linear1=0x7f030253;
        public static final int xysdk_linear2=0x7f030254;
        public static final int xysdk_linear3=0x7f030255;
        public static final int xysdk_linear4=0x7f030256;
        public static final int xysdk_linear5=0x7f030257;
        public static final int xysdk_linear6=0x7f030258;
        public static final int xysdk_loading_animation=0x7f030259;
        public static final int xysdk_loading_animation_bottom=0x7f03025a;
        public static final int xysdk_loading_image=0x7f03025b;
        public static final int xysdk_loading_image_bottom=0x7f03025c;
        public static final int xysdk_loading_more_layout=0x7f03025d;
        public static final int xysdk_loading_text=0x7f03025e;
        public static final int xysdk_logout=0x7f03025f;
        public static final int xysdk_match_error=0x7f030260;
        public static final int xysdk_more=0x7f030261;
        public static final int xysdk_more_text=0x7f030262;
        public static final int xysdk_new_code=0x7f030263;
        public static final int xysdk_new_code_layout=0x7f030264;
        public static final int xysdk_new_phone=0x7f030265;
        public static final int xysdk_new_phone_code=0x7f030266;
        public static final int xysdk_no_network=0x7f030267;
        public static final int xysdk_no_records=0x7f030268;
        public static final int xysdk_notips_again=0x7f030269;
        public static final int xysdk_notips_again_ll=0x7f03026a;
        public static final int xysdk_notips_again_text=0x7f03026b;
        public static final int xysdk_ok=0x7f03026c;
        public static final int xysdk_old_code=0x7f03026d;
        public static final int xysdk_old_code_layout=0x7f03026e;
        public static final int xysdk_old_password_layout=0x7f03026f;
        public static final int xysdk_old_phone=0x7f030270;
        public static final int xysdk_old_phone_code=0x7f030271;
        public static final int xysdk_other_sum=0x7f030272;
        public static final int xysdk_overamount=0x7f030273;
        public static final int xysdk_password_confirm=0x7f030274;
        public static final int xysdk_password_hint_a=0x7f030275;
        public static final int xysdk_password_hint_b=0x7f030276;
        public static final int xysdk_password_hint_c=0x7f030277;
        public static final int xysdk_password_new=0x7f030278;
        public static final int xysdk_password_old=0x7f030279;
        public static final int xysdk_pay_content=0x7f03027a;
        public static final int xysdk_pay_icon=0x7f03027b;
        public static final int xysdk_pay_ll=0x7f03027c;
        public static final int xysdk_pay_more_ways=0x7f03027d;
        public static final int xysdk_pay_next=0x7f03027e;
        public static final int xysdk_pay_success=0x7f03027f;
        public static final int xysdk_pay_way=0x7f030280;
        public static final int xysdk_pay_way_list=0x7f030281;
        public static final int xysdk_paysuccess_close=0x7f030282;
        public static final int xysdk_plugin_close=0x7f030283;
        public static final int xysdk_plugin_download=0x7f030284;
        public static final int xysdk_point_left=0x7f030285;
        public static final int xysdk_point_right=0x7f030286;
        public static final int xysdk_points_pay=0x7f030287;
        public static final int xysdk_product_money=0x7f030288;
        public static final int xysdk_product_name=0x7f030289;
        public static final int xysdk_product_name_layout=0x7f03028a;
        public static final int xysdk_pwd_rl=0x7f03028b;
        public static final int xysdk_qr_icon=0x7f03028c;
        public static final int xysdk_qr_icon_layout=0x7f03028d;
        public static final int xysdk_qr_text=0x7f03028e;
        public static final int xysdk_qrcode=0x7f03028f;
        public static final int xysdk_rate_first=0x7f030290;
        public static final int xysdk_rebate_money=0x7f030291;
        public static final int xysdk_recharge_coin=0x7f030292;
        public static final int xysdk_recharge_layout=0x7f030293;
        public static final int xysdk_recharge_main=0x7f030294;
        public static final int xysdk_recharge_product_layout=0x7f030295;
        public static final int xysdk_recharge_product_name=0x7f030296;
        public static final int xysdk_recharge_rebate=0x7f030297;
        public static final int xysdk_recharge_rl=0x7f030298;
        public static final int xysdk_reduceamount=0x7f030299;
        public static final int xysdk_resend_btn=0x7f03029a;
        public static final int xysdk_resend_btn_layout=0x7f03029b;
        public static final int xysdk_retrieve_password=0x7f03029c;
        public static final int xysdk_set_pwd_se=0x7f03029d;
        public static final int xysdk_show_detail=0x7f03029e;
        public static final int xysdk_small_window_layout=0x7f03029f;
        public static final int xysdk_split_line0=0x7f0302a0;
        public static final int xysdk_split_line2=0x7f0302a1;
        public static final int xysdk_split_line3=0x7f0302a2;
        public static final int xysdk_sum_text_1=0x7f0302a3;
        public static final int xysdk_sum_text_2=0x7f0302a4;
        public static final int xysdk_sum_text_3=0x7f0302a5;
        public static final int xysdk_sum_text_4=0x7f0302a6;
        public static final int xysdk_sum_text_5=0x7f0302a7;
        public static final int xysdk_sum_text_6=0x7f0302a8;
        public static final int xysdk_text_1=0x7f0302a9;
        public static final int xysdk_text_2=0x7f0302aa;
        public static final int xysdk_text_3=0x7f0302ab;
        public static final int xysdk_text_4=0x7f0302ac;
        public static final int xysdk_text_5=0x7f0302ad;
        public static final int xysdk_text_6=0x7f0302ae;
        public static final int xysdk_tipTextView=0x7f0302af;
        public static final int xysdk_title_check_phone=0x7f0302b0;
        public static final int xysdk_title_clause=0x7f0302b1;
        public static final int xysdk_tv_forget_password=0x7f0302b2;
        public static final int xysdk_user_name=0x7f0302b3;
        public static final int xysdk_user_name_layout=0x7f0302b4;
        public static final int xysdk_user_next=0x7f0302b5;
        public static final int xysdk_user_register_code=0x7f0302b6;
        public static final int xysdk_user_register_out=0x7f0302b7;
        public static final int xysdk_user_register_out_image=0x7f0302b8;
        public static final int xysdk_user_register_password=0x7f0302b9;
        public static final int xysdk_user_register_phone=0x7f0302ba;
        public static final int xysdk_userpurse=0x7f0302bb;
        public static final int xysdk_userpurse_layout=0x7f0302bc;
        public static final int xysdk_validity_dete=0x7f0302bd;
        public static final int xysdk_xyb_rule=0x7f0302be;
        public static final int xysdk_xysdk_rate_text=0x7f0302bf;

        private id() {
        }
    }
    public static final class layout {
        public static final int activity_main=0x7f040095;
        public static final int gp_activity_main2=0x7f040085;
        public static final int item_pay_action=0x7f04009d;
        public static final int item_sdk_bill=0x7f04008b;
        public static final int pager_navigator_layout=0x7f040090;
        public static final int pager_navigator_layout_no_scroll=0x7f040053;
        public static final int popup_dialog_pay_action=0x7f040024;
        public static final int sdk_fragment_user_pay=0x7f040010;
        public static final int sdk_main_layout=0x7f0400a0;
        public static final int test_activity=0x7f040042;
        public static final int xy_dialog_about_xyb=0x7f04003a;
        public static final int xy_dialog_agreement=0x7f040012;
        public static final int xy_dialog_auth=0x7f040045;
        public static final int xy_dialog_bind_phone=0x7f040020;
        public static final int xy_dialog_cancel_account=0x7f04004d;
        public static final int xy_dialog_change_password=0x7f04008f;
        public static final int xy_dialog_change_phone=0x7f040092;
        public static final int xy_dialog_common_ensure=0x7f04002c;
        public static final int xy_dialog_common_vip=0x7f04000e;
        public static final int xy_dialog_force_update_progress=0x7f040030;
        public static final int xy_dialog_hint=0x7f040067;
        public static final int xy_dialog_login=0x7f04001d;
        public static final int xy_dialog_push_coupons=0x7f04004e;
        public static final int xy_dialog_quick_register=0x7f04002d;
        public static final int xy_dialog_retrieve_password=0x7f04002e;
        public static final int xy_dialog_tips=0x7f04007a;
        public static final int xy_dialog_user_register=0x7f04001a;
        public static final int xy_dialog_wechat_login=0x7f04000a;
        public static final int xy_fragment_activity=0x7f04000b;
        public static final int xy_fragment_activity_recharge=0x7f04006d;
        public static final int xy_fragment_activity_shot=0x7f04003f;
        public static final int xy_fragment_bill=0x7f040049;
        public static final int xy_fragment_coupons=0x7f04005a;
        public static final int xy_fragment_download=0x7f040068;
        public static final int xy_fragment_gift_and_ticket=0x7f040036;
        public static final int xy_fragment_gift_code=0x7f04004a;
        public static final int xy_fragment_level_up=0x7f040007;
        public static final int xy_fragment_lucky_draw=0x7f040040;
        public static final int xy_fragment_member=0x7f04008e;
        public static final int xy_fragment_member_exchange=0x7f04009a;
        public static final int xy_fragment_member_privilege=0x7f04007c;
        public static final int xy_fragment_member_rules=0x7f040069;
        public static final int xy_fragment_message=0x7f04009c;
        public static final int xy_fragment_message_new=0x7f040015;
        public static final int xy_fragment_order=0x7f040084;
        public static final int xy_fragment_pay=0x7f040056;
        public static final int xy_fragment_pay_new=0x7f04002a;
        public static final int xy_fragment_pay_qr_code=0x7f04001e;
        public static final int xy_fragment_pay_result=0x7f04006f;
        public static final int xy_fragment_pay_result_dialog=0x7f040033;
        public static final int xy_fragment_receive_coupons=0x7f04003d;
        public static final int xy_fragment_receive_coupons_new=0x7f040059;
        public static final int xy_fragment_recharge=0x7f040070;
        public static final int xy_fragment_sdk_bill=0x7f04001c;
        public static final int xy_fragment_sdk_cancel_account=0x7f04001f;
        public static final int xy_fragment_sdk_center=0x7f040046;
        public static final int xy_fragment_sdk_change_password=0x7f040028;
        public static final int xy_fragment_sdk_change_phone=0x7f040032;
        public static final int xy_fragment_sdk_coupons=0x7f040031;
        public static final int xy_fragment_sdk_forget_password=0x7f040017;
        public static final int xy_fragment_sdk_gifts=0x7f040035;
        public static final int xy_fragment_sdk_id_auth=0x7f040021;
        public static final int xy_fragment_sdk_monthly_card=0x7f040014;
        public static final int xy_fragment_sdk_points=0x7f04000c;
        public static final int xy_fragment_sdk_user_center=0x7f040037;
        public static final int xy_fragment_sdk_vip=0x7f040016;
        public static final int xy_fragment_sdk_vip_rule=0x7f040029;
        public static final int xy_fragment_settings=0x7f040025;
        public static final int xy_fragment_user=0x7f040079;
        public static final int xy_fragment_welfare=0x7f04007b;
        public static final int xy_item_counpons=0x7f040061;
        public static final int xy_item_coupons=0x7f040047;
        public static final int xy_item_coupons_new=0x7f040039;
        public static final int xy_item_events=0x7f04004f;
        public static final int xy_item_gift_new=0x7f040008;
        public static final int xy_item_gifts_new=0x7f04002b;
        public static final int xy_item_home_banner=0x7f04004c;
        public static final int xy_item_member_growth=0x7f04008c;
        public static final int xy_item_member_privilege=0x7f040052;
        public static final int xy_item_msg=0x7f040018;
        public static final int xy_item_pay_mode=0x7f040081;
        public static final int xy_item_points=0x7f040023;
        public static final int xy_item_privilege=0x7f04005d;
        public static final int xy_item_privileges_info=0x7f040096;
        public static final int xy_item_recharge=0x7f0400a5;
        public static final int xy_item_rmb_bill=0x7f040060;
        public static final int xy_item_user_name=0x7f040022;
        public static final int xy_item_vip=0x7f040027;
        public static final int xy_item_vip_dialog_counpons=0x7f040026;
        public static final int xy_item_vip_dialog_rules=0x7f04006c;
        public static final int xy_item_vip_function=0x7f0400a4;
        public static final int xy_item_vip_rules=0x7f0400a6;
        public static final int xy_item_vip_rules_title=0x7f04009f;
        public static final int xy_item_welfare=0x7f0400a2;
        public static final int xy_item_xyb_bill=0x7f040075;
        public static final int xy_item_xyb_details_bill=0x7f040087;
        public static final int xy_main_layout=0x7f04003b;
        public static final int xy_monthly_card_game_item=0x7f04000d;
        public static final int xy_monthly_card_ticket_item=0x7f040083;
        public static final int xy_monthly_card_webview=0x7f04003c;
        public static final int xy_monthly_rule_dialog=0x7f04000f;
        public static final int xy_monthly_support_dialog=0x7f04002f;
        public static final int xy_monthly_ticket_dialog=0x7f04006a;
        public static final int xy_pop_user_list=0x7f040038;
        public static final int xy_popup_download=0x7f040034;
        public static final int xy_popup_layout=0x7f040071;
        public static final int xy_recharge_item_type_default=0x7f04005c;
        public static final int xy_recharge_item_type_first_pay=0x7f040063;
        public static final int xy_recharge_item_type_input=0x7f040058;
        public static final int xy_sdk_fragment_order_new=0x7f04001b;
        public static final int xy_sdk_search_view=0x7f040043;
        public static final int xy_simple_pager_title_layout=0x7f040089;
        public static final int xy_user_item_vip_dialog_counpons=0x7f040054;
        public static final int xy_view_common_title=0x7f04008d;
        public static final int xy_view_load_data=0x7f04005f;
        public static final int xy_view_loading=0x7f040064;
        public static final int xy_view_network_error=0x7f040077;
        public static final int xy_view_no_data=0x7f040062;
        public static final int xy_view_recharge=0x7f040048;
        public static final int xy_view_toast=0x7f040011;
        public static final int xysdk_bind_dialog=0x7f040019;
        public static final int xysdk_bonus_dialog=0x7f04005e;
        public static final int xysdk_change_phone_dialog=0x7f040050;
        public static final int xysdk_changepassword_dialog=0x7f04006b;
        public static final int xysdk_common_web=0x7f04007f;
        public static final int xysdk_coupons_detail_dialog=0x7f04008a;
        public static final int xysdk_coupons_history_landscape=0x7f040093;
        public static final int xysdk_coupons_history_portrait=0x7f040055;
        public static final int xysdk_coupons_item=0x7f04003e;
        public static final int xysdk_coupons_landscape=0x7f040057;
        public static final int xysdk_coupons_portrait=0x7f04009b;
        public static final int xysdk_delete_dialog=0x7f040044;
        public static final int xysdk_dialog_recharge_info_landscape=0x7f040065;
        public static final int xysdk_dialog_xypay_plugin=0x7f040072;
        public static final int xysdk_discount_history_item=0x7f040078;
        public static final int xysdk_discount_item=0x7f040097;
        public static final int xysdk_discount_tips_item=0x7f040051;
        public static final int xysdk_download_dialog_landscape=0x7f04007d;
        public static final int xysdk_download_dialog_portrait=0x7f0400a3;
        public static final int xysdk_download_ensure_dialog=0x7f040066;
        public static final int xysdk_download_notification_view=0x7f040080;
        public static final int xysdk_ensure_dialog=0x7f040076;
        public static final int xysdk_explain_item=0x7f04005b;
        public static final int xysdk_float_window_background=0x7f040086;
        public static final int xysdk_float_window_big_left=0x7f04009e;
        public static final int xysdk_float_window_big_right=0x7f040098;
        public static final int xysdk_float_window_small=0x7f040082;
        public static final int xysdk_float_window_small_new=0x7f040009;
        public static final int xysdk_forget_dialog=0x7f040013;
        public static final int xysdk_id_activity=0x7f04007e;
        public static final int xysdk_item_recharge_count=0x7f040041;
        public static final int xysdk_pay_item=0x7f040099;
        public static final int xysdk_pay_more_item=0x7f040074;
        public static final int xysdk_pay_success_dialog_landscape=0x7f040088;
        public static final int xysdk_pay_success_dialog_portrait=0x7f0400a1;
        public static final int xysdk_qr_down=0x7f040094;
        public static final int xysdk_qrpay_dialog=0x7f04006e;
        public static final int xysdk_quickplay_dialog=0x7f040091;
        public static final int xysdk_recharge_dialog_landscape=0x7f04004b;
        public static final int xysdk_recharge_dialog_portrait=0x7f040073;

        private layout() {
        }
    }
    public static final class menu {
        public static final int main = 0x7f080000;

        private menu() {}
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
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

        private string() {}
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060001;
        public static final int AppTheme = 0x7f060002;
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

        private style() {}
    }
    public static final class styleable {
        public static final int CornerScaleTextView_angle_on_left = 0;
        public static final int CornerScaleTextView_arc = 1;
        public static final int CornerScaleTextView_bg_color = 2;
        public static final int CornerScaleTextView_excludeBottomLeftRadius = 3;
        public static final int CornerScaleTextView_excludeBottomRightRadius = 4;
        public static final int CornerScaleTextView_excludeTopLeftRadius = 5;
        public static final int CornerScaleTextView_excludeTopRightRadius = 6;
        public static final int CornerScaleTextView_radius = 7;
        public static final int CornerScaleTextView_reverseView = 8;
        public static final int DiscreteScrollView_dsv_orientation = 0;
        public static final int DownloadProgressButton_ball_radius = 0;
        public static final int DownloadProgressButton_ball_spacing = 1;
        public static final int DownloadProgressButton_ball_style = 2;
        public static final int DownloadProgressButton_border_download_color = 3;
        public static final int DownloadProgressButton_border_download_hover_color = 4;
        public static final int DownloadProgressButton_border_downloading_color = 5;
        public static final int DownloadProgressButton_border_downloading_hover_color = 6;
        public static final int DownloadProgressButton_border_width = 7;
        public static final int DownloadProgressButton_btn_radius = 8;
        public static final int DownloadProgressButton_common_mode = 9;
        public static final int DownloadProgressButton_download_bg_color = 10;
        public static final int DownloadProgressButton_download_bg_hover_color = 11;
        public static final int DownloadProgressButton_download_text = 12;
        public static final int DownloadProgressButton_download_text_color = 13;
        public static final int DownloadProgressButton_download_text_hover_color = 14;
        public static final int DownloadProgressButton_downloading_bg_color = 15;
        public static final int DownloadProgressButton_downloading_bg_cover_color = 16;
        public static final int DownloadProgressButton_downloading_text = 17;
        public static final int DownloadProgressButton_downloading_text_color = 18;
        public static final int DownloadProgressButton_downloading_text_cover_color = 19;
        public static final int DownloadProgressButton_installing_bg_color = 20;
        public static final int DownloadProgressButton_installing_text = 21;
        public static final int DownloadProgressButton_installing_text_color = 22;
        public static final int DownloadProgressButton_open_bg_color = 23;
        public static final int DownloadProgressButton_open_bg_hover_color = 24;
        public static final int DownloadProgressButton_open_text = 25;
        public static final int DownloadProgressButton_open_text_color = 26;
        public static final int DownloadProgressButton_open_text_hover_color = 27;
        public static final int DownloadProgressButton_restore_bg_color = 28;
        public static final int DownloadProgressButton_restore_bg_hover_color = 29;
        public static final int DownloadProgressButton_restore_text = 30;
        public static final int DownloadProgressButton_restore_text_color = 31;
        public static final int DownloadProgressButton_restore_text_hover_color = 32;
        public static final int DownloadProgressButton_stop_bg_color = 33;
        public static final int DownloadProgressButton_stop_bg_cover_color = 34;
        public static final int DownloadProgressButton_stop_text = 35;
        public static final int DownloadProgressButton_stop_text_color = 36;
        public static final int DownloadProgressButton_stop_text_cover_color = 37;
        public static final int DownloadProgressButton_update_bg_color = 38;
        public static final int DownloadProgressButton_update_bg_hover_color = 39;
        public static final int DownloadProgressButton_update_text = 40;
        public static final int DownloadProgressButton_update_text_color = 41;
        public static final int DownloadProgressButton_update_text_hover_color = 42;
        public static final int DownloadProgressButton_wait_bg_color = 43;
        public static final int DownloadProgressButton_wait_text = 44;
        public static final int DownloadProgressButton_wait_text_color = 45;
        public static final int FluidLayout_Layout_layout_gravity = 0;
        public static final int FluidLayout_gravity = 0;
        public static final int HeaderView_btnHeight = 0;
        public static final int HeaderView_btnLayoutMarginStart = 1;
        public static final int HeaderView_btnSrc = 2;
        public static final int HeaderView_btnWidth = 3;
        public static final int HeaderView_separateLineColor = 4;
        public static final int HeaderView_separateLineVisibility = 5;
        public static final int HeaderView_titleText = 6;
        public static final int HeaderView_titleTextColor = 7;
        public static final int HeaderView_titleTextSize = 8;
        public static final int MoreTextView_btn_text_color = 0;
        public static final int MoreTextView_btn_text_size = 1;
        public static final int MoreTextView_content_max_line = 2;
        public static final int MoreTextView_content_text_color = 3;
        public static final int MoreTextView_content_text_size = 4;
        public static final int MoreTextView_expand_Text = 5;
        public static final int MoreTextView_expand_drawable_src = 6;
        public static final int MoreTextView_shrink_Text = 7;
        public static final int MoreTextView_shrink_drawable_src = 8;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int RoundedRelativeLayout_cornerRadius = 0;
        public static final int SlantedTextView_slantedArc = 0;
        public static final int SlantedTextView_slantedBackgroundColor = 1;
        public static final int SlantedTextView_slantedDegree = 2;
        public static final int SlantedTextView_slantedLength = 3;
        public static final int SlantedTextView_slantedMode = 4;
        public static final int SlantedTextView_slantedText = 5;
        public static final int SlantedTextView_slantedTextColor = 6;
        public static final int SlantedTextView_slantedTextSize = 7;
        public static final int XyRadiusTextView_backgroundColor = 0;
        public static final int XyRadiusTextView_cornerRadiusBottomLeft = 1;
        public static final int XyRadiusTextView_cornerRadiusBottomRight = 2;
        public static final int XyRadiusTextView_cornerRadiusTopLeft = 3;
        public static final int XyRadiusTextView_cornerRadiusTopRight = 4;
        public static final int XyRadiusTextView_endColor = 5;
        public static final int XyRadiusTextView_startColor = 6;
        public static final int XyToggleSwitchView_xyToggleChecked = 0;
        public static final int XyToggleSwitchView_xyToggleCheckedColor = 1;
        public static final int XyToggleSwitchView_xyTogglePadding = 2;
        public static final int XyToggleSwitchView_xyToggleThumbColor = 3;
        public static final int XyToggleSwitchView_xyToggleUncheckedColor = 4;
        public static final int drawableTextViewAttrs_drawable_height = 0;
        public static final int drawableTextViewAttrs_drawable_location = 1;
        public static final int drawableTextViewAttrs_drawable_src = 2;
        public static final int drawableTextViewAttrs_drawable_width = 3;
        public static final int[] RoundedRelativeLayout = {
                0x7f0a0019
        };
        public static final int[] FluidLayout = {
                0x7f0a0038
        };
        public static final int[] XyToggleSwitchView = {
                0x7f0a0070,
                0x7f0a0071,
                0x7f0a0072,
                0x7f0a0073,
                0x7f0a0074
        };
        public static final int[] HeaderView = {
                0x7f0a000d,
                0x7f0a000e,
                0x7f0a000f,
                0x7f0a0010,
                0x7f0a004f,
                0x7f0a0050,
                0x7f0a0065,
                0x7f0a0066,
                0x7f0a0067
        };
        public static final int[] DiscreteScrollView = {
                0x7f0a002e
        };
        public static final int[] FluidLayout_Layout = {
                0x7f0a003d
        };
        public static final int[] DownloadProgressButton = {
                0x7f0a0004,
                0x7f0a0005,
                0x7f0a0006,
                0x7f0a0008,
                0x7f0a0009,
                0x7f0a000a,
                0x7f0a000b,
                0x7f0a000c,
                0x7f0a0011,
                0x7f0a0015,
                0x7f0a0020,
                0x7f0a0021,
                0x7f0a0022,
                0x7f0a0023,
                0x7f0a0024,
                0x7f0a0025,
                0x7f0a0026,
                0x7f0a0027,
                0x7f0a0028,
                0x7f0a0029,
                0x7f0a0039,
                0x7f0a003a,
                0x7f0a003b,
                0x7f0a003f,
                0x7f0a0040,
                0x7f0a0041,
                0x7f0a0042,
                0x7f0a0043,
                0x7f0a0047,
                0x7f0a0048,
                0x7f0a0049,
                0x7f0a004a,
                0x7f0a004b,
                0x7f0a005e,
                0x7f0a005f,
                0x7f0a0060,
                0x7f0a0061,
                0x7f0a0062,
                0x7f0a0068,
                0x7f0a0069,
                0x7f0a006a,
                0x7f0a006b,
                0x7f0a006c,
                0x7f0a006d,
                0x7f0a006e,
                0x7f0a006f
        };
        public static final int[] MoreTextView = {
                0x7f0a0012,
                0x7f0a0013,
                0x7f0a0016,
                0x7f0a0017,
                0x7f0a0018,
                0x7f0a0036,
                0x7f0a0037,
                0x7f0a0051,
                0x7f0a0052
        };
        public static final int[] SlantedTextView = {
                0x7f0a0053,
                0x7f0a0054,
                0x7f0a0055,
                0x7f0a0056,
                0x7f0a0057,
                0x7f0a0058,
                0x7f0a0059,
                0x7f0a005a
        };
        public static final int[] XyRadiusTextView = {
                0x7f0a0003,
                0x7f0a001a,
                0x7f0a001b,
                0x7f0a001c,
                0x7f0a001d,
                0x7f0a0030,
                0x7f0a005d
        };
        public static final int[] RecyclerView = {
                android.R.attr.orientation,
                0x7f0a003c,
                0x7f0a004c,
                0x7f0a005b,
                0x7f0a005c
        };
        public static final int[] drawableTextViewAttrs = {
                0x7f0a002a,
                0x7f0a002b,
                0x7f0a002c,
                0x7f0a002d
        };
        public static final int[] CornerClipImageView = {};
        public static final int[] CornerScaleTextView = {
                0x7f0a0000,
                0x7f0a0001,
                0x7f0a0007,
                0x7f0a0031,
                0x7f0a0032,
                0x7f0a0033,
                0x7f0a0034,
                0x7f0a0046,
                0x7f0a004d
        };
    }
    public static final class xml {
        public static final int provider_paths = 0x7f080000;

        private xml() {
        }
    }
}
