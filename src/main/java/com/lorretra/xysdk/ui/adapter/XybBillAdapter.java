/*
 * Lists coin bill entries, each showing a title, optional info text, date, total, and a nested
 * detail list that expands and collapses. The expanded state lives on each BillBean2 instead of on
 * the view. The expand button flips that flag and redraws the list, so the state survives view
 * recycling. getTitle builds the title from the bill's subject, falling back to a category lookup,
 * and an arrow bitmap rotated by the expanded state marks rows that have details.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BillBean2;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.view.ExpandListView;
import com.lorretra.xysdk.utils.TextFormatUtils;

/**
 * 类描述：胡币账单界面adapter<br/>
 */
public class XybBillAdapter extends BaseListAdapter<BillBean2> {

    public XybBillAdapter(Context context) {
        super(context);
    }

    /**
     * A non-empty subject always wins and is prefixed with the purchase label. Otherwise the
     * category selects a fixed label, and an unknown category yields an empty title. A null
     * category with an empty subject makes the String switch throw NullPointerException.
     */
    String getTitle(final String subject, final String category) {
        if (!TextUtils.isEmpty(subject)) {
            return TextFormatUtils.getString(context, "xy_prefix_buy") + subject;
        }
        switch (category) {
            case "xypay":
                return TextFormatUtils.getString(context, "xy_xyb_pay");
            case "recharge":
                return TextFormatUtils.getString(context, "xy_xyb_recharge");
            case "points_convert":
                return TextFormatUtils.getString(context, "xy_xyb_exchange");
            case "retroactive":
                return TextFormatUtils.getString(context, "xy_xyb_retroactive");
            case "pay_rebate":
                return TextFormatUtils.getString(context, "xy_xyb_pay_rebate");
            case "overdue":
                return TextFormatUtils.getString(context, "xy_xyb_overdue");
            case "recharge_rebate":
                return TextFormatUtils.getString(context, "xy_xyb_recharge_rebate");
            case "month_recharge_rebate":
                return TextFormatUtils.getString(context, "xy_xyb_month_rebate");
            default:
                return "";
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BillViewHolder viewHolder;
        // The bill is fetched before the holder is resolved, so the click listener below captures
        // this row's bean.
        final BillBean2 bill = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(ResourceUtils.getLayId(context, "xy_item_xyb_bill"), parent, false);
            viewHolder = new BillViewHolder();
            viewHolder.expandButton = (LinearLayout) convertView.findViewById(ResourceUtils.getWidgetId(context, "btn_expand"));
            viewHolder.arrowView = (ImageView) convertView.findViewById(ResourceUtils.getWidgetId(context, "iv_arrow"));
            viewHolder.titleView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_title"));
            viewHolder.infoView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_info"));
            viewHolder.dateView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_date"));
            viewHolder.totalAmountView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_total_amount"));
            viewHolder.detailsList = (ExpandListView) convertView.findViewById(ResourceUtils.getWidgetId(context, "lv_details"));
            // Each inflated row owns one detail adapter, which is refilled for whichever bill the
            // row shows later.
            viewHolder.detailsList.setAdapter(new BillDetailAdapter(context));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BillViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(getTitle(bill.getSubject(), bill.getBillCategory()));
        // GONE removes the info line's space when a bill has no info text.
        if (TextUtils.isEmpty(bill.getInfo())) {
            viewHolder.infoView.setVisibility(View.GONE);
        } else {
            viewHolder.infoView.setVisibility(View.VISIBLE);
            viewHolder.infoView.setText(bill.getInfo());
        }
        viewHolder.dateView.setText(bill.getDate());
        viewHolder.totalAmountView.setText(bill.getTotalAmount());
        // The detail list is reset to hidden on every bind because a recycled row may have been
        // expanded for another bill.
        viewHolder.detailsList.setVisibility(View.GONE);
        if (bill.isShowDetails()) {
            viewHolder.detailsList.setVisibility(View.VISIBLE);
            ((BillDetailAdapter) viewHolder.detailsList.getAdapter()).addAll(bill.getLstDetails(), true);
        }
        // Rows without details hide the arrow and drop any listener left from a previous bill, so
        // tapping cannot toggle a bill that has nothing to show.
        if (bill.getLstDetails() == null || bill.getLstDetails().isEmpty()) {
            viewHolder.arrowView.setVisibility(View.INVISIBLE);
            viewHolder.expandButton.setOnClickListener(null);
        } else {
            viewHolder.arrowView.setVisibility(View.VISIBLE);
            viewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the bean, so the full-list redraw picks it up in getView
                    // for whichever view ends up showing this bill.
                    bill.setShowDetails(!bill.isShowDetails());
                    notifyDataSetChanged();
                }
            });
            int arrowID = ResourceUtils.getDrawableId(context, "xy_icon_expand");
            // The cast requires the arrow resource to be a bitmap drawable.
            Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(arrowID)).getBitmap();
            if(bill.isShowDetails()) {
                Matrix matrix = new Matrix();
                // When expanded, a new bitmap rotated 90° is made on each bind; when collapsed,
                // the resource bitmap is used unchanged.
                matrix.setRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            viewHolder.arrowView.setImageBitmap(bitmap);
        }
        return convertView;
    }

    private static class BillViewHolder {
        private LinearLayout expandButton;
        private ImageView arrowView;
        private TextView titleView;
        private TextView infoView;
        private TextView dateView;
        private TextView totalAmountView;
        private ExpandListView detailsList;
    }
}
