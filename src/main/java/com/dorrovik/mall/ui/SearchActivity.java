/*
 * Runs a keyword search screen for shops, goods or one store's goods. The launch type read in
 * initData picks the history key, the result view's mode and which top option rows are built.
 * Every query goes through search or searchGoods, which copy the typed keyword into the shared
 * SearchEntity and pass it to the view model. Its "Result" LiveData then fills the result view,
 * records the keyword in history and ends any refresh or load-more. Filter, sort and shop/goods
 * switch callbacks from the result view edit that same entity before searching again.
 */
package com.dorrovik.mall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.data.Variable;
import com.dorrovik.mall.entity.SearchEntity;
import com.dorrovik.mall.entity.SearchSort;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.SearchComplex;
import com.dorrovik.mall.vm.SearchViewModel;
import com.dorrovik.mall.widgets.ISearchOptionsLayouter;
import com.dorrovik.mall.widgets.ISearchOptionsOptListener;
import com.dorrovik.mall.widgets.OptionState;
import com.dorrovik.mall.widgets.SearchKeyWordLayout;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dorrovik.mall.widgets.SearchResultView;
import com.dorrovik.mall.widgets.SearchTopOptionsView;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchViewModel> {

    /**
     * Empty marker annotation placed on the type argument of both start methods; it lists no
     * constants, so the accepted values are documented only on mType.
     */
    public @interface SearchTypes {
    }

    /**
     * 0 shop  1 goods 3 storeGoods
     */
    int mType;
    /**
     * Type picked in the result view's shop/goods switch; 1 queries goods.
     */
    int mSwitchType;
    /**
     * Storage key for keyword history, set in initData: type 0 uses the takeaway key and every
     * other type shares the goods key.
     */
    String mKeyOfHistoryKeyWord;
    /**
     * Pixel size of dp_18, loaded in initData and reloaded in decorateTopOptionsView; icon sizes
     * are 1.3 or 1.5 times it, e.g. 36px gives 46px and 54px after the int cast.
     */
    int margin;

    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.searc_result_filter)
    SearchResultView mSearchResultView;
    @BindView(R.id.search_keywork_layout)
    SearchKeyWordLayout mSearchKeyWordLayout;
    /**
     * Query state shared by every callback below (keyword, page, sort, categories, price range,
     * location, store id); created in initData, so nothing may search before that runs.
     */
    SearchEntity mSearchEntity;
    /**
     * Captured when the result view asks searchOptionsLayouter to decorate; the shop/goods switch
     * redecorates this same view, so decorateOptions has to have run first.
     */
    private SearchTopOptionsView mSearchTopOptionsView;
    /**
     * Looked up inside the result view in initData after the Result observer is registered; the
     * observer only touches it once data arrives.
     */
    SmartRefreshLayout refreshLayout;

    /**
     * Receives the result view's filter and sort events; each handler that changes the query
     * writes into mSearchEntity and calls search(null), which keeps the other filters because a
     * null view skips the entity reset.
     */
    private ISearchOptionsOptListener mOptionsListener = new ISearchOptionsOptListener() {
        // Price sort events change nothing here.
        @Override
        public void sortPriceType(int order) {

        }

        /**
         * 内容的排序
         *
         * @param order
         */
        @Override
        public void selectSort(SearchSort order) {
            // A new sort starts again from page 1 with the keyword and every other filter
            // unchanged.
            mSearchEntity.setSortType(order.getType());
            mSearchEntity.setPageNum(1);
            search(null);
        }

        @Override
        public void updateCategories(List<ContentData> categories) {

        }

        /**
         * 内容的分类过滤
         */
        @Override
        public void selectCategories(List<ContentData> categories) {
            String prefix = "", ids = "";
            // Joins the jump content of selected items with commas, e.g. A and B selected gives
            // "A,B,"; unselected items are skipped.
            for (ContentData contentData : categories) {
                if (contentData.isSelected()) {
                    ids += contentData.getJumpContent() + ",";
                }
            }
            // The trailing comma is cut so "A,B," becomes "A,B"; with nothing selected the ids are
            // set to the empty prefix, clearing the category filter.
            mSearchEntity.setCategoryIds(!TextUtils.isEmpty(ids) ? ids.substring(0, ids.length() - 1) : prefix);
            mSearchEntity.setPageNum(1);
            search(null);
        }

        /**
         * 内容的价格筛选：折扣  外卖/自提  消费区间
         */
        @Override
        public void setSearchComplex(SearchComplex searchComplex) {
            Logger.e("searchComplex==" + searchComplex.toString());
            // Discount, delivery method and the min/max consumption range are all copied from the
            // complex filter in one step before re-querying.
            mSearchEntity.setDiscountType(searchComplex.getDiscount());
            mSearchEntity.setDeliveryMethod(searchComplex.getDelivery());
            mSearchEntity.setMinConsumer(searchComplex.getMinConsumer());
            mSearchEntity.setMaxConsumer(searchComplex.getMaxConsumer());
            search(null);
        }

        @Override
        public void switchTypeBetweenShopGoods(int type) {
            // Category dishes from the previous mode are cleared first; a type other than 0 or 1
            // only clears them and changes nothing else.
            mSearchResultView.clearCategoryDishes();
            switch (type) {
                case 0:
                    // Shop mode: with mSwitchType 0, search() falls back to the launch type when
                    // choosing what to query.
                    mSwitchType = 0;
                    decorateShopTopOptionsView(mSearchTopOptionsView);
                    search(null);
                    break;
                case 1:
                    // Goods mode: searchGoods always queries type 1 and resets both the entity and
                    // the result view.
                    mSwitchType = 1;
                    decorateGoodsTopOptionsView(mSearchTopOptionsView);
                    searchGoods();
                    break;
            }
        }

        @Override
        public void dismiss() {

        }
    };
    /**
     * The result view calls this to let the activity fill its top options; the view is kept so the
     * shop/goods switch can redecorate it later.
     */
    private ISearchOptionsLayouter searchOptionsLayouter = new ISearchOptionsLayouter() {
        @Override
        public void decorateOptions(SearchTopOptionsView searchTopOptionsView) {
            mSearchTopOptionsView = searchTopOptionsView;
            decorateTopOptionsView(searchTopOptionsView);
        }
    };

    /**
     * Launches with only a type; storeId then defaults to 0 and self_type is absent, so no
     * shopping-cart state is restored.
     */
    public static void start(Context context, @SearchTypes int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The store id is used only when type is 3; a self_type of "1" restores a Dishes list and any
     * other non-empty value restores a DeliveredGoods list.
     */
    public static void start(Context context, @SearchTypes int type, long storeId, String jsonString) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("storeId", storeId);
        intent.putExtra("self_type", jsonString);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mSearchLayout.setEditable();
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
        // Default maximum consumption is 1000.0; latitude and longitude are stored as strings and
        // only when a home location exists.
        mSearchEntity = new SearchEntity();
        mSearchEntity.setMaxConsumer(1000.0f);
        LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        if (lbsPoint != null) {
            mSearchEntity.setLatLon("" + lbsPoint.getLatitude(), "" + lbsPoint.getLongitude());
        }
        margin = getResources().getDimensionPixelSize(R.dimen.dp_18);
        // A missing "type" extra gives 0, the shop search.
        mType = getIntent().getIntExtra("type", 0);
        // The store id is attached only for store-goods searches (type 3); a missing extra becomes
        // "0".
        if (mType == 3) {
            mSearchEntity.setStoreId("" + getIntent().getLongExtra("storeId", 0));
        }
        Logger.e("==mType===" + mType);
        mKeyOfHistoryKeyWord = mType == 0 ? "search_takeaway_history_keyword" : "search_goods_history_keyword";
        mSearchKeyWordLayout.initHistory(mKeyOfHistoryKeyWord);
        mSearchResultView.setISearchOptionsLayout(searchOptionsLayouter);
        mSearchResultView.setISearchFilterLayoutListener(mOptionsListener);
        mSearchResultView.setSearchType(mType);
        // Store-goods search uses a white result background and hides the guess section of the
        // keyword layout.
        if (mType == 3) {
            mSearchResultView.getResultView().setBackgroundColor(getResources().getColor(android.R.color.white));
            mSearchKeyWordLayout.setGuessInvisible();
        }
        mSearchLayout.setBackgroundResource(R.drawable.bg_solid_f5f6f7_r32);
        // Each history tag carries its keyword as the view tag; it is copied into the box, and
        // passing the non-null view makes search reset the entity and the result view.
        mSearchKeyWordLayout.setFlowClick(view -> {
            String key = (String) view.getTag();
            mSearchLayout.setEditKeyword(key);
            search(view);
        });
        // Clearing the text hides the results; non-empty changes do nothing here.
        mSearchLayout.setTextChanger(content -> {
            if (TextUtils.isEmpty(content)) {
                mSearchResultView.setVisibility(View.GONE);
            }
        });
        // An empty keyword is ignored on the IME search action; false is returned in every case,
        // so the event is never reported as consumed.
        mSearchLayout.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mSearchLayout.getKeyword()))
                    return false;
                search(v);
            }
            return false;
        });
        // Dismisses the dialog shown by search and hands the list to the result view with the
        // current page number. The keyword is added to history on each result, and both refresh
        // and load-more are finished whichever of them started.
        mViewModel.withMutable("Result", List.class).observe(this, s -> {
            LoadingDialog.dismiss(this);
            mSearchResultView.setDatas(s, mSearchEntity.getPageNum());
            mSearchKeyWordLayout.addHistory(mSearchLayout.getKeyword());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
        refreshLayout = mSearchResultView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and load-more asks for the next page (e.g. 2
                // becomes 3); both call search(null), so filters stay.
                mSearchEntity.setPageNum(1);
                search(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mSearchEntity.setPageNum(mSearchEntity.getPageNum() + 1);
                search(null);
            }
        });
        // Restores cart state saved in MMKV; any exception while reading or parsing is logged and
        // swallowed, leaving the cart unrestored.
        try {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("self_type"))) {
                if (getIntent().getStringExtra("self_type").equals("1")) {
                    // The MMKV string is parsed with a TypeToken so Gson yields a typed
                    // List<Dishes> and not untyped maps.
                    List<Dishes> dishes = new Gson().fromJson(MmkvUtil.getString("required_self_goods", ""), new TypeToken<List<Dishes>>() {
                    }.getType());
                    mSearchResultView.getShopCartView().setDishesList(dishes);
                    mSearchResultView.getShopCartView().setRequiredName(MmkvUtil.getString("required_name", ""));
                    mSearchResultView.getShopCartView().setRequiredPosition(MmkvUtil.getInt("required_position", 0));
                } else {
                    List<DeliveredGoods> dishes = new Gson().fromJson(MmkvUtil.getString("required_no_self_goods", ""), new TypeToken<List<DeliveredGoods>>() {
                    }.getType());
                    mSearchResultView.getShopCartView().setRequiredList(dishes);
                    mSearchResultView.getShopCartView().setRequiredName(MmkvUtil.getString("required_name", ""));
                    mSearchResultView.getShopCartView().setRequiredPosition(MmkvUtil.getInt("required_position", 0));
                }

            }
        } catch (Exception e) {
            Log.i("TAG", "initData: ===========================" + e);
        }
        // Any post on the "finish_activity" bus channel closes this screen whatever its payload;
        // the observation is tied to this activity's lifecycle.
        LiveDataBus.get().with("finish_activity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                SearchActivity.this.finish();
            }
        });
    }

    /**
     * Hides the soft keyboard using the decor view's window token; nothing happens if the input
     * service is unavailable.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getWindow().getDecorView().getWindowToken(),
                    0
            );
        }
    }

    /**
     * Search button: the page is set to 1 and the entity reset, then search(null) runs, so the
     * result view itself is not reset.
     */
    @OnClick(R.id.search)
    public void onclick(View v) {
        if (v.getId() == R.id.search) {
            mSearchEntity.setPageNum(1);
            mSearchEntity.reset();
            search(null);
        }
    }

    /**
     * The view argument works as a flag: non-null means a fresh query from the keyword UI and
     * resets the entity and result view, while null keeps filters and page. An empty keyword shows
     * a toast and stops before the dialog appears.
     */
    public void search(View view) {
        mSearchEntity.setKeyword(mSearchLayout.getKeyword());
        if (TextUtils.isEmpty(mSearchEntity.getKeyword())) {
            ToastUtil.showLongToast(getString(R.string.input_keywords));
            return;
        }
        if (view != null) {
            mSearchEntity.reset();
            mSearchResultView.reset();
        }
        closeKeybord(SearchActivity.this);
        LoadingDialog.show(SearchActivity.this);
        // Goods are queried when the switch is on goods, otherwise the launch type, e.g. launch
        // type 0 with switch 1 queries 1.
        mViewModel.searchKeyWord(mSwitchType == 1 ? 1 : mType, mSearchEntity);
    }

    /**
     * Always a fresh goods query: the entity and result view are reset and type 1 is requested
     * regardless of mType.
     */
    public void searchGoods() {
        mSearchEntity.setKeyword(mSearchLayout.getKeyword());
        if (TextUtils.isEmpty(mSearchEntity.getKeyword())) {
            ToastUtil.showLongToast(getString(R.string.input_keywords));
            return;
        }
        mSearchEntity.reset();
        mSearchResultView.reset();
        LoadingDialog.show(SearchActivity.this);
        mViewModel.searchKeyWord(1, mSearchEntity);
    }

    /**
     * Store-goods search (type 3) gets no top options; type 1 gets price, discount and filter
     * rows, and any other type gets a goods/shop switch, a category row and a sort row.
     */
    private void decorateTopOptionsView(SearchTopOptionsView searchTopOptionsView) {
        if (mType == 3) {
            return;
        }
        margin = getResources().getDimensionPixelSize(R.dimen.dp_18);
        if (mType != 1) {
            int padding = (int) (margin * 1.5);
            List<OptionState> leftStates = new ArrayList<>();
            // The left label holds the two switch choices, id 1 for goods and id 2 for shop.
            leftStates.add(new OptionState()
                    .setId(1)
                    .setTitle(R.string.switch_goods));
            leftStates.add(new OptionState()
                    .setId(2)
                    .setTitle(R.string.switch_shop));
            searchTopOptionsView.getLeftLabel().addClickStates(leftStates);

            List<OptionState> middles = new ArrayList<>();
            // Each row pairs a down-arrow state sized 1.5 times margin with a green up-arrow
            // state.
            middles.add(new OptionState()
                    .setTitle(R.string.tab_category)
                    .setImg(R.drawable.ic_forward_down)
                    .setImgWidth(padding)
                    .setImgHeight(padding));
            middles.add(new OptionState()
                    .setTitle(R.string.tab_category)
                    .setImg(R.drawable.ic_forward_up)
                    .setHighlightColor(R.color.green));
            searchTopOptionsView.getMiddleLabel().addClickStates(middles);


            List<OptionState> rights = new ArrayList<>();
            rights.add(new OptionState()
                    .setTitle(R.string.sort)
                    .setImg(R.drawable.ic_forward_down)
                    .setImgWidth(padding)
                    .setImgHeight(padding));
            rights.add(new OptionState()
                    .setTitle(R.string.sort)
                    .setImg(R.drawable.ic_forward_up)
                    .setHighlightColor(R.color.green));
            searchTopOptionsView.getRightLabel().addClickStates(rights);
            searchTopOptionsView.getRightLabel().setGravity(Gravity.CENTER);
            searchTopOptionsView.bindOnlyState(5);
        } else {
            List<OptionState> prices = new ArrayList<>();
            // Price states use ids 0, 1 and 2 (default, ascending, descending icons); the discount
            // states below use 0, 3 and 4, so the two rows share only id 0.
            prices.add(new OptionState(
                    0,
                    R.string.sort_price,
                    R.drawable.ic_sort_default,
                    (int) (margin * 1.3),
                    (int) (margin * 1.3)));
            prices.add(new OptionState(
                    1,
                    R.drawable.ic_sort_ascending,
                    R.color.green));

            prices.add(new OptionState(
                    2,
                    R.drawable.ic_sort_descending,
                    R.color.green));
            searchTopOptionsView.getLeftLabel().addClickStates(prices);

            List<OptionState> discounts = new ArrayList<>();
            discounts.add(new OptionState(
                    0,
                    R.string.sort_discount,
                    R.drawable.ic_sort_default,
                    (int) (margin * 1.3),
                    (int) (margin * 1.3)));
            discounts.add(new OptionState(
                    3,
                    R.drawable.ic_sort_ascending,
                    R.color.green));

            discounts.add(new OptionState(
                    4,
                    R.drawable.ic_sort_descending,
                    R.color.green));
            searchTopOptionsView.getMiddleLabel().addClickStates(discounts);

            List<OptionState> evaluates = new ArrayList<>();
            evaluates.add(new OptionState()
                    .setTitle(R.string.filter_all)
                    .setImg(R.drawable.ic_forward_down)
                    .setImgWidth((int) (margin * 1.5))
                    .setImgHeight((int) (margin * 1.5)));

            evaluates.add(new OptionState()
                    .setTitle(R.string.filter_all)
                    .setImg(R.drawable.ic_forward_up)
                    .setHighlightColor(R.color.green));
            searchTopOptionsView.getRightLabel().addClickStates(evaluates);
        }
    }

    /**
     * Restores shop-mode options: the middle label is shown again, the right label is cleared and
     * given switch type 0, then the two sort states are rebuilt using margin as already loaded.
     */
    private void decorateShopTopOptionsView(SearchTopOptionsView searchTopOptionsView) {
        int padding = (int) (margin * 1.5);
        searchTopOptionsView.getMiddleLabel().setVisibility(View.VISIBLE);
        searchTopOptionsView.getRightLabel().clear();
        searchTopOptionsView.getRightLabel().setSwitchType(0);
        List<OptionState> rights = new ArrayList<>();
        rights.add(new OptionState()
                .setTitle(R.string.sort)
                .setImg(R.drawable.ic_forward_down)
                .setImgWidth(padding)
                .setImgHeight(padding));
        rights.add(new OptionState()
                .setTitle(R.string.sort)
                .setImg(R.drawable.ic_forward_up)
                .setHighlightColor(R.color.green));
        searchTopOptionsView.getRightLabel().addClickStates(rights);
        searchTopOptionsView.getRightLabel().setGravity(Gravity.CENTER);
        searchTopOptionsView.bindOnlyState(5);
    }

    /**
     * Goods mode hides the middle label with INVISIBLE, so it keeps its space; the right label is
     * cleared and given switch type 1 with a high-to-low price state (id 1) and a low-to-high one
     * (id 2).
     */
    private void decorateGoodsTopOptionsView(SearchTopOptionsView searchTopOptionsView) {
        searchTopOptionsView.getMiddleLabel().setVisibility(View.INVISIBLE);
        searchTopOptionsView.getRightLabel().clear();
        searchTopOptionsView.getRightLabel().setSwitchType(1);
        List<OptionState> rights = new ArrayList<>();
        rights.add(new OptionState(
                1, //由高到低
                R.string.sort_price_high,
                R.drawable.ic_sort_descending,
                (int) (margin * 1.3),
                (int) (margin * 1.3)));
        rights.add(new OptionState(
                2, //由低到高
                R.string.sort_price_low,
                R.drawable.ic_sort_ascending,
                (int) (margin * 1.3),
                (int) (margin * 1.3)));
        searchTopOptionsView.getRightLabel().addClickStates(rights);
        searchTopOptionsView.bindOnlyState(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static goods list so it does not outlive this screen.
        Variable.deliveredGoods = null;
    }
}
