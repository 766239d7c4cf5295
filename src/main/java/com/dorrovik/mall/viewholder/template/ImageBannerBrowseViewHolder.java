/*
 * Fills an auto-rotating banner with a group's pictures and routes a tap on a page to the screen
 * named by that entry's jump type. onBindView keeps only entries that have a picture URL, in two
 * parallel lists so that index i in both refers to the same entry. It then starts the banner and
 * installs a click listener that closes over the entry list. A tap records an analytics event,
 * parses the jump type and opens a dish detail, a takeaway category list, a shop, a web page or a
 * supermarket screen. For the category case it searches the adapter's other rows for the matching
 * category entry.
 */
package com.dorrovik.mall.viewholder.template;

import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.ui.TakeawayCategoryActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.BrowseAdapter;
import com.dorrovik.mall.widgets.BrowseRow;
import com.dorrovik.mall.widgets.BrowseTemplate;
import com.dorrovik.mall.widgets.BrowseViewHolder;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.dorrovik.mall.behavior.ViewPagerChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImageBannerBrowseViewHolder extends BrowseViewHolder<Group> {

    @BindView(R.id.icon)
    Banner bannerView;

    public ImageBannerBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_banner_browse);
        // Set once per holder in the constructor rather than on every bind.
        bannerView.setDelayTime(5000);
    }

    @Override
    public void onBindView(int position, Group group) {
        // Built fresh on each bind so the listener below sees only this group's entries.
        final List<String> urls = new ArrayList<>();
        // The entries shown, in page order, so a page position names its own entry.
        final List<ContentData> contentDataList = new ArrayList<>();
        for (ContentData vo : group.getContentList()) {
            if(!TextUtils.isEmpty(vo.getPicUrl())) {
                urls.add(vo.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500");
                contentDataList.add(vo);
            }
        }
        // The starting page is random in [2, size+1]. With three URLs, nextInt(3) gives 0 to 2, so
        // middle is 2, 3 or 4. Math.max keeps the bound at least 1 when no entry has a picture,
        // since nextInt(0) throws.
        int middle = new Random().nextInt(Math.max(1, urls.size())) + 2;
        bannerView.setCurrentItem(middle);
        bannerView.setImages(urls).setImageLoader(new GlideImageLoader(R.drawable.ic_default_img)).start();
        bannerView.setOnPageChangeListener(new ViewPagerChangeListener());
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is a page position, which indexes the shown entries.
                EventUploadUtils.eventHomeBanner(contentDataList,position);
                final ContentData contentData = contentDataList.get(position);

                // The jump type string is parsed as an int on every comparison. A non-numeric
                // value throws NumberFormatException out of the handler, and a code matching no
                // branch does nothing.
                if(Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.Good.getJumpType()) {
                    // For a dish, the jump content is the dish id, parsed as a long.
                    DishesDetailActivity.start(itemView.getContext(), Long.parseLong(contentData.getJumpContent()));
                }else if(Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.ShopCategory.getJumpType()) {
                    // Casts the binding adapter to BrowseAdapter; any other adapter type makes the
                    // cast throw.
                    BrowseAdapter adapter = (BrowseAdapter) ImageBannerBrowseViewHolder.this.getBindingAdapter();
                    List<BrowseRow<Group>> rows = adapter.getBrowseRows();
                    ContentData contentCurrent = null;
                    // This local shadows the outer contentDataList. From here on the name means
                    // the matching row's list, not the banner entries.
                    List<ContentData> contentDataList = null;
                    int current = 0;
                    for(int i = 0; i< rows.size(); i++) {
                        BrowseRow<Group>  row = rows.get(i);
                        // Checks only rows whose group has type 2 and style 5. If several entries
                        // match the tapped jump content, the last match across all rows wins.
                        if(row.getData().getType() == 2
                                && row.getData().getStyle() == 5
                                ) {
                            List<ContentData> rowList = row.getData().getContentList();

                            for(int m = 0; m < rowList.size(); m++) {
                                if(rowList.get(m).getJumpContent().equals(contentData.getJumpContent())) {
                                    contentDataList = rowList;
                                    contentCurrent = rowList.get(m);
                                    current = m;
                                }
                            }

                        }
                    }
                    // No category row holds a matching entry, so a toast is shown and nothing
                    // opens.
                    if(contentCurrent == null) {
                        ToastUtils.showToast(R.string.merchant_category_not_exist);
                        return;
                    }
                    // Passes the matched row's whole list, the matched entry and its index. For
                    // example, a match at index 3 of an eight-entry row passes current = 3.
                    TakeawayCategoryActivity.start(itemView.getContext(),contentDataList,contentCurrent,current);
                }else if(Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.Shop.getJumpType()) {
                    ShopActivity.start(itemView.getContext(),Long.parseLong(contentData.getJumpContent()));
                }else if(Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.Web.getJumpType()) {
                    // The jump content is used as the page address, with an empty title.
                    WebViewActivity.startActivity(itemView.getContext(), contentData.getJumpContent(), "");
                }else if (Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.superMarket.getJumpType()){
                    // An empty jump content falls back to id 0L instead of being parsed.
                    SuperMainActivity.start(itemView.getContext(),TextUtils.isEmpty(contentData.getJumpContent())?0L:Long.parseLong(contentData.getJumpContent()));
                }
            }
        });
    }
}
