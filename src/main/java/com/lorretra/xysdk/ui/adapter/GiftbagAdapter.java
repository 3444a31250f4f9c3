/*
 * Shows gift-bag entries in a RecyclerView, one row per UsergiftsBean, and provides static helpers
 * that format coupon values, conditions and validity text. onCreate inflates the same row layout
 * for every item, and onBind hands each item to GiftViewHolder.setData. setData fills the texts
 * and icon, then picks one of two button modes depending on whether the item carries a code. With
 * a code, the button copies it to the clipboard; without one, it forwards the item to the
 * GiftGetListener set through setListener.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.bean.GiftbagEntity;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GiftbagAdapter extends BaseRecyclerAdapter<GiftbagEntity.UsergiftsBean> {

    /**
     * Receives the item when the button of a row without a code is tapped; null is allowed and
     * makes those taps do nothing.
     */
    public GiftGetListener listener;

    protected Context context;
    protected LayoutInflater inflater;
    private ImageLoaderManager imageLoader;

    public GiftbagAdapter(Context context) {
        super(null);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoaderManager.getInstance(context);
    }

    /**
     * Wraps an amount already formatted as yuan in the minimum-spend phrase, e.g. "100" ->
     * "满100元可用".
     */
    public static String getConditions(String money){
        return "满"+ money +"元可用";
    }

    public static String getTime(long time, Context context) {
        return TextFormatUtils.getString(context, "xy_prefix_period_validity") + TextFormatUtils.getDate(time);
    }


    /**
     * Fills a coupon's value and condition views by category; returns without change when value or
     * condition is null, and leaves all views as they were for any category other than discount or
     * full reduction.
     */
    public static void updateValueAndConditions(TextView value, TextView condition, TextView conditionsContainer, CouponBaseBean bean) {
        if (value == null || condition == null)
            return;
        if (CouponBaseBean.CATEGORY_DISCOUNT.equals(bean.getCategory())) {
            // rate holds the discount as two digits, e.g. 85 -> "8.5折"; one digit, e.g. 5 -> "0.5折"
            String rate = String.valueOf(bean.getRate());
            value.setText(rate.length() == 1 ? "0." + rate + "折" : rate.substring(0, 1)+"." + rate.substring(1, 2)+"折");

            // Discounts show no condition, so both the condition text and its container are
            // hidden.
            conditionsContainer.setVisibility(View.GONE);
            condition.setVisibility(View.GONE);
        } else if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(bean.getCategory())) {
            // Amounts arrive in hundredths and are divided by 100; the pattern drops trailing
            // zeros, so a reduce amount of 1050 shows "10.5" and an over amount of 10000 gives
            // "满100元可用".
            DecimalFormat df = new DecimalFormat("0.##");
            value.setText(df.format(bean.getReduceamount()/100d));
            condition.setText(getConditions(df.format(bean.getOveramount()/100d)));
            // Made visible again here because views hidden for an earlier discount coupon would
            // otherwise stay GONE.
            condition.setVisibility(View.VISIBLE);
            conditionsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, GiftbagEntity.UsergiftsBean object, List<Object> payloads) {
        if (holder instanceof GiftViewHolder) {
            ((GiftViewHolder)holder).setData(object, position, payloads);
        }
    }

    @Override
    protected BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates the same layout, looked up by name through
        // ResourceUtils.
        return new GiftViewHolder(inflater.inflate(ResourceUtils.getLayId(context, "xy_item_gifts_new" ), parent, false));
    }

    class GiftViewHolder extends BaseViewHolder {
        ImageView icon;
        TextView appName;
        TextView date;
        TextView copyButton;
        TextView content;
        TextView use;

        public GiftViewHolder(final View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(ResourceUtils.getWidgetId(context, "iv_app_icon"));
            appName = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(context, "tv_app_name"));
            date = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(context, "tv_date"));
            copyButton = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(context, "tv_copy"));
            content = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(context, "tv_gift_content"));
            use = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(context, "tv_gift_use"));
        }

        @Override
        protected void setData(final GiftbagEntity.UsergiftsBean object, int position, List<Object> payloads) {
            imageLoader.displayImage(icon, object.getIcon());
            appName.setText(object.getGiftsName());
            date.setText(object.getDate() + "失效");
            content.setText(object.getContent());
            use.setText(object.getMethod());
            // A non-empty code puts the button in copy mode, otherwise in get mode; each branch
            // sets the date text, label, colors, background and click listener, so a recycled
            // holder carries nothing over from its previous row.
            if (!TextUtils.isEmpty(object.getCode())) {
                date.setText(object.getDate() + TextFormatUtils.getString(date.getContext(), "xy_ticket_end_date"));
                copyButton.setText("复制");
                // The listener captures this bind's object, so the copied code always belongs to
                // the row currently shown.
                copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager)
                                copyButton.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(object.getCode());
                        Toast.makeText(context, TextFormatUtils.getString(copyButton.getContext(), "xy_tips_copy_success"), Toast.LENGTH_SHORT).show();
                    }
                });
                copyButton.setBackground(itemView.getContext().getResources().getDrawable(ResourceUtils.getDrawableId(itemView.getContext(), "xy_green_line_btn_normal")));
                copyButton.setTextColor(itemView.getContext().getResources().getColor(ResourceUtils.getColorID(itemView.getContext(), "btn_green")));
            } else {
                copyButton.setTextColor(itemView.getContext().getResources().getColor(ResourceUtils.getColorID(itemView.getContext(), "xysdk_white")));
                copyButton.setBackground(itemView.getContext().getResources().getDrawable(ResourceUtils.getDrawableId(itemView.getContext(), "xy_new_deep_green_btn_selector")));
                date.setText(TextFormatUtils.getString(itemView.getContext(), "xy_ticket_use_date") + object.getDate());
                copyButton.setText("领取");
                // Forwards the bound item to the listener; with no listener set, the tap is
                // ignored.
                copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onGet(object);
                        }

                    }
                });
            }
        }
    }

    /**
     * Replaces any earlier listener; clicks read the field at tap time, so a change also applies
     * to rows already bound.
     */
    public void setListener(GiftGetListener listener) {
        this.listener = listener;
    }

    public interface GiftGetListener {
        void onGet(GiftbagEntity.UsergiftsBean bean);
    }

}
