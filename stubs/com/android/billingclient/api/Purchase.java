/* Stand-in for the billing library's Purchase: see BillingClient. */
package com.android.billingclient.api;

public class Purchase {

    private final String orderId, sku, purchaseToken;
    private final long purchaseTime;

    public Purchase(String orderId, String sku, long purchaseTime, String purchaseToken) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
