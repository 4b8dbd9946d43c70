/*
 * Looks up ten detail-screen views once in the constructor and exposes them as public final fields
 * for subclasses and screen code. As a LayoutBinding it binds no data, so every change to these
 * views has to be made directly through the fields.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seltavik.ld.dict.R;

/** Holds the views of a feature's detail screen: header, sections and the reading controls. */
public abstract class FeatureDetailBinding extends LayoutBinding {
    public final TextView termTitle;
    public final View headerLayout;
    public final ImageView featureImage;
    public final ExpandableListView featureList;
    public final View controlBar;
    public final ToggleButton audioToggle;
    public final Button autoPlayButton;
    public final Button stopAutoPlayButton;
    public final Button previousButton;
    public final Button nextButton;

    /**
     * findViewById returns null for an id that the inflated layout lacks, so a subclass layout
     * missing any of these views leaves that field null.
     */
    protected FeatureDetailBinding(Object component, View root) {
        super(component, root);
        termTitle = root.findViewById(R.id.term_title);
        headerLayout = root.findViewById(R.id.header_layout);
        featureImage = root.findViewById(R.id.feature_image);
        featureList = root.findViewById(R.id.feature_list);
        controlBar = root.findViewById(R.id.control_bar);
        audioToggle = root.findViewById(R.id.audio_toggle);
        autoPlayButton = root.findViewById(R.id.auto_play_button);
        stopAutoPlayButton = root.findViewById(R.id.stop_auto_play_button);
        previousButton = root.findViewById(R.id.previous_button);
        nextButton = root.findViewById(R.id.next_button);
    }
}
