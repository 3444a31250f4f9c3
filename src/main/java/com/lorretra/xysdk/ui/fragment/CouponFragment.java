/*
 * Lets the user pick one coupon from the list ConfigConstants already holds. It marks the coupon
 * given by ticketId and passes productPrice to the adapter. The constructor or the setters supply
 * those values, and updateData applies them to the adapter. A tap only moves the adapter's
 * selection. The confirm button hands the selected coupon, or null, to selectListener and then
 * asks the host to hide the page. The back button hides the page without calling the listener.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.CouponCallbacks;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.CouponAdapter;

/**
 * 支付时选择优惠券的页面（PayFragment 的优惠券一栏打开），选中结果交给 CouponSelectListener
 */
public class CouponFragment extends BaseFragment2 {

    // 当前选中的优惠券 id，-1 为未选
    private int ticketId;
    // 订单金额（分），门槛高于它的满减券不可选
    private int productPrice;
    private CouponCallbacks.CouponSelectListener selectListener;

    private CouponAdapter adapter;
    private View noDataView;

    /**
     * Values given here reach the adapter at the next updateData. After the view exists,
     * setTicketId and setProductPrice also need a following updateData before they show.
     */
    public CouponFragment(int ticketId, int productPrice) {
        this.ticketId = ticketId;
        this.productPrice = productPrice;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setSelectListener(CouponCallbacks.CouponSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        ListView couponList = (ListView) view.findViewById(ResourceUtils.getWidgetId(context, "lv_coupons"));
        noDataView = view.findViewById(ResourceUtils.getWidgetId(context, "tv_no_data"));
        adapter = new CouponAdapter(context);
        adapter.setCanSelect(true);
        couponList.setAdapter(adapter);
        couponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only records the tapped position. Nothing is passed on until the confirm button
                // is pressed.
                adapter.setPosition(position);
            }
        });
        view.findViewById(ResourceUtils.getWidgetId(context, "btn_ensure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means nothing is selected, so null is passed instead of
                // calling getItem with it.
                int position = adapter.getPosition();
                if (selectListener != null) {
                    selectListener.onCouponSelect(position < 0 ? null : adapter.getItem(position));
                }
                close();
            }
        });
        view.findViewById(ResourceUtils.getWidgetId(context, "btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void initData() {
        // initData reuses updateData, so the first display and later returns fill the list the
        // same way.
        updateData();
    }

    private void close() {
        if (fragmentChangeListener != null) {
            fragmentChangeListener.onFragmentHide(this);
        }
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_coupons");
    }

    /**
     * Makes no server call, because the list comes from ConfigConstants.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 列出支付页已取得的可用优惠券，选中当前所用的一张
     */
    @Override
    public void updateData() {
        // The adapter is created in initView. Before that, updateData returns without effect.
        if (adapter == null) {
            return;
        }
        // The rows are refilled from the shared coupon list first, then the selected id and price
        // are applied. The empty view follows the refilled adapter.
        adapter.addAll(ConfigConstants.getCouponsList(), true);
        adapter.setSelectTicketId(ticketId);
        adapter.setProductPrice(productPrice);
        noDataView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String logTag() {
        return CouponFragment.class.getName();
    }
}
