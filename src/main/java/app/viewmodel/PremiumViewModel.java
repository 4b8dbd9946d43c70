/*
 * Drives the premium purchase screen on top of the application's billing repository, whose product
 * details, price list and purchase history LiveData are shared by reference. onPremiumClicked and
 * onUpgradeClicked first rebuild the owned-purchase list from history. With nothing owned they
 * start the billing flow; otherwise they restore premium state, either at once or through a
 * confirmation dialog. Purchase and restore both set the premium and purchase-status flags through
 * NetworkUtils and copy purchases with FirebaseHelper, and the success paths restart
 * SplashActivity and finish the current screen. init must run first, because it supplies the
 * Activity used for dialogs, toasts and navigation and computes the displayed price.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.analytics.BillingFlow;
import app.analytics.FirebaseHelper;
import app.analytics.Analytics;
import java.util.Collections;
import app.callback.ProgressView;
import app.prefs.NetworkUtils;
import app.res.ColorIds;
import app.res.StringIds2;
import app.util.SyncState;

public class PremiumViewModel extends AndroidViewModel {

    private String premiumSku;
    private final String productType = "InApp";
    public MutableLiveData productDetails;
    public MutableLiveData priceList;
    private Context context;
    private Activity activity;
    private ProgressView repository;
    private MutableLiveData purchaseHistory;
    public boolean isPremiumUser = false;
    private ArrayList purchases;
    private String currency = "$";
    private String price;
    private float priceValue;
    /**
     * launchBillingFlow emits its BillingFlowParams through this object rather than starting
     * billing itself, so an observer of billingFlow performs the actual launch.
     */
    public BillingFlow billingFlow = new BillingFlow();

    public BillingFlow restoreFlow = new BillingFlow();

    /**
     * The Application must be the GlobalApplication subclass, or these casts throw
     * ClassCastException.
     */
    public PremiumViewModel(Application application, ProgressView context) {
        super(application);
        repository = context;
        productDetails = ((GlobalApplication)application).getBillingRepository().productDetails;
        priceList = ((GlobalApplication)application).getBillingRepository().priceList;
		purchaseHistory = ((GlobalApplication)application).getBillingRepository().purchaseHistory;
        premiumSku = "com.ma.dictionary.premiumuser";
    }


    private void launchBillingFlow() {

        try{
            // Only the first ProductDetails is offered; a null or empty list throws inside the try
            // and ends in the generic toast instead of a purchase.
            List<BillingFlowParams.ProductDetailsParams> productDetails = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails((ProductDetails) getProductDetails().get(0)).build());
            BillingFlowParams billingFlowParams =
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetails).build();
            billingFlow.emit(billingFlowParams);

        }catch (Exception e) {
            e.printStackTrace();
            SyncState.showToast("Oops, something went wrong. Please try again later.", activity);
        }

    }

    private ArrayList getProductDetails() {

        return (ArrayList) productDetails.getValue();
    }

    /**
     * Rebuilt on every call, so purchases holds one premiumSku entry per matching purchase in the
     * current history, and is empty when history is null or empty.
     */
    private void loadOwnedPurchases() {
        purchases = new ArrayList();
        if (getPurchaseHistory() != null && getPurchaseHistory().size()>0) {
            for (Purchase purchase : (List<Purchase>) getPurchaseHistory()) {
                // Only the first product of each purchase is compared. State 1 is the billing
                // library's PURCHASED state, so pending purchases are not counted.
                if (purchase.getProducts().get(0).equals(premiumSku) && purchase.getPurchaseState() == 1) {
                    purchases.add(premiumSku);
                    System.out.println("purchased list :- "+ purchase.getProducts().get(0));
                }
            }

        }
    }

    /**
     * Used by onUpgradeClicked when a purchase is already owned; it grants premium without a
     * dialog and without leaving the screen.
     */
    private void restorePurchases() {
        NetworkUtils.setPremiumUser(activity, true);
        NetworkUtils.setPurchaseStatus(activity, true);
        if (getPurchaseHistory() != null && getPurchaseHistory().size()>0){
            FirebaseHelper.storeSubscriptions(getPurchaseHistory());
        }
        Analytics.getInstance(context).logEvent("user_action","premium item clicked", "Premium_full_purchase_restore_success");
    }

    private List getPurchaseHistory() {
        return (List)purchaseHistory.getValue();
    }

    /**
     * Positive button of the restore dialog. After granting premium it restarts SplashActivity
     * with CLEAR_TOP, SINGLE_TOP and NEW_TASK so the app re-enters with the new state, then closes
     * the dialog and finishes this Activity.
     */
    private void onRestoreConfirmed(DialogInterface dialog, int which) {
        NetworkUtils.setPremiumUser(activity,true);
        NetworkUtils.setPurchaseStatus(activity, true);
        SyncState.showToastResource( StringIds2.restoreSuccessMessage,activity);
        if (getPurchaseHistory() != null && getPurchaseHistory().size()>0){
            FirebaseHelper.storeSubscriptions(getPurchaseHistory());
        }
        Intent i = new Intent(activity, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        dialog.cancel();
        Analytics.getInstance(context).logEvent("user_action","premium item clicked", "Premium_full_purchase_restore_success");
        activity.finish();
    }

    /**
     * Negative button: premium state stays unchanged, but the Activity is still finished.
     */
    private void onRestoreCancelled(DialogInterface dialog, int which) {
        Analytics.getInstance(context).logEvent("user_action","premium item clicked","Premium_full_purchase_restore_cancel");
        dialog.cancel();
        activity.finish();
    }

    /**
     * Both branches require a signed-in, non-anonymous FirebaseAuth user. Only the buy branch
     * checks connectivity; the restore branch goes straight to the dialog.
     */
    public void onPremiumClicked() {
        Analytics.getInstance(context).logEvent("user_action", "premium item clicked", "Premium_full_purchase_called");
        loadOwnedPurchases();
        if(purchases.size() == 0) {
            if(SyncState.isConnectedOrNotify(context, Boolean.TRUE, null)) {
                if(FirebaseAuth.getInstance().getCurrentUser() == null || FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                    SyncState.showSignInDialog(activity);
                } else {
                    launchBillingFlow();
                }
            }
        } else {
            if(FirebaseAuth.getInstance().getCurrentUser() == null || FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
                SyncState.showSignInDialog(activity);
            } else {
                Analytics.getInstance(context).logEvent("user_action","premium item clicked", "Premium_full_purchase_restore_called");
                showRestoreDialog();
            }
        }
    }


    /**
     * Called with the completed purchases. context must be an Activity, because it is cast so it
     * can be finished after SplashActivity starts.
     */
    public void onPurchaseSuccess(List purchaseList) {
        NetworkUtils.setPremiumUser(context, true);
        NetworkUtils.setPurchaseStatus(context, true);
        SyncState.showToastResource( StringIds2.purchaseSuccessMessage,context);
        FirebaseHelper.storeSubscriptions(purchaseList);
        Analytics.getInstance(context).logEvent("user_action", "premium item clicked", "Premium_full_purchase_success");
        Intent i = new Intent(context, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
        ((Activity) context).finish();
    }


    public void init(Context context) {
        this.context = context;
        activity = (Activity)context;
        // A stored rate of zero or less falls back to 1.00 and "$". The shown price is 99 percent
        // of the rate, formatted with at most two decimals, so a rate of 2 gives the currency
        // followed by " 1.98".
        priceValue = NetworkUtils.getPriceRate(context);
        if(priceValue <= 0) {
            priceValue = (float) 1.00;
            currency = "$";
        } else {
            currency = NetworkUtils.getCurrencySymbol(context);
        }

        double priceWithDiscount = priceValue * 0.99;
        NumberFormat formatter = new DecimalFormat("###.##");
        price = currency + " " +  formatter.format(priceWithDiscount);
    }


    /**
     * Stops the busy state before asking the ProgressView to show its result.
     */
    public void hideUpgradeView() {
        repository.setBusy(false);
        repository.showResult();
    }

    /**
     * Builds a non-cancelable dialog whose Ok and Cancel buttons route to onRestoreConfirmed and
     * onRestoreCancelled, both of which finish the Activity.
     */
    public void showRestoreDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView title = new TextView(activity);
        title.setText(StringIds2.restoreDialogTitle);
        title.setBackgroundColor(activity.getResources().getColor(ColorIds.colorLowerL));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder .setCancelable(false)
                .setCustomTitle(title)
                .setMessage(StringIds2.restoreDialogMessage)
                .setPositiveButton("Ok", (dialog, which) -> onRestoreConfirmed(dialog,which))
                .setNegativeButton("Cancel", (dialog, which) -> onRestoreCancelled(dialog,which));

        // The dialog is shown only while the Activity is not finishing, because a window cannot be
        // attached to an Activity that is going away.
        if(!activity.isFinishing()) {
            AlertDialog alert = builder.show();
            Button btnOk = alert.findViewById(android.R.id.button1);
            // A null transformation method keeps the button labels as written, dropping the
            // default all-caps styling.
            btnOk.setTransformationMethod(null);
            Button btnCancel = alert.findViewById(android.R.id.button2);
            btnCancel.setTransformationMethod(null);
            TextView tv = alert.findViewById(android.R.id.message);
            tv.setGravity(Gravity.CENTER);
            alert.show();
        }
    }

    /**
     * Unlike onPremiumClicked, this path has no sign-in check: it restores owned premium
     * immediately, then hides the progress view.
     */
    public void onUpgradeClicked() {
        loadOwnedPurchases();
        if(purchases.size() == 0) {
            if(SyncState.isConnectedOrNotify(context, Boolean.TRUE, null)) {
                launchBillingFlow();
            }
        } else {
            restorePurchases();
            repository.hideProgress();
        }
    }

}
