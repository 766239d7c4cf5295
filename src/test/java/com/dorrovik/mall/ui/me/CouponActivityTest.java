/*
 * Tests the coupon screen reached from the Me tab. Each test logs in a seeded user, clicks the
 * coupon row and follows into CouponActivity. It then reads the activity's two pager pages: page 0
 * holds the usable coupons and page 1 the history. The lists fill after the screen opens, so each
 * test waits on the row counts before it checks any row.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.view.ViewGroup;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.MeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CouponActivityTest extends MeTestBase {

    private static CouponActivity openCoupons(String phone, String password) {
        login(phone, password);
        MeFragment me = openMeTab();
        click(me.getView().findViewById(R.id.couponLayout));
        return follow(CouponActivity.class);
    }

    /**
     * Reads the page fragment's view straight from the activity's pagerAdapter, so that page's
     * view must already exist; list then finds the recyclerview inside it.
     */
    private static View page(CouponActivity coupons, int index) {
        return coupons.pagerAdapter.getItem(index).getView();
    }

    private static ViewGroup list(CouponActivity coupons, int index) {
        return page(coupons, index).findViewById(R.id.recyclerview);
    }

    @Test
    public void usableAndHistoryTabsListTheUsersCoupons() {
        CouponActivity coupons = openCoupons("971501234567", "secret1");
        // Waits until both lists show two rows each; reading rows before the load finishes would
        // race it.
        waitFor("both lists", () -> list(coupons, 0).getChildCount() == 2 && list(coupons, 1).getChildCount() == 2);

        ViewGroup usable = list(coupons, 0);
        assertEquals("Noor Grill 15%", text(usable.getChildAt(0), R.id.tvName));
        assertEquals("8.5", text(usable.getChildAt(0), R.id.tvValue));
        assertEquals("Welcome 10 off", text(usable.getChildAt(1), R.id.tvName));
        assertEquals(View.GONE, usable.getChildAt(1).findViewById(R.id.expiredView).getVisibility());

        ViewGroup history = list(coupons, 1);
        assertEquals("Used 5 off", text(history.getChildAt(0), R.id.tvName));
        assertEquals("Expired 8 off", text(history.getChildAt(1), R.id.tvName));
        // In the history list, only the second row shows its expiredView; in the usable list the
        // same view is GONE.
        assertEquals(View.VISIBLE, history.getChildAt(1).findViewById(R.id.expiredView).getVisibility());
        assertNull(textView(history, "Budi 20 off"));

        // The rules view is taken before the click, so the assertion checks the same row's rules
        // once its detail area has been tapped.
        View rules = usable.getChildAt(0).findViewById(R.id.lin_rules);
        click(usable.getChildAt(0).findViewById(R.id.lin_detail));
        assertEquals(View.VISIBLE, rules.getVisibility());
    }

    @Test
    public void userWithoutPastCouponsSeesTheEmptyHistory() {
        CouponActivity coupons = openCoupons("628123456789", "secret2");
        waitFor("usable list", () -> list(coupons, 0).getChildCount() == 1);
        // With no past coupons, page 1 shows emptyCouponView instead of rows, and its text is the
        // me_no_coupon string.
        waitFor("empty history", () -> page(coupons, 1).findViewById(R.id.emptyCouponView).getVisibility() == View.VISIBLE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.me_no_coupon),
                text(page(coupons, 1), R.id.emptyCouponView));
    }
}
