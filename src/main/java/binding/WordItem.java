/*
 * Supplies ContactUsBinding with the close button and five other buttons, each looked up by id in
 * the root view. It adds no state or listeners of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.ContactUsBinding;

/** Binding of activity_contact_us_options. */
public class WordItem extends ContactUsBinding {
    public WordItem(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.close_button), root.findViewById(R.id.email_button),
                root.findViewById(R.id.facebook_button), root.findViewById(R.id.twitter_button),
                root.findViewById(R.id.instagram_button), root.findViewById(R.id.tumblr_button));
    }
}
