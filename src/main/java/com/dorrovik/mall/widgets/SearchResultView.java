/*
 * Shows paged search results for six integer search modes inside a ConstraintLayout that inflates
 * its own layout and binds its child views in the constructor. Call setSearchType first: it picks
 * the layout manager, margins and spacing, connects the cart view for in-shop dish search, and
 * attaches the click listener for the top options bar. setDatas, setCategoryForShop and
 * setDishesData then fill one shared adapter field. The paged methods build the adapter on their
 * first call and afterwards append to it or refresh it, while clearCategoryDishes drops it so the
 * next call builds a new one. Clicks in the top options bar and events from the filter detail
 * panel go to an outside ISearchOptionsOptListener.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.SearchSort;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.NetCarts;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.entity.data.SearchComplex;
import com.dorrovik.mall.entity.data.SimpleGoods;
import com.dorrovik.mall.supermarket.vh.SuperSelectViewHolder;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.ui.shop.ShopCartView;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.dorrovik.mall.viewholder.AdvertViewHolder;
import com.dorrovik.mall.viewholder.GoodsComplexItemViewHolder;
import com.dorrovik.mall.viewholder.GoodsRecommendItemViewHolder;
import com.dorrovik.mall.viewholder.SearchDishViewHolder;
import com.dorrovik.mall.viewholder.SearchProductResultViewHolder;
import com.dorrovik.mall.viewholder.SearchStoreResultViewHolder;
import com.dorrovik.mall.viewholder.TakeawayShopRecommendItemViewHolder;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one adapter across result pages. searchType decides which row holder and layout manager
 * are used, and in the takeaway-shop mode storeProductType decides between store rows (0) and
 * product rows (1).
 */
public class SearchResultView extends ConstraintLayout {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.noreust)
    View mNoResult;
    @BindView(R.id.fiterdetail)
    SearchFiterDetialView searchFiterDetialView;
    @BindView(R.id.condition)
    SearchTopOptionsView mSearchTopOptionsView;
    /**
     * The values 0 to 5 are compared throughout. Any other value falls to the final else branches
     * of setSearchType and the click handlers, and gets an empty default adapter in setDatas.
     */
    public static final int SEARCH_TYPE_TAKEAWAY_SHOP = 0;
    public static final int SEARCH_TYPE_GOODS = 1;
    public static final int SEARCH_TYPE_CATEGORY_TAKEAWAY = 2;//分类食肆关联的外卖店
    public static final int SEARCH_TYPE_SHOP_DISHS = 3;//食评店内搜索
    public static final int SEARCH_TYPE_TAKEAWAY_GOODS = 4;//外卖、商品一级搜索
    public static final int SEARCH_TYPE_SUPER_GOODS = 5;//超市搜索
    /**
     * Stays 0 (takeaway shop) until setSearchType is called; the click handlers and setDatas read
     * it.
     */
    int searchType = SEARCH_TYPE_TAKEAWAY_SHOP;
    @BindView(R.id.shopCartView)
    ShopCartView mShopCartView;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Null until the first page arrives. Later pages call addDatas on it instead of building a new
     * one, so its row type is fixed until clearCategoryDishes sets it back to null.
     */
    RecyclerViewAdapter adapter;
    /**
     * Kept between calls to notityNetCarts: if the store returns no carts, the cart found last
     * time is shown again.
     */
    NetCart netCart;
    /**
     * Outside receiver for sort, filter and type-switch events; most call sites check it for null
     * before use.
     */
    ISearchOptionsOptListener mISearchOptionsOptListener;
    public SearchResultView(Context context) {
        this(context, null);
    }

    public SearchResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 0 selects store rows and the merchant empty-text, 1 selects product rows, a staggered grid
     * and the product empty-text; leftClick flips it in the takeaway-shop mode.
     */
    private int storeProductType = 0;

    private void init() {
        // The layout must be inflated before ButterKnife.bind, because bind looks the annotated
        // fields up among these children.
        inflate(getContext(), R.layout.view_search_result, this);
        ButterKnife.bind(this);
        setBackgroundColor(getResources().getColor(R.color.color4));
        // mListener is a field initializer, and those run before the constructor body calls init,
        // so it is already set here.
        searchFiterDetialView.setILayoutListener(mListener);
    }

    public int getStoreProductType() {
        return storeProductType;
    }

    public void setStoreProductType(int storeProductType) {
        this.storeProductType = storeProductType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
        IItemDecoration mIItemDecoration = new IItemDecoration();
        final int margin = getResources().getDimensionPixelSize(R.dimen.dp_18);
        // Goods mode gets a two-column grid and every other mode a vertical list; super-goods mode
        // replaces this with a staggered grid below.
        recyclerView.setLayoutManager(searchType == SEARCH_TYPE_GOODS ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        if (searchType == SEARCH_TYPE_GOODS) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(0);
            recyclerView.setLayoutParams(layoutParams);
            mIItemDecoration.addConfig(0, 0, 0, margin);
            recyclerView.addItemDecoration(mIItemDecoration);
        } else if (searchType == SEARCH_TYPE_SUPER_GOODS) {
            // Two staggered columns. The decoration below spaces them evenly: with space = 20 px,
            // the left column gets left 20 and right 10 and the right column gets left 10 and
            // right 20. That gives 20 px at both edges and 10 + 10 = 20 px between the columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            int space = getResources().getDimensionPixelOffset(R.dimen.dp_20);
            RecyclerView.ItemDecoration spaceItemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    StaggeredGridLayoutManager.LayoutParams stLayoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    //列的下标
                    int pos = stLayoutParams.getSpanIndex();
                    int position = parent.getChildAdapterPosition(view);
                    outRect.bottom = space;
                    // Adapter positions 0 and 1 fill the first row of two columns, so only they
                    // get the top gap; every item gets the bottom gap.
                    if (position == 0 || position == 1)
                        //第一行才需要设置top
                        outRect.top = space;
                    else {
                        outRect.top = 0;
                    }
                    if (pos % 2 == 0) {
                        //左边一列

                        outRect.left = space;
                        outRect.right = space / 2;
                    } else {
                        //右边一列
                        outRect.left = space / 2;
                        outRect.right = space;
                    }

                }
            };
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(0);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.addItemDecoration(spaceItemDecoration);
            // Seeds an int tag of 0. leftClick casts the tag of the view it receives to int, so a
            // missing tag there would fail the cast.
            mSearchTopOptionsView.setTag(0);
            // Super-goods search shows neither the options bar nor the filter panel.
            mSearchTopOptionsView.setVisibility(GONE);
            searchFiterDetialView.setVisibility(GONE);
        } else if (searchType == SEARCH_TYPE_TAKEAWAY_SHOP) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            recyclerView.setLayoutParams(layoutParams);
            mIItemDecoration.addConfig(0, margin / 2, margin / 2, 0);
            recyclerView.addItemDecoration(mIItemDecoration);
            mSearchTopOptionsView.setTag(0);
        } else {
            mIItemDecoration.addConfig(margin, margin / 2, margin / 2, margin, 0);
            mIItemDecoration.addConfig(0, margin / 2, margin / 2, margin);
            recyclerView.addItemDecoration(mIItemDecoration);
            mSearchTopOptionsView.setTag(0);
        }

        // In-shop dish search takes its cart from the current ShopActivity, found through the
        // application's lifecycle callbacks. Nothing is connected unless that activity exists and
        // its shop is loaded.
        if (searchType == SEARCH_TYPE_SHOP_DISHS) {
            refreshLayout.setFooterHeight(200);
            refreshLayout.setFooterInsetStart(80);
            ShopActivity shopActivity = ((BaseApplication) BaseApplication.getInstance())
                    .getLifecycleCallbacks().current(ShopActivity.class);
            if (shopActivity != null && shopActivity.getShop() != null) {
                mShopCartView.setCartViewModel(shopActivity.getViewModel());
                ((ShopViewModel) shopActivity.getViewModel())
                        .getCartCountLiveData().observe((LifecycleOwner) getContext(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer count) {
                        // Every change in the cart count reloads this shop's cart into the cart
                        // view.
                        notityNetCarts(shopActivity);
                    }
                });
                mShopCartView.setShop(shopActivity.getShop());
                // Loads the cart once right away rather than waiting for the first LiveData
                // change.
                notityNetCarts(shopActivity);
            }

        }
        // Super-goods mode keeps the options bar hidden, so it gets no layouter decoration and no
        // click listener.
        if (searchType != SEARCH_TYPE_SUPER_GOODS) {
            // The layouter is read here, so setISearchOptionsLayout must be called before
            // setSearchType for it to take effect.
            if (mISearchOptionsLayouter != null) mISearchOptionsLayouter.decorateOptions(mSearchTopOptionsView);
            mSearchTopOptionsView.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * Looks up the cart for the shop's id in DataStore. It shows the cart when it has items and
     * clears the cart view when it is null or empty. The store id is written into the cart before
     * it is displayed.
     */
    public void notityNetCarts(ShopActivity shopActivity) {
        NetCarts carts = DataStore.getInstance().getNetCarts();
        if (carts != null) {
            netCart = carts.getCartByShop(shopActivity.getShop().getId());
        }
        if (netCart != null && !netCart.isEmpty()) {
            netCart.setStoreId(shopActivity.getShop().getId());
            mShopCartView.setData(netCart);
        } else {
            mShopCartView.setEmpty();
        }
    }

    public ShopCartView getShopCartView() {
        return mShopCartView;
    }

    public RecyclerView getResultView() {
        return recyclerView;
    }

    public SearchTopOptionsView getTopOptionsView() {
        return mSearchTopOptionsView;
    }

    SearchTopOptionsView.OnItemClickListener onItemClickListener = new SearchTopOptionsView.OnItemClickListener() {
        @Override
        public void leftClick(ViewGroup view, OptionLabelView labelView) {
            if (labelView.getCurrentState().getId() == 0) {//已选标签时，不执行其他筛选
                searchFiterDetialView.removeCurrent();
            } else if (searchType == SEARCH_TYPE_GOODS) {
                if (mISearchOptionsOptListener != null)
                    mISearchOptionsOptListener.selectSort(new SearchSort(labelView.getCurrentState().getId()));
            } else if (searchType == SEARCH_TYPE_TAKEAWAY_SHOP) {
                // Flips the tag between 0 and 1: tag 0 gives |0 − 1| = 1, and tag 1 gives |1 − 1|
                // = 0.
                int newType = Math.abs(((int) view.getTag()) - 1);
                view.setTag(newType);
                // Only this mode records the flip in storeProductType, which setDatas reads to
                // choose the row holder and the empty-result text.
                storeProductType = newType;
                if (mISearchOptionsOptListener != null)
                    mISearchOptionsOptListener.switchTypeBetweenShopGoods(newType);
            } else if (searchType == SEARCH_TYPE_TAKEAWAY_GOODS) {
                int newType = Math.abs(((int) view.getTag()) - 1);
                view.setTag(newType);
                if (mISearchOptionsOptListener != null)
                    mISearchOptionsOptListener.switchTypeBetweenShopGoods(newType);
            } else {//分类食肆
                int newType = Math.abs(((int) view.getTag()) - 1);
                view.setTag(newType);

                if (mISearchOptionsOptListener != null)
                    mISearchOptionsOptListener.switchTypeBetweenShopGoods(newType);
            }
        }

        @Override
        public void middleClick(ViewGroup view, OptionLabelView labelView) {
            int id = labelView.getCurrentState().getId();
            if (id == 0) {//已选标签时，不执行其他筛选
                searchFiterDetialView.removeCurrent();
            } else if (searchType == SEARCH_TYPE_TAKEAWAY_SHOP) {
                // Switch type 0 opens the category panel and 1 asks the listener to sort by price
                // with the label's id; any other switch type does nothing.
                switch (labelView.getSwitchType()) {
                    case 0:
                        searchFiterDetialView.showType(SearchFiterDetialView.SHOP_TYPE_CATEGORY);
                        break;
                    case 1:
                        mISearchOptionsOptListener.sortPriceType(id);
                        break;
                }
            } else if (searchType == SEARCH_TYPE_GOODS) {
                if (mISearchOptionsOptListener != null)
                    mISearchOptionsOptListener.selectSort(new SearchSort(labelView.getCurrentState().getId()));
            } else if (searchType == SEARCH_TYPE_TAKEAWAY_SHOP) {
                searchFiterDetialView.showType(SearchFiterDetialView.SHOP_TYPE_SORT);
            } else {//分类食肆  食评
                searchFiterDetialView.showType(SearchFiterDetialView.SHOP_TYPE_SORT);
            }
        }

        @Override
        public void rightClick(ViewGroup view, OptionLabelView labelView) {
            int id = labelView.getCurrentState().getId();
            if (id == 0) {//已选标签时，不执行其他筛选
                searchFiterDetialView.removeCurrent();
                // An already-selected price label still sends sortPriceType with id 0 after its
                // panel is removed.
                if (searchType == SEARCH_TYPE_TAKEAWAY_SHOP && labelView.getSwitchType() == 1) {
                    mISearchOptionsOptListener.sortPriceType(id);
                }
            } else if (searchType == SEARCH_TYPE_GOODS) {
                // A goods search opens the complex-filter panel of the detail view; other modes
                // open a shop sort, store/product or shop complex panel.
                searchFiterDetialView.showType(SearchFiterDetialView.GOODS_TYPE_COMPLEX);
            } else if (searchType == SEARCH_TYPE_CATEGORY_TAKEAWAY) {
                searchFiterDetialView.showType(SearchFiterDetialView.SHOP_TYPE_SORT);
            } else if (searchType == SEARCH_TYPE_TAKEAWAY_SHOP) {
                switch (labelView.getSwitchType()) {
                    case 0:
                        searchFiterDetialView.showType(SearchFiterDetialView.STORE_PRODUCT);
                        break;
                    case 1:
                        mISearchOptionsOptListener.sortPriceType(id);
                        break;
                }
            } else {//分类食肆  食评
                searchFiterDetialView.showType(SearchFiterDetialView.SHOP_TYPE_COMPLEX);
            }
        }
    };
    /**
     * Optional hook that decorates the options bar during setSearchType.
     */
    ISearchOptionsLayouter mISearchOptionsLayouter;

    public void setISearchOptionsLayout(ISearchOptionsLayouter mISearchOptionsLayouter) {
        this.mISearchOptionsLayouter = mISearchOptionsLayouter;
    }

    public void setISearchFilterLayoutListener(ISearchOptionsOptListener mISearchOptionsOptListener) {
        this.mISearchOptionsOptListener = mISearchOptionsOptListener;
    }

    /**
     * Receives events from the filter detail panel and passes each one on to the outside listener
     * when it is set. dismiss first resets the current label in the options bar.
     */
    ISearchOptionsOptListener mListener = new ISearchOptionsOptListener() {
        @Override
        public void dismiss() {
            if (mSearchTopOptionsView != null) {
                if (mSearchTopOptionsView.getCurrentLabel() != null) {
                    mSearchTopOptionsView.getCurrentLabel().reset();
                }
            }
            if (mISearchOptionsOptListener != null) mISearchOptionsOptListener.dismiss();
        }

        @Override
        public void selectSort(SearchSort sort) {
            if (mISearchOptionsOptListener != null) mISearchOptionsOptListener.selectSort(sort);
        }

        @Override
        public void selectCategories(List<ContentData> datas) {
            if (mISearchOptionsOptListener != null) mISearchOptionsOptListener.selectCategories(datas);
        }

        @Override
        public void updateCategories(List<ContentData> datas) {
        }

        @Override
        public void setSearchComplex(SearchComplex mSearchComplex) {
            if (mISearchOptionsOptListener != null) mISearchOptionsOptListener.setSearchComplex(mSearchComplex);
        }
    };

    /**
     * Super-goods mode always hides the bar, whatever isShow is.
     */
    public void setTopOptionsVisiable(boolean isShow) {
        Logger.e("isShow>>>" + isShow);
        if (searchType == SEARCH_TYPE_SUPER_GOODS) {
            mSearchTopOptionsView.setVisibility(GONE);

        } else {
            mSearchTopOptionsView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    boolean isReset = false;

    /**
     * Also resets the filter detail panel. setDatas sets isReset back to false for every mode
     * except dish search.
     */
    public void reset() {
        isReset = true;
        searchFiterDetialView.reset();
    }

    /**
     * pageNum 1 starts a new result set: it shows the empty view when this page has no items,
     * picks the empty text from storeProductType, and clears the existing adapter's list so the
     * new page replaces it. Later pages hide the empty view and append.
     */
    public void setDatas(List datas, int pageNum) {
        setVisibility(VISIBLE);
        if (pageNum == 1) {

            mNoResult.setVisibility(datas.isEmpty() ? VISIBLE : GONE);
            if (getStoreProductType() == 0) {
                tv_no_data.setText(R.string.search_merchant);
            } else {
                tv_no_data.setText(R.string.search_product);
            }
            if (adapter != null && adapter.getDatas() != null) {
                adapter.getDatas().clear();
            }
        } else {
            mNoResult.setVisibility(GONE);
        }
        if (searchType == SEARCH_TYPE_SHOP_DISHS) {
            // In dish search the cart view is hidden whenever the current page is empty, including
            // later pages. The empty text is always the product string, whatever storeProductType
            // is.
            mShopCartView.setVisibility(datas.isEmpty() ? GONE : VISIBLE);
            tv_no_data.setText(R.string.search_product);
            setTopOptionsVisiable(false);
            if (adapter != null) {
                adapter.addDatas(datas);
            } else {
                // On the very first page the list passed in becomes the adapter's data.
                adapter = new RecyclerViewAdapter<SearchDishViewHolder, SearchProductEntity>(datas) {

                };
                recyclerView.setAdapter(adapter);
            }
        } else {
            setTopOptionsVisiable(true);
            isReset = false;
            if (adapter != null) {
                adapter.addDatas(datas);
            } else {

                // The layout manager and row holder are chosen only when the adapter is first
                // built. The mode and storeProductType must therefore be right before the first
                // page, or clearCategoryDishes must be called before the next one.
                switch (searchType) {
                    case SEARCH_TYPE_TAKEAWAY_SHOP://外卖
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
                        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        // Product rows use the staggered grid, and store rows replace the grid set
                        // by setSearchType with a vertical list.
                        recyclerView.setLayoutManager(getStoreProductType() == 1 ? staggeredGridLayoutManager : new LinearLayoutManager(getContext()));
                        if (getStoreProductType() == 0) {
                            adapter = new RecyclerViewAdapter<SearchStoreResultViewHolder, SearchStoreEntity>(datas) {
                            };
                        } else {
                            adapter = new RecyclerViewAdapter<SearchProductResultViewHolder, SearchProductEntity>(datas) {
                            };
                        }
                        break;
                    case SEARCH_TYPE_GOODS://外卖、商品推荐界面
                    case SEARCH_TYPE_TAKEAWAY_GOODS://外卖、商品搜索结果
                        adapter = new RecyclerViewAdapter<GoodsRecommendItemViewHolder, SimpleGoods>(datas) {
                        };
                        break;
                    case SEARCH_TYPE_SUPER_GOODS:
                        setTopOptionsVisiable(false);
                        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        staggeredGridLayoutManager1.setAutoMeasureEnabled(true);
                        staggeredGridLayoutManager1.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager1);
                        adapter = new RecyclerViewAdapter<SuperSelectViewHolder, SearchProductEntity>(datas) {
                        };
                        break;
                    default:
                        // Unknown modes get an adapter built with no data list and no row holder
                        // type given.
                        adapter = new RecyclerViewAdapter();
                        break;
                }
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Empties and refreshes the adapter, then drops it, so the next setDatas or setCategoryForShop
     * builds one for the current mode.
     */
    public void clearCategoryDishes() {
        if (adapter != null) {
            adapter.getDatas().clear();
            adapter.notifyDataSetChanged();
            adapter = null;
        }
    }

    /**
     * Not paged: every call replaces the layout manager and the adapter with a two-column grid
     * over the given dishes.
     */
    public void setDishesData(List<Dishes> dishes) {
        setVisibility(VISIBLE);
        mNoResult.setVisibility(dishes.isEmpty() ? VISIBLE : GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RecyclerViewAdapter<GoodsComplexItemViewHolder, Dishes>(dishes) {
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies each page into shopsList, which the adapter holds by reference. Page 1 clears that
     * list first. Later calls only need notifyDataSetChanged because the list changes in place.
     */
    public void setCategoryForShop(List<RecommendShop> shopList, int pageNum) {
        setVisibility(VISIBLE);
        if (pageNum == 1) {
            shopsList.clear();
            mNoResult.setVisibility(shopList.isEmpty() ? VISIBLE : GONE);
        } else {
            mNoResult.setVisibility(GONE);
        }
        shopsList.addAll(shopList);
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RecyclerViewAdapter<RecyclerViewHolder<RecommendShop>, RecommendShop>(shopsList) {

                // object type 2 is shown as an advert
                @Override
                public int getItemViewType(int position) {
                    return shopsList.get(position).getObjType() == 2 ? 1 : 0;
                }

                @Override
                public RecyclerViewHolder<RecommendShop> onCreateViewHolder(ViewGroup parent, int viewType) {
                    // View type 1 builds an AdvertViewHolder and view type 0 builds a shop
                    // recommendation row.
                    return viewType == 0 ? new TakeawayShopRecommendItemViewHolder(parent) : new AdvertViewHolder(parent);
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Initialised with the fields, so it is never null when setCategoryForShop is called.
     */
    List<RecommendShop> shopsList = new ArrayList<>();
}
