/*
 * Static helpers that bind views to view models and load images with Picasso. The list, spinner
 * and pager helpers give a view an adapter that a view model already holds. The listener helpers
 * pass clicks, text edits and selections on to view-model or calculator methods. Three of the
 * image loaders follow the same path: build a local "/dbimages/" directory, load a file found
 * there in offline mode, then fall back to a fixed server base plus the same file name. They
 * differ in what gates loading and in what the view shows after a failed load.
 */
package app.binding2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.activity.HorsePowerWattCal;
import com.seltavik.ld.dict.util.ExpandableListViewAnimated;
import com.seltavik.ld.dict.viewpager_helper.TouchImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import app.adapter.ExpandableTermAdapter;
import app.res.DrawableIds;
import app.prefs.NetworkUtils;
import app.util.WordStore;
import app.util.SyncState;
import app.viewmodel.AnimatedListViewModel;
import app.viewmodel.CableSizeViewModel;
import app.viewmodel.CalendarViewModel;
import app.viewmodel.ComponentCalcViewModel;
import app.viewmodel.ElectricCalculatorViewModel;
import app.viewmodel.PowerUnitViewModel;
import app.viewmodel.TermDetailViewModel2;
import app.viewmodel.TermListViewModel;
import app.viewmodel.UspTopicsViewModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Declared abstract and holds only static methods, so nothing here keeps state between calls.
 */
public abstract class BindingAdapters {

    /**
     * Expands groups 0 through counts-1 in order; with counts of 0 or less nothing is expanded.
     */
    public static void expandAllGroups(ExpandableListView expListView, int counts) {
        for (int i = 0; i < counts; i++) {
            System.out.println(" show Adapter expand for group :- " + expListView.expandGroup(i));
            expListView.expandGroup(i);
        }
    }

    /**
     * Strips spaces, commas, brackets, dots, dashes and slashes, turns "&" into "and", then
     * lowercases. For example, "Air-Con (R&D).x" becomes "AirConRandDx" and then "airconranddx". A
     * null name throws before any lookup.
     */
    public static int getDrawableId(Context context, String name) {
        name = name
                .replace(" ", "")
                .replace(",", "")
                .replace(")", "")
                .replace("(", "")
                .replace(".", "")
                .replace("-", "")
                .replace("/", "")
                .replace("&", "and");
        // Looked up as "<package>:drawable/<name>"; Resources.getIdentifier returns 0 when no
        // drawable has that name, so callers should check for 0.
        return context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + name.toLowerCase(), null, null);
    }

    /**
     * Each row click passes only its position to openTopicDetail; the clicked view and row id are
     * dropped.
     */
    public static void setItemClickListener(ListView listView, final UspTopicsViewModel viewModel) {
        listView.setOnItemClickListener((adapterView, view, position, id) -> onItemClicked(viewModel, adapterView, view, position, id));
    }

    private static void onItemClicked(UspTopicsViewModel viewModel, AdapterView<?> adapterView, View view, int position, long id) {
        viewModel.openTopicDetail(position);
    }

    /**
     * context must be an Activity, because the adapter is built through a cast that throws
     * ClassCastException otherwise. The raw groups and childs lists go to the adapter as they are.
     */
    public static void bindExpandableAdapter(ExpandableListView view, Context context, ArrayList groups, ArrayList childs) {
        System.out.println(" show first set android:adapterLargeImage" + groups.size() + "  , " + childs.size());
        view.setAdapter(new ExpandableTermAdapter((Activity) context, groups, childs));
        // Moves back to the first row each time a new adapter is bound.
        view.setSelection(0);
        // Listview Group click listener
        view.setOnGroupClickListener(BindingAdapters::allowGroupClick);
    }

    /**
     * The view model's history store is itself the adapter, so the list shows whatever that store
     * holds.
     */
    public static void bindListAdapter(ListView view, TermDetailViewModel2 viewModel) {
        view.setAdapter(viewModel.getHistoryStore());
    }

    /**
     * Returning true tells ExpandableListView the click was handled, so tapping a group header
     * does not toggle it. Groups open only through code such as expandAllGroups.
     */
    private static boolean allowGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    // Loads the page image from local storage, falling back to the server
    public static void loadPageImage(final TouchImageView imageView, int position1) {
        System.out.println("pageno setpage before loadImage :- " + position1);
        final String imageUrl = "https://images.example/guide-pages/";
        String name;
        // Page files are numbered two above the pager position: position 0 loads "2.jpg" and
        // position 5 loads "7.jpg".
        int position = (position1 + 2);
        name = position + ".jpg";
        System.out.println("pageno setpage after loadImage :- " + name);
        // Uses the external directory unless NetworkUtils reports it as an empty string, in which
        // case it falls back to the internal one. Either way "/dbimages/" is appended.
        final String myExternalFilePath = (NetworkUtils.getExternalDir(imageView.getContext()).equalsIgnoreCase("") ? NetworkUtils.getInternalDir(imageView.getContext()) : NetworkUtils.getExternalDir(imageView.getContext())) + "/dbimages/";
        // When isConnectedOrNotify returns false, nothing is loaded and the view is left as it
        // was, even if the page file is already on disk.
        if (SyncState.isConnectedOrNotify((Activity) imageView.getContext(), true, null) && name != null && !name.equalsIgnoreCase("")) {
            File file = new File(myExternalFilePath + name);
            if (file.exists()) {
                final String finalName = name;
                // NetworkPolicy.OFFLINE keeps this request off the network, so the local file is
                // the only source tried here.
                Picasso.get().load(file).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new com.squareup.picasso.Callback() {


                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Try again online if cache failed
                        final String imageUrl = "https://images.example/guide-pages/";
                        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                            // Retries from the server with the same file name and shows the
                            // default drawable while loading; if this also fails, the failure is
                            // only logged.
                            Picasso.get().load(imageUrl + finalName).placeholder(DrawableIds.defaultImage).into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setEnabled(true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.v("Picasso", "Could not fetch image" + finalName);
                                }
                            });
                        }

                    }
                });
            } else {
                final String finalName = name;
                // With no local copy, the page is fetched straight from the server; a failure is
                // logged and the view's visibility is not changed.
                Picasso.get().load(imageUrl + name).placeholder(DrawableIds.defaultImage).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.v("Picasso", "Could not fetch image" + finalName);
                    }
                });
            }
        }
    }


    /**
     * A null or empty URL is skipped and the view is left untouched. Otherwise the default
     * drawable shows while loading, and the view becomes visible and enabled once the image
     * arrives.
     */
    public static void loadImageUrl(final ImageView imageView, final String url) {
        if (url != null && !url.equalsIgnoreCase("")) {
            Picasso.get().load(url).placeholder(DrawableIds.defaultImage).into(imageView, new com.squareup.picasso.Callback() {


                @Override
                public void onSuccess() {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setEnabled(true);
                }

                @Override
                public void onError(Exception e) {
                    Log.v("Picasso", "Could not fetch image" + url);
                }
            });
        }
    }

    /**
     * Resolves the file name through WordStore, then loads it from disk or server. The view
     * is hidden and disabled when the name is missing, the network is down, or every load fails.
     */
    public static void loadImageById(final ImageView imageView, int imageId) {
        String imageUrl = "https://images.example/entity-images/";
        Context context = imageView.getContext();
        System.out.println("image id : - " + imageId);
        // Maps the id to a file name through the shared WordStore instance; a null or empty name
        // sends control to the else branch that hides the view.
        String imageName = WordStore.getInstance().getEntityImage(imageId);
        System.out.println("image name :- " + imageName);

        final String myExternalFilePath = (NetworkUtils.getExternalDir(imageView.getContext()).equalsIgnoreCase("") ? NetworkUtils.getInternalDir(imageView.getContext()) : NetworkUtils.getExternalDir(imageView.getContext())) + "/dbimages/";
        // The network check covers the disk path too, so with no network the view is hidden even
        // if the file already exists locally.
        if (imageName != null && !imageName.equalsIgnoreCase("") && NetworkUtils.isNetworkAvailable(context)) {
            File file = new File(myExternalFilePath + imageName);
            if (file.exists()) {
                final String finalName = imageName;
                Picasso.get().load(file).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Try again online if cache failed
                        final String imageUrl = "https://images.example/entity-images/";
                        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                            Picasso.get().load(imageUrl + finalName)
                                    .placeholder(DrawableIds.defaultImage)
                                    .into(imageView, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                            imageView.setVisibility(View.VISIBLE);
                                            imageView.setEnabled(true);
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            // Both the disk and the server attempts failed, so the
                                            // view is removed from the layout and disabled.
                                            imageView.setVisibility(View.GONE);
                                            imageView.setEnabled(false);
                                            Log.v("Picasso", "Could not fetch image" + finalName);
                                        }
                                    });
                        }

                    }
                });
            } else {
                final String finalName = imageName;
                System.out.println("pageno setpage  instantiateItem :- " + imageName);
                // Server-only path: a failed fetch hides and disables the view, the same outcome
                // as when both attempts fail.
                Picasso.get().load(imageUrl + imageName).placeholder(DrawableIds.defaultImage).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        imageView.setVisibility(View.GONE);
                        imageView.setEnabled(false);
                        Log.v("Picasso", "Could not fetch image" + finalName);
                    }
                });
            }
        } else {
            imageView.setVisibility(View.GONE);
            imageView.setEnabled(false);
        }
    }


    /**
     * Same name lookup and disk-then-server order as loadImageById, but there is no network check
     * and no path hides the view. A missing name, or any failed load, leaves the default drawable
     * visible and enabled. For example, an id whose name is empty goes straight to the else branch
     * with no Picasso request.
     */
    public static void loadImageByIdOrPlaceholder(final ImageView imageView, int imageId) {
        String imageUrl = "https://images.example/entity-images/";
        Context context = imageView.getContext();
        System.out.println("image id : - " + imageId);
        String imageName = WordStore.getInstance().getEntityImage(imageId);
        System.out.println("image name :- " + imageName);

        final String myExternalFilePath = (NetworkUtils.getExternalDir(imageView.getContext()).equalsIgnoreCase("") ? NetworkUtils.getInternalDir(imageView.getContext()) : NetworkUtils.getExternalDir(imageView.getContext())) + "/dbimages/";
        if (imageName != null && !imageName.equalsIgnoreCase("")) {
            File file = new File(myExternalFilePath + imageName);
            if (file.exists()) {
                final String finalName = imageName;
                Picasso.get().load(file).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Try again online if cache failed
                        final String imageUrl = "https://images.example/entity-images/";
                        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                            Picasso.get().load(imageUrl + finalName).placeholder(DrawableIds.defaultImage).into(imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setEnabled(true);
                                }

                                @Override
                                public void onError(Exception e) {
                                    imageView.setVisibility(View.VISIBLE);
                                    // Sets the default drawable explicitly after both attempts
                                    // fail, so the view shows it rather than whatever was there
                                    // before.
                                    imageView.setImageResource(DrawableIds.defaultImage);
                                    imageView.setEnabled(true);
                                    Log.v("Picasso", "Could not fetch image" + finalName);
                                }
                            });
                        }

                    }
                });
            } else {
                final String finalName = imageName;
                System.out.println("pageno setpage  instantiateItem :- " + imageName);
                Picasso.get().load(imageUrl + imageName).placeholder(DrawableIds.defaultImage).into(imageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setEnabled(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(DrawableIds.defaultImage);
                        imageView.setEnabled(true);
                        Log.v("Picasso", "Could not fetch image" + finalName);
                    }
                });
            }

        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(DrawableIds.defaultImage);
            imageView.setEnabled(true);
        }
    }

    /**
     * Adds a new watcher on each call, so binding the same EditText twice runs updateFieldEnabled
     * twice per edit. It runs from onTextChanged on every insertion or deletion; the other two
     * callbacks do nothing.
     */
    public static void bindTextChanged(EditText editText, ElectricCalculatorViewModel viewModel) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                viewModel.updateFieldEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public static void bindFocusChange(EditText editText, View.OnFocusChangeListener focusChangeListener) {
        editText.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Runs a search each time the bound value changes; null is ignored, but an empty string is
     * still passed to search.
     */
    public static void bindSearchValue(EditText editText, TermListViewModel viewModel, String searchValue) {
        System.out.println("search Value onTextChange BindingAdapter : " + searchValue);
        if (searchValue != null) viewModel.search(searchValue);
    }

    /**
     * Passes each non-null bound value to onCountChanged; the EditText itself is never read or
     * changed here.
     */
    public static void bindTextValue(final EditText editText, final ComponentCalcViewModel viewModel, String observableValue) {
        if (observableValue != null) {
            viewModel.onCountChanged(observableValue);
        }

    }

    /**
     * The selected row index, not the item or its id, is passed to updateUnitLabel; clearing the
     * selection does nothing.
     */
    public static void bindSpinnerSelection(Spinner spinner, HorsePowerWattCal calculator) {

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                calculator.updateUnitLabel(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public static void bindAnimatedList(ExpandableListViewAnimated listView, AnimatedListViewModel viewModel) {
        throw null;
    }

    public static void bindPagerAdapter(ViewPager view, CalendarViewModel viewModel) {
        view.setAdapter(viewModel.getAdapter());
    }

    /**
     * The category and unit spinners take two separate adapters from the same view model; each
     * call replaces any adapter the spinner already had.
     */
    public static void bindSpinnerAdapter(Spinner spinner, PowerUnitViewModel viewModel) {
        spinner.setAdapter(viewModel.getCategoryAdapter());
    }

    public static void bindUnitSpinnerAdapter(Spinner spinner, PowerUnitViewModel viewModel) {
        spinner.setAdapter(viewModel.getUnitAdapter());
    }

    public static void bindCableSizeSpinnerAdapter(Spinner spinner, CableSizeViewModel viewModel) {
        spinner.setAdapter(viewModel.getAdapter());

    }

    /**
     * bold is unboxed, so a null value throws NullPointerException. The current typeface family is
     * kept and only its style changes.
     */
    public static void setBoldTypeface(TextView tv, Boolean bold) {
        if (bold) {
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        } else {
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD_ITALIC);
        }

    }

}
