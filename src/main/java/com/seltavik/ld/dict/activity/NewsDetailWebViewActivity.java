/*
 * Shows the page named by the intent's url extra in a WebView, with a progress dialog up until a
 * page finishes loading. The WebViewClient keeps every followed link inside this WebView, reports
 * load errors as a toast and dismisses the dialog. onDestroy also dismisses the dialog if it is
 * still showing.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics.Analytics;
import app.util.SyncState;
import app.res.LayoutIds;
import app.res.ViewIds;

public class NewsDetailWebViewActivity extends ActionBarImplementation {


    private String url;
    private WebView webview;
    private ProgressDialog dialog;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Analytics.getInstance(this).logScreen("News Detail Page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(LayoutIds.web_view_layout);
        isHomeScreen=false;
        url = getIntent().getStringExtra("url");
        webview = (WebView) findViewById(ViewIds.webView);
        webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // LOAD_NO_CACHE fetches resources from the network rather than from the cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setJavaScriptEnabled(true);
        // Transparent, so the layout background shows through.
        webview.setBackgroundColor(Color.TRANSPARENT);
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        dialog.setMessage("Loading Data");
        dialog.show();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can run more than once, for example after redirects; the check
                // makes later calls do nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                SyncState.showToastMessage(NewsDetailWebViewActivity.this, "Oh no! " + description, 0);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // Loading the new URL here and returning true keeps navigation in this WebView
                // instead of handing it to another app.
                view.loadUrl(urlNewString);
                return true;
            }
        });

        webview.loadUrl(url);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
