/*
 * Tests of the purchase path: message 55 buys item 5, and the game is told only when the purchase
 * is paid and consumed. Ids outside 1 to 199 start no flow at all.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    /** The billing stand-in answers unpaid; only this test makes it paid. */
    private static void setPaid(boolean paid) throws Exception {
        Field field = BillingClient.class.getDeclaredField("paid");
        field.setAccessible(true);
        // The receiver is null because the field is static; the value holds for every client in
        // this JVM.
        field.setBoolean(null, paid);
    }

    @Test
    public void paidPurchaseIsConsumedAndReachesTheGame() throws Exception {
        setPaid(true);
        try {
            GameLaunch app = GameLaunch.start();
            app.send(55);
            assertTrue(GameLaunch.logs("native").contains("notifyItemBought 5"));
            List<String> billing = GameLaunch.logs("Billing");
            assertEquals("purchase flow cn5 paid", billing.get(0));
            // Consumption is logged after the flow, and the game has already been told of item 5.
            assertTrue(billing.get(1).startsWith("consumed "));
        } finally {
            // The value is reset even if an assertion fails, so the other tests run unpaid.
            setPaid(false);
        }
    }

    @Test
    public void unpaidPurchaseAndItemsOutOfRangeReachNothing() {
        GameLaunch app = GameLaunch.start();
        app.send(55);
        app.game.buyItem(0);
        // 0 and 200 are just outside buyItem's 1 to 199 range, so neither one logs a flow.
        app.game.buyItem(200);
        app.run(1);
        assertEquals(List.of("purchase flow cn5 unpaid"), GameLaunch.logs("Billing"));
        assertTrue(GameLaunch.logs("native").stream().noneMatch(msg -> msg.startsWith("notifyItemBought")));
    }
}
