/*
 * Shows a term's name and description and collects a user's contribution for it. submit builds a
 * tagged text record and hands it to SyncState.saveContribution, whose callbacks lock the button
 * while it sends. On success the screen closes; on failure the button is unlocked and a toast says
 * so.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.R;

import app.analytics.Analytics;
import app.callback2.ContributionCallback;
import app.data.ContributionData;
import app.res.LayoutIds;
import app.util.SyncState;

/**
 * The contribution form for a term (extras "wordName", "fromPage", "WordID", "WordDesc"). The
 * text is sent with SyncState.saveContribution: online to Firestore, offline into
 * firebase_contribution, which Home uploads once it is online.
 */
public class ContributeActivity extends ActionBarImplementation {
    private String wordName;
    private String fromPage;
    private int wordId;
    private EditText contributionText;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, LayoutIds.activity_contribute);
        setupActionBar(getString(R.string.contribute_title), null, null, true);
        wordName = getIntent().getStringExtra("wordName");
        fromPage = getIntent().getStringExtra("fromPage");
        // a term's id; Search and the term list send none (a new term)
        wordId = getIntent().getIntExtra("WordID", 0);
        ((TextView) findViewById(R.id.contribute_word)).setText(wordName);
        ((TextView) findViewById(R.id.contribute_description)).setText(getIntent().getStringExtra("WordDesc"));
        contributionText = findViewById(R.id.contribute_text);
        submitButton = findViewById(R.id.contribute_submit);
        submitButton.setOnClickListener(v -> submit());
        Analytics.getInstance(this).logScreen("Contribute Page");
    }

    /**
     * The text is trimmed first, so blank or whitespace-only input is refused with a toast before
     * anything is sent.
     */
    private void submit() {
        String text = contributionText.getText().toString().trim();
        if (text.length() == 0) {
            SyncState.showToastResource(R.string.contribute_empty_message, this);
            return;
        }
        // Packs the name and the text as '#'-tagged fields joined by '|'. For example, wordName "
        // Tax " and text "a levy" give Entity_name#Tax|Definition#a levy, and a null name leaves
        // the name field empty.
        String data = "Entity_name#" + (wordName == null ? "" : wordName.trim()) + "|Definition#" + text;
        SyncState.saveContribution(this, "entity_master", new ContributionData("definition", wordId, data), new ContributionCallback() {
            @Override
            public void onStart() {
                // Disabled while the save runs, so a second tap cannot send the same contribution
                // twice.
                submitButton.setEnabled(false);
            }

            @Override
            public void onSuccess() {
                // fromPage is logged as the event's third value, naming the screen the form was
                // opened from.
                Analytics.getInstance(ContributeActivity.this).logEvent("user_action", "Contribute submitted", fromPage);
                SyncState.showToastResource(R.string.contribute_saved_message, ContributeActivity.this);
                finish();
            }

            @Override
            public void onFailure() {
                // Re-enabled so the user can retry with the text still in the field.
                submitButton.setEnabled(true);
                SyncState.showToastResource(R.string.contribute_failed_message, ContributeActivity.this);
            }
        });
    }
}
