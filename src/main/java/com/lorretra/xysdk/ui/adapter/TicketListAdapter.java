/*
 * Binds TicketInfo records as coupon cards in a RecyclerView, showing the coupon type, its value
 * with a unit, the spending threshold and how many are granted per week or month. The inflater and
 * context kept from the constructor are used by onCreate to build each card. setData also sets
 * each card's side margins from its position, so the first and last cards get wider outer spacing.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretra.xysdk.bean.LevelListResultBean.TicketInfo;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.List;

public class TicketListAdapter extends BaseRecyclerAdapter<TicketInfo> {

    protected Context context;
    protected LayoutInflater inflater;

    public TicketListAdapter(Context context, int period) {
        super(null);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        ImageLoaderManager.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, TicketInfo data, List<Object> payloads) {
        if (holder instanceof TicketListViewHolder) {
            ((TicketListViewHolder) holder).setData(data, position, payloads);
        }
    }

    @Override
    protected BaseRecyclerAdapter<TicketInfo>.BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TicketListViewHolder(
                inflater.inflate(ResourceUtils.getLayId(context, "xy_item_counpons"), parent, false));
    }

    class TicketListViewHolder extends BaseRecyclerAdapter<TicketInfo>.BaseViewHolder {

        TextView type1View;
        TextView type2View;
        TextView numberView;
        TextView overView;
        TextView countView;

        public TicketListViewHolder(View itemView) {
            super(itemView);
            type1View = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_type1"));
            type2View = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_type2"));
            numberView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_number"));
            countView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_count"));
            overView = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_over"));
        }

        @Override
        protected void setData(TicketInfo data, int position, List<Object> payloads) {
            // Discount cards show the rate with a percent unit, and coupon cards show the reduce
            // amount divided by 100 with a currency unit; other categories leave these three views
            // unchanged.
            if (data.getCategory().equals("discount")) {
                type1View.setText("折扣券");
                numberView.setText("" + data.getRate());
                type2View.setText("%");
            } else if (data.getCategory().equals("coupon")) {
                type1View.setText("满减券");
                numberView.setText("" + data.getReduceamount() / 100);
                type2View.setText("元");
            }
            // Same rule as the threshold text in TicketAdapter: 0 gives the no-threshold label,
            // otherwise the amount divided by 100 is shown.
            overView.setText(data.getOveramount() == 0 ? "无门槛" : ("满" + data.getOveramount() / 100 + "可用"));

            // Here the record's own type picks the period: 0 gives the weekly word and anything
            // else the monthly one.
            countView.setText(("每" + ((data.getType() == 0) ? "周" : "月") + data.getCount() + "张"));

            // The cast holds because the row was inflated against the RecyclerView parent, which
            // gives it RecyclerView layout params.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Margins are set on every bind because holders move between positions. With 3 cards,
            // card 0 gets the 24 left padding and no right margin, card 1 gets 12 left and 0
            // right, and card 2 gets 12 left and 24 right. A single card gets 24 on both sides.
            int leftMargin = itemView.getContext().getResources().getDimensionPixelSize(
                    (position == 0)
                            ? ResourceUtils.getDimenId(itemView.getContext(), "xy_new1600_common_padding_24")
                            : ResourceUtils.getDimenId(itemView.getContext(), "xy_new1600_common_padding_12"));
            int rightMargin = (position == TicketListAdapter.this.dataList.size() - 1)
                    ? itemView.getContext().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(itemView.getContext(), "xy_new1600_common_padding_24"))
                    : 0;
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            // Setting the params back requests a new layout so the changed margins take effect.
            itemView.setLayoutParams(params);
        }
    }
}
