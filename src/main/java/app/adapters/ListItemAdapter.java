/*
 * Supplies list or spinner rows that each show one item as text, inflating a new binding from the
 * given layout on every call to getView. setItems replaces the list and notifies observers on
 * every call except the first.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.binding.SpinnerItemBinding;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {

    private int layoutId;
    private List items;

    public ListItemAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setItems(List items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // setItems must be called first; until then items is null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerItemBinding binding = DataBindingUtil.inflate(LayoutInflater
                        .from(parent.getContext()),
                layoutId,
                parent,
                false);
        // Each item must be a CharSequence, such as a String, or the cast throws.
        binding.itemText.setText((CharSequence) items.get(position));
        return binding.getRoot();
    }
}
