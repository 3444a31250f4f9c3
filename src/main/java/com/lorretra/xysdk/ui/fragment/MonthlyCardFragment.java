/*
 * Shows the monthly card's expiry, two lists of tickets the user can claim or use, and a grid of
 * games the card applies to. loadData issues the card-info and game-list requests back to back.
 * Card-info success writes the card's appid and secret into PayChannelConstants and refills both
 * ticket adapters, which share one listener. Claiming a ticket opens MonthlyCardTicketDialog, and
 * when it is dismissed the card info is fetched again. Using a ticket closes the whole center
 * through fragmentChangeListener.
 */
package com.lorretra.xysdk.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.bean.AppBean;
import com.lorretra.xysdk.bean.MonthlyCardHomeBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.GameAdapter;
import com.lorretra.xysdk.ui.adapter.MonthlyTicketAdapter;
import com.lorretra.xysdk.ui.view.MonthlyCardTicketDialog;
import com.lorretra.xysdk.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 月卡页面：月卡有效期，每日券（每日限领一张）和自选券（几张里选一张）的领取与使用，月卡适用的游戏
 */
public class MonthlyCardFragment extends BaseFragment2 {

    private TextView cardStatusText;
    private RecyclerView ticketList;
    private RecyclerView vipTicketList;
    private RecyclerView gameList;
    private TextView noDataText;

    private MonthlyTicketAdapter ticketAdapter;
    private MonthlyTicketAdapter vipTicketAdapter;
    private GameAdapter gameAdapter;
    /**
     * Keeps the last game list from requestGames so that showMore can build a second adapter from
     * the complete list.
     */
    private final List<AppBean.AppInfo> games = new ArrayList<>();

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {
        cardStatusText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_date"));
        ticketList = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_counpon1"));
        vipTicketList = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_counpon2"));
        gameList = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_game"));
        noDataText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_no_data"));
    }

    @Override
    protected void initData() {
        // One listener is shared by both ticket adapters, so onGet tells the two lists apart only
        // by the isOneOnly argument.
        MonthlyTicketAdapter.TicketListener listener = new MonthlyTicketAdapter.TicketListener() {
            @Override
            public void onGet(MonthlyCardHomeBean.Ticket ticket, boolean isOneOnly) {
                showTicketDialog(ticket, isOneOnly);
            }

            @Override
            public void onUse(MonthlyCardHomeBean.Ticket ticket) {
                // 券在游戏内支付时使用：关闭用户中心回到游戏
                if (fragmentChangeListener != null) {
                    fragmentChangeListener.onFragmentCloseAll(MonthlyCardFragment.this);
                }
            }
        };
        ticketAdapter = new MonthlyTicketAdapter(context, "每日券", false);
        ticketAdapter.setListener(listener);
        ticketList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ticketList.setAdapter(ticketAdapter);

        vipTicketAdapter = new MonthlyTicketAdapter(context, "自选券", true);
        vipTicketAdapter.setListener(listener);
        vipTicketList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        vipTicketList.setAdapter(vipTicketAdapter);

        gameAdapter = new GameAdapter(context, "适用游戏", true);
        gameAdapter.setListener(new GameAdapter.OnMoreClickListener() {
            @Override
            public void showMore() {
                // Swaps the grid's adapter for a new GameAdapter built with false instead of true
                // and filled from games. After the swap, later refills of gameAdapter by
                // requestGames no longer appear in the grid.
                GameAdapter allGames = new GameAdapter(context, "适用游戏", false);
                allGames.addAll(games);
                gameList.setAdapter(allGames);
            }
        });
        gameList.setLayoutManager(new GridLayoutManager(context, 5));
        gameList.setAdapter(gameAdapter);
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_monthly_card");
    }

    @Override
    protected void loadData() {
        // initialized and canLoad come from the base class. Clearing canLoad makes a second call
        // do nothing unless canLoad is set true again, so the two requests are not resent.
        if (!initialized || !canLoad) {
            return;
        }
        canLoad = false;
        requestCardInfo();
        requestGames();
    }

    private void requestCardInfo() {
        // Both callbacks post through the static XySdkConfig.currentActivity rather than
        // getActivity(). They then return early when getContext() is null, so a detached
        // fragment's views are not touched.
        ServerApi.getMonthlyCardInfo(XySdkConfig.gameParamInfo.getAppid(), XySdkConfig.gameParamInfo.getAppsecret(),
                new ApiCallbacks.ResultCallback<MonthlyCardHomeBean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() == null) {
                                    return;
                                }
                                noDataText.setVisibility(View.VISIBLE);
                                noDataText.setText("网络请求失败，请稍后重试");
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final MonthlyCardHomeBean result) {
                        // 领取月卡券的请求用月卡商品的编号和密钥
                        PayChannelConstants.cardId = result.getAppid();
                        // These static writes happen on the callback thread, before the UI hop and
                        // before the attachment check, so they are updated even if the fragment
                        // has since been detached.
                        PayChannelConstants.cardSecret = result.getAppsecret();
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getContext() == null) {
                                    return;
                                }
                                showCard(result);
                            }
                        });
                    }
                });
    }

    private void requestGames() {
        ServerApi.getMonthlyGameInfo(String.valueOf(577), XySdkConfig.gameParamInfo.getAppid(),
                new ApiCallbacks.ResultCallback<AppBean>() {
                    @Override
                    public void onSuccess(final AppBean result) {
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A response with a null app list is ignored, which keeps the
                                // previous games and grid contents.
                                if (getContext() == null || result.getApp() == null) {
                                    return;
                                }
                                games.clear();
                                games.addAll(result.getApp());
                                gameAdapter.addAll(games, true);
                            }
                        });
                    }
                });
    }

    private void showCard(MonthlyCardHomeBean card) {
        // getEnddate() is treated as seconds and scaled to milliseconds for the comparison; for
        // example, an end date of 100 becomes 100,000 ms. An end date at or before now shows the
        // not-opened text.
        if (card.getEnddate() * 1000 > System.currentTimeMillis()) {
            cardStatusText.setText("月卡有效期至" + TextFormatUtils.getDate(card.getEnddate()));
        } else {
            cardStatusText.setText("未开通月卡");
        }
        ticketAdapter.addAll(card.getTickets(), true);
        vipTicketAdapter.addAll(card.getViptickets(), true);
        vipTicketAdapter.setStartDate(card.getStartdate());
        // The empty message appears only when both ticket lists are empty; one non-empty list
        // hides it.
        if (ticketAdapter.getItemCount() == 0 && vipTicketAdapter.getItemCount() == 0) {
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText("暂无月卡券");
        } else {
            noDataText.setVisibility(View.GONE);
        }
    }

    /**
     * 确认领取一张券；弹框关闭后刷新券的领取状态
     *
     * @param isOneOnly 自选券：几张里只能选一张
     */
    private void showTicketDialog(MonthlyCardHomeBean.Ticket ticket, boolean isOneOnly) {
        // The last argument is the number of pick-one tickets when isOneOnly is true (for example,
        // 3 such tickets gives 3) and 1 for a daily ticket.
        MonthlyCardTicketDialog dialog = new MonthlyCardTicketDialog(getActivity(), ticket, isOneOnly,
                isOneOnly ? vipTicketAdapter.getItemCount() : 1);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dialog can outlive the fragment, so the refresh runs only while getContext()
                // is non-null. Any dismissal, whether claimed or cancelled, fetches the card info
                // again.
                if (getContext() != null) {
                    requestCardInfo();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void updateData() {
        // Refreshes only the card info, not the game list, and requests nothing until initialized
        // is true.
        if (initialized) {
            requestCardInfo();
        }
    }

    @Override
    protected String logTag() {
        return MonthlyCardFragment.class.getName();
    }
}
