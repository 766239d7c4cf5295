/*
 * Shows up to three pictures from a group in three fixed image views and opens a dish, category
 * list or shop when one is tapped. Each bind first clears all three slots. It then fills slot i
 * with entry i for the first three entries and gives that slot a click listener that closes over
 * its entry. Category taps take their entry list from the adapter's row at index 1.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.ui.TakeawayCategoryActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.BrowseAdapter;
import com.dorrovik.mall.widgets.BrowseRow;
import com.dorrovik.mall.widgets.BrowseTemplate;
import com.dorrovik.mall.widgets.BrowseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.ResourceUtil;

import java.util.List;

public class ImagesIrregularViewHolder extends BrowseViewHolder<Group> {

    @BindView(R.id.icon1)
    ImageView mIvIcon1;
    @BindView(R.id.icon2)
    ImageView mIvIcon2;
    @BindView(R.id.icon3)
    ImageView mIvIcon3;


    public ImagesIrregularViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_single_img);

    }

    @Override
    public void onBindView(int position, Group group) {
        // Clearing every slot first stops a recycled holder from keeping an earlier group's
        // picture or click listener in a slot this group leaves empty.
        for (ImageView slot : new ImageView[]{mIvIcon1, mIvIcon2, mIvIcon3}) {
            // Glide's clear cancels any pending load into the slot, so a late load for an earlier
            // group cannot overwrite it.
            Glide.with(context).clear(slot);
            slot.setImageDrawable(null);
            slot.setOnClickListener(null);
        }
        for(int m = 0; m < group.getContentList().size(); m++) {
            final ContentData contentData = group.getContentList().get(m);
            final String icon = contentData.getPicUrl();
            Logger.d("contentData=====" + contentData.toString());
            // Only the first three entries are drawn, and any extra entries are ignored. With
            // fewer than three, the remaining slots are left empty with no click listener.
            if (m <= 2) {

                // Maps m = 0, 1 and 2 to icon1, icon2 and icon3.
                ImageView ivIcon = m == 0? mIvIcon1:(m == 1?mIvIcon2:mIvIcon3);
                // Sets the default drawable as placeholder and error image, and appends the resize
                // query (h_300, w_500) to the URL.
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img))
                        .load(icon + "?x-oss-process=image/resize,h_300,w_500")
                        .into(ivIcon);

                ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A non-numeric jump type throws NumberFormatException. Codes other than
                        // Good, ShopCategory and Shop do nothing here.
                        if(Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.Good.getJumpType()) {
                            DishesDetailActivity.start(itemView.getContext(), Long.parseLong(contentData.getJumpContent()));
                        }else if(Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.ShopCategory.getJumpType()) {
                            // Casts the binding adapter to BrowseAdapter; any other adapter type
                            // makes the cast throw.
                            BrowseAdapter adapter = (BrowseAdapter) ImagesIrregularViewHolder.this.getBindingAdapter();
                           List<BrowseRow<Group>> rows = adapter.getBrowseRows();
                            // Takes the category list from the adapter's row at index 1, whatever
                            // that row holds. With fewer than two rows, get(1) throws
                            // IndexOutOfBoundsException.
                            BrowseRow<Group>  row = rows.get(1);
                            List<ContentData> contentDataList = row.getData().getContentList();

                            // Gives the index of the last entry in that row whose jump content
                            // equals the tapped one, or 0 if none matches; matches at 2 and 5 give
                            // 5. This m is local to the listener and separate from the outer loop
                            // index.
                            int current = 0;
                            for(int m = 0; m < contentDataList.size(); m++) {
                                if(contentDataList.get(m).getJumpContent().equals(contentData.getJumpContent())) {
                                    current = m;
                                }
                            }
                            if(contentData == null) {
                                ToastUtils.showToast(ResourceUtil.getResString(R.string.background_config_error));
                                return;
                            }
                            // Passes the row's list, the tapped entry and its index.
                            TakeawayCategoryActivity.start(itemView.getContext(),contentDataList,contentData,current);
                        }else if(Integer.parseInt(contentData.getJumpType()) == BrowseTemplate.JumpType.Shop.getJumpType()) {
                            ShopActivity.start(itemView.getContext(),Long.parseLong(contentData.getJumpContent()));
                        }
                    }
                });
            }
        }
    }
}
