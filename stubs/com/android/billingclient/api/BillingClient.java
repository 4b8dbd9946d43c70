// Stand-in for Play Billing's BillingClient: connects at once, knows the app's one product
// (com.ma.dictionary.premiumuser, "inapp"), and leaves every purchase unpaid: the billing flow
// ends as USER_CANCELED and queries return only what a test recorded with recordPurchaseForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    static final String PREMIUM_PRODUCT = "com.ma.dictionary.premiumuser";
    private static final List<Purchase> recorded = new ArrayList<>();
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: nothing but a test's own call ever owns a purchase here. */
    public static void recordPurchaseForTest(Purchase purchase) {
        recorded.add(purchase);
    }

    /** Test hook: forgets what recordPurchaseForTest recorded, so one test's purchase doesn't reach the next. */
    public static void clearPurchasesForTest() {
        recorded.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK));
    }

    public void endConnection() {
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = params.productType.equals(ProductType.INAPP) ? new ArrayList<>(recorded) : new ArrayList<>();
        responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), owned);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (product.productId.equals(PREMIUM_PRODUCT) && product.productType.equals(ProductType.INAPP)) {
                found.add(new ProductDetails());
            }
        }
        responseListener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK), found);
    }

    /** The flow opens and the user leaves without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED), Collections.emptyList());
        return BillingResult.of(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType {
        String INAPP = "inapp";
    }
}
