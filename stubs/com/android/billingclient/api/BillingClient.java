/*
 * Stand-in for Google Play's billing library (com.android.billingclient:billing 1.x), which is a
 * billing service and is not rebuilt here: only the members that PurchaseHelper calls. It always
 * answers unpaid, unless a test itself calls setPurchaseForTest.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
    }

    private static Purchase testPurchase;
    private static boolean delivered;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the store answers with this purchase from now on (null: unpaid again). */
    public static void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
        delivered = false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (delivered)
            purchases.add(testPurchase);
        historyListener.onPurchaseHistoryResponse(BillingResponse.OK, purchases);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int response;
        if (testPurchase == null || !testPurchase.getSku().equals(params.getSku())) {
            response = BillingResponse.BILLING_UNAVAILABLE;
            listener.onPurchasesUpdated(response, null);
        } else {
            response = delivered ? BillingResponse.ITEM_ALREADY_OWNED : BillingResponse.OK;
            delivered = true;
            listener.onPurchasesUpdated(response, Collections.singletonList(testPurchase));
        }
        return response;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
