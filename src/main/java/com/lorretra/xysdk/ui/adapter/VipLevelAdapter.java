/*
 * Shows VIP levels as a table in a RecyclerView, with position 0 as the header row.
 * getItemViewType marks position 0 with the type -12, and onCreate inflates the title layout for
 * it and the rule layout for the other rows. onBind passes every row to
 * VipLevelViewHolder.setData, which fills only rows after the header.
 */
package com.lorretra.xysdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

public class VipLevelAdapter extends BaseRecyclerAdapter<LevelListResultBean.LevelInfo> {
    public VipLevelAdapter(List<LevelListResultBean.LevelInfo> list) {
        super(list);
    }

    // the first row is the table header
    @Override
    public int getItemViewType(int position) {
        // The header takes the slot of the item at index 0, so that item's data is never
        // displayed.
        if (position == 0) {
            return -12;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == -12) {
            // Header and data rows share one holder class; the header's views are never filled
            // because setData returns at position 0.
            return new VipLevelViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceUtils.getLayoutId(parent.getContext(), "xy_item_vip_rules_title"), parent, false));
        }
        return new VipLevelViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceUtils.getLayoutId(parent.getContext(), "xy_item_vip_rules"), parent, false));
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, LevelListResultBean.LevelInfo object, List<Object> payloads) {
        if (holder instanceof VipLevelViewHolder)
        ((VipLevelViewHolder)holder).setData(object, position, payloads);
    }

    class VipLevelViewHolder extends BaseViewHolder {

        private TextView level;
        private TextView exp;
        private TextView rebate;
        private TextView discount;
        private TextView payback;

        public VipLevelViewHolder(View itemView) {
            super(itemView);
           level = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_level"));
           exp = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_exp"));
           rebate = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_rebate"));
           discount = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_discount"));
           payback = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_payback"));
        }

        @Override
        protected void setData(LevelListResultBean.LevelInfo object, int position, List<Object> payloads) {
            if (position == 0)return;
            // The level is prefixed with "VIP" and a space, e.g. 3 -> "VIP 3".
            level.setText("VIP " + object.getLevel());
            exp.setText(object.getExperience());
            // An empty gift or "0" shows "无"; otherwise the amount gets a unit, e.g. "50" ->
            // "50元".
            if (!TextUtils.isEmpty(object.getGift()) && !object.getGift().equals("0")) {
                rebate.setText(object.getGift() + "元");
            } else {
                rebate.setText("无");
            }
            // A monthly rebate of "0" shows "无"; any other value gets a percent sign, e.g. "5" ->
            // "5%".
            if (object.getMonthrechargerebate().equals("0")) {
                payback.setText("无");
            } else {
                payback.setText(object.getMonthrechargerebate()+"%");
            }
            discount.setText(object.getTicket());
        }
    }
}
