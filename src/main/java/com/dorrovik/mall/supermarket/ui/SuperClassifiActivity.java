package com.dorrovik.mall.supermarket.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.supermarket.entity.CategoryEntity;
import com.dorrovik.mall.supermarket.vh.AllClassifiViewHolder;
import com.dorrovik.mall.supermarket.vh.AllDishesSuperClassifiFragment;
import com.dorrovik.mall.supermarket.vh.ClassifiViewHolder;
import com.dorrovik.mall.ui.SearchStoreProductActivity;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supermarket category screen. The top categories (GET supermarket category search) are a
 * horizontal strip that can unfold into a grid; the chosen one fills the page with an
 * AllDishesSuperClassifiFragment, which has one AllDishesClassifiContentFragment per child
 * category. The category to open first is given by id, either a top category or a child (then
 * its parent opens on that child); a product id scrolls the list to that product.
 */
public class SuperClassifiActivity extends BaseActivity<ShopViewModel> {

    private static final int GRID_SPAN = 4;

    RecyclerView classifiRecyclerView;
    RecyclerView allClassifiRecyclerView;
    ImageView ivAllClassifi;

    private final List<CategoryEntity> mCategories = new ArrayList<>();
    private RecyclerViewAdapter<ClassifiViewHolder, CategoryEntity> mStripAdapter;
    private RecyclerViewAdapter<AllClassifiViewHolder, CategoryEntity> mGridAdapter;
    private int mCategoryId;
    private long mProductId;
    private int mSelected = -1;

    /**
     * Opens on the category (top or child) with that id, scrolled to the product (0 for none).
     */
    public static void startActivity(Context context, int supermarketCategoryId, long id) {
        Intent intent = new Intent(context, SuperClassifiActivity.class);
        intent.putExtra("supermarketCategoryId", supermarketCategoryId);
        intent.putExtra("productId", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens on the first category, scrolled to the product (0 for none).
     */
    public static void start(Context context, long id) {
        startActivity(context, 0, id);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_super_classifi;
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
    public void initView() {
        mCategoryId = getIntent().getIntExtra("supermarketCategoryId", 0);
        mProductId = getIntent().getLongExtra("productId", 0);
        classifiRecyclerView = findViewById(R.id.classifiRecyclerView);
        allClassifiRecyclerView = findViewById(R.id.allClassifiRecyclerView);
        ivAllClassifi = findViewById(R.id.iv_all_classifi);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_search).setOnClickListener(v -> SearchStoreProductActivity.start(this, 5));

        OnItemClickedListener<CategoryEntity> listener = new OnItemClickedListener<CategoryEntity>() {
            @Override
            public void onItemClicked(View v, CategoryEntity data, int position) {
                allClassifiRecyclerView.setVisibility(View.GONE);
                ivAllClassifi.setSelected(false);
                selectCategory(position, 0, 0);
            }
        };
        classifiRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mStripAdapter = new RecyclerViewAdapter<ClassifiViewHolder, CategoryEntity>(mCategories) {
        };
        mStripAdapter.setOnItemClickedListener(listener);
        classifiRecyclerView.setAdapter(mStripAdapter);

        allClassifiRecyclerView.setLayoutManager(new GridLayoutManager(this, GRID_SPAN));
        mGridAdapter = new RecyclerViewAdapter<AllClassifiViewHolder, CategoryEntity>(mCategories) {
        };
        mGridAdapter.setOnItemClickedListener(listener);
        allClassifiRecyclerView.setAdapter(mGridAdapter);
        allClassifiRecyclerView.setVisibility(View.GONE);
        // Unfolds or folds the grid of every top category.
        ivAllClassifi.setOnClickListener(v -> {
            boolean show = allClassifiRecyclerView.getVisibility() != View.VISIBLE;
            allClassifiRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
            ivAllClassifi.setSelected(show);
        });
    }

    @Override
    public void initData() {
        mViewModel.getSupermarketCategoryLiveData().observe(this, list -> {
            LoadingDialog.dismiss(this);
            mCategories.clear();
            if (list != null) {
                mCategories.addAll(list);
            }
            mStripAdapter.setDatas(mCategories);
            mGridAdapter.setDatas(mCategories);
            if (mCategories.isEmpty()) {
                return;
            }
            // The id given may be a top category or one of its children.
            int index = 0;
            int childId = 0;
            for (int i = 0; i < mCategories.size(); i++) {
                CategoryEntity category = mCategories.get(i);
                if (category.getId() == mCategoryId) {
                    index = i;
                    break;
                }
                if (category.getChildList() != null) {
                    for (CategoryEntity.ChildBean child : category.getChildList()) {
                        if (child.getId() == mCategoryId) {
                            index = i;
                            childId = child.getId();
                        }
                    }
                }
            }
            selectCategory(index, childId, mProductId);
        });
        LoadingDialog.show(this, true);
        mViewModel.supermarketCategory();
    }

    /**
     * Highlights the category and shows its child categories; childId selects one child (0 for
     * the first), productId scrolls to that product (0 for none).
     */
    private void selectCategory(int position, int childId, long productId) {
        if (position < 0 || position >= mCategories.size() || (position == mSelected && childId == 0)) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < mCategories.size(); i++) {
            mCategories.get(i).setBackground(i == position);
        }
        mStripAdapter.notifyDataSetChanged();
        mGridAdapter.notifyDataSetChanged();
        classifiRecyclerView.scrollToPosition(position);

        CategoryEntity category = mCategories.get(position);
        AllDishesSuperClassifiFragment fragment = AllDishesSuperClassifiFragment.newInstance();
        fragment.setChildBeanList(category.getChildList() != null
                ? new ArrayList<>(category.getChildList()) : new ArrayList<>());
        fragment.setMenuId2(childId);
        fragment.setProdoctId(productId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_root, fragment)
                .commitAllowingStateLoss();
    }
}
