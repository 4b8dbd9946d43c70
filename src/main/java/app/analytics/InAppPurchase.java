/*
 * Holds one Play purchase's order id, token, product id, purchase and expiry times and auto-renew
 * flag, all fixed at construction and read through getters.
 */
package app.analytics;

/**
 * One Play purchase as kept in inapp_detail.
 */
public class InAppPurchase {
    private String orderId;
    private String purchaseToken;
    private String productId;
    /**
     * Both times are kept as strings; this class neither parses nor checks their format.
     */
    private String purchaseTime;
    private String expireTime;
    private boolean autoRenewing;

    public InAppPurchase(String orderId, String purchaseToken, String productId, String purchaseTime, String expireTime, boolean autoRenewing) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.expireTime = expireTime;
        this.autoRenewing = autoRenewing;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Gives the same value as getProductId, for callers that ask for the sku.
     */
    public String getSku() {
        return productId;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public boolean getAutoRenewing() {
        return autoRenewing;
    }
}
