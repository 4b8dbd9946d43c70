/*
 * Pages through event titles, one page per title, each page holding a recycler view of that
 * title's events for the selected month. setMonthData stores the titles and the month.
 * instantiateItem then asks WordStore for that title's events and wraps them in an
 * EventDataAdapter. getItemPosition returns POSITION_NONE, so when the pager is told the data
 * changed it rebuilds every page instead of keeping pages built for an earlier month.
 */
package app.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.PagerPageBinding;

import app.res.LayoutIds;

import app.util.WordStore;

import java.util.ArrayList;

public class EventMonthPagerAdapter extends PagerAdapter {

    private ArrayList titles = new ArrayList();
    private Context context;

    /**
     * Replaces the titles and the month. Pages already built keep their old data until the pager
     * is told the data changed.
     */
    public void setMonthData(ArrayList titles, int month){
        this.selectedMonth = month;
        System.out.println("event month adapter :- " + month);
        if(this.titles == null){
            this.titles = titles;
        } else {
            this.titles = titles;
        }
    }

    public EventMonthPagerAdapter(Context context) {
        this.context = context;
    }

    private int selectedMonth = 0;
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        PagerPageBinding binding = DataBindingUtil.inflate(LayoutInflater
                        .from(container.getContext()),
                LayoutIds.eventPage,
                container,
                false);
        binding.recyclerView.setHasFixedSize(true);
        // The title at this position and the current month select the events. For example,
        // position 2 with month 5 queries the third title for month 5.
        ArrayList eventData = WordStore.getInstance().getEventDetails(titles.get(position).toString(), selectedMonth);
        EventDataAdapter adapter1 = new EventDataAdapter(eventData);
        binding.recyclerView.setAdapter(adapter1);
        ViewGroup viewGroup = container;
        ((ViewPager) viewGroup).addView(binding.getRoot(), 0);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(final View container, final int position, final Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == ((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return (CharSequence) titles.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is saved.
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
