/*
 * Shows each recharge amount as a tile with the coin total after rebate, the base amount with a
 * unit label, and a "+rate%" badge when a rebate applies. The selected tile is kept in
 * selectedPosition and drawn with a highlighted background. Each row's rate comes from
 * getRebateRate, which XySdkConfig.canRebate gates and rebateMode splits: mode 0 scans the shared
 * ConfigConstants.rebateStages and mode 1 reads the VIP rebate settings. getView feeds that rate
 * into getAvailableCoin and the badge colour.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.RebateResultBean;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

import java.util.List;

/**
 * 类描述：充值界面充值金额adapter<br/>
 */
public class RechargeAmountAdapter extends BaseListAdapter<Integer> {

    // 选中的item位置
    private int selectedPosition = -1;
    // 超级返利的模式，0=后台活动，1=vip套餐
    private int rebateMode = 0;

    public RechargeAmountAdapter(List<Integer> datas, Context context) {
        super(datas, context);
    }

    /**
     * 设置返利模式
     */
    public void setRebateMode(int rebateMode) {
        // Only stores the mode and does not call notifyDataSetChanged, so rows already drawn keep
        // their old rate and badge colour until the list is next redrawn, for example by
        // setSelectedPosition.
        this.rebateMode = rebateMode;
    }

    /**
     * 获取可用胡币数量
     */
    public String getAvailableCoin(float rebateRate, int amount) {
        // The result is built in float: with rebateRate 10 and amount 100, coin = 100 * (10 / 100
        // + 1) = 110. A rate of zero or below leaves the amount unchanged.
        float coin = amount;
        if(rebateRate > 0) {
            coin = coin * (rebateRate / 100 + 1);
        }
        return TextFormatUtils.getUnsignedAmount(coin) + TextFormatUtils.getString(context, "xy_bi");
    }
    /**
     * 根据充值数额获取返利比例
     */
    public float getRebateRate(int amount) {
        // With rebates switched off, every amount gets 0 in both modes.
        if(!XySdkConfig.canRebate) { // 没有返利功能
            return 0;
        }

        if(rebateMode == 0) { // 超级返利取后台配置
            // Stage bounds are compared against the amount times 100, so an amount of 6 is tested
            // as 600.
            amount = amount * 100;
            int maxMoney = 0;
            float maxRebateRatio = 0f;
            // 节日不返利
            if(!ConfigConstants.isFestivalRebateInvalid()) {
                // Stages are checked in list order, and the first one whose half-open range [min,
                // max) holds the scaled amount wins. The running maxima only cover every stage
                // when no stage matches.
                for (RebateResultBean.Stage rebateStage : ConfigConstants.rebateStages) {
                    maxMoney = Math.max(maxMoney, rebateStage.getMaxmoney());
                    maxRebateRatio = Math.max(maxRebateRatio, rebateStage.getRebateratio());
                    // 默认充值金额落在多少区间，返利比例就取它的
                    if(amount >= rebateStage.getMinmoney() && amount < rebateStage.getMaxmoney()) {
                        return rebateStage.getRebateratio();
                    }
                }
                // 如果充值金额大于max，那么会返利最大值
                if (amount >= maxMoney) {
                    return maxRebateRatio;
                }
            }
        } else if(rebateMode == 1) { // vip套餐取vip返利
            // The VIP rate is used only when vipRebateState is 0 and the rate is not negative. Any
            // rebateMode other than 0 or 1 also ends at 0.
            if (ConfigConstants.vipRebateState == 0 && ConfigConstants.vipRebateRate >= 0) {
                return ConfigConstants.vipRebateRate;
            }
        }
        return 0;
    }

    /**
     * 获取选中的充值数额
     */
    public int getSelectAmount() {
        // The bounds check covers both -1 (nothing selected) and a stale position left after the
        // list shrank, and gives 0 in either case.
        if (selectedPosition >= 0 && selectedPosition < getCount()) {
            return getItem(selectedPosition);
        }
        return 0;
    }

    /**
     * 获取选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置选中的位置
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because the selected background must move from the old row to
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(ResourceUtils.getLayId(context, "xy_item_recharge"), parent, false);
            viewHolder = new RechargeViewHolder();
            viewHolder.container = (RelativeLayout) convertView.findViewById(ResourceUtils.getWidgetId(context, "container"));
            viewHolder.realIconView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_real_icon"));
            viewHolder.baseIconView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_base_icon"));
            viewHolder.rebateView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_rebate"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RechargeViewHolder) convertView.getTag();
        }
        // The background is set on every bind because a recycled view still carries the previous
        // row's selection state.
        viewHolder.container.setBackgroundResource(ResourceUtils.getDrawableId(context,
                selectedPosition == position ? "xy_common_item_selected_shape": "xy_common_item_normal_shape"));
        Integer real = getItem(position);
        String base = "( " + real + TextFormatUtils.getString(context, "xy_yuan") + " )";

        viewHolder.baseIconView.setText(base);

        // One rate per row feeds both the coin text and the badge, so they always agree.
        float rebateRate = getRebateRate(real);
        String realStr = getAvailableCoin(rebateRate, real);
        viewHolder.realIconView.setText(realStr);
        if (rebateRate > 0) {
            int orangeID = ResourceUtils.getColorID(context, "xy_common_orange");
            int blueID = ResourceUtils.getColorID(context, "xy_common_blue");
            // The badge is orange in mode 0 and blue in any other mode.
            viewHolder.rebateView.setTextColor(context.getResources().getColor(rebateMode == 0 ? orangeID : blueID));
            // Float concatenation always prints a decimal, so a rate of 10 shows as "+10.0%".
            viewHolder.rebateView.setText("+" + rebateRate + "%");
            viewHolder.rebateView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between rebated and plain amounts.
            viewHolder.rebateView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private static class RechargeViewHolder {
        private RelativeLayout container;
        private TextView realIconView;
        private TextView baseIconView;
        private TextView rebateView;
    }
}
