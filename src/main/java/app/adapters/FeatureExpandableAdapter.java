/*
 * Shows feature sections as an expandable list in which each group title has exactly one child:
 * text built from the entry of children at the same index. Titles are copied as strings at
 * construction, while children is kept as given. getChildView splits the child text into
 * comma-separated parts. Parts of the form text|id become clickable spans that open
 * FeatureDetailActivity for that id, and web addresses become links when the group title is
 * Website.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.FeatureDetailActivity;

import java.util.ArrayList;

import app.res.ColorIds;

import app.res.LayoutIds;

import app.res.StringIds;

public class FeatureExpandableAdapter extends BaseExpandableListAdapter {

    private final ArrayList children;
    public LayoutInflater inflater;
    private Activity activity;
    private final ArrayList titles;
    private boolean dirty = false;

    /**
     * Each title must be a String or the cast throws. Because the titles are copied, later changes
     * to the passed list do not change the groups.
     */
    public FeatureExpandableAdapter(Activity act, ArrayList titles, ArrayList children) {
        this.activity = act;
        this.titles = new ArrayList();
        for (Object obj : titles) {
            this.titles.add((String) obj);
        }
        this.children = children;
        inflater = act.getLayoutInflater();
    }

    /**
     * childPosition is ignored because each group has one child, the whole entry at groupPosition.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SpannableStringBuilder builder = new SpannableStringBuilder("");
        StringBuilder completeString = new StringBuilder();
        final ArrayList clickableContentId = new ArrayList();
        // The stored entry uses @#@ as its separator, which is turned into commas before
        // splitting. For example, "A|12@#@B" becomes "A|12,B".
        String genealogy = ((String) children.get(groupPosition)).replace("@#@", ",");
        View cView = convertView;
        if (cView == null) {
            cView = inflater.inflate(LayoutIds.expandableChild, null);
        }
        TextView textView = (TextView) cView.findViewById(StringIds.listText);
        // Entries of the form "text|id" become links to the detail screen of that id
        if (genealogy.contains("|")) {
            String[] genealogyList;
            if (genealogy.contains(",")) {
                genealogyList = genealogy.split(",");
            } else {
                genealogyList = new String[]{genealogy};
            }
            // Each part adds its visible text and a trailing comma to both the styled builder and
            // the plain copy, and adds an id to clickableContentId, with "0" marking a part that
            // is not a link. For example, "A|12,B" yields the text "A,B," and the ids ["12","0"].
            for (int i = 0; i < genealogyList.length; i++) {
                if (genealogyList[i].contains("|")) {
                    String clickableString = genealogyList[i].substring(0, genealogyList[i].indexOf("|"));
                    String clickableContentId1 = genealogyList[i].substring(genealogyList[i].indexOf("|") + 1, genealogyList[i].length());
                    builder.append(clickableString + ",");
                    completeString.append(clickableString + ",");
                    clickableContentId.add(clickableContentId1);
                } else {
                    builder.append(genealogyList[i] + ",");
                    completeString.append(genealogyList[i] + ",");
                    clickableContentId.add("0");
                }
            }
            // start and end bound the current part in completeString, which holds the same
            // characters as builder, so the same offsets place the spans in builder. For "A,B,"
            // the first pass covers 0 to 1 and the next covers 2 to 3.
            int start = 0;
            int end = completeString.indexOf(",");
            final ClickableSpan[] clickableSpans = new ClickableSpan[clickableContentId.size()];
            for (int j = 0; j < clickableContentId.size(); j++) {
                // Every id, including "0", must parse as an integer or this throws
                // NumberFormatException.
                final int contentId = Integer.parseInt((String) clickableContentId.get(j));
                if (!((String) clickableContentId.get(j)).equals("0")) {
                    clickableSpans[j] = new ClickableSpan() {
                        public void onClick(View widget) {
                            ArrayList mTerms = new ArrayList();
                            mTerms.add(contentId);
                            int pos = 0;
                            String title = (String) titles.get(groupPosition);
                            // An Inventor group opens the People data set, while the detail screen
                            // title still uses Inventor.
                            if (title.equalsIgnoreCase("Inventor")) {
                                title = "People";
                            }
                            Intent detailIntent = new Intent().setClass(activity, FeatureDetailActivity.class);
                            // The detail screen receives a one-element id list and starts at
                            // position 0 within it.
                            detailIntent.putIntegerArrayListExtra("usp_detail_term_ids", mTerms);
                            detailIntent.putExtra("usp_detail_term_pos", pos);
                            detailIntent.putExtra("usp_detail_title", ((String) titles.get(groupPosition)) + " Details");
                            detailIntent.putExtra("usp_data_set_name", title);
                            detailIntent.putExtra("fromPage", "feature_cross_link_adapter");
                            activity.startActivity(detailIntent);
                        }
                    };
                } else {
                    clickableSpans[j] = null;
                }
                if (clickableSpans[j] != null) {
                    builder.setSpan(clickableSpans[j], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = end + 1;
                end = completeString.indexOf(",", start);
            }
            // Removes the trailing comma left after the last part.
            builder.replace(builder.length() - 1, builder.length(), "");
            textView.setText(builder);
            // LinkMovementMethod is needed for taps on the spans to reach their onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(genealogy);
        }
        textView.setSelected(true);
        // Linking runs on the text already set above, so a Website entry without a pipe is shown
        // as plain text and then its web addresses are made clickable.
        if (((String) titles.get(groupPosition)).equalsIgnoreCase("Website")) {
            // Only web addresses become links.
            Linkify.addLinks(textView, Linkify.WEB_URLS);
            textView.setLinkTextColor(activity.getResources().getColor(ColorIds.linkColor));
        }
        // Views may be recycled through convertView, so the background, colour and size are reset
        // on every call.
        cView.setBackgroundResource(0);
        textView.setTextColor(cView.getContext().getResources().getColor(ColorIds.childTextColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        return cView;
    }

    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child.
        return 1;
    }

    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    public int getGroupCount() {
        return titles.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(LayoutIds.expandableGroup, null);
        }
        TextView textView = (TextView) view.findViewById(StringIds.listText);
        textView.setText((String) titles.get(groupPosition));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextColor(view.getContext().getResources().getColor(ColorIds.groupTextColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
