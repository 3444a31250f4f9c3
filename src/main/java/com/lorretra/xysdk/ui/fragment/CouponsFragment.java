/*
 * Shows two server lists: the account's coupons in a vertical list and the game's claimable
 * tickets in a horizontal strip. loadData fires both requests. updateData and a successful
 * claim-all both call loadData again, so the page refreshes after claiming. Every reply is posted
 * through runOnUi, which drops the update when the fragment has no activity. A coupon failure
 * empties the list and shows the server message, while a ticket failure only hides the ticket
 * section.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.bean.CouponOwnedInfo;
import com.lorretra.xysdk.bean.TicketListResult;
import com.lorretra.xysdk.bean.TicketResult;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.CouponAdapter;
import com.lorretra.xysdk.ui.adapter.TicketListAdapter;
import com.lorretra.xysdk.utils.TipsHelper;

/**
 * 我的优惠券页面：当前账号的有效优惠券，以及本游戏本周 / 本月可领取的优惠券（一键领取后进入我的优惠券）
 */
public class CouponsFragment extends BaseFragment2 {

    private RecyclerView couponRecyclerView;
    private RecyclerView ticketRecyclerView;
    private View ticketView;
    private TextView getAllText;
    private View noDataView;
    private CouponAdapter couponAdapter;
    private TicketListAdapter ticketListAdapter;

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        couponRecyclerView = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_coupons"));
        ticketRecyclerView = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_counpon1"));
        ticketView = view.findViewById(ResourceUtils.getWidgetId(context, "ticket_view"));
        getAllText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_get"));
        noDataView = view.findViewById(ResourceUtils.getWidgetId(context, "view_no_data"));
    }

    @Override
    protected void initData() {
        couponAdapter = new CouponAdapter(context);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        couponRecyclerView.setAdapter(couponAdapter);
        ticketListAdapter = new TicketListAdapter(context, 0);
        ticketRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ticketRecyclerView.setAdapter(ticketListAdapter);
        getAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAllTickets();
            }
        });
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_coupons");
    }

    @Override
    protected void loadData() {
        // The two requests run independently. Either can finish first, and each updates only its
        // own views.
        requestCoupons();
        requestTickets();
    }

    /**
     * Returning to the page always fetches both lists again; no flag is checked first.
     */
    @Override
    public void updateData() {
        loadData();
    }

    /**
     * A null activity means the fragment was detached before the reply, so the runnable is dropped
     * instead of run.
     */
    private void runOnUi(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    private void requestCoupons() {
        ServerApi.getCoupons(0, XySdkConfig.validStatus, new ApiCallbacks.ResultCallback<CouponOwnedInfo>() {
            @Override
            public void onSuccess(final CouponOwnedInfo result) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        couponAdapter.addAll(result.getTickets(), true);
                        // The empty view follows the adapter count after the refill, so a reply
                        // with no tickets shows it.
                        noDataView.setVisibility(couponAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(int code, final String msg) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, the adapter is refilled with null and the empty view is
                        // forced visible whatever the count. The server message is then shown as a
                        // tip.
                        couponAdapter.addAll(null, true);
                        noDataView.setVisibility(View.VISIBLE);
                        TipsHelper.showCenterTips(getActivity(), msg);
                    }
                });
            }
        });
    }

    private void requestTickets() {
        // Tickets are requested for the appid from XySdkConfig.gameParamInfo.
        ServerApi.getTickets(XySdkConfig.gameParamInfo.getAppid(), new ApiCallbacks.ResultCallback<TicketListResult>() {
            @Override
            public void onSuccess(final TicketListResult result) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        ticketListAdapter.addAll(result.getTickets(), true);
                        // When no tickets come back, the whole ticket section is hidden, not just
                        // the list.
                        ticketView.setVisibility(ticketListAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // A ticket failure shows no tip; the section is only hidden.
                        ticketView.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void requestAllTickets() {
        // Claims the tickets for the appid in one call. On success, the server's message is shown
        // and loadData fetches both lists again.
        ServerApi.requestAllTicket(XySdkConfig.gameParamInfo.getAppid(), new ApiCallbacks.ResultCallback<TicketResult>() {
            @Override
            public void onSuccess(final TicketResult result) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showCenterTips(getActivity(), result.getMsg());
                        loadData();
                    }
                });
            }

            @Override
            public void onFailure(int code, final String msg) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // On failure nothing is reloaded; only the message is shown.
                        TipsHelper.showCenterTips(getActivity(), msg);
                    }
                });
            }
        });
    }

    @Override
    protected String logTag() {
        return CouponsFragment.class.getName();
    }
}
