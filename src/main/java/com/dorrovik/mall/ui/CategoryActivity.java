/*
 * Shows the category browser: a tab layout whose tabs are the self-store categories from
 * DataStore, each tab backed by a CategoryContentFragment for that category id. start() puts the
 * category id to open under the "jumpContent" extra, and initView reads it back before the tabs
 * are filled, so that getDefalutSelected can mark and return the matching tab. The activity also
 * serves as the tab layout's callback, supplying each tab's fragment and holder by position in
 * categoryItemList.
 */
package com.dorrovik.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CategoryItem;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.viewholder.CategoryTabViewHolder;
import com.dorrovik.mall.widgets.SearchLayout;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class CategoryActivity extends BaseActivity implements ITabLayout.OnBindFragmentCallBack{
    @BindView(R.id.tabLayout)
    ITabLayout mTabLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;

    String mJumpContent;
    List<CategoryItem> categoryItemList;


    public static void start(Context context, ContentData data){
        Intent intent = new Intent(context, CategoryActivity.class);
        // The "jumpContent" key must match the one read in initView, or the screen opens on the
        // first tab.
        intent.putExtra("jumpContent", data.getJumpContent());
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_category;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Must run before setData below, because getDefalutSelected reads mJumpContent.
        mJumpContent = getIntent().getStringExtra("jumpContent");
        mSearchLayout.setSearchType(1);
        mTabLayout.setOnBindFragmentCallBack(this);
        // Assigned before setData because getDefalutSelected walks this list, and bindFragment
        // later indexes it by tab position.
        categoryItemList = DataStore.getInstance().getSelfStoreCategories();
        mTabLayout.setData(categoryItemList, getDefalutSelected());
        mTabLayout.mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color4));
        mTabLayout.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        int height = getResources().getDimensionPixelSize(R.dimen.dp_200);
        IItemDecoration iItemDecoration = new IItemDecoration();
        // Only the last tab row gets the dp_200 value, passed as the fourth argument.
        iItemDecoration.setConfigOfLastItem(0,0,0,height);
        mTabLayout.mRecyclerView.addItemDecoration(iItemDecoration);
        mIvBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Marks the default tab as selected and returns its index. With jumpContent "12" and ids 5,
     * 12, 30, item 1 is marked and 1 is returned. If no id matches, nothing is marked and 0 is
     * returned. With an empty jumpContent the first item is marked and 0 is returned, and an empty
     * list gives 0 with nothing marked.
     */
    int getDefalutSelected(){
        if (!TextUtils.isEmpty(mJumpContent)){
            for (int i = 0; i < categoryItemList.size(); i++) {
                // The long id is turned into a string so it can be compared with the text extra.
                if (mJumpContent.equals(categoryItemList.get(i).getId() + "")){
                    categoryItemList.get(i).setSelected(true);
                    return i;
                }
            }
        }else if (!categoryItemList.isEmpty()){
            categoryItemList.get(0).setSelected(true);
        }
        return 0;
    }

    @Override
    public Fragment bindFragment(int position) {
        // Position indexes the same list passed to setData, so tab order and fragment order agree.
        return CategoryContentFragment.newInstance(categoryItemList.get(position).getId());
    }

    @Override
    public CategoryTabViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CategoryTabViewHolder(parent);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        // a left tab is switched to through the holder of its position
        mTabLayout.getTabHolderMap().put(position, holder);
    }


}
