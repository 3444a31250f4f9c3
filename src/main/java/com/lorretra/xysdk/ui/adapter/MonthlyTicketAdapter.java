/*
 * Displays the coupon tickets of a monthly card in a RecyclerView and lets the user claim or use
 * each one. onBind passes every Ticket to TicketViewHolder.setData, which fills price and rule
 * text through updateValueAndConditions. It then chooses between an unclaimed state with a claim
 * button and a claimed state showing usage and expiry. Two adapter-wide values shape that choice,
 * vip and startDate, and both setters redraw all rows. Button taps go to the TicketListener if one
 * is set.
 */
package com.lorretra.xysdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.bean.MonthlyCardHomeBean;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MonthlyTicketAdapter extends BaseRecyclerAdapter<MonthlyCardHomeBean.Ticket> {
    /**
     * Optional: taps are ignored while it is null.
     */
    TicketListener listener;
    private boolean vip = false;
    /**
     * Zero means unset. For vip rows, any other value disables the claim button on unclaimed
     * tickets.
     */
    long startDate = 0L;

    public MonthlyTicketAdapter(Context context, String title, boolean vip) {
        super(null);
        this.title = title;
        this.vip = vip;
    }

    public void setListener(TicketListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseRecyclerAdapter<MonthlyCardHomeBean.Ticket>.BaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context and looked up by name at runtime.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResourceUtils.getLayoutId(parent.getContext(), "xy_monthly_card_ticket_item"),
                        parent, false);
        return new TicketViewHolder(view);
    }

    @Override
    protected void onBind(RecyclerView.ViewHolder holder, int position, MonthlyCardHomeBean.Ticket data, List<Object> payloads) {
        // Only TicketViewHolder rows are bound. Any other holder type is left untouched.
        if (holder instanceof TicketViewHolder) {
            ((TicketViewHolder) holder).setData(data, position, payloads);
        }
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
        notifyDataSetChanged();
    }

    class TicketViewHolder extends BaseRecyclerAdapter<MonthlyCardHomeBean.Ticket>.BaseViewHolder {
        TextView ruleText;
        TextView priceText;
        TextView dateText;
        TextView getButton;
        TextView countText;
        TextView useText;

        public TicketViewHolder(View itemView) {
            super(itemView);
            ruleText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_rule"));
            priceText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_price"));
            dateText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_date"));
            getButton = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_get"));
            countText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_count"));
            useText = (TextView) itemView.findViewById(ResourceUtils.getWidgetId(itemView.getContext(), "tv_use"));
        }

        @Override
        protected void setData(MonthlyCardHomeBean.Ticket ticket, final int position, final List<Object> payloads) {

            updateValueAndConditions(priceText, ruleText, ticket);

            // Builds the unit label after the price: "折" for discount tickets and "元" for every
            // other category, plus a multiplier when the count is above one. A reduction ticket
            // with count 3 reads "元 x 3张".
            StringBuilder buffer = new StringBuilder();
            if (CouponBaseBean.CATEGORY_DISCOUNT.equals(ticket.getCategory())) {
                buffer.append("折");
            } else {
                buffer.append("元");
            }
            if (ticket.getCount() > 1) {
                buffer.append(" x " + ticket.getCount() + "张");
            }
            countText.setText(buffer.toString());

            // A total of zero or less means the ticket has not been claimed. The row shows its
            // description and an enabled claim button, and clears any activated state a recycled
            // row may carry.
            if (ticket.getTotal() <= 0) {
                dateText.setText(ticket.getDesc());
                dateText.setVisibility(View.VISIBLE);

                useText.setVisibility(View.GONE);
                getButton.setText("领取");
                getButton.setEnabled(true);
                itemView.setActivated(false);
                // The listener is set anew on each bind, so it captures this row's ticket.
                getButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onGet(ticket, vip);
                        }
                    }
                });
                // VIP rows swap the description for the mark text. Once startDate has been set,
                // their claim button is disabled.
                if (vip) {
                    dateText.setVisibility(View.GONE);
                    useText.setVisibility(View.VISIBLE);
                    useText.setText(ticket.getMark());
                    if (startDate != 0L) {
                        getButton.setEnabled(false);
                    }
                }
            } else {
                // Claimed: usage reads like "已使用2/5张", the row is activated, and the use button
                // stays enabled until used equals total.
                useText.setVisibility(View.VISIBLE);
                useText.setText("已使用" + ticket.getUsed() + "/" + ticket.getTotal() + "张");
                itemView.setActivated(true);
                getButton.setText("去使用");
                getButton.setEnabled(ticket.getTotal() == ticket.getUsed() ? false : true);
                getButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onUse(ticket);
                        }
                    }
                });
                // The Chinese label and newline are not pattern letters, so they are copied
                // literally before the date. enddate is in seconds and is multiplied by 1000
                // because Date expects milliseconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("到期时间\nyy/MM/dd HH:mm");
                dateText.setText(dateFormat.format(new Date(ticket.getEnddate() * 1000L)));
                dateText.setVisibility(View.VISIBLE);
                // When every ticket is used, the button reads "已使用", stays disabled from above,
                // and the expiry text is blanked.
                if (ticket.getTotal() == ticket.getUsed()) {
                    getButton.setText("已使用");
                    dateText.setText("");
                }
                // VIP rows always show the date line and hide the usage count.
                if (vip) {
                    dateText.setVisibility(View.VISIBLE);
                    useText.setVisibility(View.GONE);
                }
            }
            // Runs after both branches, so it overrides their date text. For non-VIP users, the
            // first row shows "当日有效" when validitytime is "-1". getValiditytime must not return
            // null.
            if (position == 0 && !vip) {
                if (ticket.getValiditytime().equals("-1")) {
                    dateText.setText("当日有效");
                }
            }
        }
    }

    private String getConditions(String conditions) {
        return "满" + conditions + "元可用";
    }

    /**
     * Both money strings are computed before the category check, so a discount ticket still
     * divides its amounts. Reduceamount 500 with overamount 2000 shows "5" and "满20元可用". A
     * discount with rate 75 shows "7.5折" and hides the rule. Other categories leave the views
     * unchanged, and exceptions are only printed.
     */
    private void updateValueAndConditions(TextView priceText, TextView ruleText, MonthlyCardHomeBean.Ticket ticket) {
        if (priceText == null || ruleText == null) {
            return;
        }

        try {
            double value = ticket.getReduceamount() / 100d;
            double conditions = ticket.getOveramount() / 100d;

            DecimalFormat df = new DecimalFormat("0.##");
            String moneyValue = df.format(value);
            String moneyConditions = df.format(conditions);

            if (CouponBaseBean.CATEGORY_DISCOUNT.equals(ticket.getCategory())) {
                String rate = String.valueOf(ticket.getRate());
                String showRate;
                if (rate.length() == 1) {
                    showRate = "0." + rate + "折";
                } else {
                    showRate = rate.substring(0, 1) + "." + rate.substring(1, 2) + "折";
                }
                priceText.setText(showRate);
                ruleText.setVisibility(View.GONE);
            } else if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(ticket.getCategory())) {
                priceText.setText(moneyValue);
                ruleText.setVisibility(View.VISIBLE);
                ruleText.setText(getConditions(moneyConditions));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws every row, since both binding branches depend on this flag.
     */
    public void setVip(boolean vip) {
        this.vip = vip;
        notifyDataSetChanged();
    }

    /**
     * Receives the row buttons' taps: onGet for claiming a ticket and onUse for using a claimed
     * one.
     */
    public interface TicketListener {
        /**
         * isOneOnly receives the adapter's vip flag as it stands at the moment of the tap.
         */
        void onGet(MonthlyCardHomeBean.Ticket ticket, boolean isOneOnly);

        void onUse(MonthlyCardHomeBean.Ticket ticket);
    }
}
