/*
 * Activity built on AdActivity that creates a BillingManager in onCreate and uses it in buyItem to
 * launch purchases.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

public class BillingActivity extends AdActivity{
    public static final String TAG = "119fff";
        private BillingManager billingManager;

        /**
         * 购买
         */
        public void buyItem(int id) {
            // Only ids 1 to 199 launch a purchase: id 5 becomes product "cn5", while 0 or 200 does
            // nothing.
            if ((id <= 199) && (id > 0)) {
                billingManager.launchPurchase(this, "cn"+id);
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 购买
            billingManager = new BillingManager(this);
        }

}
