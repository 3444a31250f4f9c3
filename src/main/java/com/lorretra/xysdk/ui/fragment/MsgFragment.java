/*
 * Shows the current account's messages in a ListView with an empty-state view. loadData, which
 * updateData also calls, requests messages for the app's package name. On success it refills
 * MsgAdapter on the UI thread and shows the no-data view when the adapter is empty. On failure it
 * forces the no-data view and shows the server message as a tip.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lorretra.xysdk.bean.MsgInfoBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.MsgAdapter;
import com.lorretra.xysdk.utils.TipsHelper;

/**
 * 消息页面：发给当前账号的消息，没有消息时显示空页面
 */
public class MsgFragment extends BaseFragment2 {

    private ListView msgListView;
    private View noDataView;
    private MsgAdapter msgAdapter;

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        msgListView = (ListView) view.findViewById(ResourceUtils.getWidgetId(context, "lv_msg"));
        noDataView = view.findViewById(ResourceUtils.getWidgetId(context, "view_no_data"));
    }

    @Override
    protected void initData() {
        msgAdapter = new MsgAdapter(context);
        msgListView.setAdapter(msgAdapter);
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_message_new");
    }

    @Override
    protected void loadData() {
        ServerApi.getMessage(context.getApplicationContext().getPackageName(), new ApiCallbacks.ResultCallback<MsgInfoBean>() {
            @Override
            public void onSuccess(final MsgInfoBean result) {
                // getActivity() is checked on the callback thread before posting; if the fragment
                // is already detached, the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Emptiness is judged from the adapter after the refill, so an empty list
                        // in the result shows the no-data view.
                        msgAdapter.addAll(result.getList(), true);
                        noDataView.setVisibility(msgAdapter.isEmpty() ? View.VISIBLE : View.GONE);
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
                        // The no-data view is shown whatever the adapter holds after addAll(null,
                        // true).
                        msgAdapter.addAll(null, true);
                        noDataView.setVisibility(View.VISIBLE);
                        TipsHelper.showCenterTips(getActivity(), msg);
                    }
                });
            }
        });
    }

    @Override
    public void updateData() {
        // A refresh sends the same full request as the first load.
        loadData();
    }

    @Override
    protected String logTag() {
        return MsgFragment.class.getName();
    }
}
