/*
 * Binds a list of TicketInfo records into a RecyclerView as compact coupon rows. onCreate inflates
 * the row layout, looked up by name through ResourceUtils, and wraps it in a CouponViewHolder.
 * onBind hands each record and its position to that holder's setData, which fills an amount view
 * and a label view according to the record's category.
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

public class CouponAdapter2 extends BaseRecyclerAdapter<TicketInfo> {

    public CouponAdapter2(List<TicketInfo> data) {
        super(data);
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, TicketInfo data, List<Object> payloads) {
        if (holder instanceof CouponViewHolder) {
            ((CouponViewHolder) holder).setData(data, position, payloads);
        }
    }

    @Override
    protected BaseRecyclerAdapter<TicketInfo>.BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent but attach set to false gives the row the RecyclerView's
        // layout params and leaves adding the row to the RecyclerView itself.
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                ResourceUtils.getLayoutId(parent.getContext(), "xy_item_vip_dialog_counpons"),
                parent,
                false));
    }

    class CouponViewHolder extends BaseRecyclerAdapter<TicketInfo>.BaseViewHolder {

        private TextView moneyView;
        private TextView descriptionView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            moneyView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_money"));
            descriptionView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_description"));
        }

        @Override
        protected void setData(TicketInfo data, int position, List<Object> payloads) {
            // Only the categories "discount" and "coupon" are handled; any other value leaves both
            // views with whatever a previously bound record set.
            if (data.getCategory().equals("discount")) {
                moneyView.setText(data.getRate() + "%");
                descriptionView.setText("折扣券");
            } else if (data.getCategory().equals("coupon")) {
                // The reduce amount is divided by 100 before it is appended, because division
                // binds tighter than string concatenation.
                moneyView.setText("￥" + data.getReduceamount() / 100);
                descriptionView.setText("满减券");
            }
        }
    }
}
