package com.seltavik.ld.dict.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contribution form for a term (extras "wordName", "fromPage", "WordID", "WordDesc").
 */
public class ContributeActivity extends AppCompatActivity {
}
