/*
 * Abstract binding that stores the close button and the five contact buttons (email and four
 * social networks) as final views, so a screen can attach click handlers to them directly.
 */
package app.binding;

import android.view.View;

import binding.LayoutBinding;

/** Holds the buttons of the contact-us dialog. */
public abstract class ContactUsBinding extends LayoutBinding {
    public final View closeButton;
    public final View emailButton;
    public final View facebookButton;
    public final View twitterButton;
    public final View instagramButton;
    public final View tumblrButton;

    /**
     * Each View argument goes into the field of the same position, and all share one type, so
     * swapped arguments compile but bind the wrong buttons.
     */
    protected ContactUsBinding(Object component, View root, View closeButton, View emailButton, View facebookButton,
                               View twitterButton, View instagramButton, View tumblrButton) {
        super(component, root);
        this.closeButton = closeButton;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.twitterButton = twitterButton;
        this.instagramButton = instagramButton;
        this.tumblrButton = tumblrButton;
    }
}
