/*
 * Billing purchase-update listener that restates its callback with a raw List.
 */
package app.billing;

import java.util.List;

public interface BillingCallback extends com.android.billingclient.api.PurchasesUpdatedListener {
    void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases);
}
