/*
 * Shows a supermarket banner group: a rotating image banner built from the group's pictured items,
 * plus four feature labels, each with a square icon on its left. onBindView sets the icons,
 * configures the banner pager and then fills the banner. While a page is dragged, the current
 * item's colour is blended toward its neighbour's colour and posted on the LiveEventBus key
 * super_banners_change. The first item's colour is posted right after filling. A tap on a page
 * hands its item to SuperBrowseJumpUtil. setBanner and its page listener share contentDataList and
 * currentBannerPosition.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.utils.ColorUtil;
import com.dorrovik.mall.widgets.BrowseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dorrovik.mall.behavior.ViewPagerChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SuperImageBannerViewHolder extends BrowseViewHolder<Group> {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_please_proprietary)
    TextView tv_please_proprietary;
    @BindView(R.id.tv_quality_guarantee)
    TextView tv_quality_guarantee;
    @BindView(R.id.tv_rapid_distribution)
    TextView tv_rapid_distribution;
    @BindView(R.id.tv_after_all)
    TextView tv_after_all;
    /**
     * Items that have a picture, in banner order. Page positions from the banner index this list,
     * and so does the colour lookup.
     */
    private List<ContentData> contentDataList;
    /**
     * Last page reported as selected. onPageScrolled compares it with the scrolled position to
     * tell which way the user is dragging.
     */
    private int currentBannerPosition = 0;

    public SuperImageBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_super_banner_browse);
    }

    @Override
    public void onBindView(int position, Group data) {
        Drawable drawable = itemView.getResources().getDrawable(R.drawable.ic_super_proprietary);
        // setCompoundDrawables draws each drawable at the bounds it already has, unlike its
        // WithIntrinsicBounds variant, so each icon is sized here to a dp_28 square.
        drawable.setBounds(0, 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28));

        Drawable drawable_1 = itemView.getResources().getDrawable(R.drawable.ic_super_quality);
        drawable_1.setBounds(0, 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28));

        Drawable drawable_2 = itemView.getResources().getDrawable(R.drawable.ic_super_rapid);
        drawable_2.setBounds(0, 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28));

        Drawable drawable_3 = itemView.getResources().getDrawable(R.drawable.ic_super_sales);
        drawable_3.setBounds(0, 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28));


        tv_please_proprietary.setCompoundDrawables(drawable, null, null, null);
        tv_quality_guarantee.setCompoundDrawables(drawable_1, null, null, null);
        tv_rapid_distribution.setCompoundDrawables(drawable_2, null, null, null);
        tv_after_all.setCompoundDrawables(drawable_3, null, null, null);
        // initBanner runs first, so the delay, padding and corner radius are already set when
        // setBanner calls start.
        initBanner();
        setBanner(data);
    }

    private void initBanner() {
        mBanner.setIndicatorSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBanner.setDelayTime(5000);
        // With clipToPadding off and dp_20 padding on each side, the neighbouring pages show in
        // the side gaps, dp_30 apart.
        ViewPager viewPager = (ViewPager) mBanner.findViewById(R.id.bannerViewPager);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20), 0, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        viewPager.setPageMargin(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_30));
        mBanner.setImgRadius(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20));
    }

    private void setBanner(Group data) {
        List<String> images = new ArrayList<>();
        final List<ContentData> bannerDataList = new ArrayList<>();
        // Entries without a picture add no image and are left out of contentDataList, so the
        // banner's positions index contentDataList.
        for (ContentData d : data.getContentList()) {
            if (!TextUtils.isEmpty(d.getPicUrl())) {
                // Each image URL gets the same resize query as the hot-style background.
                images.add(d.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500");
                bannerDataList.add(d);
            }
        }
        contentDataList = bannerDataList;
        mBanner.setImages(images)
                .setImageLoader(new GlideImageLoader(R.drawable.ic_default_img))
                .start();
        mBanner.setOnPageChangeListener(new ViewPagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Set only when a page becomes selected. Until then it keeps its last value, 0 at
                // first.
                currentBannerPosition = position;
            }

            //滑动过程中实时的回调，position代表当前第几页，positionOffset代表偏移比例
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                try {
                    if (mBanner.isShown()) {
                        // An offset of 0 means the page is at rest, so nothing is blended or
                        // posted.
                        if (positionOffset == 0) {
                            return;
                        }
                        int currentColor;
                        // ViewPager reports the page on the left as position. A position other
                        // than the selected page therefore means a drag back toward the previous
                        // page. The fraction passed is 1 - positionOffset, and page 0 wraps to the
                        // last item. Example: dragging back from page 2 gives position 1 and
                        // offset 0.75, so the fraction is 0.25 with item 2 and item 1's colours.
                        if (position != currentBannerPosition) {
                            if (currentBannerPosition == 0) {
                                currentColor = ColorUtil.getCurrentColor(1 - positionOffset, Color.parseColor(contentDataList.get(currentBannerPosition).getColor()), Color.parseColor(contentDataList.get(contentDataList.size() - 1).getColor()));
                            } else {
                                currentColor = ColorUtil.getCurrentColor(1 - positionOffset, Color.parseColor(contentDataList.get(currentBannerPosition).getColor()), Color.parseColor(contentDataList.get(currentBannerPosition - 1).getColor()));
                            }
                        } else {
                            // The same position means a drag forward. positionOffset itself is the
                            // fraction, and the last page wraps to item 0.
                            if (currentBannerPosition == contentDataList.size() - 1) {
                                currentColor = ColorUtil.getCurrentColor(positionOffset, Color.parseColor(contentDataList.get(currentBannerPosition).getColor()), Color.parseColor(contentDataList.get(0).getColor()));
                            } else {
                                currentColor = ColorUtil.getCurrentColor(positionOffset, Color.parseColor(contentDataList.get(currentBannerPosition).getColor()), Color.parseColor(contentDataList.get(currentBannerPosition + 1).getColor()));
                            }
                        }
                        // Subscribers to super_banners_change receive the blended colour as an
                        // int.
                        LiveEventBus.get("super_banners_change").post(currentColor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerDataList, the same list object as contentDataList, so it
                // matches the image that was tapped.
                ContentData contentData = bannerDataList.get(position);
                SuperBrowseJumpUtil.jump(itemView.getContext(), contentData);
            }
        });
        // An empty list or an unparsable colour posts nothing; the colour goes out parsed, as
        // while scrolling.
        if (contentDataList.size() > 0) {
            try {
                LiveEventBus.get("super_banners_change").post(Color.parseColor(contentDataList.get(0).getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
