package com.seltavik.ld.dict.screens;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.EditDialogActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.data.CategoryItem;
import app.util.StockDatabase;

@RunWith(RobolectricTestRunner.class)
public class EditDialogTest {

    @Test
    public void saveRenamesTheCategory() {
        SplashActivity.launchState = 1;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StockDatabase.getInstance().insertCategory("My list", "");
        StockDatabase.getInstance().insertCatWords(new ArrayList<>(Arrays.asList(1, 2)));
        CategoryItem category = (CategoryItem) StockDatabase.getInstance().getActiveCategories().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDialogActivity.class).putExtra("catId", category.getCatId());
        EditDialogActivity dialog = Robolectric.buildActivity(EditDialogActivity.class, intent).setup().get();
        ((EditText) dialog.findViewById(R.id.input_text)).setText("Renamed list");
        dialog.findViewById(R.id.submit_button).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals("Renamed list", ((CategoryItem) StockDatabase.getInstance().getActiveCategories().get(0)).getName());
    }
}
