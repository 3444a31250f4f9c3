package testsupport;

import stubs.xy.PayRequests;
import stubs.xy.XyServer;

/** Test code only: settles orders on the billing stand-in, which itself leaves every order unpaid. */
public final class PaidOrders {
    private PaidOrders() {
    }

    /**
     * The order is paid. The coupon is used up, platform coins are taken (xypay) or given with the recharge rebate
     * (recharge orders), and the presents go to the player.
     */
    public static void markPaid(PayRequests.Billing billing, String orderno) {
        PayRequests.Order o = billing.orders.get(orderno);
        if (o == null || o.paid) {
            return;
        }
        PayRequests.Wallet w = billing.wallet(o.user);
        if (o.coupon != null) {
            o.coupon.used = true;
        }
        if ("xypay".equals(o.paytype)) {
            w.balance -= o.payAmount;
        } else if (o.isRecharge()) {
            o.rebate = rechargeRebate(billing, o.amount, w);
            w.balance += o.amount + o.rebate;
            w.rechargedThisMonth = true;
        }
        w.experience += o.payAmount / 100;
        w.coupons.addAll(o.presents);
        o.paid = true;
    }

    /** An order of the player, placed as pay.php places it and settled by markPaid (no coupon used). */
    public static PayRequests.Order paidOrder(XyServer server, String user, String appid, String paytype,
                                              String subject, String custom, int amount) {
        PayRequests.Billing billing = PayRequests.billing(server);
        String orderno = "XB" + (100000 + billing.orders.size());
        billing.orders.put(orderno, new PayRequests.Order(orderno, user, appid, paytype, subject, custom, "", amount,
                amount, null));
        markPaid(billing, orderno);
        return billing.orders.get(orderno);
    }

    /** Coins (fen) a recharge of {@code amount} earns: the month's first recharge, else the stage rule it reaches. */
    private static int rechargeRebate(PayRequests.Billing billing, int amount, PayRequests.Wallet w) {
        if (!w.rechargedThisMonth && billing.prerogativeRatio > 0) {
            return amount * billing.prerogativeRatio / 100;
        }
        if ("stage".equals(billing.rechargeRebateType)) {
            int ratio = 0;
            synchronized (billing.rechargeStages) {
                for (int[] stage : billing.rechargeStages) {
                    if (amount >= stage[0]) {
                        ratio = stage[2];
                    }
                }
            }
            return amount * ratio / 100;
        }
        return 0;
    }
}
