/*
 * Edits the logged-in user's profile through the personal info screen opened from the Me tab, and
 * checks both the refreshed rows and the user stored in the backend. The text fields share one
 * flow in editText: open the row's edit screen, type into its field, press save, then wait for the
 * screen to close. Birthday and sex use their own pickers. Rows are found by the text they show,
 * through textView and row from the shared base. The avatar test feeds a generated PNG back as a
 * gallery result and then checks the upload record.
 */
package com.dorrovik.mall.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.MeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInfoActivityTest extends MeTestBase {

    /**
     * Resolves a string resource from the application, matching the titles the screen shows on its
     * rows.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Tapping the user name on the Me tab opens the profile. follow asserts that this screen was
     * the one started and builds it.
     */
    private static PersonalInfoActivity openProfile() {
        login("971501234567", "secret1");
        MeFragment me = openMeTab();
        click(me.getView().findViewById(R.id.tv_user_name));
        return follow(PersonalInfoActivity.class);
    }

    /**
     * The profile rows live in the view with id list; row() searches only its direct children.
     */
    private static ViewGroup rows(PersonalInfoActivity profile) {
        return profile.findViewById(R.id.list);
    }

    /** Opens the row's edit screen, types the value and saves; waits until the screen closes. */
    private static void editText(PersonalInfoActivity profile, String rowTitle, Class<? extends Activity> screen, String value) {
        // Every text edit screen is expected to use et_old for input and btn for save. Waiting for
        // it to finish ensures the save round trip is complete before the next edit starts.
        click(row(rows(profile), rowTitle));
        Activity edit = follow(screen);
        ((EditText) edit.findViewById(R.id.et_old)).setText(value);
        click(edit.findViewById(R.id.btn));
        waitFor(screen.getSimpleName() + " to close", edit::isFinishing);
    }

    @Test
    public void changedNicknameEmailBirthdaySexAndPhoneShowAfterSaving() {
        // The finally block restores the seeded phone even when an assertion fails partway, so a
        // failure here does not break logins in other tests.
        try {
            changeEveryField();
        } finally {
            // the other tests log in with the seeded number
            synchronized (backend.getStore()) {
                backend.getStore().find("users", "userId", "1001").addProperty("phoneNum", "1234567");
            }
        }
    }

    private void changeEveryField() {
        PersonalInfoActivity profile = openProfile();
        // The seeded name is shown before any edit, which confirms the rows have loaded.
        assertTrue(textView(rows(profile), "Amira") != null);

        editText(profile, string(R.string.personal_name), EditNicknameActivity.class, "Amira K");
        editText(profile, string(R.string.personal_mail), EditEmailActivity.class, "amira.k@example.org");
        editText(profile, string(R.string.personal_tel), EditPhoneActivity.class, "1112299");

        click(row(rows(profile), string(R.string.personal_both)));
        EditBirthdayActivity birthday = follow(EditBirthdayActivity.class);
        ((DatePicker) birthday.findViewById(R.id.datepicker)).updateDate(1994, 2, 7);
        click(birthday.findViewById(R.id.btn));
        waitFor("birthday saved", birthday::isFinishing);

        click(row(rows(profile), string(R.string.personal_sex)));
        EditSexActivity sex = follow(EditSexActivity.class);
        // Choosing the top option stores sex 1, which the row shows as the man string.
        click(sex.findViewById(R.id.top));
        click(sex.findViewById(R.id.btn));
        waitFor("sex saved", sex::isFinishing);

        // The profile refreshes its rows after the edit screens close, so the test polls until the
        // new birthday and sex appear.
        waitFor("profile rows refreshed", () -> textView(rows(profile), "1994-03-07") != null
                && textView(rows(profile), string(R.string.man)) != null);
        for (String shown : new String[]{"Amira K", "amira.k@example.org", "1112299"}) {
            assertTrue(shown + " shown", textView(rows(profile), shown) != null);
        }
        // Each field is also checked on the stored user, so a row that changed only on screen
        // would fail.
        JsonObject stored = storedUser(1001);
        assertEquals("Amira K", stored.get("name").getAsString());
        assertEquals("amira.k@example.org", stored.get("eMail").getAsString());
        assertEquals("1994-03-07", stored.get("birthday").getAsString());
        assertEquals(1, stored.get("sex").getAsInt());
        assertEquals("1112299", stored.get("phoneNum").getAsString());
    }

    @Test
    public void wrongEmailCannotBeSavedAndAnotherAccountsEmailIsRefusedWithTheServersMessage() {
        synchronized (backend.getStore()) {
            // Giving the second seeded user this email makes the server refuse it for the
            // logged-in user.
            backend.getStore().find("users", "userId", "1002").addProperty("eMail", "budi@example.com");
        }
        PersonalInfoActivity profile = openProfile();
        click(row(rows(profile), string(R.string.personal_mail)));
        EditEmailActivity edit = follow(EditEmailActivity.class);
        EditText field = edit.findViewById(R.id.et_old);
        View save = edit.findViewById(R.id.btn);

        // This address fails the screen's own check, which leaves save disabled, so no request is
        // sent.
        field.setText("amira@example");
        assertFalse(save.isEnabled());

        field.setText("budi@example.com");
        assertTrue(save.isEnabled());
        click(save);
        // The refusal arrives as the server's message in a toast. The screen stays open and the
        // stored email is unchanged.
        waitFor("refusal shown", () -> "this email belongs to another account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertFalse("budi@example.com".equals(storedUser(1001).get("eMail").getAsString()));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSetOnTheUser() throws Exception {
        // Both permissions are granted, so the gallery pick passes whichever read permission the
        // running Android level checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // A small solid PNG written to the cache directory gives the upload a non-empty file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonalInfoActivity profile = openProfile();

        // The first row opens a dialog of photo sources, and its album entry starts a pick intent
        // for a result.
        click(rows(profile).getChildAt(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        click(row(choices, string(R.string.photo_album)));
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the file's URI as a successful gallery result, which the screen uploads and
        // sets as the user's icon.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        waitFor("avatar set", () -> DataStore.getInstance().getMe().getIconUrl() != null);
        String url = DataStore.getInstance().getMe().getIconUrl().toString();
        assertEquals(url, storedUser(1001).get("iconUrl").getAsString());
        synchronized (backend.getStore()) {
            // The upload is looked up by the URL the user now holds, so the record checked is the
            // one from this pick.
            JsonObject upload = backend.getStore().find("uploads", "url", url);
            assertEquals("1", upload.get("businessType").getAsString());
            assertTrue(upload.get("size").getAsInt() > 0);
        }
    }
}
