/*
 * Shows a list of bill records in a RecyclerView, one expandable row per BillBean. onCreate
 * inflates the row layout, looked up by name through ResourceUtils, and onBind hands each item to
 * BillViewHolder.setData. setData fills the texts and attaches a click handler that shows or hides
 * the row's detail area. getChannel turns a payment channel code into a localized label for that
 * row.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BillBean;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

import java.util.List;

public class BillAdapter extends BaseRecyclerAdapter<BillBean> {
    /**
     * Created once from the constructor's context and reused for every row inflation in onCreate.
     */
    protected LayoutInflater inflater;
    protected Context context;

    public BillAdapter(Context context) {
        super(null);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected BaseRecyclerAdapter<BillBean>.BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(ResourceUtils.getLayId(context, "item_sdk_bill"),
                parent, false);
        return new BillViewHolder(view);
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, BillBean data, List<Object> payloads) {
        ((BillViewHolder) holder).setData(data, position);
    }

    /**
     * Maps a payment channel code to a localized string resource. Codes outside the five listed
     * cases yield an empty label. The channel must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    String getChannel(Context context, String channel) {
        switch (channel) {
            case "ali_pay":
                return TextFormatUtils.getString(context, "xy_rmb_channel_alibaba");
            case "wx_pub_qr":
                return TextFormatUtils.getString(context, "xy_rmb_channel_wechat");
            case "upacp":
                return TextFormatUtils.getString(context, "xy_rmb_channel_union");
            case "bfb":
                return TextFormatUtils.getString(context, "xy_rmb_channel_baidu");
            case "qpay":
                return TextFormatUtils.getString(context, "xy_rmb_channel_qq");
        }

        return "";
    }

    /**
     * Holds the views of one bill row. They are looked up once by resource name when the row is
     * created, so binding only sets their content.
     */
    class BillViewHolder extends BaseRecyclerAdapter<BillBean>.BaseViewHolder {
        TextView titleText;
        TextView dateText;
        TextView amountText;
        TextView orderNumberText;
        TextView idText;
        TextView channelText;
        RelativeLayout bottomLayout;
        ImageView triangleIcon;
        LinearLayout titleLayout;
        RelativeLayout backgroundLayout;

        public BillViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_bill_name"));
            dateText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_date"));
            amountText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_bill_value"));
            orderNumberText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_bill_number"));
            idText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_bill_id"));
            channelText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_pay_type"));
            bottomLayout = (RelativeLayout) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "rl_content_bottom"));
            triangleIcon = (ImageView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "iv_triangle"));
            titleLayout = (LinearLayout) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "ll_title"));
            backgroundLayout = (RelativeLayout) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "rl_bg"));
        }

        @Override
        protected void setData(BillBean bean, final int position) {
            // A new listener is set on each bind, and it reads only this holder's views, not the
            // bill. Each tap flips the detail section between VISIBLE and GONE, then picks the
            // icon from the new state: expand while details show, close while hidden.
            backgroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomLayout.setVisibility(bottomLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    triangleIcon.setImageDrawable(titleLayout.getContext().getResources().getDrawable(bottomLayout.getVisibility() == View.VISIBLE ? ResourceUtils.getDrawableId(titleLayout.getContext(), "xy_ic_triangle_expand") : ResourceUtils.getDrawableId(titleLayout.getContext(), "xy_ic_triangle_close")));
                }
            });
            // 复用的条目先收起，不沿用上一个账单的展开状态
            bottomLayout.setVisibility(View.GONE);
            // Matches the collapsed state just set, so the icon and the detail area agree before
            // any click.
            triangleIcon.setImageDrawable(titleLayout.getContext().getResources().getDrawable(ResourceUtils.getDrawableId(titleLayout.getContext(), "xy_ic_triangle_close")));
            titleText.setText(bean.getTitle());
            dateText.setText(bean.getDate());
            // The amount is shown as the bean returns it, with only the yuan sign prefixed and no
            // scaling or number formatting.
            amountText.setText("￥" + bean.getAmount());
            orderNumberText.setText("订单号:" + bean.getOrderNumber());
            // The channel is always shown and the id row always hidden in this adapter, whatever a
            // recycled row had before.
            channelText.setVisibility(View.VISIBLE);
            channelText.setText(getChannel(idText.getContext(), bean.getChannel()));
            idText.setVisibility(View.GONE);
            // Must run after the title is set above, because it appends to the displayed text:
            // title "Recharge" with info "VIP" shows "Recharge-VIP". getInfo must not return null,
            // or isEmpty throws.
            if (!bean.getInfo().isEmpty()) {
                titleText.setText(titleText.getText().toString() + "-" + bean.getInfo());
            }
        }
    }
}
