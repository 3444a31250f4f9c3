/*
 * Asks the user to confirm claiming one monthly-card ticket. It shows the ticket's face value, use
 * condition, unit and validity, plus a title and an optional warning that depend on isOneOnly. On
 * confirm it sends a claim request with the ticket id and the card id and secret held in
 * PayChannelConstants. On success the work is posted to the dialog's Handler, which re-runs
 * initData, toasts the server's message and closes the dialog. On failure it only calls the
 * callback's base handling, and the dialog stays open.
 */
package com.lorretra.xysdk.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.bean.MonthlyCardHomeBean;
import com.lorretra.xysdk.bean.TicketResult;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.fragment.PayChannelConstants;
import com.lorretra.xysdk.view.common.ToastUtils2;

import com.lorretra.xysdk.config.ApiCallbacks.ResultCallback;

import java.text.DecimalFormat;

public class MonthlyCardTicketDialog extends BaseAlertDialog {
    RefreshListener listener;
    MonthlyCardHomeBean.Ticket ticket;
    Activity activity;
    View btnBack;
    TextView tvTitle;
    View ruleHeaderLayout;
    TextView tvPriceH;
    TextView tvDescription;
    TextView tvRuleH;
    TextView tvCountH;
    TextView tvDateH;
    View btnGet;
    /**
     * isOneOnly chooses the title and warning text; count is the number of optional tickets named
     * in that title.
     */
    boolean isOneOnly = false;//单一
    int count = 0;

    /**
     * Created without arguments, so it is bound to the Looper of the thread that builds the
     * dialog, and the success callback runs there.
     */
    Handler handler = new Handler();

    public MonthlyCardTicketDialog(Activity activity, MonthlyCardHomeBean.Ticket ticket, boolean isOneOnly, int count) {
        super(activity);
        this.ticket = ticket;
        this.isOneOnly = isOneOnly;
        this.activity = activity;
        this.count = count;

    }

    @Override
    public String getLayout() {
        return "xy_monthly_ticket_dialog";
    }


    @Override
    public void initView(Window window) {
        btnBack = window.findViewById(ResourceUtils.getWidgetId(getContext(), "iv_back"));
        tvTitle = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_title"));
        tvDescription = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_description"));
        ruleHeaderLayout = window.findViewById(ResourceUtils.getWidgetId(getContext(), "rl_h"));
        tvCountH = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_count_h"));
        tvDateH = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_date_h"));
        tvPriceH = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_price_h"));
        tvRuleH = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_rule_h"));
        btnGet = window.findViewById(ResourceUtils.getWidgetId(getContext(), "tv_get"));
    }


    /**
     * Does nothing when ticket is null. The third view gets "折" (discount) for discount tickets
     * and "元" (yuan) for all others. A validity of "-1" shows "valid the same day"; any other
     * value N shows as "N天有效" (valid for N days), e.g. "7" → "7天有效".
     */
    private void genText(TextView priceText, TextView ruleText, TextView unitText, TextView dateText) {
        if (ticket == null) {
            return;
        }
        updateValueAndConditions(priceText, ruleText, ticket);
        unitText.setText(CouponBaseBean.CATEGORY_DISCOUNT.equals(ticket.getCategory()) ? "折" : "元");
        dateText.setText(ticket.getValiditytime().equals("-1") ? "当日有效" : (ticket.getValiditytime() + "天有效"));

    }

    // 满减券的使用条件
    private String getConditions(String overamount) {
        return "满" + overamount + "元可用";
    }

    /**
     * 更新面值和使用条件
     */
    private void updateValueAndConditions(TextView couponValue, TextView couponConditions, MonthlyCardHomeBean.Ticket ticket) {
        // With a missing view nothing is changed. A ticket whose category is neither discount nor
        // full-reduction also leaves both views as they were.
        if (couponValue == null || couponConditions == null) {
            return;
        }
        try {
            if (CouponBaseBean.CATEGORY_DISCOUNT.equals(ticket.getCategory())) { // 优惠券类型为折扣券,面值则是折扣数
                // The rate's decimal digits become a discount figure: 8 → "0.8折", 85 → "8.5折".
                // Only the first two digits are used, so 850 also gives "8.5折".
                String rate = String.valueOf(ticket.getRate());
                if (rate.length() == 1) {
                    couponValue.setText("0." + rate +"折");
                } else {
                    couponValue.setText(rate.substring(0, 1) + "." + rate.substring(1, 2) + "折");
                }
                couponConditions.setVisibility(View.GONE);
            } else if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(ticket.getCategory())) {
                //优惠券类型为满减券,面值则是减免的金额
                DecimalFormat df = new DecimalFormat("0.##");
                // Amounts are in cents and formatted with at most two decimals: 1050 → "10.5",
                // 2000 → "20". An over-amount of 5000 gives "满50元可用", meaning usable on orders of
                // 50 yuan or more.
                couponValue.setText(df.format(ticket.getReduceamount() / 100d));
                couponConditions.setVisibility(View.VISIBLE);
                couponConditions.setText(getConditions(df.format(ticket.getOveramount() / 100d)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新接口
     */
    public interface RefreshListener {
        void onRefresh();
    }


    @Override
    protected void initListener() {
    }

    @Override
    public void initData() {

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With count 3 the title reads "choose 1 of 3 optional tickets, confirm claim?". The
        // description warns that after confirming, the remaining tickets can't be claimed for 3
        // days.
        if (isOneOnly) {
            // 是否只有一个券
            tvTitle.setText("" + count + "张自选券里选择1张，确认领取吗？");
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText("确认后3天内无法再领取剩余自选券");
            genText(tvPriceH, tvRuleH, tvCountH, tvDateH);
        } else {
            genText(tvPriceH, tvRuleH, tvCountH, tvDateH);
            tvDescription.setVisibility(View.GONE);
            // Title for the non-single case: "limited to one per day, confirm claim?".
            tvTitle.setText("每日限领一张，确认领取吗？");
        }
        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null ticket the tap does nothing.
                if (ticket != null) {
                    ServerApi.requestTicketMonthLy(String.valueOf(ticket.getId()), PayChannelConstants.cardId, PayChannelConstants.cardSecret,
                            new ResultCallback() {
                                @Override
                                public void onFailure(int statusCode, String error) {
                                    super.onFailure(statusCode, error);
                                }

                                @Override
                                public void onSuccess(Object dataBean) {
                                    super.onSuccess(dataBean);
                                    // The success payload is cast to TicketResult; any other type
                                    // would throw here, before anything is posted.
                                    final TicketResult result = (TicketResult) dataBean;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Re-running initData sets the texts and click
                                            // listeners again before the toast, then the dialog
                                            // closes.
                                            initData();
                                            ToastUtils2.XYToast(activity, result.getMsg());
                                            dismiss();
                                        }
                                    });
                                }

                            });
                }
            }
        });
    }

}
