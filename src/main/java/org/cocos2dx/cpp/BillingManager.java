/*
 * A purchase runs in three asynchronous steps. launchPurchase queries the product details and
 * opens the purchase flow. The client's listener, onPurchasesUpdated, receives the result and
 * consumes each paid purchase. After a successful consume, the item number is sent to the game.
 * The one BillingClient built in the constructor is shared by all three steps.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * Buys items through Google Play Billing; product "cnN" is item N. Each completed purchase is
 * consumed, so that the item can be bought again, and then reaches the game.
 */
public class BillingManager {
    private final BillingClient billingClient;

    public BillingManager(Activity activity) {
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        // Both connection callbacks only log. The launchPurchase calls that follow still go to
        // this client.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.e("fff", "billing setup " + billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("fff", "billing disconnected");
            }
        });
    }

    public void launchPurchase(Activity activity, String productId) {
        // This queries exactly one in-app product, the one that was asked for.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // A failed query, or an unknown product, ends here with only a log entry, and no
            // purchase flow opens.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || skuDetailsList == null || skuDetailsList.isEmpty()) {
                Log.e("fff", "no product " + productId);
                return;
            }
            // The list holds at most the one queried product, so its first entry is the one
            // bought.
            billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
        });
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, reaches neither consume nor the game.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.e("fff", "purchase not completed: " + billingResult.getResponseCode());
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and other non-purchased states are skipped, so they are not consumed here.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            // The game is notified only inside the consume callback and only on OK. A failed
            // consume therefore reports nothing.
            billingClient.consumeAsync(params, (result, purchaseToken) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (String sku : purchase.getSkus()) {
                        // substring(2) drops the "cn" prefix: "cn5" gives item 5. SKUs are
                        // expected in the cnN form that buyItem builds.
                        Game.notifyBuySuccess(Integer.parseInt(sku.substring(2)));
                    }
                }
            });
        }
    }
}
