/*
 * Shows a group's content entries in a grid whose column count is the group's style value, and
 * handles taps on grid items. The inner list, its adapter and item click dispatch come from
 * BrowseRecyclerViewHolder through getContentView, getList and getAdapter, and onBindView only
 * sets the span count. A tap logs the item and records an analytics event. It then picks a
 * destination from the entry's jump type string: dish, category, shop, supermarket or web page.
 */
package com.dorrovik.mall.viewholder.template;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.ui.CategoryActivity;
import com.dorrovik.mall.ui.TakeawayCategoryActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.viewholder.CategoryItemBrowseViewHolder;
import com.dorrovik.mall.widgets.BrowseRecyclerViewHolder;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.GridRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageTextGridBrowseViewHolder extends BrowseRecyclerViewHolder<Group,ContentData> {

    @BindView(R.id.list)
    GridRecyclerView mRecyclerView;

    public ImageTextGridBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_category_browse);

    }

    @Override
    public void onBindView(int position, Group group) {
        // The group's style doubles as the span count; for example, style 4 lays entries out four
        // per row.
        int spanCount = group.getStyle();
        mRecyclerView.setSpanCount(spanCount);
    }

    @Override
    protected void onItemClicked(View view, int rowPosition, int itemPosition, ContentData data) {
        Logger.e("rowPosition=%d,itemPosition=%d,data=%s",rowPosition,itemPosition,data.toString());
        EventUploadUtils.eventHomeCategory(data,itemPosition);
        // Any exception in the dispatch below, such as NumberFormatException from a non-numeric
        // jump content, is caught and logged, and the tap then does nothing.
        try {

            if (data.getJumpType().equals("1")) {
                DishesDetailActivity.start(view.getContext(), Long.parseLong(data.getJumpContent()));
            } else if (data.getJumpType().equals("5")||data.getJumpType().equals("13")) {
                // The copy keeps the filtering below from altering the bound group's content list.
                List<ContentData> list = new ArrayList<>(getList());
                // Keeps only category entries (jump type 5 or 13) in a copy of the list from getList().
                // Removal goes through the iterator so the loop stays valid.
                Iterator<ContentData> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ContentData next = iterator.next();
                    String jumpType = next.getJumpType();
                    if (!"5".equals(jumpType) && !"13".equals(jumpType)) {
                        iterator.remove();
                    }
                }

                // Gives the tapped entry's index among category entries only. For example, [web,
                // cat A, cat B] filters to [A, B], so tapping B gives 1. Ids are compared with ==,
                // the last equal id wins, and the value stays 0 with no match.
                int positionCurrent = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (data.getId() == list.get(i).getId()) {
                        positionCurrent = i;
                    }
                }

                if(getBrowseRow().getTag() != null){
                    //带标签时直接跳转到外卖商户列表页面
                    TakeawayCategoryActivity.start(view.getContext(), list, data, positionCurrent);
                }else {
                    //否则跳转到分类页面
                    CategoryActivity.start(view.getContext(), data);
                }

            } else if (data.getJumpType().equals("4")) {
                ShopActivity.start(view.getContext(), Long.parseLong(data.getJumpContent()));
            }else if (data.getJumpType().equals("12")){
                SuperMainActivity.start(view.getContext(), Long.parseLong(data.getJumpContent()));
            } else if (data.getJumpType().equals("6")) {
                // Uses the holder's context field rather than the clicked view's, and passes the
                // entry title as the page title.
                WebViewActivity.startActivity(context, data.getJumpContent(), data.getTitle());
            }
        }catch (Exception e){
            Log.i("TAG", "onItemClicked: ====================="+e);
        }

    }

    @Override
    public RecyclerView getContentView() {
      // Hands the grid to the base class as the list it manages.
      return mRecyclerView;
    }

    @Override
    public List getList() {
        // Reads the bound group's content list on each call.
        return data.getContentList();
    }

    @Override
    public RecyclerViewAdapter getAdapter() {
        // Builds a new adapter over getList() on each call, with CategoryItemBrowseViewHolder as
        // the item holder type.
        return new RecyclerViewAdapter<CategoryItemBrowseViewHolder,ContentData>(getList()){};
    }


}
