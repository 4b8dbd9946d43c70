/*
 * Immutable purchase record; toMap turns its seven fields into one map per call.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

/**
 * A purchase as stored under user_detail/{uid}/inapp_details; FirebaseHelper reads the same
 * field names back when it restores purchases.
 */
public class PurchaseDetail {
    private final String appName;
    private final String orderId;
    private final String purchaseToken;
    private final String sku;
    private final String expireTime;
    /**
     * Times are kept as strings exactly as given; no parsing or format check happens here.
     */
    private final String purchaseTime;
    private final boolean autoRenew;

    public PurchaseDetail(String appName, String orderId, String purchaseToken, String sku, String expireTime, String purchaseTime, boolean autoRenew) {
        this.appName = appName;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.expireTime = expireTime;
        this.purchaseTime = purchaseTime;
        this.autoRenew = autoRenew;
    }

    /**
     * Each call returns a new HashMap, so callers may change it without touching this object.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_name", appName);
        map.put("order_id", orderId);
        map.put("purchase_token", purchaseToken);
        map.put("sku", sku);
        map.put("expire_time", expireTime);
        map.put("purchase_time", purchaseTime);
        // The flag goes under is_autorenew, so any reader of the stored document must use that
        // key.
        map.put("is_autorenew", autoRenew);
        return map;
    }
}
