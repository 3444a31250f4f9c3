/*
 * Binds TicketInfo records as coupon rows that show an amount, a usage threshold and a per-period
 * quantity. onCreate inflates the row layout looked up by name, and onBind forwards each record to
 * TicketViewHolder.setData. The period passed to the constructor applies to every row and only
 * chooses the suffix of the quantity text.
 */
package com.lorretra.xysdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretra.xysdk.bean.LevelListResultBean.TicketInfo;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

public class TicketAdapter extends BaseRecyclerAdapter<TicketInfo> {

    /**
     * 0 selects the monthly suffix; any other value selects the weekly one.
     */
    int period;

    public TicketAdapter(List<TicketInfo> data, int period) {
        super(data);
        this.period = period;
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, TicketInfo data, List<Object> payloads) {
        if (holder instanceof TicketViewHolder) {
            ((TicketViewHolder) holder).setData(data, position, payloads);
        }
    }

    @Override
    protected BaseRecyclerAdapter<TicketInfo>.BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                ResourceUtils.getLayoutId(parent.getContext(), "xy_user_item_vip_dialog_counpons"),
                parent,
                false));
    }

    class TicketViewHolder extends BaseRecyclerAdapter<TicketInfo>.BaseViewHolder {

        private TextView moneyView;
        private TextView descriptionView;
        private TextView numberView;

        public TicketViewHolder(View itemView) {
            super(itemView);
            moneyView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_money"));
            descriptionView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_description"));
            numberView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_number"));
        }

        @Override
        protected void setData(TicketInfo data, int position, List<Object> payloads) {
            // A category other than "discount" or "coupon" leaves the amount view as a previously
            // bound record set it.
            if (data.getCategory().equals("discount")) {
                moneyView.setText(data.getRate() + "%");
            } else if (data.getCategory().equals("coupon")) {
                moneyView.setText("￥" + data.getReduceamount() / 100);
            }

            // A threshold of 0 shows the no-threshold label; otherwise the threshold, divided by
            // 100 like the reduce amount, is placed inside the "满…可用" text.
            descriptionView.setText(data.getOveramount() == 0 ? "无门槛" : ("满" + data.getOveramount() / 100 + "可用"));
            numberView.setText("X " + data.getCount() + ((period == 0) ? "/月" : "/周"));
        }
    }
}
