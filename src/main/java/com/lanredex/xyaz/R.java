package com.lanredex.xyaz;

// This file is an excerpt of the generated resource class R. It holds the resource id
// constants for the dimen, xml, anim, color and drawable resource groups.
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

        public static final int xysdk_widget_horizontal_margin=0x7f09022d;

        public static final int xysdk_widget_landscape_margin=0x7f09022e;

        public static final int xysdk_widget_vertical_margin=0x7f09022f;

        public static final int xysdk_widget_vertical_margin2=0x7f090230;

        public static final int xysdk_xybdetail_text=0x7f090231;

        public static final int xysdk_xycoin_text_size=0x7f090232;

        public static final int xysdk_xycoin_text_size2=0x7f090233;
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

        public static final int n7277p_game_close=0x7f0201d3;

        public static final int n7277p_game_selector_cancel=0x7f0201d4;

        public static final int n7277p_game_selector_confirm=0x7f0201d5;

        public static final int n7277p_game_shape_dialog=0x7f0201d6;

        public static final int n7277p_game_splash=0x7f0201d7;

        public static final int n7277p_selector_exit_button=0x7f0201d8;

        public static final int n7277p_shape_dialog=0x7f0201d9;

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
		public static final int xysdk_resume_text_selector=0x7f02015a;
		public static final int xysdk_scan_download=0x7f0201a3;
		public static final int xysdk_scan_download_select=0x7f020055;
		public static final int xysdk_scan_more_download_select=0x7f0200d5;
		public static final int xysdk_search_cursor=0x7f02001d;
		public static final int xysdk_shape_green=0x7f02017a;
		public static final int xysdk_shape_green_click=0x7f0200c4;
		public static final int xysdk_shape_green_solid=0x7f0201be;
		public static final int xysdk_shape_green_solid_click=0x7f020122;
		public static final int xysdk_shape_green_solid_gray=0x7f020138;
		public static final int xysdk_smscode_hint=0x7f02012b;
		public static final int xysdk_success=0x7f02010a;
		public static final int xysdk_unionpay=0x7f020156;
		public static final int xysdk_verifyid_id_hint=0x7f0200f4;
		public static final int xysdk_verifyid_name_hint=0x7f020022;
		public static final int xysdk_webview_proress_shape=0x7f0200a6;
		public static final int xysdk_wechat_pay=0x7f020191;
		public static final int xysdk_wechat_qr=0x7f020113;
		public static final int xysdk_wechatpay=0x7f020096;
		public static final int xysdk_xypay_plugin_bottom_bg=0x7f02005d;
		public static final int xysdk_xypay_plugin_up_bg=0x7f020128;

		private drawable() {}
    }
	public static final class id {
		public static final int action_settings=0x7f030010;
		public static final int alipay_btn=0x7f030011;
		public static final int all_permission_desc=0x7f020000;
		public static final int banner_view=0x7f030012;
		public static final int btn=0x7f030013;
		public static final int btn_1=0x7f030014;
		public static final int btn_about=0x7f030015;
		public static final int btn_agree=0x7f020001;
		public static final int btn_arrow=0x7f030016;
		public static final int btn_auth=0x7f030017;
		public static final int btn_back=0x7f030018;
		public static final int btn_cancel=0x7f020002;
		public static final int btn_cancel_account=0x7f030019;
		public static final int btn_check=0x7f03001a;
		public static final int btn_clean=0x7f03001b;
		public static final int btn_close=0x7f03001c;
		public static final int btn_close_page=0x7f03001d;
		public static final int btn_confirm=0x7f020003;
		public static final int btn_credits_exchange=0x7f03001e;
		public static final int btn_disagree=0x7f020004;
		public static final int btn_drop=0x7f03001f;
		public static final int btn_ensure=0x7f030020;
		public static final int btn_expand=0x7f030021;
		public static final int btn_finish=0x7f030022;
		public static final int btn_forget=0x7f030023;
		public static final int btn_forget_password=0x7f030024;
		public static final int btn_left_arrow=0x7f030025;
		public static final int btn_login=0x7f030026;
		public static final int btn_login_line=0x7f030027;
		public static final int btn_login_view=0x7f030028;
		public static final int btn_luck_draw=0x7f030029;
		public static final int btn_new_auth=0x7f03002a;
		public static final int btn_old_auth=0x7f03002b;
		public static final int btn_pay=0x7f03002c;
		public static final int btn_pwd_visible=0x7f03002d;
		public static final int btn_qq_login=0x7f03002e;
		public static final int btn_radio=0x7f03002f;
		public static final int btn_recharge=0x7f030030;
		public static final int btn_register=0x7f030031;
		public static final int btn_register_line=0x7f030032;
		public static final int btn_right_arrow=0x7f030033;
		public static final int btn_send=0x7f030034;
		public static final int btn_show_privilege=0x7f030035;
		public static final int btn_submit=0x7f030036;
		public static final int btn_sure=0x7f030037;
		public static final int btn_user_name_register=0x7f030038;
	}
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
