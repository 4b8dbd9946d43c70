/*
 * Feeds an ExpandableListView from two parallel lists: headers holds group titles, and childValues
 * holds the one value shown under each title at the same index. Every group has exactly one child,
 * and every group or child view is built by inflating a fresh data-binding layout. The child view
 * changes with the header text: an image row loads a picture through the hosting activity, a
 * scientific name is set in italics and a website becomes a link. The one-argument constructor
 * leaves both lists empty, which gives zero groups.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import app.binding.ChildItemBinding;
import app.binding.GroupHeaderBinding;

import java.util.ArrayList;

import app.res.ColorIds;
import app.res.LayoutIds;

public class ExpandableTermAdapter extends BaseExpandableListAdapter {
	private Activity activity;
	private ArrayList headers;
	private ArrayList childValues;
	private boolean selected = false;
	public LayoutInflater inflater;

	public ExpandableTermAdapter(Activity activity) {
		this.activity = activity;
		this.headers = new ArrayList();
		this.childValues = new ArrayList();
		inflater = activity.getLayoutInflater();
	}

	/**
	 * Each group's single child is the value at the group's index; childPosition is not used, and
	 * an index past the headers gives null.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		if (groupPosition < headers.size()) {
			return childValues.get(groupPosition);
		} else {
			return null;
		}
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildItemBinding childBinding = DataBindingUtil.inflate(inflater, LayoutIds.expandableChildItem, parent, false);

		System.out.println("expendable trem child value : -" + groupPosition);
		SpannableStringBuilder Sbuilder = new SpannableStringBuilder("");
		ArrayList<String> currentChild = new ArrayList<String>();


		// The header is compared ignoring case. A header of "CEO Image" loads an image and hides
		// the text, and any other header hides the image. For image rows the activity must be an
		// ActionBarImplementation, because loadImage is reached through a cast.
		String value = (String) childValues.get(groupPosition);
		if (((String) headers.get(groupPosition)).equalsIgnoreCase("CEO Image")) {
			// the value is an image file name; spaces are URL-encoded
			if (value.contains(" ")) {
				value = value.replaceAll(" ", "%20");
			}
			((ActionBarImplementation) activity).loadImage(activity, "https://storage.googleapis.com/sample_bucket/", value, childBinding.image);
			childBinding.text.setVisibility(View.GONE);
		} else childBinding.image.setVisibility(View.GONE);
		if (groupPosition < headers.size()) {
			if (((String) headers.get(groupPosition)).equalsIgnoreCase("Scientific Name"))
				childBinding.text.setTypeface(null, Typeface.ITALIC);

			// The text is set even for image rows, where it stays hidden.
			childBinding.text.setText((String) childValues.get(groupPosition));
		}
		if (((String) headers.get(groupPosition)).equalsIgnoreCase("Website")) {
			Linkify.addLinks(childBinding.text, Linkify.WEB_URLS);
			childBinding.text.setLinkTextColor(activity.getResources().getColor(ColorIds.linkText));
		}
		childBinding.text.setSelected(true);
		// Resource id 0 clears any background the layout set.
		childBinding.getRoot().setBackgroundResource(0);
		childBinding.text.setTextColor(activity.getResources().getColor(ColorIds.childText));
		return childBinding.getRoot();
	}

	/**
	 * Fixed at one child per group, matching getChild, which returns one value per group.
	 */
	public int getChildrenCount(int groupPosition) {

		return 1;
	}

	public Object getGroup(int groupPosition) {

		if (groupPosition < headers.size())
			return headers.get(groupPosition);
		else
			return null;
	}

	public int getGroupCount() {
		return headers.size();
	}

	/**
	 * Ids are the raw positions and are not stable across data changes, as hasStableIds reports.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		GroupHeaderBinding groupBinding = DataBindingUtil.inflate(inflater, LayoutIds.expandableGroupHeader, parent, false);
		System.out.println("expendable trem group header :- " + groupPosition);
		if (groupPosition < headers.size()) {
			groupBinding.title.setText((String) headers.get(groupPosition));
		}

		// A header equal to "ceo" in any case is shown fully upper-case, so "Ceo" becomes "CEO".
		if (((String) headers.get(groupPosition)).equalsIgnoreCase("ceo")) {
			groupBinding.title.setText(((String) headers.get(groupPosition)).toUpperCase());
		}
		groupBinding.title.setTypeface(groupBinding.title.getTypeface(), Typeface.BOLD);

		return groupBinding.getRoot();
	}

	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	/**
	 * Copies the header strings into a new list, so later changes to the caller's list don't reach
	 * the groups, but keeps childtems by reference. Every header must be a String, and childtems
	 * needs at least as many entries as there are headers, since each group reads its own index.
	 */
	public ExpandableTermAdapter(Activity activity, ArrayList headers, ArrayList childtems) {
		this.headers = new ArrayList();
		for (String header : (ArrayList<String>) headers) {
			this.headers.add(header);
		}

		this.activity = activity;
		this.childValues = childtems;
		inflater = activity.getLayoutInflater();
	}
}
