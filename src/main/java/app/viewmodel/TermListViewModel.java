/*
 * Supplies a category's term list to a highlighting adapter, filters it by word-start search and
 * opens term details. init reads the category names from the Intent, queries QueryLiveDataSource
 * and copies its current value into allTerms. search and refresh rebuild termsLive from that copy,
 * while setTermList records the list the adapter shows, which onTermClicked and updateScroller
 * read. A tapped term either opens a detail screen with the ids the user may page through, or
 * shows a premium dialog when the term is locked.
 */
package app.viewmodel;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.ContributeActivity;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.seltavik.ld.dict.util.FastScroller;

import app.adapter.HighlightWordAdapter;
import app.analytics.Analytics;
import app.callback.VisibilityView;
import app.data.WordOfTheDay;
import app.prefs.NetworkUtils;
import app.repo.live.QueryLiveDataSource;
import app.res.LayoutIds;
import app.res.StringIds2;
import app.util.SyncState;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages UI data of the term list and its state
 */
public class TermListViewModel extends AndroidViewModel {

    private HighlightWordAdapter adapter;
    private final Context context;
    /**
     * Fresh LiveData made by each search or refresh, then also assigned to termsLive.
     */
    private MutableLiveData filteredLive;
    /**
     * allTerms is the full copy of the last query result; termList is whatever setTermList last
     * received.
     */
    private List allTerms = null, termList;
    private LiveData termsLive;
    private final VisibilityView view;
    private String catName;
    private String subCatName;

    public TermListViewModel(@NonNull Application application, VisibilityView view) {
        super(application);
        context = application;
        this.view = view;
    }

    /**
     * Opens the premium screen only when SyncState.isConnectedOrNotify allows it. The dialog and
     * button arguments match the click listener shape but are not used.
     */
    private static void openPremium(Context context, DialogInterface dialog, int which) {

        if (SyncState.isConnectedOrNotify(context, true, null)) {
            Intent in = new Intent(context, PremiumActivity.class);
            in.putExtra("title", "Term Premium");
            in.putExtra("fromPage", "Term Detail Page");
            context.startActivity(in);
            Analytics.getInstance(context)
                    .logEvent("user_action",
                            "premium clicked",
                            "from terms");
        }
    }

    private void onNegativeClicked(DialogInterface dialog, int which) {
        view.toggle();
    }

    /**
     * Copies the LiveData's value as it stands at call time, so the query must already hold a
     * list; a null value throws NullPointerException. Each element is cast to WordOfTheDay.
     */
    private void loadTerms(LiveData termsLive) {

            allTerms = new ArrayList();

            for (int i = 0; i < ((List) termsLive.getValue()).size(); i++) {
                allTerms.add((WordOfTheDay) ((List) termsLive.getValue()).get(i));
            }
        System.out.println("termItemsList size :" + allTerms.size());
    }

    public HighlightWordAdapter getAdapter() {
        return adapter;
    }

    /**
     * search and refresh replace termsLive, so observers must fetch it again after those calls to
     * see filtered data.
     */
    public LiveData getTerms() {
        System.out.println("termItemsList size :" + ((List) termsLive
                .getValue()).size());
        return termsLive;
    }

    /**
     * The subcategory name wins whenever it is non-empty.
     */
    public String getDisplayCategory() {
        return subCatName != null && ! subCatName.equalsIgnoreCase("") ? subCatName : catName;
    }

    /**
     * Must run before search, refresh or setTermList, since it creates allTerms and the adapter. A
     * null Intent keeps the current names.
     */
    public void init(Intent intent, Context context) {
        if (intent != null) {
            catName = intent.getStringExtra("catname");
            subCatName = intent.getStringExtra("subcatname");
        }
        termsLive = QueryLiveDataSource.getInstance().queryByName(catName, subCatName);
        loadTerms(termsLive);
        adapter = new HighlightWordAdapter(LayoutIds.termItem, this, context);

    }

    /**
     * onTermClicked indexes termList by position, so it must match the adapter's rows.
     */
    public void setTermList(List termList) {
        this.termList = termList;
        adapter.setItems(termList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the clicked view's Context to start the contribute screen with the term name.
     */
    public void onContributeClicked(View v, String wordName) {
        Context context = v.getContext();
        Analytics.getInstance(context)
                .logEvent("user_action",
                        "Contribute clicked",
                        "from terms");
        Intent in = new Intent(context, ContributeActivity.class);
        in.putExtra("fromPage", "Terms Page");
        in.putExtra("wordName", wordName);
        in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(in);

    }

    public void onTermClicked(View view, final Integer position) {
        this.view.activate();
        final Context context = view.getContext();


        // A term is locked when the user is not premium and the unlock expiry time has passed;
        // terms with sort order 1 open even then.
        boolean unlocked = true;
        final ArrayList wordIds = new ArrayList();
        if ((!NetworkUtils.isPremium(context)) && System.currentTimeMillis() > NetworkUtils.getUnlockExpiry(context)) {
            unlocked = false;
        }
        if (unlocked || ((WordOfTheDay) termList.get(position)).getSortOrder() == 1) {

            final boolean unlockedCopy = unlocked;
            // Builds the ids to page through off the main thread, then starts the detail screen in
            // onPostExecute.
            new AsyncTask<Void, Void, Integer>() {
                // Snapshot taken on the main thread when the term was tapped.
                private final List termList = new ArrayList(TermListViewModel.this.termList);

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();


                }

                @NonNull
                @WorkerThread
                protected Integer doInBackground(final Void... args) {
                    // Unlocked users get every id; otherwise only ids with sort order 1 are kept.
                    // The tapped term's place in that list is then found. For example, ids 5, 8, 9
                    // with sort orders 1, 0, 1 and a locked user tapping position 2 give wordIds
                    // 5, 9 and position 1. If the id is absent, the position stays 0.
                    int wordPos=0;

                    if (unlockedCopy) {
                        for (int i = 0; i < termList.size(); i++) {
                            wordIds.add(((WordOfTheDay) termList.get(i)).getId());
                        }
                    } else {
                        for (int i = 0; i < termList.size(); i++) {
                            if (((WordOfTheDay) termList.get(i)).getSortOrder() == 1) {
                                wordIds.add(((WordOfTheDay) termList.get(i)).getId());

                            }
                        }
                    }

                    for (int i = 0; i < wordIds.size(); i++) {
                        if ((Integer) wordIds.get(i) == ((WordOfTheDay) termList.get(position)).getId()) {
                            wordPos = i;
                            break;
                        }
                    }

                    return wordPos;
                }

                protected void onPostExecute(Integer termPosition) {
                    super.onPostExecute(termPosition);

                    // Clears the global detail flag before each detail launch.
                    if (GlobalApplication.detailFlag) {
                        GlobalApplication.detailFlag = false;
                    }

                    Intent in = new Intent(context, TermsDetailActivity.class);
                    System.out.println("call term detail class DemoTermsDetailActivity ");
                    // Same fallback as getDisplayCategory: the subcategory when non-empty, else
                    // the category.
                    if (subCatName != null && ! subCatName.equalsIgnoreCase("")) {
                        in.putExtra("catname", subCatName);
                    } else {
                        in.putExtra("catname", catName);
                    }
                    in.putExtra("showContributeIcon", true);
                    in.putExtra("wordIds", wordIds);
                    in.putExtra("termpos", termPosition);
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing detail screen on the
                    // back stack instead of stacking a new one.
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(in);
                    Analytics.getInstance(context)
                            .logEvent("user_action",
                                    "term detail clicked",
                                    "from terms");
                }

            }.execute();
        } else {
            // For a locked term, the positive button goes through openPremium and the negative
            // button calls view.toggle.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(StringIds2.premiumMessage))
                    .setTitle(context.getString(StringIds2.premiumTitle))
                    .setPositiveButton(context.getString(StringIds2.premiumButton),
                            (dialog, id) -> openPremium(context, dialog, id))
                    .setNegativeButton(context.getString(StringIds2.cancelButton),
                            (dialog, id) -> this.onNegativeClicked(dialog, id))
                    .show();
        }
    }

    /**
     * Matches at word starts only: word and query are lower-cased and prefixed with a space, so
     * "cur" matches "Direct Current" through " cur" but not "Occur". Only the length check uses
     * the trimmed query.
     */
    public void search(String text_) {
        int textLength = 0;
        if (text_ != null) {
            textLength = text_.trim().length();
        }
        if (textLength > 0) {
            ArrayList am = new ArrayList();
            for (int i = 0; i < allTerms.size(); i++) {
                if ((textLength <= ((WordOfTheDay) allTerms.get(i)).getCapitalizedWord().length())
                        && (" " + ((WordOfTheDay) allTerms.get(i)).getCapitalizedWord()
                        .toLowerCase()).contains(" " + text_.toLowerCase())) {
                    am.add(allTerms.get(i));
                }
            }
            System.out.println("search list size :- " + text_ + " " + am.size());
            adapter.setHighlightQuery(text_, true);
            // With no match, the full list comes back with highlighting turned off, and setActive
            // then receives true.
            if (am.size() != 0) {
                filteredLive = new MutableLiveData();
                filteredLive.setValue(am);

            } else {
                adapter.setHighlightQuery(" ", false);
                filteredLive = new MutableLiveData();
                filteredLive.setValue(allTerms);
            }
            termsLive  = filteredLive;
            view.deactivate();
            view.setActive(am.size() == 0);
        } else {
            // Empty or whitespace-only text restores allTerms and turns highlighting off.
            view.setActive(false);

            adapter.setHighlightQuery(" ", false);
            filteredLive = new MutableLiveData();
            filteredLive.setValue(allTerms);
            termsLive = filteredLive;
            view.deactivate();
        }

    }

    /**
     * Collects a name per row for the fast scroller, using allTerms until setTermList has run.
     * Blank names become "000". A null scroller builds the list but sets nothing up.
     */
    public void updateScroller(FastScroller scroller, RecyclerView recyclerView) {
        List list = termList == null ? allTerms : termList;
        final List<String> mItemList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = ((WordOfTheDay) list
                    .get(i)).getCapitalizedWord();
            if (name == null || name.trim().equalsIgnoreCase("")) {
                name = "000";
            }
            mItemList.add(name);
        }
        if (scroller != null) {
            scroller.setup(recyclerView, mItemList);
        }


    }

    /**
     * Re-runs the category query, replaces allTerms with its current value and reapplies the
     * query, so a non-empty query stays filtered.
     */
    public void refresh(String query) {
        filteredLive = new MutableLiveData();
        filteredLive = QueryLiveDataSource.getInstance().queryByName(catName, subCatName);
        loadTerms(filteredLive);
        search(query);
    }
}
