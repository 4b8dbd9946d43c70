/*
 * Shows historical events month by month in a pager, with pulsing previous and next arrows. The
 * CalendarViewModel receives this activity as its CounterView along with the launching intent. It
 * then calls back setCount to title the page with a month name, and setPosition to enable or
 * disable the arrows at positions 1 and 12. It also calls advance, which observes the events again
 * and returns the pager to its first page.
 */
package com.seltavik.ld.dict.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.binding.ViewPagerTabBinding;
import app.callback.CounterView;
import app.factories.CalendarViewModelFactory;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.viewmodel.CalendarViewModel;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class EventsForAllActivity extends ActionBarImplementation implements CounterView {

    private ViewPagerTabBinding binding;
    private CalendarViewModel viewModel;

    /**
     * A null list is ignored, so the view model keeps the days it already has.
     */
    private static void submitList(
            CalendarViewModel viewModel,
            ArrayList list
    ) {
        if (list != null) {
            viewModel.setDays(list);
        }
    }

    private void setupViewModel() {

        CalendarViewModelFactory factory =
                new CalendarViewModelFactory(getApplication(), this);
        viewModel = new ViewModelProvider(
                this, factory
        ).get(CalendarViewModel.class);

        binding = DataBindingUtil.setContentView(
                this,
                LayoutIds.viewPagerTab
        );

        applyThemeColor(this, StringIds.screenContainer);
        setupActionBar("Events", null, null, true);
        viewModel.init(this, getIntent());
        binding.setViewModel(viewModel);
        // Both arrows pulse from the start, whether or not they are enabled.
        startPulseAnimation(binding.imageRight);
        startPulseAnimation(binding.imageLeft);
    }

    private void trackScreen() {
        isHomeScreen = false;
        try {
            Analytics.getInstance(this).logScreen("Historical Events Detail Page");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeEvents(CalendarViewModel viewModel) {
        viewModel.getEvents().observe(
                this,
                events -> {
                    submitList(viewModel, (ArrayList) events);
                });
    }

    /**
     * Starts two endless 1.9-second animations. The width shrinks to 80% and the height to 90% at
     * mid-cycle, then both return to full size, so the view gently throbs.
     */
    private void startPulseAnimation(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f, 1f);
        scaleX.setDuration(1900);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f,0.9f, 1f);
        scaleY.setDuration(1900);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.start();
    }

    @Override
    public void setCount(
            int currentPage
    ) {
        // The page argument is unused; the title comes from viewModel.month, which is 1-based.
        // Month 3 reads index 2 of the month names, which is March in an English locale.
        binding.titleView.setText(new DateFormatSymbols().getMonths()[viewModel.month - 1]);
    }

    @Override
    protected void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen();
        setupViewModel();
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
    public void setPosition(int position) {

        // At position 1 the previous arrow is disabled and drawn greyed out, and at position 12
        // the next arrow is treated the same way. At any other position both arrows are enabled.
        if (position == 1) {
            binding.imageLeft.setEnabled(false);

            binding.imageLeft.setImageResource(DrawableIds.previousDisabled);

        } else {
            binding.imageLeft.setEnabled(true);
            binding.imageLeft.setImageResource(DrawableIds.previous);
        }

        if (position == 12) {
            binding.imageRight.setEnabled(false);
            binding.imageRight.setImageResource(DrawableIds.nextDisabled);

        } else {
            binding.imageRight.setEnabled(true);
            binding.imageRight.setImageResource(DrawableIds.next);
        }

    }

    @Override
    public void advance() {
        // Adds another observer for the events and jumps the pager back to page 0.
        observeEvents(viewModel);
        binding.pager.setCurrentItem(0);
    }
}
