package com.seltavik.ld.dict.archit.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The premium purchase screen (extras "title", "fromPage", "catname").
 */
public class PremiumActivity extends AppCompatActivity {
}
