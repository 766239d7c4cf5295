/*
 * Shows the user's coupons as tabs over a ViewPager, with one CouponFragment per entry in
 * tabTitle. The static startActivity launches the screen and can carry a CouponListType extra that
 * picks the opening tab. Before the launch, it tells the tracking aspect when the context is an
 * Application. initView builds the tabs and fragments first, then reads the extra and moves the
 * pager to the page whose index equals that type's ordinal.
 */
package com.dorrovik.mall.ui.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CouponListType;
import com.dorrovik.mall.ui.me.fragment.CouponFragment;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponActivity extends CustomToolBarActivity {

    /**
     * Describes the context.startActivity call site in startActivity. The static block fills it
     * when the class initialises, before any launch can use it.
     */
    private static JoinPoint.StaticPart staticPart0 = null;

    static {
        initJoinPoints();
    }

    // Join point metadata for the tracking aspect
    private static void initJoinPoints() {
        Factory factory;
        staticPart0 = (factory = new Factory("CouponActivity.java", CouponActivity.class))
                .makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 81);
    }

    /**
     * The type may be null, in which case the screen opens on the first tab. Any throwable from
     * the launch goes through rethrow, so a checked exception leaves unchanged without being
     * declared.
     */
    public static void startActivity(Context context, CouponListType couponListType) {
        try {
            Intent intent = new Intent(context, CouponActivity.class);
            // The key must match the one initView reads; the value travels as a Serializable, the
            // same way initView reads it back.
            intent.putExtra(COUPON_LIST_TYPE, couponListType);
            // Only launches from an Application context pass a join point to the aspect; an
            // Activity context starts the screen without that hook.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    ViewPagerAdapter pagerAdapter;
    /**
     * The order here sets the tab and page order, and initView turns a type's ordinal straight
     * into a page index. This order must therefore follow the declaration order of CouponListType.
     */
    int[] tabTitle = {R.string.useable_coupon, R.string.history_coupon};

    static final String COUPON_LIST_TYPE = "coupon_list_type";

    CouponListType mCouponListType;

    @Override
    public void initView() {
        setTitle(R.string.coupon);
        setToolBarBackgound(getStatusColor());
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each title id adds one tab and one fragment. CouponListType.getType maps the localised
        // title text to the fragment's type, so history_coupon at index 1 becomes the second tab
        // and the second fragment.
        for(int title : tabTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
            CouponListType couponListType = CouponListType.getType(this, getString(title));
            pagerAdapter.addFragment(CouponFragment.newInstance(couponListType), getString(title));
        }
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // This is read after the adapter is set, because setCurrentItem needs pages to exist.
        mCouponListType = (CouponListType) getIntent().getSerializableExtra(COUPON_LIST_TYPE);
        // A type with ordinal 1 opens the second page; when no extra is present the pager stays on
        // page 0.
        if(mCouponListType != null)
            mViewPager.setCurrentItem(mCouponListType.ordinal());
        // With two pages and a limit of 2, every fragment stays alive once created, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(tabTitle.length);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_coupon;
    }

    /**
     * T is inferred as an unchecked type at each call, so the cast lets any Throwable, checked or
     * not, be thrown as it is. The RuntimeException return type lets callers write throw
     * rethrow(e) so the catch block visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
