/*
 * Builds a dialog that explains one VIP benefit, such as the prize draw, coupons, recharge rebate
 * or dedicated support, for a given VIP level. newInstance packs the level, the benefit code, an
 * index into ViewConstant.VIP_INFO and a level group into the arguments, and getParameter reads
 * them back into fields. initView binds the widgets by resource name, and initData then fills
 * those widgets from the switch on the benefit code, using ConfigConstants' privilege and level
 * lists. The dialog wraps its content and can be closed by the close button or by a touch outside
 * it.
 */
package com.lorretra.xysdk.ui.fragment;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.constant.ViewConstant;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.SpacingItemDecoration;
import com.lorretra.xysdk.ui.adapter.TicketAdapter;
import com.lorretra.xysdk.ui.adapter.VipRulesAdapter;
import com.lorretra.xysdk.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.LinkedList;
import java.util.List;

public class VipInfoDialogFragment extends BaseDialogFragment {

    /**
     * Level range that the displayed level is clamped to; it also supplies the weekly and monthly
     * ticket lists and texts. getShowLevel dereferences it, so any benefit case that calls
     * getShowLevel needs a group in the arguments.
     */
    private LevelListResultBean.LevelGroupInfo levelGroup;

    /**
     * The user's actual VIP level. The coupon and gift-pack cases compare this value, not the
     * clamped one, against the type's end level.
     */
    int vipLevel;
    /**
     * Benefit code that selects the switch branch in initData. The codes used there are single bit
     * values: 1, 2, 4, 8, 16, 32, 64 and 128. The field stays -1 only until getParameter runs, and
     * that method falls back to 0, which matches no branch.
     */
    int benefitType = -1;
    /**
     * Decoded from the ordinal in the arguments; its end level decides whether the next-level
     * ticket text is appended.
     */
    ViewConstant.VIP_INFO vipType;
    private ImageView icon;
    private ImageView closeButton;
    private TextView titleText;
    private TextView contentText;
    private TextView detailTitle;
    private TextView plusText;
    private TextView qqText;
    private RecyclerView couponList;
    private RecyclerView detailList;
    private ImageView qrImage;
    private LinearLayout contentLayout;

    private RelativeLayout iconLayout;
    private RelativeLayout detailLayout;
    /**
     * Set only in the rebate branch, and only when the shown level is at most 12.
     */
    private VipRulesAdapter levelAdapter;
    /**
     * Built from either the weekly or the monthly tickets of the group, depending on the branch.
     */
    private TicketAdapter couponAdapter;

    /**
     * Clamps the level to the group: a level inside [levelstart, levelend] is returned as is, and
     * any other level gives levelend. With a range of 4–6, level 5 gives 5, while both 9 and 2
     * give 6.
     */
    private int getShowLevel() {
        return levelGroup.getLevelstart() <= vipLevel && vipLevel <= levelGroup.getLevelend() ? vipLevel : levelGroup.getLevelend();
    }

    /**
     * vipType is passed as an ordinal of ViewConstant.VIP_INFO, not as the enum, so that it fits
     * in the Bundle. The group travels as a Serializable.
     */
    public static VipInfoDialogFragment newInstance(int vipLevel, int benefitType, int vipType, LevelListResultBean.LevelGroupInfo levelGroup) {
        Bundle args = new Bundle();
        args.putInt("common_vip_level", vipLevel);
        args.putInt("common_vip_tpe", benefitType);
        args.putInt("common_vip_data_index", vipType);
        args.putSerializable("common_vip_data_group", levelGroup);
        VipInfoDialogFragment fragment = new VipInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParameter(Bundle bundle) {
        vipLevel = bundle.getInt("common_vip_level", 0);
        benefitType = bundle.getInt("common_vip_tpe", 0);
        // The stored int must be a valid ordinal; values()[index] throws
        // ArrayIndexOutOfBoundsException for anything outside 0..values().length-1. A missing key
        // falls back to the first constant.
        vipType = ViewConstant.VIP_INFO.values()[bundle.getInt("common_vip_data_index", 0)];
        // The cast result is null when the arguments carry no group.
        levelGroup = (LevelListResultBean.LevelGroupInfo) bundle.getSerializable("common_vip_data_group");
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Finds the first configured privilege whose feature equals the benefit code. It remains
        // null if none matches, and the support and cashback branches check for that null before
        // reading its level.
        LevelListResultBean.PrivilegesInfo info = null;
        for (LevelListResultBean.PrivilegesInfo privilegesInfo : ConfigConstants.getPrivilegesList()) {
            if (privilegesInfo.getFeature() == benefitType) {
                info = privilegesInfo;
                break;
            }
        }
        switch (benefitType) {
            case 1://福利抽奖
                titleText.setText("福利抽奖 VIP" + getShowLevel());
                contentText.setText("下载并试玩游戏获得抽奖机会");
                icon.setImageDrawable(getContext().getResources().getDrawable(ResourceUtils.getDrawableId(getContext(), "xy_ic_item_vip_roll")));
                break;
            case 16://生日特权
                titleText.setText("生日特权 VIP" + getShowLevel());
                contentText.setText("在生日日期当月可领取大额代金券礼包");
                icon.setImageDrawable(getContext().getResources().getDrawable(ResourceUtils.getDrawableId(getContext(), "xy_ic_item_vip_brithday")));
                break;
            case 32://节日礼包
                titleText.setText("节日礼包 VIP" + getShowLevel());
                contentText.setText("重大节日发放的礼包，由实物和虚拟礼品组成");
                icon.setImageDrawable(getContext().getResources().getDrawable(ResourceUtils.getDrawableId(getContext(), "xy_ic_item_vip_holyday")));
                break;
            case 2://优惠券
                titleText.setText("优惠券 VIP" + getShowLevel());
                String detail = "根据VIP等级，每周自动发放一张或多张优惠券，VIP等级越高，优惠力度越大";
                // Level 0 gets an explanatory message instead of a ticket grid. The icon is
                // hidden, but the icon layout is left as it is.
                if (getShowLevel() != 0) {
                    detailLayout.setVisibility(View.VISIBLE);
                    iconLayout.setVisibility(View.GONE);
                    // The next-tier ticket text is added only while the user is below this type's
                    // end level.
                    if (vipLevel < vipType.getEndLevel()) {
                        detail = detail + ",";
                        detail = detail + levelGroup.getTicket_week();
                    }
                    detailTitle.setText(detail);
                    couponAdapter = new TicketAdapter(levelGroup.getWeek_tickets(), 1);
                    // Two-column grid; the spacing decoration takes two dimension ids, 8 and 14 by
                    // name.
                    couponList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    couponList.addItemDecoration(new SpacingItemDecoration(getContext(), ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_8"), ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_14")));

                    couponList.setAdapter(couponAdapter);
                } else {
                    icon.setVisibility(View.GONE);
                    contentText.setText("VIP0 不享受优惠券权益");
                    detailTitle.setText(detail);
                    detailLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 8://专属礼包
                titleText.setText("专属礼包 VIP" + getShowLevel());
                detail = "每月自动发放，根据VIP等级发放多张不同金额的专属代金券礼包，VIP等级越高，优惠力度越大";
                // Same structure as the coupon branch, but it uses the monthly tickets and text,
                // and the adapter is given mode 0 instead of 1.
                if (getShowLevel() != 0) {
                    if (vipLevel < vipType.getEndLevel()) {
                        detail = detail + ",";
                        detail = detail + levelGroup.getTicket_month();
                    }
                    detailLayout.setVisibility(View.VISIBLE);
                    detailTitle.setText(detail);
                    iconLayout.setVisibility(View.GONE);
                    couponAdapter = new TicketAdapter(levelGroup.getMonth_tickets(), 0);
                    couponList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    couponList.addItemDecoration(new SpacingItemDecoration(getContext(), ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_8")));

                    couponList.addItemDecoration(new SpacingItemDecoration(getContext(), ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_8"), ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_14")));
                    couponList.setAdapter(couponAdapter);
                } else {
                    icon.setVisibility(View.GONE);
                    contentText.setText("VIP0 不享受专属礼包权益");
                    detailTitle.setText(detail);
                    detailLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Case 4 has no break. It shows the plus text and the coin icon, then falls into case
            // 64, where the benefitType check sends it to the rebate branch.
            case 4://充值返利
                plusText.setVisibility(View.VISIBLE);
                icon.setImageDrawable(getContext().getResources().getDrawable(ResourceUtils.getDrawableId(getContext(), "xy_ic_coin_big")));
            case 64://累充返现
                // Only the real cashback code takes this path. It hides the content row and
                // prefixes the minimum level when a privilege entry was found.
                if (benefitType == 64) {
                    contentLayout.setVisibility(View.GONE);
                    icon.setImageDrawable(getContext().getResources().getDrawable(ResourceUtils.getDrawableId(getContext(), "xy_ic_item_vip_payback")));
                    titleText.setText("累充返现 VIP" + getShowLevel());
                    detailLayout.setVisibility(View.VISIBLE);
                    detail = "";
                    if (info != null) {
                        detail = detail + "VIP" + info.getLevel() + "及以上会员专享，";
                    }
                    detailTitle.setText(detail + "每周累计充值金额达标后，根据充值金额水平返还相应的积分（注：积分可以兑换逍遥币）");
                } else {
                    titleText.setText("充值返利 VIP" + getShowLevel());
                    detailLayout.setVisibility(View.VISIBLE);
                    // The highest rebate is taken from the last entry of the level list, so that
                    // list must not be empty.
                    detailTitle.setText("VIP1及以上会员充值逍遥币时，可享受额外的逍遥币赠送，返利最高可达" + ConfigConstants.getLevelList().get(ConfigConstants.getLevelList().size() - 1).getMonthrechargerebate() + "%");
                    // Chooses a window of the level list to show as a table. With endIndex = size
                    // - 4, a 17-entry list gives 13. A shown level above 6 lists indices 7..12. A
                    // shown level of 6 or below lowers endIndex by 6 to 7 and lists indices 0..6.
                    // Levels above 12 get no table.
                    if (getShowLevel() <= 12) {
                        List<LevelListResultBean.LevelInfo> levels = new LinkedList<>();
                        int endIndex = ConfigConstants.getLevelList().size() - 4;
                        int i = 0;
                        if (getShowLevel() > 6) {
                            i = 7;
                        } else {
                            endIndex = endIndex - 6;
                        }
                        for (; i < endIndex; i++) {
                            levels.add(ConfigConstants.getLevelList().get(i));
                        }
                        levelAdapter = new VipRulesAdapter(levels);
                        detailList.setVisibility(View.VISIBLE);
                        detailList.setAdapter(levelAdapter);
                        detailList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    }
                    contentText.setText("逍遥币");
                    // Reads the level list at the shown level's index, so entry i is treated as
                    // level i; the shown level must be below the list size.
                    plusText.setText("+" + ConfigConstants.getLevelList().get(getShowLevel()).getMonthrechargerebate() + "%");
                }

                break;
            case 128://专属客服
                icon.setImageDrawable(getContext().getResources().getDrawable(ResourceUtils.getDrawableId(getContext(), "xy_ic_item_vip_service")));
                titleText.setText("专属客服 VIP" + getShowLevel());
                qqText.setVisibility(View.VISIBLE);
                qrImage.setVisibility(View.VISIBLE);
                // The QR image takes the icon's place.
                icon.setVisibility(View.GONE);
                // Integer.parseInt expects the privilege level to be a decimal string; any other
                // value throws NumberFormatException. At or above that level the QR code loads
                // straight into the view. If no privilege entry exists, neither branch runs and
                // the QR view stays visible without an image.
                if (info != null && vipLevel >= Integer.parseInt(info.getLevel())) {
                    ImageLoaderManager.getInstance(getContext()).displayImage(qrImage, info.getImageurl());
                    qqText.setText("扫码添加企业微信专属客服");
                } else if (info != null) {
                    qqText.setText("VIP" + info.getLevel() + "及以上用户专享");
                    // below the required level the QR code is shown blurred
                    ImageLoaderManager.getInstance(getContext()).getLoader().loadImage(info.getImageurl(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            // The callback runs after loading finishes, so any exception from
                            // blurring or from getContext is swallowed, and the QR view then gets
                            // no image from this call.
                            try{
                                qrImage.setImageBitmap(BitmapUtils.blurBitmap(bitmap, 25, getContext()));
                            }catch (Exception e){}
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                }
                // The description is built for every support case and is prefixed with the minimum
                // level only when a privilege entry exists.
                detail = "";
                if (info != null) {
                    detail = detail + "VIP" + info.getLevel() + "及以上会员专享，";
                }
                detail = detail + "专人提供一对一服务，优先处理优惠活动咨询、充值问题、账号问题等反馈";

                contentText.setText(detail);
                break;
        }
        // Registered after the switch, so it is set for every benefit code, including codes that
        // match no branch.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected String initModule() {
        // An empty string is returned as this dialog's module name.
        return "";
    }

    /**
     * 初始化view
     */
    @Override
    protected View initView() {
        // Every widget is resolved by name through ResourceUtils rather than through a generated R
        // id. initData dereferences all of these fields, so they must be bound before it runs.
        icon = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "iv_icon"));
        closeButton = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "iv_close"));
        titleText = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_title"));
        contentText = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_content"));
        detailLayout = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "rl_detail"));
        detailList = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "rcv_detail"));
        detailTitle = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_detail_title"));
        plusText = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_plus"));
        contentLayout = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "ll_content"));
        couponList = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "rcv_coupons"));
        iconLayout = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "rl_icon"));
        qqText = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_qq"));
        qrImage = rootView.findViewById(ResourceUtils.getWidgetId(getContext(), "iv_qr"));
        return rootView;
    }

    @Override
    protected int initWindowHeight() {
        // Returns 0 for the height hook; onStart sets the window to wrap its content.
        return 0;
    }

    @Override
    protected int initWindowWidth() {
        return 0;
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayoutId(getContext(), "xy_dialog_common_vip");
    }

    @Override
    public void onStart() {
        super.onStart();
        // WRAP_CONTENT in both directions lets the dialog size itself to whichever sections
        // initData made visible. Outside touches cancel it.
        getDialog().getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void show(FragmentActivity context) {
        // Shows the dialog through the activity's support fragment manager under the tag
        // "common_vip".
        show(context.getSupportFragmentManager(), "common_vip");
    }
}
