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
import androidx.lifecycle.s_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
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
import app.billing.ProductDetailsParser;
import app.callback.ProgressView;
import app.network.NetworkUtils;
import app.res.ColorIds;
import app.res.StringIds2;
import app.util.FirebaseSyncHelper;

public class PremiumViewModel extends AndroidViewModel {

    private String premiumSku;
    private final String productType = "InApp";
    public s_2 productDetails;
    public s_2 priceList;
    private Context context;
    private Activity activity;
    private ProgressView repository;
    private s_2 purchaseHistory;
    public boolean isPremiumUser = false;
    private ArrayList purchases;
    private String currency = "$";
    private String price;
    private float priceValue;
    public BillingFlow billingFlow = new BillingFlow();

    public BillingFlow restoreFlow = new BillingFlow();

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
            ProductDetailsParser productDetails = ProductDetailsParser.of(c_2.b_2.a()
                    .b((e_2) getProductDetails().get(0)).a());
            c_2 billingFlowParams =
                    c_2.a().b(productDetails).a();
            billingFlow.emit(billingFlowParams);

        }catch (Exception e) {
            e.printStackTrace();
            FirebaseSyncHelper.showMessage("Oops, something went wrong. Please try again later.", activity);
        }

    }

    private ArrayList getProductDetails() {

        return (ArrayList) productDetails.f();
    }

    private void loadOwnedPurchases() {
        purchases = new ArrayList();
        if (getPurchaseHistory() != null && getPurchaseHistory().size()>0) {
            for (Purchase purchase : (List<Purchase>) getPurchaseHistory()) {
                if (purchase.c().get(0).equals(premiumSku) && purchase.d() == 1) {
                    purchases.add(premiumSku);
                    System.out.println("purchased list :- "+ purchase.c().get(0));
                }
            }

        }
    }

    private void restorePurchases() {
        NetworkUtils.setPremiumPurchased(activity, true);
        NetworkUtils.setFullVersionUnlocked(activity, true);
        if (getPurchaseHistory() != null && getPurchaseHistory().size()>0){
            FirebaseHelper.savePurchases(getPurchaseHistory());
        }
        Analytics.getInstance(context).logEvent("user_action","premium item clicked", "Premium_full_purchase_restore_success");
    }

    private List getPurchaseHistory() {
        return (List)purchaseHistory.f();
    }

    private void onRestoreConfirmed(DialogInterface dialog, int which) {
        NetworkUtils.setPremiumPurchased(activity,true);
        NetworkUtils.setFullVersionUnlocked(activity, true);
        FirebaseSyncHelper.showResourceMessage( StringIds2.restoreSuccessMessage,activity);
        if (getPurchaseHistory() != null && getPurchaseHistory().size()>0){
            FirebaseHelper.savePurchases(getPurchaseHistory());
        }
        Intent i = new Intent(activity, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
        dialog.cancel();
        Analytics.getInstance(context).logEvent("user_action","premium item clicked", "Premium_full_purchase_restore_success");
        activity.finish();
    }

    private void onRestoreCancelled(DialogInterface dialog, int which) {
        Analytics.getInstance(context).logEvent("user_action","premium item clicked","Premium_full_purchase_restore_cancel");
        dialog.cancel();
        activity.finish();
    }

    public void onPremiumClicked() {
        Analytics.getInstance(context).logEvent("user_action", "premium item clicked", "Premium_full_purchase_called");
        loadOwnedPurchases();
        if(purchases.size() == 0) {
            if(FirebaseSyncHelper.isConnectedOrNotify(context, Boolean.TRUE, null)) {
                if(FirebaseAuth.getInstance().h() == null || FirebaseAuth.getInstance().h().F0()) {
                    FirebaseSyncHelper.showLoginPrompt(activity);
                } else {
                    FirebaseHelper.startPurchase(context);
                }
            }
        } else {
            if(FirebaseAuth.getInstance().h() == null || FirebaseAuth.getInstance().h().F0()) {
                FirebaseSyncHelper.showLoginPrompt(activity);
            } else {
                Analytics.getInstance(context).logEvent("user_action","premium item clicked", "Premium_full_purchase_restore_called");
                showRestoreDialog();
            }
        }
    }


    public void onPurchaseSuccess(List purchaseList) {
        NetworkUtils.setPremiumPurchased(context, true);
        NetworkUtils.setFullVersionUnlocked(context, true);
        FirebaseSyncHelper.showResourceMessage( StringIds2.purchaseSuccessMessage,context);
        FirebaseHelper.savePurchases(purchaseList);
        Analytics.getInstance(context).logEvent("user_action", "premium item clicked", "Premium_full_purchase_success");
        Intent i = new Intent(context, SplashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
        ((Activity) context).finish();
    }


    public void init(Context context) {
        this.context = context;
        activity = (Activity)context;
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


    public void hideUpgradeView() {
        repository.setBusy(false);
        repository.showResult();
    }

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

        if(!activity.isFinishing()) {
            AlertDialog alert = builder.show();
            Button btnOk = alert.findViewById(android.R.id.button1);
            btnOk.setTransformationMethod(null);
            Button btnCancel = alert.findViewById(android.R.id.button2);
            btnCancel.setTransformationMethod(null);
            TextView tv = alert.findViewById(android.R.id.message);
            tv.setGravity(Gravity.CENTER);
            alert.show();
        }
    }

    public void onUpgradeClicked() {
        if(purchases.size() == 0) {
            if(FirebaseSyncHelper.isConnectedOrNotify(context, Boolean.TRUE, null)) {
                launchBillingFlow();
            }
        } else {
            restorePurchases();
            repository.hideProgress();
        }
    }

}
