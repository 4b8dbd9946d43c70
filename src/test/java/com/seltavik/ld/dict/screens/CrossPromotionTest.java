/*
 * Tests for the cross-promotion data that the app syncs at start. Each test writes mapping and app
 * detail documents to the app data Firestore and starts the splash screen or calls the sync
 * itself. It polls until the result appears in StockDatabase or in
 * ActionBarImplementation.feedItems, then walks the screens. Every document path written is kept,
 * so the @After method can delete those documents, clear the local cross-app rows and the feed
 * list, and stop the local feed server if one was started.
 */
package com.seltavik.ld.dict.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.activity.FlyerActivity;
import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.activity.MoreGameActivity;
import com.seltavik.ld.dict.activity.NewsDetailWebViewActivity;
import com.seltavik.ld.dict.activity.ScoreCardActivity;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.quiz.ScoreCardTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.callback2.SyncCallback;
import app.util.StockDatabase;
import app.util.SyncState;

/** The apps synced from the app data store at start: the More Games list and the news flyer. */
@RunWith(RobolectricTestRunner.class)
public class CrossPromotionTest {
    /**
     * JUnit makes a new instance for each test, so the list of paths and the server field start
     * empty each time.
     */
    private final FirebaseFirestore store = GlobalApplication.getAppDataFirestore();
    private final List<String> paths = new ArrayList<>();
    private HttpServer feedServer;

    private void put(String path, Map<String, Object> data) {
        // The write's task is not awaited; the sync that the test starts next is expected to see
        // it.
        store.document(path).set(data);
        paths.add(path);
    }

    /** The mapping of app 1 (this app) and the localized detail of each listed app. */
    private void publish(Map<String, Object> mapping, String... apps) {
        put("app_detail/1/mapping/app_list", mapping);
        // Values come in threes of id, name and flyer, so the varargs length must be a multiple of
        // 3; for example, "2", "Ohm Calculator", "" becomes app 2 with an empty flyer.
        for (int i = 0; i < apps.length; i += 3) {
            Map<String, Object> app = new HashMap<>();
            app.put("app_id", apps[i]);
            app.put("app_name", apps[i + 1]);
            app.put("flyer", apps[i + 2]);
            app.put("play_store_url", "https://store.example/" + apps[i]);
            // Each of these fields is present but empty, so the detail has every field that is set
            // here without giving a logo, fact file or featured value.
            for (String empty : new String[]{"app_logo_url", "factfile", "featured", "play_store_logo_url"}) {
                app.put(empty, "");
            }
            app.put("app_play_store_status", 1);
            put("app_detail/" + apps[i] + "/localized_detail/english", app);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper 10 ms and sleeps 10 ms, so Firestore's background threads
        // and main-thread callbacks both progress; 500 rounds give about 5 s before the final
        // assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Runs any tasks left on the looper before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Starts the app as the launcher does and returns the intent of the home screen it opens. */
    private static Intent startApp() throws InterruptedException {
        // Launch state 0 makes the splash do its full start, which starts the sync the tests wait
        // on; create() alone is enough for it to start the next screen.
        SplashActivity.launchState = 0;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    @After
    public void forgetTheSyncedApps() {
        for (String path : paths) {
            store.document(path).delete();
        }
        StockDatabase.getInstance().deleteCrossApps();
        // Resetting the static feed list stops a later test from counting items left over from
        // this one.
        ActionBarImplementation.feedItems = new ArrayList();
        // Null when the test never started a feed server.
        if (feedServer != null) {
            feedServer.stop(0);
        }
    }

    @Test
    public void moreGamesListsTheAppsSyncedAtStart() throws InterruptedException {
        Map<String, Object> mapping = new HashMap<>();
        // The ids are Longs because Firestore stores whole numbers as 64-bit values.
        mapping.put("app_list_more_games", new ArrayList<>(Arrays.asList(2L, 3L)));
        publish(mapping, "2", "Ohm Calculator", "", "3", "Circuit Quiz", "");
        startApp();
        // Both listed apps have details, so the sync should store two rows.
        await(() -> StockDatabase.getInstance().getMoreGamesApps().size() == 2);

        // A score card's More games button opens the list.
        ScoreCardActivity scoreCard = ScoreCardTest.scoreCardOfOneRightAnswer();
        scoreCard.findViewById(R.id.sc_more_games_button).performClick();
        MoreGameActivity games = Robolectric.buildActivity(MoreGameActivity.class, shadowOf(scoreCard).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = games.findViewById(R.id.game_recycler);
        // A fixed layout makes the RecyclerView create its rows as children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.more_games_text)).getText().toString());
        }
        // Sorting makes the check independent of the order the rows are shown in.
        Collections.sort(shown);
        assertEquals(Arrays.asList("Circuit Quiz", "Ohm Calculator"), shown);
    }

    @Test
    public void theSyncFinishesWhenAListedAppHasNoDetail() throws InterruptedException {
        Map<String, Object> mapping = new HashMap<>();
        // App 5 gets no detail document, yet the callback must still fire, with one stored row.
        mapping.put("app_list_more_games", new ArrayList<>(Arrays.asList(2L, 5L)));
        publish(mapping, "2", "Ohm Calculator", "");
        boolean[] finished = {false};
        // 1 is this app's id, matching the mapping path that publish writes.
        SyncState.syncAppDetails(1, "English", new ArrayList<>(), new SyncCallback() {
            public void onStart() { }
            public void onFinished() { finished[0] = true; }
        });
        await(() -> finished[0]);
        assertEquals(1, StockDatabase.getInstance().getMoreGamesApps().size());
    }

    @Test
    public void theFlyerShowsAnItemOfTheSyncedFeedAndOpensItsPage() throws Exception {
        StringBuilder rss = new StringBuilder("<rss><channel>");
        // Twelve items, where item i has the title "News i" and a link that ends in i.
        for (int i = 1; i <= 12; i++) {
            rss.append("<item><title>News ").append(i).append("</title><link>http://news.example/").append(i)
                    .append("</link><description>Story ").append(i).append("</description><pubDate>Mon, 0")
                    .append(i % 10).append(" Jun 2026</pubDate></item>");
        }
        byte[] feed = rss.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which the flyer URL reads back from the server
        // address.
        feedServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feedServer.createContext("/feed.xml", exchange -> {
            // The exact byte length is sent as Content-Length before the body is written.
            exchange.sendResponseHeaders(200, feed.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(feed);
            }
        });
        feedServer.start();
        Map<String, Object> mapping = new HashMap<>();
        mapping.put("app_list_flyer", new ArrayList<>(Collections.singletonList(4L)));
        mapping.put("flyer_interval", 1);
        publish(mapping, "4", "Engineering News", "http://127.0.0.1:" + feedServer.getAddress().getPort() + "/feed.xml");
        Intent homeIntent = startApp();
        // The feed must be fully parsed, with all 12 items, before Home is built.
        await(() -> ActionBarImplementation.feedItems.size() == 12);

        // With an interval of 1, the first screen shown opens the flyer.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        Intent flyerIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(FlyerActivity.class.getName(), flyerIntent.getComponent().getClassName());
        FlyerActivity flyer = Robolectric.buildActivity(FlyerActivity.class, flyerIntent).setup().get();
        String title = ((TextView) flyer.findViewById(R.id.caption_text)).getText().toString();
        // Any item may be shown, so the title is only matched against its pattern.
        assertTrue(title.matches("News \\d+"));

        flyer.findViewById(R.id.content_layout).performClick();
        Intent page = shadowOf(flyer).getNextStartedActivity();
        // substring(5) drops "News " and leaves the item number; for "News 7" that gives 7, so the
        // expected URL is the link of item 7.
        String url = "http://news.example/" + title.substring(5);
        assertEquals(url, page.getStringExtra("url"));
        NewsDetailWebViewActivity news = Robolectric.buildActivity(NewsDetailWebViewActivity.class, page).setup().get();
        // The web view must load that same URL, and getLastLoadedUrl records the last one passed
        // to loadUrl.
        assertEquals(url, shadowOf((WebView) news.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
