/*
 * Shows the contents of one category: a four-column grid of sections on top and a detail list
 * below, where each section header is followed by its items. initView sets up both lists, observes
 * "Result" on the view model, shows a loading dialog and requests the contents for menuId. When
 * the list arrives the dialog is dismissed and onObtainContent builds both adapters. The two lists
 * share the select flags on the CategoryContent objects: a tap in the grid scrolls the detail list
 * to that section, and scrolling the detail list moves the grid's selection.
 */
package com.dorrovik.mall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryContent;
import com.dorrovik.mall.entity.data.CategoryContentData;
import com.dorrovik.mall.viewholder.CategoryChildAdapterr;
import com.dorrovik.mall.viewholder.CategorySectionAdapter;
import com.dorrovik.mall.viewholder.CategoryTopViewHolder;
import com.dorrovik.mall.vm.CategoryViewModel;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.FoldItemDecoration;
import com.lanriza.kit.widget.FoldViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class CategoryContentFragment extends BaseFragment<CategoryViewModel> {

    @BindView(R.id.list_category_top)
    RecyclerView mRecyclerTop;
    @BindView(R.id.list_category_detail)
    RecyclerView mRecyclerDetail;


    private long menuId;


    /**
     * menuId travels in the arguments under "menuId" and is read back in getInstanceBundle.
     */
    public static CategoryContentFragment newInstance(long menuId){
        Bundle bundle = new Bundle();
        bundle.putLong("menuId", menuId);
        CategoryContentFragment categoryContentFragment = new CategoryContentFragment();
        categoryContentFragment.setArguments(bundle);
        return categoryContentFragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_category_content;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        // Bundle.getLong gives 0 when the key is absent.
        menuId = bundle.getLong("menuId");
    }

    @Override
    public void initView(View view) {
        int margin = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        FoldItemDecoration foldItemDecoration = new FoldItemDecoration();
        // Headers get half the margin as their second value. With dp_20 at 40 px they receive 40,
        // 20, 40, 40, and items receive 40, 0, 40, 40.
        foldItemDecoration.addHeaderConfig(margin,margin/2,
                                            margin,margin);
        foldItemDecoration.addItemRelative(margin,0,
                margin,margin);


        mRecyclerDetail.addItemDecoration(foldItemDecoration);
        mRecyclerDetail.setLayoutManager(new LinearLayoutManager(getContext()));

        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(0,0,0,getResources().getDimensionPixelSize(R.dimen.dp_20));
        mRecyclerTop.addItemDecoration(iItemDecoration);
        mRecyclerTop.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Each result closes the loading dialog before the lists are rebuilt. The casts assume the
        // host activity is a FragmentActivity.
        mViewModel.withMutable("Result", List.class).observe(getViewLifecycleOwner(), contents -> {
            LoadingDialog.dismiss((Activity) getContext());
            onObtainContent(contents);
        });
        LoadingDialog.show((FragmentActivity) getContext());
        mViewModel.requestCategoryContents(menuId);
    }
    /**
     * Null until the first result arrives; the scroll listener checks for that.
     */
    FoldViewAdapter<CategorySectionAdapter,CategoryChildAdapterr,CategoryContent,CategoryContentData> mFoldViewAdapter;
    private void onObtainContent(List<CategoryContent> categoryContents) {
        // Preselects the first section so the grid shows a highlight at once. An empty list leaves
        // nothing selected.
        if(categoryContents.size()>0){
            categoryContents.get(0).setSelect(true);
        }
        final RecyclerViewAdapter adapter = new RecyclerViewAdapter<CategoryTopViewHolder,CategoryContent>(categoryContents){
        };
        mRecyclerTop.setAdapter(adapter);
        adapter.setOnItemClickedListener(new OnItemClickedListener<CategoryContent>() {
            @Override
            public void onItemClicked(View view, CategoryContent categoryContent, int position) {
                // Keeps a single selection: every other section is cleared, the tapped one is set,
                // and the grid is redrawn. The detail list then puts that section's header at the
                // top with a zero offset.
                for(CategoryContent temp : categoryContents){
                    if(temp != categoryContent ){
                        temp.setSelect(false);
                    }
                }
                categoryContent.setSelect(true);
                adapter.notifyDataSetChanged();
                ((LinearLayoutManager)mRecyclerDetail.getLayoutManager()).scrollToPositionWithOffset(mFoldViewAdapter.getPositionWithSectionData(categoryContent), 0);
            }
        });

        // The sections are the same CategoryContent objects the grid shows, and each one's
        // children come from getContentList.
        mFoldViewAdapter =  new FoldViewAdapter<CategorySectionAdapter,CategoryChildAdapterr,CategoryContent,CategoryContentData>(categoryContents){

            @Override
            public List<CategoryContentData> getItemListForSection(CategoryContent categoryContent, int section) {
                return categoryContent.getContentList();
            }

            @Override
            public boolean isSupportFold() {
                // Folding is off, and setDefalutExpanded opens every section so all items appear
                // in one long list.
                return false;
            }
        };
        mFoldViewAdapter.setDefalutExpanded();
        mRecyclerDetail.setAdapter(mFoldViewAdapter);
        mRecyclerDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(mFoldViewAdapter!=null){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Maps the first visible row to its section and makes that section the only
                    // selected one. For example, with sections 0 to 3, section 1 selected and a
                    // row of section 2 at the top, sections 0 and 1 are cleared, 2 is set, 3 is
                    // cleared and the grid is redrawn. If the section is already selected, the
                    // loop stops there and nothing is redrawn.
                    int selectedPostion = linearLayoutManager.findFirstVisibleItemPosition();
                    int section =  mFoldViewAdapter.getSectionPosition(selectedPostion);
                    boolean sectionChanged = false;
                    for (int i = 0; i < categoryContents.size(); i++) {
                        if(i == section){
                            if(categoryContents.get(i).isSelect()){
                                break;
                            }
                            categoryContents.get(i).setSelect(true);
                            sectionChanged = true;
                        }else {
                            categoryContents.get(i).setSelect(false);
                        }
                    }
                    // Redraws the grid only when the selection moved, not on every scroll step.
                    if(sectionChanged){
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


}
