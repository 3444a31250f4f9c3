/*
 * Collects popup content from four server requests and opens PopupManageActivity when at least one
 * popup is due. initData starts the level-up, recharge activity, screenshot activity and coupon
 * requests together. Each callback marks its own done flag on success or failure and calls
 * checkAllRequestStatus, so the list of fragments is built only once all four have answered. The
 * shared fragment list is then available through getLstFragments. A stored timestamp lets
 * shouldRefreshData decide whether refreshData should run the round again.
 */
package com.lorretra.xysdk.tools;

import android.content.Intent;
import android.text.TextUtils;

import com.lorretra.xysdk.activity.PopupManageActivity;
import com.lorretra.xysdk.bean.ActivityDescBean;
import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.bean.CouponPresenterInfo;
import com.lorretra.xysdk.bean.LevelUpBaseBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.ui.fragment.BaseFragment2;
import com.lorretra.xysdk.ui.fragment.LevelUpFragment;
import com.lorretra.xysdk.ui.fragment.ReceiveCouponsFragment;
import com.lorretra.xysdk.ui.fragment.RechargeFragment;
import com.lorretra.xysdk.ui.fragment.ShotFragment;
import com.lorretra.xysdk.utils.ContextPropertyUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupManage {

    /**
     * Created on the first getInstance call and reused afterwards, so the fetched data and flags
     * persist across rounds.
     */
    private static PopupManage instance;

    /**
     * The same list object is cleared and refilled on each completed round, so holders of
     * getLstFragments see the new contents.
     */
    private final ArrayList<BaseFragment2> fragments = new ArrayList<>();
    /**
     * Static and public, so initData runs at most once until refreshData clears it.
     */
    public static boolean hasInit = false;

    private PopupManage() {}


    private LevelUpBaseBean.Info levelUpInfo;

    private final List<CouponBaseBean> coupons = new ArrayList<>();

    private ActivityDescBean.Info rechargeActivityInfo;

    private ActivityDescBean.Info shotActivityInfo;

    /**
     * One flag per request; all four must be true before popups are built, and both success and
     * failure set them.
     */
    private boolean levelUpDone = false;
    private boolean rechargeDone = false;
    private boolean shotDone = false;
    private boolean couponsDone = false;

    public static PopupManage getInstance() {
        if (instance == null) {
            instance = new PopupManage();
        }
        return instance;
    }

    private void requestLevelUpInfo() {
        // 查询升级信息
        ServerApi.getLevelUp(new ApiCallbacks.ResultCallback<LevelUpBaseBean>() {
            @Override
            public void onFailure(int errCode, String errorMsg) {
                levelUpDone = true;
                checkAllRequestStatus();
            }

            @Override
            public void onSuccess(LevelUpBaseBean baseBean) {
                if (baseBean != null) {
                    // A null bean leaves the previous levelUpInfo in place, and so does a failure.
                    levelUpInfo = baseBean.getLevelup();
                }
                levelUpDone = true;
                checkAllRequestStatus();
            }
        });
    }


    /**
     * 请求当前活动开启的充值活动
     */
    private void requestActivityRechargeInfo() {
        ServerApi.getActivityRecharge(new ApiCallbacks.ResultCallback<ActivityDescBean>() {
            @Override
            public void onFailure(int errCode, String errorMsg) {
                rechargeDone = true;
                checkAllRequestStatus();
            }

            @Override
            public void onSuccess(ActivityDescBean baseBean) {
                // On failure the previous rechargeActivityInfo stays in use.
                rechargeActivityInfo = baseBean.getActivity();
                rechargeDone = true;
                checkAllRequestStatus();
            }
        });
    }

    /**
     * 请求当前活动开启的截屏活动
     */
    private void requestActivityShotInfo() {
        ServerApi.getActivityShotInfo(new ApiCallbacks.ResultCallback<ActivityDescBean>() {
            @Override
            public void onFailure(int errCode, String errorMsg) {
                shotDone = true;
                checkAllRequestStatus();
            }

            @Override
            public void onSuccess(ActivityDescBean baseBean) {
                shotActivityInfo = baseBean.getActivity();
                shotDone = true;
                checkAllRequestStatus();
            }
        });
    }

    /**
     * 请求当前活动开启的优惠券
     */
    private void requestCouponsInfo() {
        ServerApi.getPresenterCouponsInfo(new ApiCallbacks.ResultCallback<CouponPresenterInfo>() {
            @Override
            public void onFailure(int errCode, String errorMsg) {
                couponsDone = true;
                checkAllRequestStatus();
            }

            @Override
            public void onSuccess(CouponPresenterInfo baseBean) {
                // Cleared only on success, so a failed request keeps the previous coupon list.
                coupons.clear();
                if (baseBean != null && baseBean.getPresenttickets() != null) {
                    List<CouponPresenterInfo.Info> presenttickets = baseBean.getPresenttickets();
                    for (int i = 0; i < presenttickets.size(); i++) {
                        CouponPresenterInfo.Info info = presenttickets.get(i);
                        // Each ticket is added once per count, for example one entry with count 3
                        // and another with count 1 yield four coupons.
                        for (int j = 0; j < info.getCount(); j++) {
                            coupons.add(info.getTicket());
                        }
                    }
                }
                couponsDone = true;
                checkAllRequestStatus();
            }
        });
    }

    /**
     * Synchronized so the check and reset of the four flags run under one lock. Resetting first
     * lets the next round start from all false.
     */
    private synchronized void checkAllRequestStatus() {
        if (levelUpDone && rechargeDone && shotDone && couponsDone) {
            levelUpDone = rechargeDone = shotDone = couponsDone = false;
            fragments.clear();

            if (levelUpInfo != null) {
                fragments.add(LevelUpFragment.newInstance(levelUpInfo));
            }
            // 看看充值是不是开启的
            if (XySdkConfig.isRechargeModeEnable()) {
                if (rechargeActivityInfo != null) {
                    if (!TextUtils.isEmpty(rechargeActivityInfo.getUrl())) {
                        // The recharge popup also needs recharge mode on and a non-empty url, and
                        // the url with its display count decides via ContextPropertyUtils whether
                        // it shows today.
                        if (ContextPropertyUtils.needShowPopupWindowToday(XySdkConfig.currentActivity, rechargeActivityInfo.getUrl(), rechargeActivityInfo.getDisplaycount())) {
                            fragments.add(RechargeFragment.newInstance(rechargeActivityInfo.getUrl()));
                        }
                    }
                }
            }

            if (shotActivityInfo != null) {
                // 看看截屏是否有必要弹出
                if (!TextUtils.isEmpty(shotActivityInfo.getImageurl()) && !TextUtils.isEmpty(shotActivityInfo.getLink())) {
                    // The screenshot popup needs both an image url and a link, and passes a fixed
                    // 9999 as the count with the image url as key.
                    if (ContextPropertyUtils.needShowPopupWindowToday(XySdkConfig.currentActivity, shotActivityInfo.getImageurl(), 9999)) {
                        fragments.add(ShotFragment.newInstance(shotActivityInfo.getImageurl(), shotActivityInfo.getLink(), shotActivityInfo.getDisplaytime()));
                    }
                }
            }

            if (coupons.size() > 0) {
                fragments.add(ReceiveCouponsFragment.newInstance(coupons));
            }

            // The activity is started on the UI thread of XySdkConfig.currentActivity, with
            // FLAG_ACTIVITY_NEW_TASK, and only when at least one fragment was added.
            if (!fragments.isEmpty()) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(XySdkConfig.currentActivity, PopupManageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        XySdkConfig.currentActivity.startActivity(intent);
                    }
                });
            }
        }
    }

    public ArrayList<BaseFragment2> getLstFragments() {
        return fragments;
    }


    public void initData() {
        if (hasInit) {
            return;
        }
        hasInit = true;
        // The start time is saved before the requests go out, so shouldRefreshData measures from
        // the start of the round.
        long now = System.currentTimeMillis();
        // 保存一个时间出来
        ContextPropertyUtils.setLong(XySdkConfig.currentActivity, "popup_manage_init_data_time", now);
        requestLevelUpInfo();
        requestActivityRechargeInfo();
        requestActivityShotInfo();
        requestCouponsInfo();
    }

    // 重新获取所有数据
    public void refreshData() {
        // Clearing the flag is what lets initData run again.
        hasInit = false;
        initData();
    }

    public boolean shouldRefreshData() {
        // A missing value reads as 0, which always asks for a refresh.
        long lastTime = ContextPropertyUtils.getLong(XySdkConfig.currentActivity, "popup_manage_init_data_time", 0L);
        if (lastTime == 0) {
            return true;
        }
        // 看看是不是超过1分钟了 超过就需要刷新
        return System.currentTimeMillis() - lastTime >= 60 * 1000;
    }
}
