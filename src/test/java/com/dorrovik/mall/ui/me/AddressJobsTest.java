/*
 * Runs the location and address jobs through the screens a user reaches them from: picking a city
 * on first start, choosing a home place, adding, editing, viewing, deleting and picking saved
 * addresses, and choosing a point on the Baidu or Google map chooser. A tap in one activity is
 * followed by fetching the started intent with started or startedForResult and building the next
 * activity from it. Results go back with receiveResult. Outcomes are checked on screen and in the
 * backend store's address list and the home location. The helpers at the end find list rows, fill
 * the form, create addresses through HttpMethods and write a small PNG for the photo field.
 */
package com.dorrovik.mall.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.TakeawayFragment;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanriza.kit.net.ZSubscriber;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location and address jobs, each from the screen the user reaches it from.
 */
public class AddressJobsTest extends AddressTestBase {

    // Job 1: a first start in an area with no open warehouse asks for a city, and the chosen one
    // becomes the home location.
    @Test
    public void firstStartInAClosedAreaAsksForACityAndKeepsIt() {
        deviceAt(-7.2575, 112.7521); // Surabaya: its warehouse is closed
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity asks for a city with a request for result; the request's intent is kept so
        // the choice can be returned to it.
        ShadowActivity.IntentForResult request = startedForResult(main, CitySelectActivity.class);

        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup().get();
        // the current location row names the nearest warehouse's city, closed as it is
        waitFor("current location", () -> "Indonesia Surabaya".contentEquals(cities.tv_current_location_name.getText()));
        clickText(cities, "Surabaya"); // closed: cannot be picked
        assertFalse(cities.isFinishing());
        assertNotNull(findText(cities.getWindow().getDecorView(), "United Arab Emirates"));
        clickText(cities, "Dubai");
        // A valid pick finishes with SELECT_CITY_CODE and the chosen WarehouseEntity under the
        // data extra.
        assertEquals(CitySelectActivity.SELECT_CITY_CODE, shadowOf(cities).getResultCode());
        assertEquals("Dubai", ((WarehouseEntity) shadowOf(cities).getResultIntent().getSerializableExtra("data")).getCityName());

        // Once main gets the result, the home location becomes the city's point, latitude 25.2048,
        // and the takeaway tab shows its place name.
        shadowOf(main).receiveResult(request.intent, CitySelectActivity.SELECT_CITY_CODE, shadowOf(cities).getResultIntent());
        waitFor("home in Dubai", () -> home() != null && "Dubai".equals(home().getCity()));
        assertEquals(25.2048, home().getLatitude(), 1e-6);
        TextView location = main.getTakeawayFragment().getView().findViewById(R.id.tv_location);
        waitFor("location shown", () -> "Burj Khalifa".contentEquals(location.getText()));
    }

    // Job 2: the home address picker lists saved and nearby places, searches, and returns the pick.
    @Test
    public void homeAddressPickerSearchesAndReturnsThePickedPlace() {
        login("628123456789", "secret2");
        // The stored home place is set before MainActivity starts, so the picker's nearby list is
        // built around it.
        home("Grand Indonesia Mall", "Jakarta", "ID", -6.1950, 106.8200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work before the takeaway fragment's location view is tapped.
        idle();
        main.getTakeawayFragment().getView().findViewById(R.id.tv_location).performClick();
        ShadowActivity.IntentForResult request = startedForResult(main, HomeAddressActivity.class);

        HomeAddressActivity picker = Robolectric.buildActivity(HomeAddressActivity.class, request.intent).setup().get();
        // One saved address and two nearby places are expected, the home place first.
        waitFor("saved address", () -> picker.addressInfoMyList.size() == 1);
        waitFor("nearby places", () -> picker.addressInfoNearList.size() == 2);
        assertEquals("Grand Indonesia Mall", picker.addressInfoNearList.get(0).getName());
        assertEquals("Monas National Monument", picker.addressInfoNearList.get(1).getName());

        // The first keyword gives the no-result view and the second gives one result.
        search(picker, "eiffel");
        waitFor("no result", () -> picker.cl_no_address_search.getVisibility() == View.VISIBLE);
        search(picker, "senayan");
        waitFor("one result", () -> picker.addressInfoSearchList.size() == 1);
        clickText(picker, "Plaza Senayan");
        // The pick returns result 1003; fed back to main, it moves the home location to that place
        // at latitude -6.2254.
        assertEquals(1003, shadowOf(picker).getResultCode());

        shadowOf(main).receiveResult(request.intent, 1003, shadowOf(picker).getResultIntent());
        waitFor("home moved", () -> "Plaza Senayan".equals(home().getName()));
        assertEquals(-6.2254, home().getLatitude(), 1e-6);
    }

    // Job 2: a place row is as high as its texts, so the nearby places show together.
    @Test
    public void homeAddressPickerShowsBothNearbyPlaces() {
        login("628123456789", "secret2");
        home("Grand Indonesia Mall", "Jakarta", "ID", -6.1950, 106.8200);
        HomeAddressActivity picker = Robolectric.buildActivity(HomeAddressActivity.class).setup().get();
        waitFor("nearby places", () -> picker.addressInfoNearList.size() == 2);
        // Lets the list lay out after the data arrives; getChildCount counts laid-out row views,
        // not adapter items, so two children means both rows fit on screen.
        idle();
        RecyclerView near = picker.findViewById(R.id.recycler_view_near);
        assertEquals(2, near.getChildCount());
    }

    // Jobs 3 and 4: my addresses from the Me tab, add two (one with a photo), delete one.
    @Test
    public void addTwoAddressesFromMeTabAndDeleteOne() throws Exception {
        login("971501234567", "secret1");
        MyAddressActivity list = openMyAddresses();
        // With no addresses yet, the empty-state layout is shown.
        assertEquals(View.VISIBLE, list.mLayoutNo.getVisibility());

        EditAddressActivity form = openAddForm(list);
        fill(form, "Amira", "5551234", "Villa 12");
        // The photo picker's answer is fed straight in, with request code 101 and the temp PNG
        // path under select_result, so no picker screen is opened.
        form.onActivityResult(101, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo()))));
        pickOnMap(form, 25.0763, 55.1403); // Dubai Marina Mall
        // Only the first form taps lin_distribution, and its stored record is then checked for
        // pickMethod 1.
        form.findViewById(R.id.lin_distribution).performClick();
        idle();
        form.findViewById(R.id.btn).performClick();
        waitFor("saved", form::isFinishing);
        // The list is not rebuilt by the test; it has to reload by itself once the form finishes.
        waitFor("one row", () -> rows(list) == 1);

        EditAddressActivity second = openAddForm(list);
        fill(second, "Omar", "5557654", "Office 3");
        // The second address is placed where there is no warehouse, so it is stored with
        // warehouseAddress false, unlike the first.
        pickOnMap(second, 39.9087, 116.3975); // Beijing: no warehouse there
        second.findViewById(R.id.btn).performClick();
        waitFor("two rows", () -> rows(list) == 2);

        JsonObject villa = stored("Amira");
        assertTrue(villa.get("warehouseAddress").getAsBoolean());
        assertEquals("1", villa.get("pickMethod").getAsString());
        assertEquals(1, villa.getAsJsonArray("pics").size());
        // The local photo path has been replaced by an http address in the stored record.
        assertTrue(villa.getAsJsonArray("pics").get(0).getAsString().startsWith("http://"));
        assertFalse(stored("Omar").get("warehouseAddress").getAsBoolean());

        // Delete asks through a dialog whose tv_save confirms; afterwards the list has one row and
        // the backend no longer holds that contact.
        row(list, "Omar").findViewById(R.id.tv_del).performClick();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        idle();
        waitFor("one row left", () -> rows(list) == 1);
        assertEquals(null, stored("Omar"));
    }

    // Jobs 3, 4 and 5: edit a saved address: move it on the map, rename it and save.
    @Test
    public void editAnAddressThroughTheMapChooser() {
        login("971501234567", "secret1");
        // create stores the address through the HTTP layer, so the list starts with one row
        // without using the form.
        create("Amira", 25.1985, 55.2796);
        MyAddressActivity list = openMyAddresses();
        waitFor("row", () -> rows(list) == 1);

        row(list, "Amira").findViewById(R.id.tv_edit).performClick();
        // Edit opens the Baidu map chooser first; the form only follows after the chooser submits.
        Intent chooserIntent = started(BDEditAddressInfoActivity.class);
        BDEditAddressInfoActivity chooser = Robolectric.buildActivity(BDEditAddressInfoActivity.class, chooserIntent).setup().get();
        // Moving the map centre makes the chooser geocode the new point, and the wait ends only
        // when its latitude is exactly 25.0805.
        chooser.mBaiduMap.setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(25.0805, 55.1410)));
        waitFor("centre geocoded", () -> chooser.myMapPoint != null && chooser.myMapPoint.getLatitude() == 25.0805);
        chooser.findViewById(R.id.tv_submit).performClick();

        // The form opens with the existing contact already filled in.
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, started(EditAddressActivity.class)).setup().get();
        assertEquals("Amira", form.mEditConsignee.getText().toString());
        // Created without a supplement: the required field is empty, not "null null".
        EditText supplement = form.findViewById(R.id.edit_address_supplement);
        // The supplement field must read empty, since the address was created without one.
        assertEquals("", supplement.getText().toString());
        supplement.setText("Tower 1");
        form.mEditConsignee.setText("Amira H.");
        form.findViewById(R.id.btn).performClick();
        waitFor("saved", form::isFinishing);
        // row returns null until a laid-out row shows the new name, so the wait polls it.
        waitFor("renamed row", () -> row(list, "Amira H.") != null);
        JsonObject saved = stored("Amira H.");
        // The saved coordinates and English address come from the point the chooser geocoded.
        assertEquals(25.0805, saved.get("latitude").getAsDouble(), 1e-6);
        assertEquals("Marina Walk, Dubai Marina", saved.get("enAddress").getAsString());
    }

    // Job 5: the map chooser names the centre, searches places by keyword and returns the centre.
    @Test
    public void mapChooserSearchesAndReturnsTheCentre() {
        // The chooser takes its start point from the lbs extra and its city from branchesName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduChooseActivity.class)
                .putExtra("lbs", new LbsPoint(25.0763, 55.1403)).putExtra("branchesName", "Dubai");
        BaiduChooseActivity chooser = Robolectric.buildActivity(BaiduChooseActivity.class, intent).setup().get();
        waitFor("centre geocoded", () -> chooser.myMapPoint != null);
        assertEquals("Sheikh Zayed Rd, Dubai Marina", chooser.myMapPoint.getAddress());

        chooser.et_search.setText("mall");
        chooser.findViewById(R.id.iv_search).performClick();
        // The keyword mall gives three places, listed in order; nowhere gives the empty view.
        waitFor("places", () -> chooser.addressInfoSearchList.size() == 3);
        assertEquals("Dubai Marina Mall", chooser.addressInfoSearchList.get(0).getName());
        chooser.et_search.setText("nowhere");
        chooser.findViewById(R.id.iv_search).performClick();
        waitFor("nothing", () -> chooser.cl_no_address_search.getVisibility() == View.VISIBLE);

        // Submit returns 1003 with a MapPoint under data; it is the map centre, not a searched
        // place, so its latitude stays the starting 25.0763.
        chooser.findViewById(R.id.tv_submit).performClick();
        assertEquals(1003, shadowOf(chooser).getResultCode());
        MapPoint point = (MapPoint) shadowOf(chooser).getResultIntent().getSerializableExtra("data");
        assertEquals(25.0763, point.getLatitude(), 1e-6);
    }

    // Job 5 where Play services are present: the Google map chooser binds its views and finds its map.
    @Test
    public void googleMapChooserOpensWithItsViewsAndItsMap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleChooseActivity.class)
                .putExtra("lbs", new LbsPoint(25.0763, 55.1403)).putExtra("branchesName", "Dubai").putExtra("isAE", true);
        // With isAE set, the Google chooser is checked for its SupportMapFragment and the city
        // label taken from branchesName.
        GoogleChooseActivity chooser = Robolectric.buildActivity(GoogleChooseActivity.class, intent).setup().get();
        assertTrue(chooser.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        assertEquals("Dubai", chooser.tv_city.getText().toString());
        // Closing the tip hides the tip layout.
        chooser.findViewById(R.id.iv_tip_finish).performClick();
        assertEquals(View.GONE, chooser.releative_tip.getVisibility());
    }

    // Job 6: look at one address read-only.
    @Test
    public void lookAtOneAddress() {
        login("971501234567", "secret1");
        create("Amira", 25.1985, 55.2796);
        MyAddressActivity list = openMyAddresses();
        waitFor("row", () -> rows(list) == 1);
        // The look button starts LookAddressActivity, whose consignee field shows the contact but
        // cannot take focus.
        row(list, "Amira").findViewById(R.id.tv_look).performClick();
        LookAddressActivity look = Robolectric.buildActivity(LookAddressActivity.class, started(LookAddressActivity.class)).setup().get();
        idle();
        assertNotNull(findText(look.getWindow().getDecorView(), "Amira"));
        assertFalse(look.findViewById(R.id.edit_consignee).isFocusable());
    }

    // Job 3, pick mode: only warehouse addresses can be chosen for an order.
    @Test
    public void pickModeReturnsOnlyWarehouseAddresses() {
        login("971501234567", "secret1");
        create("Amira", 25.1985, 55.2796);
        // The second address uses the Surabaya point from the first test, where the warehouse is
        // closed.
        create("Omar", -7.2575, 112.7521);
        // The isSelect extra turns the list into a picker that returns a row instead of editing
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("isSelect", true);
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, intent).setup().get();
        waitFor("rows", () -> rows(list) == 2);
        // A non-warehouse row leaves the list open, while a warehouse row finishes it with
        // RESULT_OK and its AddressInfo under ADDRESS_INFO.
        clickRow(list, "Omar");
        assertFalse(list.isFinishing());
        idle();
        clickRow(list, "Amira");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Amira", ((AddressInfo) shadowOf(list).getResultIntent().getSerializableExtra(MyAddressActivity.ADDRESS_INFO)).getContact());
    }

    // --- helpers

    static LbsPoint home() {
        // The home location of the logged-in user, or null before one is set, which is why the
        // city test checks for null first.
        return DataStore.getInstance().getMe().getHomeLocation();
    }

    /**
     * Types the keyword, taps the search icon and runs pending work; callers still wait for
     * results that arrive later.
     */
    static void search(HomeAddressActivity picker, String keyword) {
        picker.et_search.setText(keyword);
        picker.findViewById(R.id.iv_search).performClick();
        idle();
    }

    /**
     * Reaches the list the way a user does, through the Me tab's address row, and builds
     * MyAddressActivity from the intent that tap started.
     */
    MyAddressActivity openMyAddresses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setMainTab(MainActivity.TAB_ME);
        idle();
        main.getTabLayout().getCurrentFragment().getView().findViewById(R.id.rel_me_address).performClick();
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, started(MyAddressActivity.class)).setup().get();
        idle();
        return list;
    }

    /**
     * The add button starts the form for result, so it is built from the request's intent.
     */
    static EditAddressActivity openAddForm(MyAddressActivity list) {
        idle();
        list.lin_add.performClick();
        return Robolectric.buildActivity(EditAddressActivity.class, startedForResult(list, EditAddressActivity.class).intent).setup().get();
    }

    static void fill(EditAddressActivity form, String contact, String phone, String supplement) {
        // The country code is set to 971 before the phone number is typed.
        form.areaCodeView.setCountryCode("971");
        form.mEditConsignee.setText(contact);
        ((EditText) form.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edit_address_supplement)).setText(supplement);
    }

    /** Opens the map chooser from the form, lets it name the given centre and submits it. */
    static void pickOnMap(EditAddressActivity form, double lat, double lng) {
        // The lbs extra is added to the form's request before the chooser is built, so the chooser
        // starts at the given point; its result is fed back with 1003, the same code the chooser
        // returns.
        idle();
        form.findViewById(R.id.lin_address).performClick();
        ShadowActivity.IntentForResult request = startedForResult(form, BaiduChooseActivity.class);
        request.intent.putExtra("lbs", new LbsPoint(lat, lng));
        BaiduChooseActivity chooser = Robolectric.buildActivity(BaiduChooseActivity.class, request.intent).setup().get();
        waitFor("centre geocoded", () -> chooser.myMapPoint != null);
        chooser.findViewById(R.id.tv_submit).performClick();
        shadowOf(form).receiveResult(request.intent, 1003, shadowOf(chooser).getResultIntent());
        idle();
    }

    static int rows(MyAddressActivity list) {
        // Zero while there is no adapter or while the list is hidden, as on the empty state;
        // otherwise the adapter's item count.
        return list.mAdapter == null || list.mSwipeRecyclerView.getVisibility() != View.VISIBLE ? 0 : list.mAdapter.getItemCount();
    }

    static View row(MyAddressActivity list, String contact) {
        RecyclerView rv = list.mSwipeRecyclerView;
        // A forced measure and layout at 1080 by 4000 pixels makes the list create its row views
        // without a real window, and only rows laid out in that area are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            TextView user = child.findViewById(R.id.tv_user);
            if (user != null && contact.contentEquals(user.getText())) {
                return child;
            }
        }
        // Returns null rather than failing, so callers can poll for a row that has not appeared
        // yet.
        return null;
    }

    /** Clicks the row of the contact where the list listens: the nearest clickable parent of its name. */
    static void clickRow(MyAddressActivity list, String contact) {
        View v = row(list, contact).findViewById(R.id.tv_user);
        // Starts at the name view and climbs the parents until one has a click listener, since the
        // tap must land where the list listens.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static JsonObject stored(String contact) {
        // Holds the store's lock while reading, the same lock smsCode takes, and returns the first
        // address whose contact matches.
        synchronized (backend.getStore()) {
            for (JsonElement e : backend.getStore().list("addresses")) {
                if (contact.equals(e.getAsJsonObject().get("contact").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Creates an address of the logged-in user through the app's own HTTP wrapper. */
    static void create(String contact, double lat, double lng) {
        AddressInfo info = new AddressInfo(contact);
        info.setPhoneNum("+971505551234");
        info.setCountryNo("971");
        info.setGeneralLocation(contact + "'s place");
        info.setEnAddress(contact + "'s place");
        info.setLatitude(lat);
        info.setLongitude(lng);
        info.setPics(new ArrayList<>());
        // A one-element array lets the anonymous subscriber set a flag that the wait condition
        // below can read.
        boolean[] done = new boolean[1];
        // The address goes to the backend through the app's own request path, with a fixed phone,
        // country 971 and an empty photo list.
        HttpMethods.getInstance().createAddress(info, new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer id) {
                done[0] = true;
            }
        });
        waitFor("created " + contact, () -> done[0]);
    }

    static String photo() throws Exception {
        // An 8 by 8 pixel ARGB image is written as PNG to a temp file, and its absolute path is
        // what the form receives as the picked photo.
        File file = File.createTempFile("door", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
