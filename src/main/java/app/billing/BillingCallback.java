package app.billing;

import java.util.List;

public interface BillingCallback {
    /**
     * purchases is a raw List, so its element type is not checked at compile time.
     */
    void onPurchasesUpdated(com.android.billingclient.api.d_2 billingResult, List purchases);
}
