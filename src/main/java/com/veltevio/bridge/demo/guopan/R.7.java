package com.veltevio.bridge.demo.guopan;

/*
 * Generated resource-reference class: the nested styleable and xml holders map
 * attribute and resource names to their integer identifiers.
 */
public final class R {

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
