/*
 * Shows bill detail rows through BaseListAdapter's getView path, so it works in a ListView or,
 * through the row container, in a RecyclerView. A newly inflated row stores its two TextViews in a
 * holder kept in the view's tag; a recycled row reuses that holder and only has its name and
 * amount text reset.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BillBean2;
import com.lorretra.xysdk.tools.ResourceUtils;

/**
 * 逍遥币账单展开后的明细列表：每行一项明细的名称和金额
 */
public class BillDetailAdapter extends BaseListAdapter<BillBean2.Detail> {

    public BillDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailViewHolder viewHolder;
        // A row is inflated only when none is recycled; its tag then caches the view lookups for
        // later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceUtils.getLayId(context, "xy_item_xyb_details_bill"), parent, false);
            viewHolder = new DetailViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_name"));
            viewHolder.amountView = (TextView) convertView.findViewById(ResourceUtils.getWidgetId(context, "tv_amount"));
            convertView.setTag(viewHolder);
        } else {
            // A recycled convertView must have been built by this method, because its tag is cast
            // to DetailViewHolder.
            viewHolder = (DetailViewHolder) convertView.getTag();
        }
        BillBean2.Detail detail = getItem(position);
        viewHolder.nameView.setText(detail.getName());
        viewHolder.amountView.setText(detail.getAmount());
        return convertView;
    }

    private static class DetailViewHolder {
        private TextView nameView;
        private TextView amountView;
    }
}
