/*
 * Abstract binding base for a layout with a view pager, its tab strip, a title and two side
 * images. The constructor stores each view that a subclass has already resolved in a public final
 * field and passes the rest to ViewDataBinding. The calendar view model is held in a protected
 * field for subclasses, which must implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.CalendarViewModel;

public abstract class ViewPagerTabBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LinearLayout layoutTop;
    public final RelativeLayout contentLayout;
    public final ViewPager pager;
    public final TextView titleView;
    public final PagerTabStrip tabStrip;
    /**
     * Nothing in this class reads or writes this field.
     */
    protected CalendarViewModel mViewModel;

    protected ViewPagerTabBinding(Object component, View root, int localFieldCount, LinearLayout container, ImageView imageLeft, ImageView imageRight, LinearLayout layoutTop, RelativeLayout contentLayout, ViewPager pager, TextView titleView, PagerTabStrip tabStrip) {
        super(component, root, localFieldCount);
        this.container = container;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutTop = layoutTop;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.titleView = titleView;
        this.tabStrip = tabStrip;
    }

    public abstract void setViewModel(CalendarViewModel viewModel);
}
