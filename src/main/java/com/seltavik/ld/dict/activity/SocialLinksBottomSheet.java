/*
 * Shows a bottom sheet of four tappable rows, and each row opens its own fixed profile URL in a
 * custom tab through SyncState.openCustomTab. onAttach casts the host context to
 * BottomSheetListener before onCreateView inflates the layout and wires each row's click to its
 * matching open method.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.LayoutIds;
import app.res.StringIds;
import app.util.SyncState;

public class SocialLinksBottomSheet extends BottomSheetDialogFragment {
    private BottomSheetListener listener;

    /**
     * The clicked view argument is not used; the tab is opened with the context returned by
     * getContext().
     */
    private void openFacebook(View view) {
        SyncState.openCustomTab(getContext(), "https://www.facebook.com/sampleapps/");
    }

    private void openTwitter(View view) {
        SyncState.openCustomTab(getContext(), "https://twitter.com/sampleapps");
    }

    private void openInstagram(View view) {
        SyncState.openCustomTab(getContext(), "https://www.instagram.com/sampleapps/?hl=en");
    }

    private void openTumblr(View view) {
        SyncState.openCustomTab(getContext(), "https://www.tumblr.com/sampleapps");
    }


    public static SocialLinksBottomSheet newInstance() {
        return new SocialLinksBottomSheet();
    }

    public interface BottomSheetListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement BottomSheetListener, attaching fails here with a
        // ClassCastException whose message names the host context.
        try {
            listener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BottomSheetListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment adds the returned view to the sheet itself,
        // so the inflater must not attach it as well.
        View view = inflater.inflate(LayoutIds.socialLinksBottomSheet, container, false);

        LinearLayout facebookBtn = view.findViewById(StringIds.facebookLayout);
        LinearLayout twitterBtn = view.findViewById(StringIds.twitterLayout);
        LinearLayout instagramBtn = (view.findViewById(StringIds.instagramLayout));
        LinearLayout tumblrBtn = view.findViewById(StringIds.tumblrLayout);

        // If any of the four ids is absent from the layout, findViewById returns null and the
        // matching setOnClickListener call throws a NullPointerException.
        facebookBtn.setOnClickListener(v -> openFacebook(v));
        twitterBtn.setOnClickListener(v -> openTwitter(v));
        instagramBtn.setOnClickListener(v -> openInstagram(v));
        tumblrBtn.setOnClickListener(v -> openTumblr(v));


        return view;
    }
}
