/*
 * Runs an SDK user center as a full-screen activity with a left panel that slides in and out and a
 * right panel for sub-pages. The launch intent's "type" extra picks either a payment page or the
 * user-center page, which may carry a link taken from "nextPage" or "link"; both are opened
 * through onFragmentShow. switchFragment decides which container each new fragment goes into, and
 * fragmentStack tracks the right-side pages so that hides and back presses remove them in order.
 * paymentFragment and userCenterFragment are the root pages. Hiding a root or a PersistentFragment
 * closes the whole center: the panel slides out, the activity finishes, and a small floating
 * window may be created.
 */
package com.lorretra.xysdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.PopupManage;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.fragment.HomeFragment;
import com.lorretra.xysdk.ui.fragment.PayFragment;
import com.lorretra.xysdk.ui.fragment.UserCenterFragment;
import com.lorretra.xysdk.ui.fragment.BaseFragment2;
import com.lorretra.xysdk.ui.fragment.PersistentFragment;
import com.lorretra.xysdk.utils.ScreenUtils;
import com.lorretra.xysdk.view.FloatWindowManager;

import java.util.ArrayList;
import java.util.List;

import com.lorretra.xysdk.config.ApiCallbacks.FragmentChangeListener;

/**
 * Implements FragmentChangeListener so that every page it creates calls back here to open, hide or
 * close all pages.
 */
public class SdkUserCenterActivity extends FragmentActivity implements FragmentChangeListener {

    /**
     * Root pay page held in the left container. It is null when pay was opened as a right-side
     * sub-page or after the roots are cleared, and it receives onPayCallback when the center
     * closes.
     */
    private PayFragment paymentFragment;

    private TranslateAnimation hideAnimation;

    private FrameLayout leftContainer;

    private RelativeLayout backgroundLayout;

    private int leftContainerId;

    private int containerRightId;

    private FrameLayout rightContainer;

    /**
     * Right-side pages opened after the root, with the top page at the end; the right container is
     * set GONE once this list empties.
     */
    private final List<BaseFragment2> fragmentStack = new ArrayList<>();

    /**
     * A value of 1 opens the payment page; anything else, including the -1 default when the extra
     * is missing, opens the user center.
     */
    private int pageType;
    private String linkUrl = "";

    private UserCenterFragment userCenterFragment;

    public SdkUserCenterActivity() {

    }


    /**
     * Returns early while a hide is still running, so repeated close requests do not restart the
     * slide. Otherwise it slides the left panel one full width to the left over 500 ms, and only
     * when the slide ends does it hide the panel and finish the activity.
     */
    private void animateHide() {
        if (hideAnimation != null && hideAnimation.hasStarted() && !hideAnimation.hasEnded()) {
            return;
        }
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        hideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        hideAnimation.setDuration(500);
        leftContainer.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                leftContainer.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides the left panel in from one full width off the left edge to its resting place over 500
     * ms.
     */
    private void animateShow() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(500);
        leftContainer.startAnimation(animation);
    }

    /**
     * The finish waits for the hide animation to end, so the floating-window and pay callbacks
     * below run while the activity is still alive. The floating window is skipped when the app's
     * package name matches the one checked here.
     */
    private void closeCenterView() {
        animateHide();
        if (!"com.lorretra.market".equals(getApplicationContext().getPackageName())) {
            FloatWindowManager.createSmallWindow(XySdkConfig.currentActivity);
        }
        if (paymentFragment != null) {
            paymentFragment.onPayCallback();
        }
    }


    /**
     * Sizes the panels for the current orientation and then opens the first page. In portrait both
     * panels get 80% of the screen width; for example, 1080 px gives (int) 864.0 = 864 px.
     */
    private void initView() {
        leftContainer = (FrameLayout) findViewById((leftContainerId = ResourceUtils.getWidgetId(this, "container_left")));
        containerRightId = ResourceUtils.getWidgetId(this, "container_right");
        rightContainer = (FrameLayout) findViewById(ResourceUtils.getWidgetId(this, "container_right"));

        backgroundLayout = (RelativeLayout) findViewById(ResourceUtils.getWidgetId(this, "rl_bg"));

        // A tap on the background outside the panels closes the whole center.
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCenterView();
            }
        });
        // In landscape the right panel sits beside the left one, and each panel takes its width
        // from a fixed dimension resource.
        if (ScreenUtils.isLandscape(this)) {
            RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightContainer.getLayoutParams();
            rightParams.addRule(RelativeLayout.RIGHT_OF, leftContainer.getId());
            rightParams.width = getResources().getDimensionPixelSize(ResourceUtils.getDimenId(this,
                    "xy_new1600_user_center_home_width_big"));
            rightContainer.setLayoutParams(rightParams);

            RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftContainer.getLayoutParams();
            leftParams.width = getResources().getDimensionPixelSize(ResourceUtils.getDimenId(this,
                    "xy_new1600_user_center_home_width_small"));
            leftContainer.setLayoutParams(leftParams);
        } else {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightContainer.getLayoutParams();
            // Drops any RIGHT_OF rule so the right panel is not placed beside the left one in
            // portrait.
            rightParams.removeRule(RelativeLayout.RIGHT_OF);
            rightParams.width = width;
            rightContainer.setLayoutParams(rightParams);

            RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftContainer.getLayoutParams();
            leftParams.width = width;

            leftContainer.setLayoutParams(leftParams);
        }

        if (pageType == 1) {
            showPaymentCenter();
        } else {
            showUserCenter(TextUtils.isEmpty(linkUrl) ? null : linkUrl);
        }
    }

    private void showPaymentCenter() {
        BaseFragment2 fragment = PayFragment.newInstance();
        fragment.setFragmentChangeListener(this);
        onFragmentShow(fragment);
    }

    /**
     * Refreshes stale popup data before building the page. A null url is stored under "link" when
     * no link was given.
     */
    private void showUserCenter(String url) {
        PopupManage popupManage = PopupManage.getInstance();
        if (popupManage.shouldRefreshData()) {
            popupManage.refreshData();
        }
        Bundle arguments = new Bundle();
        arguments.putString("link", url);

        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(arguments);
        fragment.setFragmentChangeListener(this);
        onFragmentShow(fragment);
    }

    /**
     * Placement rules. A PayFragment goes left as the root, unless a UserCenterFragment is already
     * present; then it goes right and paymentFragment is cleared, so it is treated as a sub-page.
     * A HomeFragment goes left only when a root pay page exists. A UserCenterFragment goes left,
     * and any other page goes right. A fragment that is already added is only shown.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            int idWidget;
            if (fragment instanceof PayFragment) {
                idWidget = leftContainerId;
                paymentFragment = (PayFragment) fragment;
                // When the user center is already shown, the pay page opens on the right side
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment t : fragments) {
                        if ((t instanceof UserCenterFragment)) {
                            idWidget = containerRightId;
                            paymentFragment = null;
                            break;
                        }
                    }
                }
            } else if (fragment instanceof HomeFragment) {
                idWidget = leftContainerId;
                if (paymentFragment == null) {
                    idWidget = containerRightId;
                }
            } else if (fragment instanceof UserCenterFragment) {
                idWidget = leftContainerId;
            } else {
                idWidget = containerRightId;
            }
            transaction.add(idWidget, fragment);
            transaction.addToBackStack(null);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    public void onFragmentCloseAll(BaseFragment2 fragment) {
        closeCenterView();
    }

    @Override
    public void onFragmentShow(BaseFragment2 fr) {
        switchFragment(fr);
        if (fr instanceof UserCenterFragment) {
            userCenterFragment = (UserCenterFragment) fr;
            return;
        }
        if (this.paymentFragment == fr) {
            return;
        }
        if (fragmentStack.contains(fr)) {
            while (fragmentStack.size() != 0) {
                BaseFragment2 topFragment = fragmentStack.get(fragmentStack.size() - 1);
                if (topFragment.equals(fr)) {
                    break;
                }
                onFragmentHide(fragmentStack.get(fragmentStack.size() - 1));
                if (topFragment instanceof PersistentFragment) {
                    // 常驻页面被隐藏时整个中心已关闭，不再往下退
                    break;
                }
            }
            return;
        } else {
            // A new page is pushed on top, and the right panel is made visible to hold it.
            fragmentStack.add(fr);
            if (fragmentStack.size() >= 1) {
                rightContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public PayFragment getHomePayFragment() {
        return paymentFragment;
    }

    /**
     * A stacked, non-persistent page is popped, and then the new top is refreshed. If the stack
     * empties, the right panel is hidden and the roots are refreshed. A PayFragment that was
     * opened as a sub-page reports its own pay callback. Any other page, such as a root or a
     * persistent page, closes everything.
     */
    @Override
    public void onFragmentHide(BaseFragment2 fr) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(fr).commit();

        if (fragmentStack.contains(fr) && !(fr instanceof PersistentFragment)) {
            fragmentStack.remove(fr);
            if (fr instanceof PayFragment && this.paymentFragment == null) {
                ((PayFragment) fr).onPayCallback();
            }
            if (fragmentStack.size() == 0) {
                rightContainer.setVisibility(View.GONE);
                if (userCenterFragment != null) {
                    userCenterFragment.updateData();
                }
                if (paymentFragment != null) {
                    paymentFragment.updateData();
                }
            } else {
                fragmentStack.get(fragmentStack.size() - 1).updateData();
            }
        } else {
            if (paymentFragment != null) {
                paymentFragment.onPayCallback();
            }
            // The roots are cleared before closeCenterView, so onPayCallback is not called a
            // second time there.
            userCenterFragment = null;
            this.paymentFragment = null;
            closeCenterView();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Pops the top page and shows the new top again; because that page is already on top,
     * onFragmentShow only re-shows it. With no pages stacked, a root pay page reports its callback
     * and the activity finishes at once, without the slide-out animation.
     */
    @Override
    public void onBackPressed() {
        if (!fragmentStack.isEmpty()) {
            onFragmentHide(fragmentStack.get(fragmentStack.size() - 1));
            if (!fragmentStack.isEmpty()) {
                onFragmentShow(fragmentStack.get(fragmentStack.size() - 1));
            } else if (userCenterFragment == null && paymentFragment == null) {
                finish();
            }
        } else if (paymentFragment != null) {
            paymentFragment.onPayCallback();
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras before the layout is built, because initView opens the first page from
        // them. The first "nextPage" entry takes priority over "link".
        pageType = getIntent().getIntExtra("type", -1);
        ArrayList<String> nextPageId = getIntent().getStringArrayListExtra("nextPage");
        linkUrl = nextPageId != null && !nextPageId.isEmpty() ? nextPageId.get(0) : getIntent().getStringExtra("link");
        // The window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourceUtils.getLayId(this, "sdk_main_layout"));
        initView();
        animateShow();
    }

    /**
     * Handles a new request on the existing instance. It re-reads the same extras and opens the
     * requested page without rebuilding the layout or replaying the slide-in.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageType = intent.getIntExtra("type", -1);
        ArrayList<String> nextPageId = intent.getStringArrayListExtra("nextPage");
        linkUrl = nextPageId != null && !nextPageId.isEmpty() ? nextPageId.get(0) : intent.getStringExtra("link");
        if (pageType == 1) {
            showPaymentCenter();
        } else {
            showUserCenter(TextUtils.isEmpty(linkUrl) ? null : linkUrl);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }
}
