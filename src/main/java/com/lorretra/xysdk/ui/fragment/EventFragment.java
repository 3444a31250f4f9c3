/*
 * Lists the game's welfare activities and opens an EventWebFragment through the host when a
 * web-type item is tapped. loadData runs the request, and updateData repeats it every time the
 * page returns. A successful reply refills the adapter on the UI thread. A failure shows the empty
 * view and the server message. Replies are dropped once the fragment has no activity.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorretra.xysdk.bean.WelfareActivityBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.BaseRecyclerAdapter;
import com.lorretra.xysdk.ui.adapter.WelfareAdapter;
import com.lorretra.xysdk.utils.TipsHelper;

/**
 * 活动列表页面：本游戏的福利活动，点击网页活动在右侧打开活动网页
 */
public class EventFragment extends BaseFragment2 {

    private RecyclerView eventRecyclerView;
    private View noDataView;
    private WelfareAdapter welfareAdapter;

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        eventRecyclerView = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_data"));
        noDataView = view.findViewById(ResourceUtils.getWidgetId(context, "view_no_data"));
    }

    @Override
    protected void initData() {
        welfareAdapter = new WelfareAdapter(context);
        welfareAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WelfareActivityBean.Info>() {
            @Override
            public void onItemClick(View view, int position, WelfareActivityBean.Info info) {
                // Only items of type activity or activityEx open a page. A tap on any other type
                // does nothing.
                if ("activity".equals(info.getType()) || "activityEx".equals(info.getType())) {
                    EventWebFragment fragment = EventWebFragment.newInstance(info.getActivityUrl(), info.getTitle());
                    // The new page gets this page's host listener so it can hide itself later. The
                    // listener is used here without a null check, so it must be set before items
                    // can be tapped.
                    fragment.setFragmentChangeListener(fragmentChangeListener);
                    fragmentChangeListener.onFragmentShow(fragment);
                }
            }
        });
        eventRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        eventRecyclerView.setAdapter(welfareAdapter);
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_welfare");
    }

    @Override
    protected void loadData() {
        // The request key is the application's package name, read through the application context.
        ServerApi.getWelfareActivity(context.getApplicationContext().getPackageName(), new ApiCallbacks.ResultCallback<WelfareActivityBean>() {
            @Override
            public void onSuccess(final WelfareActivityBean result) {
                // A detached fragment drops the reply here, before any view is touched.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        welfareAdapter.addAll(result.getList(), true);
                        noDataView.setVisibility(welfareAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(int code, final String msg) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Old rows are replaced by a null refill, so they do not stay on screen
                        // next to the error tip and the empty view.
                        welfareAdapter.addAll(null, true);
                        noDataView.setVisibility(View.VISIBLE);
                        TipsHelper.showCenterTips(getActivity(), msg);
                    }
                });
            }
        });
    }

    @Override
    public void updateData() {
        // Every return to this page fetches the list again.
        loadData();
    }

    @Override
    protected String logTag() {
        return EventFragment.class.getName();
    }
}
