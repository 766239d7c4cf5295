/*
 * Hosts a WaitCommentRiderFragment page and a CommendRiderFragment page in a ViewPager tied to a
 * TabLayout, under a custom toolbar. startActivity is the entry point from any Context, and when
 * that context is the Application, AopAspect is notified before the launch. initView builds tabs
 * and pages from tabTitle, so the @BindView fields must already be bound when it runs.
 */
package com.dorrovik.mall.ui.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.fragment.CommendRiderFragment;
import com.dorrovik.mall.ui.me.fragment.WaitCommentRiderFragment;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RiderCommentListActivity extends CustomToolBarActivity {
    /**
     * Static description of the startActivity call, built once in the static block.
     */
    private static JoinPoint.StaticPart startActivityPoint = null;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    ViewPagerAdapter pagerAdapter;
    /**
     * Title string ids in page order. Index 0 is the WaitCommentRiderFragment tab and index 1 the
     * CommendRiderFragment tab, and the array length also sets the offscreen page limit.
     */
    int[] tabTitle = {R.string.wait_comment_rider, R.string.commend_rider};

    private static void initStaticParts() {
        Factory factory = new Factory("RiderCommentListActivity.java", RiderCommentListActivity.class);
        startActivityPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 52);
    }

    static {
        initStaticParts();
    }

    public static void startActivity(Context context) {
        try {
            Intent intent = new Intent(context, RiderCommentListActivity.class);
            // Only an Application context triggers the aspect hook. Other contexts start the
            // activity directly.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityPoint, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void initView() {
        setTitle(R.string.comment_rider_1);
        setToolBarBackgound(getStatusColor());
        this.pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs and fragments are added in tabTitle order, so tab i and page i get the same title.
        this.mTabLayout.addTab(this.mTabLayout.newTab().setText(this.tabTitle[0]));
        this.pagerAdapter.addFragment(WaitCommentRiderFragment.newInstance(), getString(this.tabTitle[0]));
        this.mTabLayout.addTab(this.mTabLayout.newTab().setText(this.tabTitle[1]));
        this.pagerAdapter.addFragment(CommendRiderFragment.newInstance(), getString(this.tabTitle[1]));
        this.mViewPager.setAdapter(this.pagerAdapter);
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // tabTitle.length is 2, so up to two pages on each side are kept, which retains both
        // fragments when switching tabs.
        this.mViewPager.setOffscreenPageLimit(this.tabTitle.length);
    }

    public int getLayoutResID() {
        return R.layout.activity_rider_comment_list;
    }

    public void initData() {
    }

    public boolean isStatusDark() {
        return true;
    }

    /**
     * Returns a color resource id, which initView also passes to setToolBarBackgound.
     */
    public int getStatusColor() {
        return R.color.white;
    }

    // Rethrows checked throwables from the aspect without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
