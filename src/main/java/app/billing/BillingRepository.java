/*
 * Connects to Play Billing when constructed and, once set up, looks up the single premium product
 * and the user's owned in-app purchases. Results arrive on billing callbacks and are posted into
 * three LiveData lists that observers read: product details, formatted prices and purchases.
 * Purchases made later through launchBillingFlow come back through onPurchasesUpdated and replace
 * the purchase list.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The premium product, its price and the user's in-app purchases, as Play Billing reports them;
 * the premium screen reads them through PremiumViewModel.
 */
public class BillingRepository implements PurchasesUpdatedListener {
    /**
     * Each list starts empty, so observers get an empty list before Play has answered.
     */
    public final MutableLiveData productDetails = new MutableLiveData(new ArrayList());
    public final MutableLiveData priceList = new MutableLiveData(new ArrayList());
    public final MutableLiveData purchaseHistory = new MutableLiveData(new ArrayList());
    private final BillingClient billingClient;

    public BillingRepository(Context context) {
        // Registering this class as listener routes every purchase update to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        // The connection is asynchronous; nothing is queried until setup finishes.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Queries run only after a successful setup; any other response leaves all three
                // lists empty.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProduct();
                    // The owned-purchases answer goes through onPurchasesUpdated too, so it fills
                    // purchaseHistory the same way a new purchase does.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                            (result, purchases) -> onPurchasesUpdated(result, purchases));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryProduct() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("com.ma.dictionary.premiumuser").setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                (result, details) -> {
                    ArrayList prices = new ArrayList();
                    for (ProductDetails detail : details) {
                        // One formatted price is added per returned product, in the order Play
                        // returns them, so prices lines up with productDetails by index.
                        prices.add(detail.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    }
                    // postValue is used because this callback is not assumed to run on the main
                    // thread.
                    productDetails.postValue(new ArrayList(details));
                    priceList.postValue(prices);
                });
    }

    /** Opens Play's purchase sheet; a purchase made there comes back through onPurchasesUpdated. */
    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A failed response or a null list leaves the previous purchase list in place.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseHistory.postValue(new ArrayList(purchases));
        }
    }
}
