package com.seltavik.ld.dict.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;

import app.callback.ToggleView;
import app.res.LayoutIds;
import app.viewmodel.CalculatorListViewModel;

/**
 * The list of calculators (opened from the drawer). A tapped title opens its calculator; the view
 * model closes the tap gate (setChecked(false)) while one opens.
 */
public class CalculatorsListActivity extends ActionBarImplementation implements ToggleView {

    private boolean clicksEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isHomeScreen = false;
        setContentView(LayoutIds.activity_calculators_list);
        setupActionBar(getString(R.string.nav_calculators), null, null, true);

        CalculatorListViewModel viewModel = new CalculatorListViewModel(getApplication(), this);
        viewModel.init(this, getIntent());
        RecyclerView list = findViewById(R.id.calculators_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(viewModel.getAdapter());
        // While the gate is closed the list takes every touch, so no row gets a tap.
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                return !clicksEnabled;
            }
        });
    }

    @Override
    public void setChecked(boolean value) {
        clicksEnabled = value;
    }
}
