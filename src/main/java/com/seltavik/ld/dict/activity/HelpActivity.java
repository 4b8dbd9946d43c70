package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.io.IOException;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.analytics.Analytics;
import app.binding.HelpBinding;
import app.prefs.NetworkUtils;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.res.ThemeIds;
import app.res.ViewIds;
import app.util.SyncState;

public class HelpActivity extends ActionBarImplementation {

    private HelpBinding binding;
    private WebView mywebview;
    private Object webpath;
    private ProgressDialog loadingDialog;
    private WebSettings webSettings;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncState.installCrashHandler();
        if (SplashActivity.launchState == 0) {
            SyncState.navigateToSplash(this);
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this , LayoutIds.help);

        // The external folder is used unless it comes back empty, in which case the internal one
        // is used. Either way a trailing / is added so the file name can be appended.
        String storagePath = NetworkUtils.getExternalDir(this);
        if (storagePath.equalsIgnoreCase("")) {
            storagePath = NetworkUtils.getInternalDir(this);
            storagePath += "/";
        } else {
            storagePath = NetworkUtils.getExternalDir(this);
            storagePath += "/";
        }
        if (storagePath == null)
            storagePath = "";

        try {
            Analytics.getInstance(this).logScreen("Help Page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String title = getIntent().getStringExtra("title");
        setupActionBar(title,null,null,true);
        isHomeScreen = Boolean.FALSE;

        // DARKMODE and LIGHTMODE force the dialog theme; any other value, including the
        // SYSTEMDEFAULT default, follows the device's night-mode flag.
        if(getAppPreferences(HelpActivity.this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE"))
        {
            System.out.println("Theme :  dark theme");
            loadingDialog = new ProgressDialog(HelpActivity.this,ThemeIds.darkDialogTheme);
        }
        else if(getAppPreferences(HelpActivity.this).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE"))
        {
            System.out.println("Theme : light theme");
            loadingDialog = new ProgressDialog(HelpActivity.this,ThemeIds.lightDialogTheme);
        }
        else{
            System.out.println("Theme : system default");
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            {
                System.out.println("Theme : system default : dark theme");
                loadingDialog = new ProgressDialog(HelpActivity.this,ThemeIds.darkDialogTheme);
            }


            else
            {
                System.out.println("Theme : system default : light theme");
                loadingDialog = new ProgressDialog(HelpActivity.this,ThemeIds.lightDialogTheme);
            }
        }
        loadingDialog.setMessage(getResources().getString(StringIds2.loadingMessage));
        loadingDialog.show();



       loadBannerAd(this, ViewIds.bannerContainer);

        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());
        String fileName = getIntent().getStringExtra("filename");
        if (fileName == null)
            fileName = "";
        // A name that leads outside the storage folder, for example through ../, is replaced by an
        // empty name, so the folder path itself is loaded.
        if (!isInsideFolder(storagePath, storagePath + fileName))
            fileName = "";
        mywebview = (WebView) findViewById(ViewIds.webView);
        mywebview.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // Screens at least 600 dp wide get larger text.
        if (NetworkUtils.getScreenWidthDp(this) >= 600) {
             mywebview.getSettings().setTextSize(WebSettings.TextSize.LARGER);

        }
        mywebview.setBackgroundColor(Color.TRANSPARENT);

        webSettings = mywebview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);

        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide the progress dialog
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(HelpActivity.this, "Oh no! " + description,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // Links load inside this WebView, and returning true marks the URL as handled.
                view.loadUrl(url);
                return true;
            }
        });
        System.out.println("disclaimer path :- " + storagePath + fileName);
        webpath = storagePath + fileName;

        mywebview.loadUrl("file://" + webpath);
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. The separator is added to the
     * prefix so a sibling such as /data/helpx doesn't pass for /data/help. Example: base
     * /data/help/ with path /data/help/../a.html resolves to /data/a.html and returns false. An
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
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
        // Dismissed here so the dialog window isn't left attached to an activity being destroyed,
        // such as when the user leaves before the page loads.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
