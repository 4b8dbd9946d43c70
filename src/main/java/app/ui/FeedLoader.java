/*
 * Downloads an RSS-style XML feed on a background thread and fills the shared
 * ActionBarImplementation.feedItems list with one PurchaseRecord per item element. loadFeedItems
 * empties the list and then starts FeedFetchTask. That task fetches the URL from the StockDatabase
 * instance, parses it and appends entries, then passes a null result to the onFeedLoaded hook.
 */
package app.ui;

import android.os.AsyncTask;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import app.data.PurchaseRecord;
import app.util.StockDatabase;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FeedLoader {
    public void loadFeedItems() {
        // The list is replaced before the task starts, so readers see an empty list, not the
        // previous feed, until the download adds entries.
        ActionBarImplementation.feedItems = new ArrayList<>();
        new FeedFetchTask().execute();
    }

    class FeedFetchTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... dummy) {
            try {
                URL url = new URL(StockDatabase.getInstance().getFlyerApp().getFlyerUrl());
                URLConnection urlConnection = url.openConnection();
                InputStream input = urlConnection.getInputStream();

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Do not expand entity references from the downloaded document
                factory.setExpandEntityReferences(false);
                DocumentBuilder db = factory.newDocumentBuilder();
                Document doc = db.parse(input);
                doc.getDocumentElement().normalize();

                NodeList nodeList = doc.getElementsByTagName("item");
                // Each item must have title, link, description and pubDate children. If one is
                // absent, item(0) returns null and getTextContent throws; the catch below then
                // ends the loop, keeping only entries added before it.
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Node item = nodeList.item(i);
                    if (item.getNodeType() == Node.ELEMENT_NODE) {
                        Element element = (Element) item;
                        String title = element.getElementsByTagName("title").item(0).getTextContent();
                        String link = element.getElementsByTagName("link").item(0).getTextContent();
                        String description = element.getElementsByTagName("description").item(0).getTextContent();
                        String pubDate = element.getElementsByTagName("pubDate").item(0).getTextContent();
                        PurchaseRecord feedItem = new PurchaseRecord(title, link, description, pubDate);
                        ActionBarImplementation.feedItems.add(feedItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The result is null on success and failure alike, so onFeedLoaded cannot tell them
            // apart.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            onFeedLoaded(result);
        }

        /**
         * Empty hook reached from onPostExecute on the main thread; a subclass of FeedFetchTask
         * can override it to react once parsing has ended.
         */
        protected void onFeedLoaded(String result) {

        }

    }
}
