/*
 * Shows three bill lists, one per tab. Each tab keeps its own loaded, hasMore, loading and failed
 * flags in parallel arrays indexed by TAB_RMB, TAB_XYB and TAB_POINTS. selectTab makes one list
 * visible and fetches its first page only if that tab has not loaded yet. Scrolling to the bottom
 * calls loadMore, which asks for the next page starting at the adapter's current item count. Every
 * server reply goes through showBills on the UI thread, which clears the loading flag, fills the
 * adapter and refreshes the empty-state text. updateData clears every loaded flag so the current
 * tab fetches again from 0.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.bean.BillBean;
import com.lorretra.xysdk.bean.BillBean2;
import com.lorretra.xysdk.bean.PointBillResultBean;
import com.lorretra.xysdk.bean.RMBBillResultBean;
import com.lorretra.xysdk.bean.XYBBillResultBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.BaseRecyclerAdapter;
import com.lorretra.xysdk.ui.adapter.BillAdapter;
import com.lorretra.xysdk.ui.adapter.XybBillAdapter;

import java.util.List;

/**
 * 账单页面：人民币账单、逍遥币账单、积分明细三个标签，各自一个列表。
 * 人民币和逍遥币账单分页，列表滑到底部时加载下一页；支付后（ConfigConstants.setReloadBill）重新加载。
 */
public class BillFragment extends BaseFragment2 {

    /**
     * These constants are also the indexes into every per-tab array below, so they must stay 0 to
     * 2 to fit the arrays of length 3.
     */
    private static final int TAB_RMB = 0;
    private static final int TAB_XYB = 1;
    private static final int TAB_POINTS = 2;

    private final TextView[] tabViews = new TextView[3];
    private final RecyclerView[] listViews = new RecyclerView[3];
    private final BaseRecyclerAdapter<?>[] adapters = new BaseRecyclerAdapter<?>[3];
    /** 标签的数据已加载过 */
    private final boolean[] loaded = new boolean[3];
    /** 标签还有下一页 */
    private final boolean[] hasMore = new boolean[3];
    /** 标签正在请求 */
    private final boolean[] loading = new boolean[3];
    /** 标签上次请求失败 */
    private final boolean[] failed = new boolean[3];

    private TextView noDataText;
    /**
     * Set by selectTab. updateNoData reads this tab's flags and row count.
     */
    private int currentTab = TAB_RMB;

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        tabViews[TAB_RMB] = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tab_rmb"));
        tabViews[TAB_XYB] = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tab_xyb"));
        tabViews[TAB_POINTS] = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tab_points"));
        listViews[TAB_RMB] = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_rmb_bill"));
        listViews[TAB_XYB] = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_xyb_bill"));
        listViews[TAB_POINTS] = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_points_bill"));
        noDataText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_no_data"));
    }

    @Override
    protected void initData() {
        // The points tab reuses XybBillAdapter. That is why showBills casts every non-RMB list to
        // BillBean2.
        adapters[TAB_RMB] = new BillAdapter(context);
        adapters[TAB_XYB] = new XybBillAdapter(context);
        adapters[TAB_POINTS] = new XybBillAdapter(context);
        // Relies on initView having filled tabViews and listViews at all three indexes. The loop
        // bound comes from tabViews.
        for (int i = 0; i < tabViews.length; i++) {
            // Copied to a final local so each anonymous listener captures its own tab index.
            final int tab = i;
            listViews[i].setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            listViews[i].setAdapter(adapters[i]);
            listViews[i].addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires only on a downward scroll while the list can no longer scroll further
                    // down, meaning the last row is showing. Upward scrolls, and scrolls while the
                    // list can still move down, are ignored.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore(tab);
                    }
                }
            });
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_bill");
    }

    @Override
    protected void loadData() {
        // initialized and canLoad come from BaseFragment. canLoad is cleared here, so later calls
        // return early at this check.
        if (!initialized || !canLoad) {
            return;
        }
        canLoad = false;
        // Clears the pending-reload flag, because on this first load the current tab is fetched
        // from the server anyway.
        ConfigConstants.setReloadBill(false);
        selectTab(currentTab);
    }

    private void selectTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
            listViews[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
        // Switching back to a loaded tab keeps its rows and paging state. Only a tab that has not
        // loaded requests start 0. A tab whose request failed stays not loaded, so selecting it
        // again retries.
        if (!loaded[tab]) {
            requestBills(tab, 0);
        }
        // Runs right after a request starts, so the text shows the new tab's current state until
        // the reply arrives.
        updateNoData();
    }

    private void loadMore(int tab) {
        // onScrolled can fire many times at the bottom. No request is sent while loading[tab] is
        // true or after the last page came back empty. Example: with 20 rows shown, the next
        // request uses start 20.
        if (hasMore[tab] && !loading[tab]) {
            requestBills(tab, adapters[tab].getItemCount());
        }
    }

    /**
     * 请求标签的一页账单，start 为已有的条数（0 为重新加载）
     */
    private void requestBills(final int tab, final int start) {
        // Set before the request so loadMore ignores further scroll events until showBills clears
        // it.
        loading[tab] = true;
        if (tab == TAB_RMB) {
            ServerApi.getRMBBill(start, new ApiCallbacks.ResultCallback<RMBBillResultBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    showBills(tab, start, null, false);
                }

                @Override
                public void onSuccess(RMBBillResultBean result) {
                    showBills(tab, start, result.getList(), true);
                }
            });
        } else if (tab == TAB_XYB) {
            ServerApi.getXYBBill(start, new ApiCallbacks.ResultCallback<XYBBillResultBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    showBills(tab, start, null, false);
                }

                @Override
                public void onSuccess(XYBBillResultBean result) {
                    showBills(tab, start, result.getList(), true);
                }
            });
        } else {
            // The points request ignores start and always sends the same fixed argument. hasMore
            // is never true for this tab, so loadMore never requests it; it is only fetched
            // through selectTab or updateData with start 0.
            ServerApi.getPointBill(String.valueOf(577), new ApiCallbacks.ResultCallback<PointBillResultBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    showBills(tab, start, null, false);
                }

                @Override
                public void onSuccess(PointBillResultBean result) {
                    showBills(tab, start, result.getList(), true);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private void showBills(final int tab, final int start, final List<?> bills, final boolean success) {
        // The callbacks run on whatever thread ServerApi uses, so every flag and view update is
        // posted to the current activity's UI thread.
        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared before the detached check so a late reply never leaves the tab stuck in
                // the loading state.
                loading[tab] = false;
                // A null context means the fragment is no longer attached, so no views are
                // touched.
                if (getContext() == null) {
                    return;
                }
                // On failure, loaded and the existing rows are left as they are. updateNoData
                // shows the error text only when the list is empty.
                failed[tab] = !success;
                if (!success) {
                    updateNoData();
                    return;
                }
                // The tab is marked loaded, then hasMore is set. A null or empty page ends paging
                // for that tab; for example, an RMB reply with 0 rows stops later scrolls from
                // sending anything.
                loaded[tab] = true;
                // 积分明细只有一页
                hasMore[tab] = tab != TAB_POINTS && bills != null && !bills.isEmpty();
                // start 0 means a first load or reload, so the second addAll argument is true;
                // later pages pass false.
                if (tab == TAB_RMB) {
                    ((BillAdapter) adapters[tab]).addAll((List<BillBean>) bills, start == 0);
                } else {
                    ((XybBillAdapter) adapters[tab]).addAll((List<BillBean2>) bills, start == 0);
                }
                updateNoData();
            }
        });
    }

    private void updateNoData() {
        // Both texts appear only when the current tab has no rows, and the failure text takes
        // priority over the empty text. A tab whose first request is still running shows neither.
        if (failed[currentTab] && adapters[currentTab].getItemCount() == 0) {
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("网络请求失败，请稍后重试");
        } else if (loaded[currentTab] && adapters[currentTab].getItemCount() == 0) {
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("暂无记录");
        } else {
            noDataText.setVisibility(View.GONE);
        }
    }

    /**
     * 回到本页时，若其间有过支付则重新加载账单
     */
    @Override
    public void updateData() {
        // Reloads only when ConfigConstants.needRefreshOrders is set. Otherwise, returning to the
        // page keeps the current lists.
        if (!initialized || !ConfigConstants.needRefreshOrders) {
            return;
        }
        ConfigConstants.setReloadBill(false);
        // All three tabs are marked not loaded, but only the current one fetches now. The others
        // fetch from start 0 the next time they are selected. Old rows stay visible until the
        // reply arrives.
        for (int i = 0; i < loaded.length; i++) {
            loaded[i] = false;
        }
        selectTab(currentTab);
    }

    @Override
    protected String logTag() {
        return BillFragment.class.getName();
    }
}
