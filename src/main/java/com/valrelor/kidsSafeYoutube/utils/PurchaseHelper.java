/*
 * Wraps a BillingClient: the constructor builds it with a listener that forwards purchase updates,
 * then starts a connection at once. Requests go through executeServiceRequest, which runs them now
 * when serviceConnected is set or else hands them to a new connection attempt to run on success.
 * Every setup result, good or bad, is passed to onServiceConnected.
 */
package com.valrelor.kidsSafeYoutube.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Connects to the billing client and hands each of its answers to the PurchaseHelperListener.
 * A request made before the connection is up runs once it is.
 */
public class PurchaseHelper {

    private Context context;
    private BillingClient billingClient;
    private PurchaseHelperListener purchaseHelperListener;
    /**
     * True only after a setup finished with OK, and set back to false on disconnect; requests read
     * it to decide whether to connect first.
     */
    private boolean serviceConnected;

    public PurchaseHelper(Context context, PurchaseHelperListener purchaseHelperListener) {
        this.context = context;
        this.purchaseHelperListener = purchaseHelperListener;
        billingClient = BillingClient.newBuilder(context).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                PurchaseHelper.this.purchaseHelperListener.onPurchasesUpdated(responseCode, purchases);
            }
        }).build();
        startConnection(null);
    }

    private void startConnection(final Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // Any code other than OK leaves the flag false, and the request waiting on this
                // attempt is dropped, not retried; the next request starts another attempt.
                serviceConnected = responseCode == BillingClient.BillingResponse.OK;
                purchaseHelperListener.onServiceConnected(responseCode);
                if (serviceConnected && onConnected != null)
                    onConnected.run();
            }

            @Override
            public void onBillingServiceDisconnected() {
                serviceConnected = false;
            }
        });
    }

    /**
     * While disconnected, every call starts its own connection attempt carrying only its own
     * request.
     */
    private void executeServiceRequest(Runnable request) {
        if (serviceConnected)
            request.run();
        else
            startConnection(request);
    }

    public void getPurchasedItems(final String skuType) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
                        // Only the list is passed on; the response code is not.
                        purchaseHelperListener.onPurchaseHistoryResponse(purchasesList);
                    }
                });
            }
        });
    }

    public void launchBillingFlow(final String skuType, final String sku) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType(skuType).build();
                // The context given to the constructor must be an Activity, or this cast throws.
                billingClient.launchBillingFlow((Activity) context, params);
            }
        });
    }

    public void endConnection() {
        // A client that is not ready is left as is.
        if (billingClient.isReady())
            billingClient.endConnection();
    }

    public interface PurchaseHelperListener {
        void onServiceConnected(int state);

        void onSkuQueryResponse(List<SkuDetails> list);

        void onPurchaseHistoryResponse(List<Purchase> list);

        void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchase);
    }
}
