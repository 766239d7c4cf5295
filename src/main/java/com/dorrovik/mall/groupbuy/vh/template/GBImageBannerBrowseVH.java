/*
 * Shows a group's content items as an image banner, with a rotation delay of 5000 set once in the
 * constructor, and passes a tapped page to GBBrowseJumpUtil.jump.
 */
package com.dorrovik.mall.groupbuy.vh.template;

import android.view.ViewGroup;

import butterknife.BindView;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.widgets.BrowseViewHolder;
import com.dorrovik.mall.behavior.ViewPagerChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GBImageBannerBrowseVH extends BrowseViewHolder<Group> {


    @BindView(R.id.icon)
    Banner bannerView;

    public GBImageBannerBrowseVH(ViewGroup itemView) {
        super(itemView, R.layout.adapter_banner_browse);
        bannerView.setDelayTime(5000);
    }

    @Override
    public void onBindView(int rowPosition,Group group) {

        // Images are collected in content-list order, so banner index i matches
        // contentDataList.get(i) in the click listener below.
        List<String> images = new ArrayList<>();
        List<ContentData> contentDataList = group.getContentList();
        for (ContentData contentData:contentDataList){
            images.add(contentData.getPicUrl());
        }
        // The start position is random. With 3 images, nextInt(3) yields 0 to 2, so the position
        // is 2 to 4.
        int position = new Random().nextInt(images.size())+2;
        bannerView.setCurrentItem(position);
        bannerView.setImages(images)
                .setImageLoader(new GlideImageLoader(R.drawable.ic_default_img))
                .start();
        // Both listeners are replaced on every bind, so a recycled holder routes clicks to the
        // list of the group it is currently showing.
        bannerView.setOnPageChangeListener(new ViewPagerChangeListener());
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                GBBrowseJumpUtil.jump(itemView.getContext(),contentDataList.get(i));
            }
        });
    }
}
