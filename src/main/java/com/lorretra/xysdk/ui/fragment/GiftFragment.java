/*
 * Lists the current user's gift packs for this game and lets the user claim a code for one. Both
 * loadData and updateData call requestGifts, which fetches the packs through ServerApi and then,
 * on the UI thread, refills GiftbagAdapter and toggles the no-data view. When the adapter reports
 * a claim through its listener, requestGiftCode asks the server for a code using the game's appid.
 * On success it shows a tip and calls requestGifts again, so the list is reloaded with the claimed
 * code.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorretra.xysdk.bean.GiftbagEntity;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.GiftbagAdapter;
import com.lorretra.xysdk.utils.TipsHelper;

/**
 * 游戏礼包页面：本游戏的礼包，已领取的显示礼包码（可复制），未领取的可领取礼包码
 */
public class GiftFragment extends BaseFragment2 {

    private RecyclerView giftRecyclerView;
    private View noDataView;
    private GiftbagAdapter giftbagAdapter;

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        giftRecyclerView = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_data"));
        noDataView = view.findViewById(ResourceUtils.getWidgetId(context, "view_no_data"));
    }

    @Override
    protected void initData() {
        // Uses giftRecyclerView as found by initView, so initView has to have run before this. The
        // adapter's claim callback is the only path into requestGiftCode.
        giftbagAdapter = new GiftbagAdapter(context);
        giftbagAdapter.setListener(new GiftbagAdapter.GiftGetListener() {
            @Override
            public void onGet(GiftbagEntity.UsergiftsBean bean) {
                requestGiftCode(bean);
            }
        });
        giftRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        giftRecyclerView.setAdapter(giftbagAdapter);
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_gifts");
    }

    @Override
    protected void loadData() {
        requestGifts();
    }

    @Override
    public void updateData() {
        requestGifts();
    }

    /**
     * Server callbacks may arrive after the fragment is detached; when getActivity() is null the
     * runnable is dropped, so no view is touched.
     */
    private void runOnUi(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    private void requestGifts() {
        ServerApi.getAllMyGiftbag(new ApiCallbacks.ResultCallback<GiftbagEntity>() {
            @Override
            public void onSuccess(final GiftbagEntity result) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The empty-state check reads the adapter after the refill, so zero items,
                        // for example an empty usergifts list, shows the no-data view.
                        giftbagAdapter.addAll(result.getUsergifts(), true);
                        noDataView.setVisibility(giftbagAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(int code, final String msg) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the no-data view is shown whatever the adapter holds, and the
                        // server message is shown as a tip.
                        giftbagAdapter.addAll(null, true);
                        noDataView.setVisibility(View.VISIBLE);
                        TipsHelper.showCenterTips(getActivity(), msg);
                    }
                });
            }
        });
    }

    /**
     * 领取礼包码，成功后重新加载列表显示礼包码
     */
    private void requestGiftCode(GiftbagEntity.UsergiftsBean gift) {
        String appid = XySdkConfig.gameParamInfo.getAppid();
        ServerApi.requestGiftCode(gift.getId(), "", "", appid, new ApiCallbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String code) {
                // The returned code string is not used here; the user sees the claimed code only
                // once the reloaded list arrives.
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showCenterTips(getActivity(), "领取成功");
                        requestGifts();
                    }
                });
            }

            @Override
            public void onFailure(int code, final String msg) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        TipsHelper.showCenterTips(getActivity(), msg);
                    }
                });
            }
        });
    }

    @Override
    protected String logTag() {
        return GiftFragment.class.getName();
    }
}
