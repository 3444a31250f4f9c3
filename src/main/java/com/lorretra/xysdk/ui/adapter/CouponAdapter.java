/*
 * Lists coupons in an AdapterView and can let the user pick one for a purchase. getView reuses row
 * views through a holder stored in the view tag, then fills name, expiry, notice, applicability
 * and either a discount rate or a reduction amount with its threshold. Selection is the index
 * selectedPosition, driven by setPosition, setSelectTicketId and setCanSelect. getBgRes reads that
 * index together with productPrice to choose a normal, selected or disabled background. Reduction
 * coupons whose threshold exceeds productPrice cannot be picked, so the price should be set before
 * selection is offered.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CouponAdapter extends BaseListAdapter<CouponBaseBean> {
    /**
     * When false, every row uses the normal background and no selection is drawn.
     */
    private boolean selectable = false;
    /**
     * Index into the data list of the chosen coupon, or -1 for none.
     */
    private int selectedPosition = -1;
    /**
     * Compared directly with a coupon's overamount, so it must use the same unit. That unit is the
     * hundredths that updateValueAndConditions divides by 100 for display.
     */
    private int productPrice = 0;

    public CouponAdapter(Context context) {
        super(context);
    }

    /**
     * Also drops any current selection. The list is not redrawn here.
     */
    public void setCanSelect(boolean canSelect) {
        selectable = canSelect;
        selectedPosition = -1;
    }

    /**
     * Toggles selection of the coupon at the given index, so choosing the selected one again
     * clears it. A reduction coupon with overamount 5000 while productPrice is 3000 is ignored,
     * and the selection stays unchanged. The index must lie within the data list.
     */
    public void setPosition(int position) {
        CouponBaseBean baseBean = getLstData().get(position);
        if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(baseBean.getCategory())) {
            if (baseBean.getOveramount() > productPrice) {
                return;
            }
        }

        selectedPosition = selectedPosition == position ? -1 : position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return selectedPosition;
    }

    private static class CouponViewHolder {
        private ImageView background;
        private TextView valueText;
        private TextView nameText;
        private TextView conditionsText;
        private TextView infoText;
        private TextView timeText;
        private TextView noticeText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponBaseBean coupon = getItem(position);

        CouponViewHolder viewHolder = null;
        // Views are looked up only when a row is first inflated. Recycled rows take their holder
        // back from the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceUtils.getLayId(context, "xy_item_coupons"),
                    parent, false);
            viewHolder = new CouponViewHolder();
            viewHolder.background = (ImageView) convertView.findViewById(
                    ResourceUtils.getWidgetId(context, "iv_bg"));
            viewHolder.nameText = (TextView) convertView.findViewById(
                    ResourceUtils.getWidgetId(context, "tv_name"));
            viewHolder.timeText = (TextView) convertView.findViewById(
                    ResourceUtils.getWidgetId(context, "tv_time"));
            viewHolder.noticeText = (TextView) convertView.findViewById(
                    ResourceUtils.getWidgetId(context, "tv_notice"));
            viewHolder.infoText = (TextView) convertView.findViewById(
                    ResourceUtils.getWidgetId(context, "tv_info"));
            viewHolder.valueText = (TextView) convertView.findViewById(
                    ResourceUtils.getWidgetId(context, "tv_value"));
            viewHolder.conditionsText = (TextView) convertView.findViewById(
                    ResourceUtils.getWidgetId(context, "tv_conditions"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponViewHolder) convertView.getTag();
        }

        // Every shown field is rewritten on each call, so a recycled row keeps nothing from its
        // previous coupon.
        viewHolder.background.setBackgroundResource(getBgRes(position, coupon));
        viewHolder.nameText.setText(coupon.getName());
        viewHolder.timeText.setText(getTime(coupon.getEnddate()));
        viewHolder.noticeText.setText(coupon.getNotice());
        viewHolder.infoText.setText(TextFormatUtils.getCouponsInfo(
                context, coupon.getLimittype(), coupon.getApps()));

        updateValueAndConditions(viewHolder.valueText, viewHolder.conditionsText, coupon);

        return convertView;
    }

    /**
     * Prefixes the localized validity label to the end date as formatted by TextFormatUtils.
     */
    private String getTime(long time) {
        return TextFormatUtils.getString(context,
                "xy_prefix_period_validity") + TextFormatUtils.getDate(time);
    }

    private String getConditions(String conditions) {
        return "满" + conditions + "可用";
    }

    /**
     * With selection on, the selected row wins over every other rule. Otherwise discount coupons
     * look normal, reduction coupons look disabled when their threshold is over the price, and any
     * other category is drawn disabled.
     */
    private int getBgRes(int position, CouponBaseBean coupon) {
        if (!selectable) {
            return ResourceUtils.getDrawableId(context, "xy_item_coupons");
        }

        if (position == selectedPosition) {
            return ResourceUtils.getDrawableId(context, "xy_item_coupons_select");
        } else if (CouponBaseBean.CATEGORY_DISCOUNT.equals(coupon.getCategory())) {
            return ResourceUtils.getDrawableId(context, "xy_item_coupons");
        } else if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(coupon.getCategory())) {
            // a reduction coupon is unusable when its threshold exceeds the product price
            if (coupon.getOveramount() > productPrice) {
                return ResourceUtils.getDrawableId(context, "xy_item_coupons_disable");
            }
            return ResourceUtils.getDrawableId(context, "xy_item_coupons");
        }

        return ResourceUtils.getDrawableId(context, "xy_item_coupons_disable");
    }

    /**
     * A discount shows its rate as a one-decimal figure built from the integer's digits: rate 85
     * gives "8.5折", rate 5 gives "0.5折", and the conditions line is hidden. A reduction divides
     * both amounts by 100 and formats with "0.##", which drops trailing zeros: reduceamount 1000
     * and overamount 5050 give "10" and "满50.5可用". Other categories leave both views as they were,
     * and exceptions are only printed.
     */
    private void updateValueAndConditions(TextView valueText, TextView conditionsText, CouponBaseBean coupon) {
        if (valueText == null || conditionsText == null) {
            return;
        }
        try {
            if (CouponBaseBean.CATEGORY_DISCOUNT.equals(coupon.getCategory())) {
                String rate = String.valueOf(coupon.getRate());
                String showRate;
                if (rate.length() == 1) {
                    showRate = "0." + rate + "折";
                } else {
                    showRate = rate.substring(0, 1) + "." + rate.substring(1, 2) + "折";
                }
                valueText.setText(showRate);
                conditionsText.setVisibility(View.GONE);
            } else if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(coupon.getCategory())) {
                double value = coupon.getReduceamount() / 100d;
                double conditions = coupon.getOveramount() / 100d;

                DecimalFormat df = new DecimalFormat("0.##");
                String moneyValue = df.format(value);
                String moneyConditions = df.format(conditions);

                valueText.setText(moneyValue);
                conditionsText.setVisibility(View.VISIBLE);
                conditionsText.setText(getConditions(moneyConditions));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first coupon whose id matches, or none when no id matches. The list is not
     * redrawn here, so the change appears on a later refresh.
     */
    public void setSelectTicketId(int ticketId) {
        selectedPosition = -1;
        List<CouponBaseBean> lstData = getLstData();
        for (int i = 0; i < lstData.size(); i++) {
            if (lstData.get(i).getId() == ticketId) {
                selectedPosition = i;
                return;
            }
        }
    }

    /**
     * Redraws at once, because the disabled state of reduction coupons depends on this price.
     */
    public void setProductPrice(int price) {
        productPrice = price;
        notifyDataSetChanged();
    }
}
