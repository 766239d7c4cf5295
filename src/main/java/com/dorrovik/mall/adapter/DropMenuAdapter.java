/*
 * Supplies the tabs and drop-down pages for a drop-down menu widget. Each title in the base
 * class's mDatas becomes a tab TextView, but only the first tab opens a page, which is a ListView
 * of category labels. The labels come from setCateList or, if none were set when the page is
 * built, from three fixed labels. setSelectPosition picks the row that shows the check mark. A row
 * click reports its index to the optional ItemClickListener, and then the detail page closes.
 */
package com.dorrovik.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.dropdownmenu.adapter.SimpleDropDownAdapter;
import com.lanriza.kit.widget.dropdownmenu.adapter.SimpleListAdapter;
import com.lanriza.kit.widget.dropdownmenu.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter extends SimpleDropDownAdapter<String> {

    /**
     * Category labels for tab 0's page. getItemCount reads its size directly, so the list must be
     * set by setCateList or built by loadCatePage before the menu asks for tab 0's count.
     */
    private List<String> mCateList;
    /**
     * Row index shown as selected. It is read only when the category page is built, so a later
     * change appears the next time the page is inflated.
     */
    private int mSelectPosition = 0;
    private ItemClickListener mItemClickListener;

    public DropMenuAdapter(Context context, List<String> tabs) {
        super(context, tabs);
    }

    public void setCateList(List<String> cateList){
        mCateList = cateList;
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
    }

    @Override
    public View getMenuView(int position, ViewGroup parent) {
        TextView v = (TextView) mInflater.inflate(R.layout.layout_drop_menu_tab, parent, false);
        v.setText(mDatas.get(position));
        return v;
    }

    @Override
    public View getDetailView(int position, ViewGroup parent) {
        // Tab 0 is the only tab with a detail page; every other tab gets null and so has no page.
        if (position == 0) {
            return loadCatePage(mSelectPosition, parent);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount(int position) {
        if (position == 0) {
            return mCateList.size();
        } else {
            return 0;
        }
    }

    private View loadDetailPage(int position, ViewGroup parent) {
        TextView v = (TextView) mInflater.inflate(R.layout.layout_drop_menu_detail, parent, false);
        v.setText(mDatas.get(position));
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height *= position + 1;
        v.setLayoutParams(params);
        return v;
    }

    /**
     * outPosition is fixed when the list is built. With outPosition 1, row 1 shows iv_select and
     * rows 0 and 2 hide it with GONE, so the icon takes no space on those rows.
     */
    private View loadCatePage(final int outPosition, ViewGroup parent) {
        // Builds the fixed labels only while the list is still null, so a list given to
        // setCateList is kept.
        initCateList();
        ListView listView = (ListView) mInflater.inflate(R.layout.layout_drop_menu_list, parent, false);
        listView.setAdapter(new SimpleListAdapter<String>(mContext, mCateList, R.layout.adapter_cate) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_cate, s);
                holder.getView(R.id.iv_select).setVisibility(outPosition == position ? View.VISIBLE : View.GONE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; the detail page closes on every row click either way.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
                closeDetail();
            }
        });
        return listView;
    }

    /**
     * Callback that receives the zero-based row index of the clicked category.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private void initCateList() {
        if (mCateList == null) {
            mCateList = new ArrayList<>();
            mCateList.add("好店推荐");
            mCateList.add("好店推荐1");
            mCateList.add("好店推荐2");
        }
    }

    @Override
    public void onMenuOpen(View v) {
        TextView tv = (TextView) v;
    }

    @Override
    public void onMenuClose(View v) {
        TextView tv = (TextView) v;
    }

    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
