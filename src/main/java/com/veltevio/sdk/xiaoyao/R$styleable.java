/*
 * Holds attribute tables for the custom views of this package: each int[] lists the resource ids
 * of one view's attributes, and each int constant named after an array and an attribute is that
 * attribute's position inside the array. A reader such as Context.obtainStyledAttributes takes one
 * of these arrays, and the returned TypedArray is then read with the matching index constants.
 * Some arrays are filled inline. The rest are declared blank and assigned once in the static block
 * at the end, which runs when the class is first loaded. The index constants are plain
 * compile-time values, so any change to an array's order must be matched by its constants.
 */
package com.veltevio.sdk.xiaoyao;

public final class R$styleable {
  /**
   * Empty table, so it has no index constants, and any index into a result read with it would be
   * out of range.
   */
  public static final int[] CornerClipImageView = {};
  
  /**
   * Declared without a value and assigned in the static block. Its nine index constants below run
   * 0 to 8 in the same order as the ids there; for example, CornerScaleTextView_radius = 7 picks
   * the eighth id, 2131361862.
   */
  public static final int[] CornerScaleTextView;
  
  public static final int CornerScaleTextView_angle_on_left = 0;
  
  public static final int CornerScaleTextView_arc = 1;
  
  public static final int CornerScaleTextView_bg_color = 2;
  
  public static final int CornerScaleTextView_excludeBottomLeftRadius = 3;
  
  public static final int CornerScaleTextView_excludeBottomRightRadius = 4;
  
  public static final int CornerScaleTextView_excludeTopLeftRadius = 5;
  
  public static final int CornerScaleTextView_excludeTopRightRadius = 6;
  
  public static final int CornerScaleTextView_radius = 7;
  
  public static final int CornerScaleTextView_reverseView = 8;
  
  /**
   * Single-entry table, so its only constant, DiscreteScrollView_dsv_orientation, is 0.
   */
  public static final int[] DiscreteScrollView = new int[] { 2131361838 };
  
  public static final int DiscreteScrollView_dsv_orientation = 0;
  
  /**
   * Largest table: 46 ids assigned in the static block, matched by constants 0 through 45.
   * DownloadProgressButton_wait_text_color = 45 selects the last id, 2131361903.
   */
  public static final int[] DownloadProgressButton;
  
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
  
  /**
   * FluidLayout and FluidLayout_Layout are separate one-entry tables, so FluidLayout_gravity and
   * FluidLayout_Layout_layout_gravity are both 0 but index different arrays. Each must be used
   * only with its own table.
   */
  public static final int[] FluidLayout = new int[] { 2131361848 };
  
  public static final int[] FluidLayout_Layout = new int[] { 2131361853 };
  
  public static final int FluidLayout_Layout_layout_gravity = 0;
  
  public static final int FluidLayout_gravity = 0;
  
  /**
   * Assigned in the static block with nine ids, which the constants 0 to 8 that follow index.
   */
  public static final int[] HeaderView;
  
  public static final int HeaderView_btnHeight = 0;
  
  public static final int HeaderView_btnLayoutMarginStart = 1;
  
  public static final int HeaderView_btnSrc = 2;
  
  public static final int HeaderView_btnWidth = 3;
  
  public static final int HeaderView_separateLineColor = 4;
  
  public static final int HeaderView_separateLineVisibility = 5;
  
  public static final int HeaderView_titleText = 6;
  
  public static final int HeaderView_titleTextColor = 7;
  
  public static final int HeaderView_titleTextSize = 8;
  
  /**
   * Same shape as HeaderView: nine ids from the static block, with constants 0 to 8.
   * MoreTextView_shrink_drawable_src = 8 selects 2131361874.
   */
  public static final int[] MoreTextView;
  
  public static final int MoreTextView_btn_text_color = 0;
  
  public static final int MoreTextView_btn_text_size = 1;
  
  public static final int MoreTextView_content_max_line = 2;
  
  public static final int MoreTextView_content_text_color = 3;
  
  public static final int MoreTextView_content_text_size = 4;
  
  public static final int MoreTextView_expand_Text = 5;
  
  public static final int MoreTextView_expand_drawable_src = 6;
  
  public static final int MoreTextView_shrink_Text = 7;
  
  public static final int MoreTextView_shrink_drawable_src = 8;
  
  /**
   * Its first id, 16842948, is far smaller than the others and sits at index 0, matching
   * RecyclerView_android_orientation. Every table keeps its ids in ascending order, and the
   * constants follow that order.
   */
  public static final int[] RecyclerView;
  
  public static final int RecyclerView_android_orientation = 0;
  
  public static final int RecyclerView_layoutManager = 1;
  
  public static final int RecyclerView_reverseLayout = 2;
  
  public static final int RecyclerView_spanCount = 3;
  
  public static final int RecyclerView_stackFromEnd = 4;
  
  /**
   * One id, read through RoundedRelativeLayout_cornerRadius at index 0.
   */
  public static final int[] RoundedRelativeLayout = new int[] { 2131361817 };
  
  public static final int RoundedRelativeLayout_cornerRadius = 0;
  
  /**
   * Eight ids assigned in the static block, with constants 0 to 7; SlantedTextView_slantedTextSize
   * = 7 reads the last one, 2131361882.
   */
  public static final int[] SlantedTextView;
  
  public static final int SlantedTextView_slantedArc = 0;
  
  public static final int SlantedTextView_slantedBackgroundColor = 1;
  
  public static final int SlantedTextView_slantedDegree = 2;
  
  public static final int SlantedTextView_slantedLength = 3;
  
  public static final int SlantedTextView_slantedMode = 4;
  
  public static final int SlantedTextView_slantedText = 5;
  
  public static final int SlantedTextView_slantedTextColor = 6;
  
  public static final int SlantedTextView_slantedTextSize = 7;
  
  /**
   * Seven ids from the static block, with constants 0 to 6.
   */
  public static final int[] XyRadiusTextView;
  
  public static final int XyRadiusTextView_backgroundColor = 0;
  
  public static final int XyRadiusTextView_cornerRadiusBottomLeft = 1;
  
  public static final int XyRadiusTextView_cornerRadiusBottomRight = 2;
  
  public static final int XyRadiusTextView_cornerRadiusTopLeft = 3;
  
  public static final int XyRadiusTextView_cornerRadiusTopRight = 4;
  
  public static final int XyRadiusTextView_endColor = 5;
  
  public static final int XyRadiusTextView_startColor = 6;
  
  /**
   * Filled inline, unlike most tables. Its five constants 0 to 4 map one to one onto the ids
   * 2131361904 to 2131361908.
   */
  public static final int[] XyToggleSwitchView = new int[] { 2131361904, 2131361905, 2131361906, 2131361907, 2131361908 };
  
  public static final int XyToggleSwitchView_xyToggleChecked = 0;
  
  public static final int XyToggleSwitchView_xyToggleCheckedColor = 1;
  
  public static final int XyToggleSwitchView_xyTogglePadding = 2;
  
  public static final int XyToggleSwitchView_xyToggleThumbColor = 3;
  
  public static final int XyToggleSwitchView_xyToggleUncheckedColor = 4;
  
  /**
   * The lower-case name is kept as is. Four ids from the static block, with constants 0 to 3.
   */
  public static final int[] drawableTextViewAttrs;
  
  public static final int drawableTextViewAttrs_drawable_height = 0;
  
  public static final int drawableTextViewAttrs_drawable_location = 1;
  
  public static final int drawableTextViewAttrs_drawable_src = 2;
  
  public static final int drawableTextViewAttrs_drawable_width = 3;
  
  static {
    // Assigns each of the eight blank final arrays exactly once. Java requires every such static
    // final field to be set before class initialization ends, and these assignments run in the
    // order written.
    SlantedTextView = new int[] { 2131361875, 2131361876, 2131361877, 2131361878, 2131361879, 2131361880, 2131361881, 2131361882 };
    drawableTextViewAttrs = new int[] { 2131361834, 2131361835, 2131361836, 2131361837 };
    XyRadiusTextView = new int[] { 2131361795, 2131361818, 2131361819, 2131361820, 2131361821, 2131361840, 2131361885 };
    CornerScaleTextView = new int[] { 2131361792, 2131361793, 2131361799, 2131361841, 2131361842, 2131361843, 2131361844, 2131361862, 2131361869 };
    RecyclerView = new int[] { 16842948, 2131361852, 2131361868, 2131361883, 2131361884 };
    DownloadProgressButton = new int[] { 
        2131361796, 2131361797, 2131361798, 2131361800, 2131361801, 2131361802, 2131361803, 2131361804, 2131361809, 2131361813, 
        2131361824, 2131361825, 2131361826, 2131361827, 2131361828, 2131361829, 2131361830, 2131361831, 2131361832, 2131361833, 
        2131361849, 2131361850, 2131361851, 2131361855, 2131361856, 2131361857, 2131361858, 2131361859, 2131361863, 2131361864, 
        2131361865, 2131361866, 2131361867, 2131361886, 2131361887, 2131361888, 2131361889, 2131361890, 2131361896, 2131361897, 
        2131361898, 2131361899, 2131361900, 2131361901, 2131361902, 2131361903 };
    MoreTextView = new int[] { 2131361810, 2131361811, 2131361814, 2131361815, 2131361816, 2131361846, 2131361847, 2131361873, 2131361874 };
    HeaderView = new int[] { 2131361805, 2131361806, 2131361807, 2131361808, 2131361871, 2131361872, 2131361893, 2131361894, 2131361895 };
  }
}
