package app.callback2;

/**
 * FirebaseHelper casts the current activity to this type when no stored purchases are found.
 */
public interface PurchaseListener {
    void startPurchase();
    void getInAppDataFromBillingClient();
    /** A purchase went through: the screen refreshes its premium state. */
    void onPurchased();
    void onCancelled();
}
