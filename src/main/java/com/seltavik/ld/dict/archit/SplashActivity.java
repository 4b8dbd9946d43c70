package com.seltavik.ld.dict.archit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.pushnotification.RegistrationIntentService;

import java.util.Locale;

import app.callback2.SyncCallback;
import app.ui.FeedLoader;
import app.util.StockDatabase;
import app.util.SyncState;

/**
 * The launcher and the target of every notification. It puts the database in place, marks the
 * app as ready and hands over to the home screen with the notification's extras.
 */
public class SplashActivity extends AppCompatActivity {

    /** 0 until the app is ready; screens opened before that go back here. */
    public static int launchState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalApplication.setupDatabase(this);
        launchState = 1;
        RegistrationIntentService.registerIfNeeded(this);
        // The cross-promotion apps (More Games, the news flyer) are synced on every start. Once they
        // are saved, the flyer's feed is fetched from the synced flyer address.
        SyncState.syncAppDetails(getResources().getInteger(R.integer.app_id), Locale.getDefault().getDisplayLanguage(Locale.ENGLISH),
                StockDatabase.getInstance().getCrossAppsUsed(), new SyncCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinished() {
                        if (StockDatabase.getInstance().getFlyerApp() != null) {
                            new FeedLoader().loadFeedItems();
                        }
                    }
                });

        Intent intent = getIntent();
        Intent home = new Intent(this, HomeActivity.class);
        home.putExtra("fromWOD", intent.getBooleanExtra("fromWOD", false));
        home.putExtra("wordsid", intent.getIntExtra("wordsid", 0));
        home.putExtra("title", intent.getStringExtra("title"));
        home.putExtra("fromGcm", intent.getBooleanExtra("fromGcm", false));
        home.putExtra("entityId", intent.getStringExtra("entityId"));
        startActivity(home);
        finish();
    }
}
