package com.lanredex.xyaz;

public final class R {
    private R() {}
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
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090001;
        public static final int xy_about_xyb_dialog_height = 0x7f090002;
        public static final int xy_about_xyb_dialog_tips_margin = 0x7f090003;
        public static final int xy_about_xyb_dialog_title_height = 0x7f090004;
        public static final int xy_about_xyb_dialog_title_width = 0x7f090005;
        public static final int xy_about_xyb_dialog_width = 0x7f090006;
        public static final int xy_auth_dialog_content_margin_top = 0x7f090007;
        public static final int xy_auth_dialog_name_margin_top = 0x7f090008;
        public static final int xy_auth_dialog_tips_margin_top = 0x7f090009;
        public static final int xy_bind_user_name_dialog_account_margin_start = 0x7f09000a;
        public static final int xy_bind_user_name_dialog_account_margin_top = 0x7f09000b;
        public static final int xy_bind_user_name_dialog_btn_group_height = 0x7f09000c;
        public static final int xy_bind_user_name_dialog_btn_group_margin_top = 0x7f09000d;
        public static final int xy_bind_user_name_dialog_btn_group_width = 0x7f09000e;
        public static final int xy_bind_user_name_dialog_password_margin_top = 0x7f09000f;
        public static final int xy_bind_user_name_dialog_phone_number_margin_top = 0x7f090010;
        public static final int xy_common_back_btn_margin_start = 0x7f090011;
        public static final int xy_common_back_btn_size = 0x7f090012;
        public static final int xy_common_container_icon_size = 0x7f090013;
        public static final int xy_common_container_margin_end = 0x7f090014;
        public static final int xy_common_dialog_bottom_btn_height = 0x7f090015;
        public static final int xy_common_dialog_bottom_btn_width = 0x7f090016;
        public static final int xy_common_dialog_checkbox_size = 0x7f090017;
        public static final int xy_common_dialog_close_btn_margin_end = 0x7f090018;
        public static final int xy_common_dialog_close_btn_margin_top = 0x7f090019;
        public static final int xy_common_dialog_close_btn_padding = 0x7f09001a;
        public static final int xy_common_dialog_close_btn_size = 0x7f09001b;
        public static final int xy_common_dialog_container_margin_horizontal = 0x7f09001c;
        public static final int xy_common_dialog_container_negative_margin_top = 0x7f090278;
        public static final int xy_common_dialog_height = 0x7f09001d;
        public static final int experience_document_header_content_text_size = 0x7f090235;
        public static final int experience_document_header_height = 0x7f090236;
        public static final int experience_document_header_margin_left = 0x7f090237;
        public static final int experience_document_header_margin_right = 0x7f090238;
        public static final int experience_document_header_margin_top = 0x7f090239;
        public static final int experience_document_header_margin_top_4 = 0x7f09023a;
        public static final int experience_document_header_margin_top_8 = 0x7f09023b;
        public static final int experience_document_header_title_text_size = 0x7f09023c;
        public static final int experience_document_list_height = 0x7f09023d;
        public static final int experience_document_list_item_activity_height_and_width = 0x7f09023e;
        public static final int experience_document_list_item_activity_margin_left = 0x7f09023f;
        public static final int experience_document_list_item_content_height = 0x7f090240;
        public static final int experience_document_list_item_height = 0x7f090241;
        public static final int experience_document_list_item_text_size = 0x7f090242;
        public static final int experience_document_more_experience_button_height = 0x7f090243;
        public static final int experience_document_more_experience_button_margin_top = 0x7f090244;
        public static final int experience_document_more_experience_button_width = 0x7f090245;
        public static final int experience_document_title_list_item_margin_top = 0x7f090246;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090247;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090248;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f090249;
        public static final int page_title_header_back_width_and_height = 0x7f09024a;
        public static final int page_title_header_height = 0x7f09024b;
        public static final int page_title_header_text_size = 0x7f09024c;
        public static final int vip_header_big_diamond_margin_left = 0x7f09024d;
        public static final int vip_header_big_diamond_padding_left = 0x7f09024e;
        public static final int vip_header_big_diamond_text_size = 0x7f09024f;
        public static final int vip_header_bubble_text_size = 0x7f090250;
        public static final int vip_header_current_bubble_height = 0x7f090251;
        public static final int vip_header_current_bubble_text_margin_bottom = 0x7f090252;
        public static final int vip_header_current_bubble_width = 0x7f090253;
        public static final int vip_header_current_experience_height = 0x7f090254;
        public static final int vip_header_current_experience_layout_height = 0x7f090255;
        public static final int vip_header_current_experience_margin_left = 0x7f090256;
        public static final int vip_header_current_experience_margin_right = 0x7f090257;
        public static final int vip_header_current_experience_margin_top = 0x7f090258;
        public static final int vip_header_current_experience_width = 0x7f090259;
        public static final int vip_header_current_header_left_width = 0x7f09025a;
        public static final int vip_header_diamond_height = 0x7f09025b;
        public static final int vip_header_diamond_width = 0x7f09025c;
        public static final int vip_header_height = 0x7f09025d;
        public static final int vip_header_middle_doc_margin_top = 0x7f09025e;
        public static final int vip_header_need_experience_text_size = 0x7f09025f;
        public static final int vip_header_progress_height = 0x7f090260;
        public static final int vip_header_progress_image_height = 0x7f090261;
        public static final int vip_header_progress_top_height = 0x7f090262;
        public static final int vip_header_right_button_height = 0x7f090263;
        public static final int vip_header_right_button_margin = 0x7f090264;
        public static final int vip_header_right_button_text_size = 0x7f090265;
        public static final int vip_header_right_button_width = 0x7f090266;
        public static final int vip_header_right_doc_margin_left = 0x7f090267;
        public static final int vip_header_right_height = 0x7f090268;
        public static final int vip_header_right_margin_left = 0x7f090269;
        public static final int vip_header_right_margin_right = 0x7f09026a;
        public static final int vip_header_right_middle_title_text_size = 0x7f09026b;
        public static final int vip_header_right_width = 0x7f09026c;
        public static final int vip_header_small_diamond_height = 0x7f09026d;
        public static final int vip_header_small_diamond_margin_left = 0x7f09026e;
        public static final int vip_header_small_diamond_margin_top = 0x7f09026f;
        public static final int vip_header_small_diamond_width = 0x7f090270;
        public static final int vip_list_item_diamond_height = 0x7f090271;
        public static final int vip_list_item_diamond_width = 0x7f090272;
        public static final int vip_list_item_margin_top12 = 0x7f090273;
        public static final int vip_list_item_right_icon_height = 0x7f090274;
        public static final int vip_list_item_right_icon_height2 = 0x7f090275;
        public static final int vip_list_item_right_icon_width = 0x7f090276;
        public static final int vip_list_title_text_size = 0x7f090277;
    }
    public static final class styleable {
        public static final int[] CornerClipImageView = {

        };
        public static final int[] CornerScaleTextView = {
            0x7f0a0000, 0x7f0a0001, 0x7f0a0007, 0x7f0a0031, 0x7f0a0032, 0x7f0a0033, 0x7f0a0034, 0x7f0a0046,
            0x7f0a004d
        };
        public static final int CornerScaleTextView_angle_on_left = 0;
        public static final int CornerScaleTextView_arc = 1;
        public static final int CornerScaleTextView_bg_color = 2;
        public static final int CornerScaleTextView_excludeBottomLeftRadius = 3;
        public static final int CornerScaleTextView_excludeBottomRightRadius = 4;
        public static final int CornerScaleTextView_excludeTopLeftRadius = 5;
        public static final int CornerScaleTextView_excludeTopRightRadius = 6;
        public static final int CornerScaleTextView_radius = 7;
        public static final int CornerScaleTextView_reverseView = 8;
        public static final int[] DiscreteScrollView = {
            0x7f0a002e
        };
        public static final int DiscreteScrollView_dsv_orientation = 0;
        public static final int[] DownloadProgressButton = {
            0x7f0a0004, 0x7f0a0005, 0x7f0a0006, 0x7f0a0008, 0x7f0a0009, 0x7f0a000a, 0x7f0a000b, 0x7f0a000c,
            0x7f0a0011, 0x7f0a0015, 0x7f0a0020, 0x7f0a0021, 0x7f0a0022, 0x7f0a0023, 0x7f0a0024, 0x7f0a0025,
            0x7f0a0026, 0x7f0a0027, 0x7f0a0028, 0x7f0a0029, 0x7f0a0039, 0x7f0a003a, 0x7f0a003b, 0x7f0a003f,
            0x7f0a0040, 0x7f0a0041, 0x7f0a0042, 0x7f0a0043, 0x7f0a0047, 0x7f0a0048, 0x7f0a0049, 0x7f0a004a,
            0x7f0a004b, 0x7f0a005e, 0x7f0a005f, 0x7f0a0060, 0x7f0a0061, 0x7f0a0062, 0x7f0a0068, 0x7f0a0069,
            0x7f0a006a, 0x7f0a006b, 0x7f0a006c, 0x7f0a006d, 0x7f0a006e, 0x7f0a006f
        };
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
        public static final int[] FluidLayout = {
            0x7f0a0038
        };
        public static final int[] FluidLayout_Layout = {
            0x7f0a003d
        };
        public static final int FluidLayout_Layout_layout_gravity = 0;
        public static final int FluidLayout_gravity = 0;
        public static final int[] HeaderView = {
            0x7f0a000d, 0x7f0a000e, 0x7f0a000f, 0x7f0a0010, 0x7f0a004f, 0x7f0a0050, 0x7f0a0065, 0x7f0a0066, 0x7f0a0067
        };
        public static final int HeaderView_btnHeight = 0;
        public static final int HeaderView_btnLayoutMarginStart = 1;
        public static final int HeaderView_btnSrc = 2;
        public static final int HeaderView_btnWidth = 3;
        public static final int HeaderView_separateLineColor = 4;
        public static final int HeaderView_separateLineVisibility = 5;
        public static final int HeaderView_titleText = 6;
        public static final int HeaderView_titleTextColor = 7;
        public static final int HeaderView_titleTextSize = 8;
        public static final int[] MoreTextView = {
            0x7f0a0012, 0x7f0a0013, 0x7f0a0016, 0x7f0a0017, 0x7f0a0018, 0x7f0a0036, 0x7f0a0037, 0x7f0a0051,
            0x7f0a0052
        };
        public static final int MoreTextView_btn_text_color = 0;
        public static final int MoreTextView_btn_text_size = 1;
        public static final int MoreTextView_content_max_line = 2;
        public static final int MoreTextView_content_text_color = 3;
        public static final int MoreTextView_content_text_size = 4;
        public static final int MoreTextView_expand_Text = 5;
        public static final int MoreTextView_expand_drawable_src = 6;
        public static final int MoreTextView_shrink_Text = 7;
        public static final int MoreTextView_shrink_drawable_src = 8;
        public static final int[] RecyclerView = {
            0x10100c4, 0x7f0a003c, 0x7f0a004c, 0x7f0a005b, 0x7f0a005c
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] RoundedRelativeLayout = {
            0x7f0a0019
        };
        public static final int RoundedRelativeLayout_cornerRadius = 0;
        public static final int[] SlantedTextView = {
            0x7f0a0053, 0x7f0a0054, 0x7f0a0055, 0x7f0a0056, 0x7f0a0057, 0x7f0a0058, 0x7f0a0059, 0x7f0a005a
        };
        public static final int SlantedTextView_slantedArc = 0;
        public static final int SlantedTextView_slantedBackgroundColor = 1;
        public static final int SlantedTextView_slantedDegree = 2;
        public static final int SlantedTextView_slantedLength = 3;
        public static final int SlantedTextView_slantedMode = 4;
        public static final int SlantedTextView_slantedText = 5;
        public static final int SlantedTextView_slantedTextColor = 6;
        public static final int SlantedTextView_slantedTextSize = 7;
        public static final int[] XyRadiusTextView = {
            0x7f0a0003, 0x7f0a001a, 0x7f0a001b, 0x7f0a001c, 0x7f0a001d, 0x7f0a0030, 0x7f0a005d
        };
        public static final int XyRadiusTextView_backgroundColor = 0;
        public static final int XyRadiusTextView_cornerRadiusBottomLeft = 1;
        public static final int XyRadiusTextView_cornerRadiusBottomRight = 2;
        public static final int XyRadiusTextView_cornerRadiusTopLeft = 3;
        public static final int XyRadiusTextView_cornerRadiusTopRight = 4;
        public static final int XyRadiusTextView_endColor = 5;
        public static final int XyRadiusTextView_startColor = 6;
        public static final int[] XyToggleSwitchView = {
            0x7f0a0070, 0x7f0a0071, 0x7f0a0072, 0x7f0a0073, 0x7f0a0074
        };
        public static final int XyToggleSwitchView_xyToggleChecked = 0;
        public static final int XyToggleSwitchView_xyToggleCheckedColor = 1;
        public static final int XyToggleSwitchView_xyTogglePadding = 2;
        public static final int XyToggleSwitchView_xyToggleThumbColor = 3;
        public static final int XyToggleSwitchView_xyToggleUncheckedColor = 4;
        public static final int[] drawableTextViewAttrs = {
            0x7f0a002a, 0x7f0a002b, 0x7f0a002c, 0x7f0a002d
        };
        public static final int drawableTextViewAttrs_drawable_height = 0;
        public static final int drawableTextViewAttrs_drawable_location = 1;
        public static final int drawableTextViewAttrs_drawable_src = 2;
        public static final int drawableTextViewAttrs_drawable_width = 3;
    }
}
