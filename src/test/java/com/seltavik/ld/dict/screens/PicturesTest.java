/*
 * Checks the pictures and pages that the app's start puts in place, as screens show them. It
 * covers a term's picture in the detail screen and its full-screen view, the first question
 * picture of Time Attack in both of its modes, and the disclaimer page that Settings opens. That
 * page must also open when the night bits are undefined. Before each test the launch is marked
 * done, starts of undeclared activities fail, and AsyncTask work runs on the calling thread.
 * Bitmap widths tell the picture kinds apart: 64 for a term picture, 96 for a flag.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.FullScreenViewActivity;
import com.seltavik.ld.dict.activity.HelpActivity;
import com.seltavik.ld.dict.activity.SelectQuizTypeAndCatActivity;
import com.seltavik.ld.dict.activity.SettingsActivity;
import com.seltavik.ld.dict.activity.TimeAttackQuizActivity;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The pictures and pages that the start puts in place, as the screens show them. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @Before
    public void appReady() {
        // This is set before any activity is built, as the Home helper in Drawer also does.
        SplashActivity.launchState = 1;
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        // With this executor each AsyncTask body runs at once on the calling thread, so idling the
        // main looper delivers its results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The cast requires the view to hold a BitmapDrawable. No drawable or any other drawable type
     * throws instead of returning a width.
     */
    private static int widthOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void termPictureShowsInTheDetailAndItsTapOpensTheFullScreenView() throws Exception {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // The list is the first child of the categories screen's content view. The click position
        // is the adapter's index of "Electrical", so the test does not depend on the order of the
        // categories.
        ListView names = (ListView) ((ViewGroup) categories.findViewById(android.R.id.content)).getChildAt(0);
        names.performItemClick(null, ((ArrayAdapter) names.getAdapter()).getPosition("Electrical"), 0);
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        RecyclerView list = terms.findViewById(R.id.terms_recycler);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Clicks the first term row laid out in the 480 by 800 area, which starts the detail
        // screen read below.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Picasso takes its context from this content provider, so the provider is set up before
        // the detail screen loads its picture.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TermsDetailActivity detail = Robolectric.buildActivity(TermsDetailActivity.class, shadowOf(terms).getNextStartedActivity()).setup().get();
        ImageView picture = (ImageView) ((ViewGroup) detail.findViewById(R.id.focus_holder)).getChildAt(1);
        // Picasso decodes the file on its own thread and hands it over in batches after 200 ms of
        // the (paused) clock
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("the detail shows no picture", picture.getDrawable());
        assertEquals(View.VISIBLE, picture.getVisibility());
        // 64 is a term picture's width. A flag would give 96.
        assertEquals(64, widthOf(picture));

        picture.performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), full.getComponent().getClassName());
        // The image path travels in "imageurl". Building the full-screen activity with setup()
        // checks only that its create, start and resume do not throw.
        assertTrue(full.getStringExtra("imageurl").endsWith(".png"));
        Robolectric.buildActivity(FullScreenViewActivity.class, full).setup();
    }

    /** The width of the picture that the Time Attack started by the picker shows first, in the mode it was started in. */
    private static int questionPictureWidth(SelectQuizTypeAndCatActivity picker, int mode) {
        // A default of -1 makes a missing "quizGamePlay" extra fail the mode check. Mode 0 is the
        // term-picture play and mode 1 is the flags play.
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(mode, intent.getIntExtra("quizGamePlay", -1));
        TimeAttackQuizActivity quiz = Robolectric.buildActivity(TimeAttackQuizActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int width = widthOf(quiz.findViewById(R.id.quiz_question_image));
        // The quiz is finished once its picture is read, leaving the picker as the screen that
        // goes on.
        quiz.finish();
        return width;
    }

    @Test
    public void timeAttackShowsTheTermPictureOrTheFlagOfItsQuestion() {
        // The controller is kept so that the picker can later be paused and resumed, as on coming
        // back from the first quiz.
        ActivityController<SelectQuizTypeAndCatActivity> controller = Robolectric.buildActivity(SelectQuizTypeAndCatActivity.class).setup();
        SelectQuizTypeAndCatActivity picker = controller.get();
        picker.findViewById(R.id.time_attack_play_card).performClick();
        // the term pictures are 64 x 64, the shipped flags 96 x 64
        assertEquals(64, questionPictureWidth(picker, 0));

        // back on the picker, the flags mode
        controller.pause().resume();
        picker.findViewById(R.id.time_attack_card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(96, questionPictureWidth(picker, 1));
    }

    @Test
    public void disclaimerOpensFromSettingsAndShowsItsPage() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.disclaimer_item).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        String url = shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/disclaimer.html"));
        File page = new File(url.substring("file://".length()));
        assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("<h2>Disclaimer</h2>"));
    }

    @Test
    public void disclaimerOpensWhenTheSystemReportsNoNightMode() {
        // Changes the uiMode of the shared application configuration so that the night bits are
        // UI_MODE_NIGHT_UNDEFINED, neither yes nor no. The page named in the intent must still
        // load.
        RuntimeEnvironment.getApplication().getResources().getConfiguration().uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_UNDEFINED;
        // The help intent is built directly, with the same "filename" extra that Settings puts on
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class).putExtra("filename", "disclaimer.html");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertTrue(shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/disclaimer.html"));
    }
}
