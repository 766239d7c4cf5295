/*
 * Drives the area-code widget on the login screen through both of its pickers. The first layout
 * starts SelectAreaCodeActivity with the current code; the test opens that activity itself, taps a
 * country and hands the result back. The second layout opens AreaPhoneCodeDialog, where a prefix
 * is picked.
 */
package com.dorrovik.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.dialog.AreaPhoneCodeDialog;
import com.dorrovik.android.ui.SelectAreaCodeActivity;
import com.dorrovik.mall.R;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.AreaCodeData;
import com.dorrovik.mall.ui.login.AccountTestBase;
import com.dorrovik.mall.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AreaCodeViewTest extends AccountTestBase {

    @Test
    public void picksTheCountryOnItsScreenAndThePrefixInItsDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AreaCodeView view = login.findViewById(R.id.areaCodeView);
        waitForCodes(view);
        click(view.firstCodeLayout);
        Intent pick = nextIntent(SelectAreaCodeActivity.class);
        // The widget starts on 971 and passes it as the countryCode extra; the list then marks its
        // first entry as checked.
        assertEquals("971", pick.getStringExtra("countryCode"));
        SelectAreaCodeActivity select = Robolectric.buildActivity(SelectAreaCodeActivity.class, pick).setup().get();
        RecyclerView countries = select.findViewById(R.id.recyclerView);
        waitFor("country list", () -> countries.getAdapter() != null);
        assertTrue(((AreaCodeData) ((RecyclerViewAdapter<?, ?>) countries.getAdapter()).getDatas().get(0)).isCheck());
        click(row(countries, "Indonesia").findViewById(R.id.contentLayout));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Robolectric does not deliver activity results on its own, so the picking screen's result
        // is passed to the login activity by hand.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("62", view.getCountryTextView().getText().toString());
        // Picking Indonesia shows 62 and hides the prefix text.
        assertEquals(View.GONE, view.getPhoneCodeTextView().getVisibility());

        // Switched back to 971 before the prefix dialog is opened; the dialog is then expected to
        // list six prefixes.
        view.setCountryCode("971");
        click(view.secondCodeLayout);
        waitFor("prefix dialog", () -> ShadowDialog.getLatestDialog() instanceof AreaPhoneCodeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView prefixes = dialog.findViewById(R.id.leftRecyclerview);
        assertEquals(6, prefixes.getAdapter().getItemCount());
        click(row(prefixes, "55"));
        assertEquals("55", view.getPhoneCodeTextView().getText().toString());
        // Picking a prefix fills in its text and closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
