/*
 * Exercises a store's page and the search among its deals. Each test opens an activity with the
 * store id in its Intent, waits for the data to render, and checks rows of the resulting list. The
 * page's photo, hours and address sections are checked by the activity each click starts, or by
 * the popup window it shows.
 */
package com.dorrovik.mall.groupbuy;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.ui.GBBusinessHoursActivity;
import com.dorrovik.mall.groupbuy.ui.GBStoreDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBStorePhotoActivity;
import com.dorrovik.mall.groupbuy.ui.TravelSearchActivity;
import com.dratevo.lanriza.mapskit.dialog.SelectMapAppDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group-buy store: its page with photos, hours, the map-app chooser and its deals, and a search
 * among its deals.
 */
public class GroupBuyStoreTest extends GroupBuyTestBase {

    @Test
    public void storePageShowsDealsPhotosHoursAndMapChooser() {
        // The store page takes the id as a String extra, while the search screen below takes
        // storeId as a long.
        GBStoreDetailsActivity store = open(GBStoreDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GBStoreDetailsActivity.class).putExtra("id", "301"));
        View root = store.getWindow().getDecorView();
        waitFor("store", () -> shows(root, "Golden Wok"));
        // The extra idle lets the rest of the page settle after the name appears, before any
        // visibility is checked.
        idle();
        assertTrue(onScreen(store.findViewById(R.id.store_name)));
        RecyclerView deals = store.findViewById(R.id.group_buy_list);
        waitFor("deals", () -> deals.getAdapter() != null && deals.getAdapter().getItemCount() == 2);
        layout(deals);
        View first = deals.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(first).toString(), shows(first, "Family hotpot set for 4"));

        click(store.findViewById(R.id.ll_photo));
        assertNotNull(nextStarted(GBStorePhotoActivity.class));
        click(store.findViewById(R.id.ll_business));
        assertNotNull(nextStarted(GBBusinessHoursActivity.class));
        click(store.findViewById(R.id.address));
        // The map-app chooser is a PopupWindow, not an activity, so it is found through the
        // application's shadow instead of nextStarted.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser instanceof SelectMapAppDialog && chooser.isShowing());
    }

    @Test
    public void searchInsideAStoreFindsItsDealsOnly() {
        TravelSearchActivity search = open(TravelSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TravelSearchActivity.class).putExtra("storeId", 301L));
        EditText box = search.findViewById(R.id.search_layout).findViewById(R.id.textView5);
        box.setText("noodle");
        // The keyboard's search action runs the query; no button is clicked.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.list);
        waitFor("results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        assertTrue(texts(list).toString(), shows(list, "Noodle lunch for two"));
        // The hotpot deal belongs to this same store, so its absence shows the results were
        // filtered by the word and not just by store.
        assertFalse(shows(list, "Family hotpot"));
    }
}
