/*
 * Drives a payment from the demo game's pay button through the XY pay centre screen to the XY
 * billing server and back to XiaoyaoApi's pay callback. The game logs in first, the pay centre is
 * built from the intent the button started, test code marks the order paid, and the finish button
 * on the result page produces the result code logged under XiaoyaoApi.
 */
package com.veltevio.bridge.demo.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.XyTestSupport.started;
import static testsupport.XyTestSupport.text;
import static testsupport.XyTestSupport.view;
import static testsupport.XyTestSupport.waitFor;

import android.support.v4.app.Fragment;

import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.xy.PayRequests;
import stubs.xy.XyServer;
import testsupport.Demo;
import testsupport.FreshSdkTest;
import testsupport.PaidOrders;
import testsupport.StandIns;

/** The demo game's pay button through N7277, GP and XiaoyaoApi to the XY pay centre; the order paid by test code. */
@RunWith(RobolectricTestRunner.class)
public class DemoPayTest extends FreshSdkTest {

    @Test
    public void demoOrderPaidByQrReachesXiaoyaoApiAsPaid() throws Exception {
        StandIns.gp();
        XyServer xy = StandIns.xy();
        Demo demo = Demo.launch();
        demo.initAndLogin("alice", "19900101");
        demo.click("pay_item_1"); // 6 yuan
        SdkUserCenterActivity center = Robolectric.buildActivity(SdkUserCenterActivity.class,
                started(SdkUserCenterActivity.class)).setup().get();
        // The 6 yuan item is shown as ￥6.00 and reaches billing as amount 600, one hundredth of a
        // yuan per unit.
        waitFor(() -> text(center, "tv_pay_value").equals("￥6.00"));
        // QR payment must be chosen before btn_pay; the order reaches billing only after btn_pay.
        view(center, "pay_action_qr").performClick();
        view(center, "btn_pay").performClick();
        PayRequests.Billing billing = PayRequests.billing(xy);
        waitFor(() -> billing.lastOrder() != null);
        PayRequests.Order order = billing.lastOrder();
        assertEquals(600, order.amount);
        assertTrue(order.extorderno.startsWith("demo")); // the order id the N7277 layer set

        // Once billing holds the order as paid, the centre switches to HomeFragment, found by
        // polling the support fragment manager.
        PaidOrders.markPaid(billing, order.orderno);
        Fragment[] result = new Fragment[1];
        waitFor(() -> (result[0] = center.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElse(null)) != null);
        view(result[0], "btn_finish").performClick();
        // Finishing from the result page reports resultCode 202 to XiaoyaoApi's onPayFinished.
        assertTrue(ShadowLog.getLogsForTag("XiaoyaoApi").stream().anyMatch(l -> l.msg.equals("onPayFinished: resultCode:202")));
    }
}
