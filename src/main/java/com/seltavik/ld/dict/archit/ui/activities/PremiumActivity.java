/*
 * Sells the premium upgrade. The view model loads the product and price into LiveData that fill
 * the two text views, and a button tap makes it emit billing params that this screen passes to the
 * shared BillingRepository. The repository's purchase history ends the flow once it holds a bought
 * premium product. The ProgressView methods let the view model lock the buttons and swap the offer
 * for a status line when the user is premium.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.archit.GlobalApplication;

import java.util.List;

import app.analytics.Analytics;
import app.billing.BillingRepository;
import app.callback.ProgressView;
import app.prefs.NetworkUtils;
import app.res.LayoutIds;
import app.viewmodel.PremiumViewModel;

/**
 * The premium purchase screen (extras "title", "fromPage", "catname"). It hosts PremiumViewModel:
 * shows the product and its price from the billing repository, Upgrade runs the purchase path and
 * Restore the restore path; the billing flow that the view model emits is launched here.
 */
public class PremiumActivity extends ActionBarImplementation implements ProgressView {
    private PremiumViewModel viewModel;
    private BillingRepository billing;
    private TextView productText;
    private TextView priceText;
    private TextView statusText;
    private ProgressBar progressBar;
    private Button upgradeButton;
    private Button restoreButton;
    // set once Play's purchase sheet is opened, so only a purchase made there counts as bought
    private boolean purchasing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, LayoutIds.activity_premium);
        // The action bar title falls back from "title" to "catname" to the screen's own string.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = getIntent().getStringExtra("catname");
        }
        setupActionBar(title == null ? getString(R.string.premium_title) : title, null, null, true);
        Analytics.getInstance(this).logEvent("user_action", "premium page opened", getIntent().getStringExtra("fromPage"));

        productText = findViewById(R.id.premium_product);
        priceText = findViewById(R.id.premium_price);
        statusText = findViewById(R.id.premium_status);
        progressBar = findViewById(R.id.premium_progress);
        upgradeButton = findViewById(R.id.premium_upgrade);
        restoreButton = findViewById(R.id.premium_restore);

        // Taken from the Application, which creates the repository once, so its connection and
        // purchaseHistory are shared rather than rebuilt per screen.
        billing = ((GlobalApplication) getApplication()).getBillingRepository();
        viewModel = new PremiumViewModel(getApplication(), this);
        viewModel.init(this);
        viewModel.productDetails.observe(this, details -> showProduct());
        viewModel.priceList.observe(this, prices -> showProduct());
        viewModel.billingFlow.observe(this, this::launchBillingFlow);
        // Purchase history may be posted before any purchase is started; onPurchasesChanged
        // ignores it until purchasing is set.
        billing.purchaseHistory.observe(this, this::onPurchasesChanged);
        upgradeButton.setOnClickListener(v -> viewModel.onPremiumClicked());
        restoreButton.setOnClickListener(v -> viewModel.onUpgradeClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from Play's purchase sheet (or first shown)
        viewModel.hideUpgradeView();
    }

    /**
     * A change in either LiveData redraws both fields. Only the first product and the first price
     * are shown, and an empty list leaves its text unchanged.
     */
    private void showProduct() {
        List details = (List) viewModel.productDetails.getValue();
        List prices = (List) viewModel.priceList.getValue();
        if (!details.isEmpty()) {
            productText.setText(((ProductDetails) details.get(0)).getTitle());
        }
        if (!prices.isEmpty()) {
            priceText.setText((String) prices.get(0));
        }
    }

    /**
     * Locks both buttons and shows the spinner before Play's sheet opens. They stay that way until
     * hideProgress or setBusy(false) is called.
     */
    private void launchBillingFlow(Object params) {
        setBusy(true);
        showProgress();
        purchasing = true;
        billing.launchBillingFlow(this, (BillingFlowParams) params);
    }

    private void onPurchasesChanged(Object purchases) {
        if (!purchasing) {
            return;
        }
        // Only a purchase in the PURCHASED state that includes the premium product id counts.
        // Pending ones are skipped, and purchasing stays set for a later update.
        for (Purchase purchase : (List<Purchase>) purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains("com.ma.dictionary.premiumuser")) {
                // Cleared first, so a repeated history post does not report the same purchase
                // twice.
                purchasing = false;
                viewModel.onPurchaseSuccess((List) purchases);
                return;
            }
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        showResult();
    }

    @Override
    public void setBusy(boolean value) {
        upgradeButton.setEnabled(!value);
        restoreButton.setEnabled(!value);
    }

    /**
     * Premium users see the status text and no buttons; everyone else sees Upgrade and Restore and
     * no status. The spinner is hidden either way.
     */
    @Override
    public void showResult() {
        progressBar.setVisibility(View.GONE);
        int offer = NetworkUtils.isPremium(this) ? View.GONE : View.VISIBLE;
        upgradeButton.setVisibility(offer);
        restoreButton.setVisibility(offer);
        statusText.setVisibility(offer == View.GONE ? View.VISIBLE : View.GONE);
    }
}
