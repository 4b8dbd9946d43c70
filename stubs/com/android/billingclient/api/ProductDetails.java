// Stand-in for Play Billing's ProductDetails: the app's one in-app product at US$ 0.99.
package com.android.billingclient.api;

public final class ProductDetails {
    ProductDetails() {
    }

    public String getTitle() {
        return "Premium";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails();
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return "$0.99";
        }
    }
}
