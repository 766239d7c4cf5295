/*
 * Shows a dimmed full-size overlay that holds one search filter panel at a time: a multi-select
 * category grid, one of two single-choice sort lists, a shop options panel with a price range and
 * toggles, or a goods panel. showType builds the requested panel into mCurrentParent and attaches
 * it. removeCurrent detaches it, hides the overlay and calls dismiss on the listener. Choices
 * leave through ISearchOptionsOptListener callbacks. Selection flags live on the list items and in
 * searchComplex, so they survive closing and reopening panels until reset clears them.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.SearchSort;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.SearchComplex;
import com.dorrovik.mall.viewholder.FiterCategoryTagItemViewHolder;
import com.dorrovik.mall.viewholder.FiterSortViewHolder;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchFiterDetialView extends ConstraintLayout {

    /**
     * Holds -1 while no panel is open. showType ignores a request equal to this value, so
     * removeCurrent must set it back to -1 before the same panel can be opened again.
     */
    int filterType = -1;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * These are panel type codes for showType. Codes 3 and 4 are not defined here, and any code
     * other than 0, 1, 5 or 6 opens the shop options panel, so SHOP_TYPE_COMPLEX (2) reaches it
     * through the final else.
     */
    public static int SHOP_TYPE_CATEGORY = 0;
    public static int SHOP_TYPE_SORT = 1;
    public static int SHOP_TYPE_COMPLEX = 2;

    public static int GOODS_TYPE_COMPLEX = 5;
    public static int STORE_PRODUCT = 6;


    /**
     * Holds the shop options panel's price range, delivery and discount choices. It is kept across
     * panel switches and is replaced only by reset.
     */
    SearchComplex searchComplex = new SearchComplex();
    List<ContentData> categoryItems;
    List<SearchSort> sortItems;
    ISearchOptionsOptListener mISearchOptionsOptListener;
    /**
     * Refers to the panel currently attached. It is not cleared on removal, so a later removeView
     * targets a view that is no longer a child.
     */
    View mCurrentParent;


    public SearchFiterDetialView(Context context) {
        this(context, null);
    }

    public SearchFiterDetialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchFiterDetialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts hidden. Being clickable lets the dim backdrop take taps itself, so they trigger the
     * listener below instead of reaching views behind it.
     */
    private void init() {
        setVisibility(GONE);
        setBackgroundColor(getResources().getColor(R.color.color_black70));
        setClickable(true);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A backdrop tap while the category grid is open reports the current picks through
                // updateCategories rather than selectCategories, then closes the panel.
                if (filterType == SHOP_TYPE_CATEGORY && mISearchOptionsOptListener != null) {
                    mISearchOptionsOptListener.updateCategories(getCategoryItems());
                }
                removeCurrent();
            }
        });
    }

    /**
     * Clears selections in place on the existing item objects, so adapters built over these lists
     * see the change once they redraw. It also forces all three lists to be created. It does not
     * close the panel or notify any adapter.
     */
    public void reset() {
        searchComplex = new SearchComplex();
        for (ContentData contentData : getCategoryItems()) {
            contentData.setSelected(false);
        }
        for (SearchSort searchSort : getSortItems()) {
            searchSort.setSelected(false);
        }
        for (SearchSort searchSort : getSortStoreProductItems()) {
            searchSort.setSelected(false);
        }
    }

    public void setILayoutListener(ISearchOptionsOptListener iSearchOptionsOptListener) {
        this.mISearchOptionsOptListener = iSearchOptionsOptListener;
    }

    /**
     * Returns early when the type is already showing, so a repeated call does not rebuild the
     * panel. The old panel is detached before the new one is built. For example, type 2 or 3 goes
     * to addShopComplexOther and type 5 goes to addGoodComplex.
     */
    public void showType(int type) {
        if (filterType == type) {
            return;
        }
        this.filterType = type;
        setVisibility(VISIBLE);
        if (mCurrentParent != null) {
            removeView(mCurrentParent);
        }
        if (type == SHOP_TYPE_CATEGORY) {
            addCategory();
        } else if (type == SHOP_TYPE_SORT) {
            addSort();
        } else if (type == STORE_PRODUCT) {
            addStoreProductSort();
        } else if (type == GOODS_TYPE_COMPLEX) {
            addGoodComplex();
        } else {
            addShopComplexOther();
        }
    }

    /**
     * Calls dismiss on every call, even when no panel was open.
     */
    public void removeCurrent() {
        if (mCurrentParent != null) {
            removeView(mCurrentParent);
        }
        filterType = -1;
        setVisibility(GONE);
        if (mISearchOptionsOptListener != null) {
            mISearchOptionsOptListener.dismiss();
        }
    }

    private void addCategory() {
        // Inflated with no root and added with default params, so the overlay's ConstraintLayout
        // sizes it.
        mCurrentParent = LayoutInflater.from(getContext()).inflate(R.layout.view_search_filter_category, null);
        // Being clickable keeps taps inside the panel from reaching the backdrop's close-on-click
        // listener.
        mCurrentParent.setClickable(true);
        Button button = mCurrentParent.findViewById(R.id.btn_ok);
        button.setOnClickListener(v -> {
            if (mISearchOptionsOptListener != null) {
                mISearchOptionsOptListener.selectCategories(getCategoryItems());
            }
            removeCurrent();
        });
        RecyclerView recyclerView = mCurrentParent.findViewById(R.id.list);
        IItemDecoration itemDecoration = new IItemDecoration();
        int px = getResources().getDimensionPixelSize(R.dimen.dp_30);
        itemDecoration.addConfig(0, 0, px, px);
        recyclerView.addItemDecoration(itemDecoration);
        // Lays the category tags out in three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<FiterCategoryTagItemViewHolder, ContentData>(getCategoryItems()) {

        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, Object obj, int position) {
                // Flips the flag on the shared item, so a pick persists after closing until reset.
                // notifyDataSetChanged then redraws every tag.
                ContentData item = (ContentData) obj;
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
        addView(mCurrentParent);
    }

    private void addSort() {
        // Uses a bare white RecyclerView as the panel. It is attached at full width and content
        // height.
        mCurrentParent = new RecyclerView(getContext());
        mCurrentParent.setBackgroundColor(getResources().getColor(R.color.white));
        IItemDecoration itemDecoration = new IItemDecoration();
        int px = getResources().getDimensionPixelSize(R.dimen.dp_30);
        itemDecoration.setConfigOfLastItem(0, 0, 0, px);
        ((RecyclerView) mCurrentParent).addItemDecoration(itemDecoration);
        ((RecyclerView) mCurrentParent).setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<FiterSortViewHolder, SearchSort>(getSortItems()) {

        };
        ((RecyclerView) mCurrentParent).setAdapter(adapter);
        adapter.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, Object obj, int position) {
                // Marks only the tapped item as selected, compared by identity. Tapping the third
                // entry (id 3) clears the other four. The panel then reports that item and closes
                // at once.
                for (SearchSort item : getSortItems()) {
                    item.setSelected(obj == item);
                }
                if (mISearchOptionsOptListener != null) {
                    mISearchOptionsOptListener.selectSort((SearchSort) obj);
                }
                removeCurrent();
            }
        });
        addView(mCurrentParent, new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Works like addSort but over the store product list, whose ids run from 0. Both panels report
     * through selectSort, so the callback alone does not say which list the item came from.
     */
    private void addStoreProductSort() {
        mCurrentParent = new RecyclerView(getContext());
        mCurrentParent.setBackgroundColor(getResources().getColor(R.color.white));
        IItemDecoration itemDecoration = new IItemDecoration();
        int px = getResources().getDimensionPixelSize(R.dimen.dp_30);
        itemDecoration.setConfigOfLastItem(0, 0, 0, px);
        ((RecyclerView) mCurrentParent).addItemDecoration(itemDecoration);
        ((RecyclerView) mCurrentParent).setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<FiterSortViewHolder, SearchSort>(getSortStoreProductItems()) {

        };
        ((RecyclerView) mCurrentParent).setAdapter(adapter);
        adapter.setOnItemClickedListener(new OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, Object obj, int position) {
                for (SearchSort item : getSortStoreProductItems()) {
                    item.setSelected(obj == item);
                }
                if (mISearchOptionsOptListener != null) {
                    mISearchOptionsOptListener.selectSort((SearchSort) obj);
                }
                removeCurrent();
            }
        });
        addView(mCurrentParent, new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.WRAP_CONTENT));
    }


    private void addShopComplexOther() {
        mCurrentParent = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_other, null);
        mCurrentParent.setClickable(true);
        View delivery = mCurrentParent.findViewById(R.id.delivery_platform);
        View discount_full = mCurrentParent.findViewById(R.id.discount_full);
        View discount_frist_order = mCurrentParent.findViewById(R.id.discount_frist_order);
        SeekBarPressure seeker = mCurrentParent.findViewById(R.id.seeker);
        // Seeds the range bar from searchComplex, so reopening the panel shows the last chosen
        // range.
        seeker.setProgressLow(searchComplex.getMinConsumer());
        seeker.setProgressHigh(searchComplex.getMaxConsumer());
        seeker.setOnSeekBarChangeListener(new SeekBarPressure.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarPressure seekBarPressure, double progressLow, double progressHigh) {
                // When both thumbs meet, the minimum is stored as 0: low = high = 50 gives min 0
                // and max 50. Otherwise the int cast truncates, so 12.9 becomes 12.
                searchComplex.setMinConsumer(progressLow == progressHigh ? 0 : (int) progressLow);
                searchComplex.setMaxConsumer((int) progressHigh);
            }

            @Override
            public void onProgressAfter() {

            }

            @Override
            public void onProgressBefore() {

            }
        });
        Button button = mCurrentParent.findViewById(R.id.btn_ok);
        // Restores the toggle visuals from the stored codes. Delivery "1" means on; discount "1"
        // means full reduction and "2" means first order, and only one of the two can hold.
        if ("1".equals(searchComplex.getDelivery())) {
            delivery.setSelected(true);
        }
        if ("1".equals(searchComplex.getDiscount())) {
            discount_full.setSelected(true);
        } else if ("2".equals(searchComplex.getDiscount())) {
            discount_frist_order.setSelected(true);
        }
        searchComplex.toString();
        // Closing comes first, so dismiss fires before setSearchComplex. The category confirm does
        // the reverse.
        button.setOnClickListener(v -> {
            removeCurrent();
            if (mISearchOptionsOptListener != null) {
                mISearchOptionsOptListener.setSearchComplex(searchComplex);
            }
        });
        // Shared by the three toggles. It flips the tapped view and then writes its code, or ""
        // when it turns off. The two discount toggles exclude each other: turning one on clears
        // the other's view, and the single discount field keeps only the latest code. Only the
        // first-order view reaches the else branch, because only three views use this listener.
        View.OnClickListener onClickListener = v -> {
            v.setSelected(!v.isSelected());
            if (v.getId() == R.id.delivery_platform) {
                searchComplex.setDelivery(v.isSelected() ? "1" : "");
            } else if (v.getId() == R.id.discount_full) {
                discount_frist_order.setSelected(false);
                searchComplex.setDiscount(v.isSelected() ? "1" : "");
            } else {
                discount_full.setSelected(false);
                searchComplex.setDiscount(v.isSelected() ? "2" : "");
            }
        };
        delivery.setOnClickListener(onClickListener);
        discount_full.setOnClickListener(onClickListener);
        discount_frist_order.setOnClickListener(onClickListener);
        addView(mCurrentParent);
    }

    /**
     * The goods panel's confirm only closes it, so the listener gets dismiss and nothing else.
     */
    private void addGoodComplex() {
        mCurrentParent = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_goods_complex, null);
        mCurrentParent.setClickable(true);
        Button button = mCurrentParent.findViewById(R.id.btn_ok);
        button.setOnClickListener(v -> {
            removeCurrent();
        });
        addView(mCurrentParent);
    }


    /**
     * Built once by copying the entries stored under "search_takeaway_category". Later calls
     * return the same list, so storage changes made after the first call are not seen. With
     * nothing stored, the grid is empty.
     */
    public List<ContentData> getCategoryItems() {
        if (categoryItems == null) {
            categoryItems = new ArrayList<>();
            Object serializable = MmkvUtil.getSerializable("search_takeaway_category");
            if (serializable != null) {
                List<ContentData> serLlist = (List<ContentData>) serializable;
                categoryItems.addAll(serLlist);
            }
        }
        return categoryItems;
    }

    /**
     * Five fixed entries with ids 1 to 5, built once from string resources.
     */
    public List<SearchSort> getSortItems() {
        if (sortItems == null) {
            sortItems = new ArrayList<>();
            sortItems.add(new SearchSort(1, getContext().getString(R.string.sort_a)));
            sortItems.add(new SearchSort(2, getContext().getString(R.string.sort_b)));
            sortItems.add(new SearchSort(3, getContext().getString(R.string.sort_c)));
            sortItems.add(new SearchSort(4, getContext().getString(R.string.sort_d)));
            sortItems.add(new SearchSort(5, getContext().getString(R.string.sort_e)));
        }
        return sortItems;
    }

    /**
     * Created lazily by getSortStoreProductItems and reused after that.
     */
    List<SearchSort> sortStoreProductItems;

    /**
     * Ids run from 0 to 4. The first label reuses sort_a, which has id 1 in getSortItems but id 0
     * here.
     */
    public List<SearchSort> getSortStoreProductItems() {
        if (sortStoreProductItems == null) {
            sortStoreProductItems = new ArrayList<>();
            sortStoreProductItems.add(new SearchSort(0, getContext().getString(R.string.sort_a)));
            sortStoreProductItems.add(new SearchSort(1, getContext().getString(R.string.sort_score)));
            sortStoreProductItems.add(new SearchSort(2, getContext().getString(R.string.sort_sales)));
            sortStoreProductItems.add(new SearchSort(3, getContext().getString(R.string.sort_lowest_per_capita)));
            sortStoreProductItems.add(new SearchSort(4, getContext().getString(R.string.sort_nearest)));
        }
        return sortStoreProductItems;
    }


}
