/*
 * Lists VIP levels in a dialog-style RecyclerView, each row showing a level and its monthly
 * recharge rebate. Every row uses one layout, and onBind hands each item to
 * VipRulesViewHolder.setData. setData sets the texts and picks the row background depending on
 * whether the row is last.
 */
package com.lorretra.xysdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

public class VipRulesAdapter extends BaseRecyclerAdapter<LevelListResultBean.LevelInfo> {
    public VipRulesAdapter(List<LevelListResultBean.LevelInfo> list) {
        super(list);
    }

    @Override
    protected BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is not checked; every row inflates the same layout.
        return new VipRulesViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceUtils.getLayoutId(parent.getContext(), "xy_item_vip_dialog_rules"), parent, false));
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, LevelListResultBean.LevelInfo object, List<Object> payloads) {
        if (holder instanceof VipRulesViewHolder) {
            ((VipRulesViewHolder)holder).setData(object, position, payloads);
        }
    }

    class VipRulesViewHolder extends BaseViewHolder {

        private TextView title;
        private TextView content;

        public VipRulesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_title"));
            content = itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_content"));
        }

        @Override
        protected void setData(LevelListResultBean.LevelInfo object, int position, List<Object> payloads) {
            // A rebate of "5" at level 3 gives "+5%逍遥币" under the title "VIP3", with no space
            // after VIP, unlike the table adapter.
            content.setText("+" + object.getMonthrechargerebate() + "%逍遥币");
            title.setText("VIP" + object.getLevel());
            // the last row uses the background with rounded bottom corners
            if (position != getItemCount()-1) {
                // The background is set in both branches, so a holder recycled from the last
                // position to another one, or back, gets the right shape.
                itemView.setBackgroundResource(ResourceUtils.getDrawableId(itemView.getContext(), "xy_vip_rules_dialog_bg_shape"));
            } else {
                itemView.setBackgroundResource(ResourceUtils.getDrawableId(itemView.getContext(), "xy_vip_rules_dialog_bg_bottom"));
            }
        }
    }
}
