/*
 * Exposes a list of ingredient items from a shared live data source and feeds them to a list
 * adapter. load must run before getIngredients, getAdapter or setIngredients, since it creates
 * both the LiveData and the adapter. A tapped index is looked up in the LiveData's current value,
 * and the item is shown as a toast.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.adapter.SimpleItemAdapter;
import app.callback.IngredientView;
import app.model.CardItem;
import app.repo.live.CountLiveDataSource;
import app.res.LayoutIds;

/**
 * Manages the ingredient list data and its state
 */
public class IngredientsViewModel extends AndroidViewModel {

    private LiveData ingredients;
    private SimpleItemAdapter adapter;
    private IngredientView view;
    private SharedPreferences prefs;
    private Context context;

    /**
     * Ingredient last selected by the user
     */
    private MutableLiveData selected = new MutableLiveData();

    public IngredientsViewModel(@NonNull Application application, IngredientView view) {
        super(application);
        this.view = view;
        context = application;
    }

    /**
     * Reads the LiveData's current list, stores the item at position in selected and returns it;
     * an index outside the list throws IndexOutOfBoundsException.
     */
    private CardItem selectIngredient(Integer position) {
        selected.setValue((CardItem) ((List) getIngredients().getValue()).get(position));
        return (CardItem) selected.getValue();
    }

    public SimpleItemAdapter getAdapter() {
        return adapter;
    }

    public LiveData getIngredients() {
        return ingredients;
    }

    /**
     * Load & store data into local fields
     */
    public void load() {
        // Under one specific package name, the list is narrowed to the stored topic id, which
        // defaults to 16 when none is saved; any other package gets the total list.
        if (getApplication().getPackageName().equalsIgnoreCase("com.ma.ld.dict.ingredients")) {
            prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
            int selectedTopicId = prefs.getInt("user_pref_food", 16); // user's topic preference
            ingredients = CountLiveDataSource.getInstance().countById(selectedTopicId);
        } else {
            ingredients = CountLiveDataSource.getInstance().countTotal();
        }
        adapter = new SimpleItemAdapter(LayoutIds.ingredientItem, this);
    }

    /**
     * Replaces the adapter's items and forces a full redraw; it needs the adapter created by load.
     */
    public void setIngredients(List ingredients) {
        adapter.setItems(ingredients);
        adapter.notifyDataSetChanged();
    }

    public void onFinish() {
        view.close();
    }

    /**
     * The toast text is the selected item's string form.
     */
    public void showIngredientInfo(int index) {
        Toast.makeText(getApplication(), selectIngredient(index) + "", Toast.LENGTH_SHORT).show();
    }

}
