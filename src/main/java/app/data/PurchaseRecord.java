/*
 * Holds a purchase's sku prefix, token, order id and time text, normalising the order id and
 * trimming the time in the constructor.
 */
package app.data;

public class PurchaseRecord {
    private String skuPrefix;
    private String purchaseToken;
    private String orderId = "";
    private String purchaseTime;

    public PurchaseRecord(String skuPrefix, String purchaseToken, String orderId, String purchaseTime) {
        this.skuPrefix = skuPrefix;
        this.purchaseToken = purchaseToken;
        // An id of "123" becomes "123."; null, empty or blank ids become "". purchaseTime must be
        // non-null, and with no comma the start index becomes 1, dropping one character.
        if(orderId != null && orderId.trim().length() > 0){
            this.orderId = orderId+".";
        }else{
            this.orderId = "";
        }
        // keeps the part after the first ", "
        this.purchaseTime = purchaseTime.substring(purchaseTime.indexOf(",") + 2, purchaseTime.length());
    }

    public String getSkuPrefix(){
        return this.orderId;
    }
    public String getPurchaseToken() {
        return purchaseToken;
    }
    public String getOrderId(){
        return this.skuPrefix;
    }

}
