/*
 * Looks up its own views: the protected constructor passes component and root to LayoutBinding,
 * then resolves each public final field with findViewById on root by resource id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seltavik.ld.dict.R;

import binding.LayoutBinding;

/** Holds the views of the country detail screen: header, sections and the reading controls. */
public abstract class CountryDetailBinding extends LayoutBinding {
    public final TextView headwordText;
    public final View headerLayout;
    public final ImageView imageView;
    public final ExpandableListView expandableList;
    public final ToggleButton audioToggle;
    public final Button autoPlayButton;
    public final Button stopButton;
    public final Button prevButton;
    public final Button nextButton;

    protected CountryDetailBinding(Object component, View root) {
        super(component, root);
        // findViewById returns null when root holds no view with that id, so any of these fields
        // can be null for a different layout. Field names differ from the ids, for example
        // term_title fills headwordText and feature_list fills expandableList.
        headwordText = root.findViewById(R.id.term_title);
        headerLayout = root.findViewById(R.id.header_layout);
        imageView = root.findViewById(R.id.feature_image);
        expandableList = root.findViewById(R.id.feature_list);
        audioToggle = root.findViewById(R.id.audio_toggle);
        autoPlayButton = root.findViewById(R.id.auto_play_button);
        stopButton = root.findViewById(R.id.stop_auto_play_button);
        prevButton = root.findViewById(R.id.previous_button);
        nextButton = root.findViewById(R.id.next_button);
    }
}
