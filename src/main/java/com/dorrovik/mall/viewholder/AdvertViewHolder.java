/*
 * Shows a recommended shop's advert list as an image banner that starts on a random page. Tapping
 * a page opens a screen chosen by that advert's jump type. A null or empty list hides the banner
 * and skips all banner setup. The page-change listener and the click listener are attached anew on
 * each bind.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.android.ui.RichTextActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Advert;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.dorrovik.mall.behavior.ViewPagerChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdvertViewHolder extends RecyclerViewHolder<RecommendShop> {
    @BindView(R.id.bn_advert)
    Banner bn_advert;

    /**
     * One generator per holder; each bind picks a fresh start page.
     */
    private Random random = new Random();


    public AdvertViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_advert);
    }

    @Override
    public void setData(RecommendShop data) {
        // A null or empty advert list hides the banner and returns early.
        if (data.getAdvertisementVOList() == null || data.getAdvertisementVOList().size() <= 0) {
            bn_advert.setVisibility(View.GONE);
            return;
        }
        bn_advert.setVisibility(View.VISIBLE);
        // Icons are added in list order, so banner position i corresponds to advert i in the click
        // handler below.
        List<String> advertImages = new ArrayList<>();
        for (Advert advert : data.getAdvertisementVOList()) {
            advertImages.add(advert.getAdvertiesMentIcon());
        }
        // Example: 3 adverts make nextInt(3) return 0, 1 or 2; the index is set before the images
        // are given to the banner and started.
        int targetIndex = random.nextInt(data.getAdvertisementVOList().size());
        bn_advert.setCurrentItem(targetIndex);
        bn_advert.setImages(advertImages)
                .setImageLoader(new GlideImageLoader(0))
                .start();
        bn_advert.setOnPageChangeListener(new ViewPagerChangeListener());
        bn_advert.setOnBannerListener(new OnBannerListener() {
                                          @Override
                                          public void OnBannerClick(int position) {
                                              // Reads the advert list again at click time and
                                              // indexes it with the banner position, matching the
                                              // order the icons were added in.
                                              Advert advert = data.getAdvertisementVOList().get(position);
                                              // Jump content is read per type: a web address for
                                              // 1, shown with an empty title; a numeric id for 2
                                              // (shop), 3 (dish) and 5 (supermarket); passed as-is
                                              // for 4. Other types do nothing.
                                              switch (advert.getJumpType()) {
                                                  case 1:
                                                      WebViewActivity.startActivity(itemView.getContext(), advert.getJumpContent(), "");
                                                      break;
                                                  case 2:
                                                      ShopActivity.start(itemView.getContext(), Long.parseLong(advert.getJumpContent()));
                                                      break;
                                                  case 3:
                                                      DishesDetailActivity.start(itemView.getContext(), Long.parseLong(advert.getJumpContent()));
                                                      break;
                                                  case 4:
                                                      RichTextActivity.startActivity(itemView.getContext(), advert.getJumpContent());
                                                      break;
                                                  case 5:
                                                      // Empty content opens the supermarket screen with id
                                                      // 0 instead of parsing.
                                                      SuperMainActivity.start(itemView.getContext(), TextUtils.isEmpty(advert.getJumpContent()) ? 0 : Long.parseLong(advert.getJumpContent()));
                                                      break;
                                              }
                                          }
                                      }

        );

    }
}
