/*
 * Runs a paged search for stores or products: the keyword box, history chips, pull-to-refresh,
 * load-more, the shop/product switch and the filter labels all end in search(). search() copies
 * the current keyword into one shared SearchData and asks the view model to query. Results come
 * back through the "Result" observer, which renders them, records the keyword in history and uses
 * the page size to decide whether more pages may load. Each change of filter or mode first sets
 * the page number to 1, so new criteria always start from the first page. initData creates
 * searchData and looks up refreshLayout, and every listener it registers relies on both.
 */
package com.dorrovik.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.data.Variable;
import com.dorrovik.mall.entity.SearchData;
import com.dorrovik.mall.entity.SearchSort;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.SearchComplex;
import com.dorrovik.mall.vm.SearchViewModel;
import com.dorrovik.mall.widgets.ISearchOptionsLayouter;
import com.dorrovik.mall.widgets.ISearchOptionsOptListener;
import com.dorrovik.mall.widgets.OptionState;
import com.dorrovik.mall.widgets.SearchFiterDetialView;
import com.dorrovik.mall.widgets.SearchKeyWordLayout;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dorrovik.mall.widgets.SearchResultView;
import com.dorrovik.mall.widgets.SearchTopOptionsView;
import com.dorrovik.mall.widgets.SwitchOptionsView;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchStoreProductActivity extends BaseActivity<SearchViewModel> {

    @BindView(R.id.search_keywork_layout)
    SearchKeyWordLayout mSearchKeyWordLayout;

    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.searc_result_filter)
    SearchResultView mSearchResultView;
    private SearchTopOptionsView mSearchTopOptionsView;
    /**
     * Preference key for keyword history, chosen in initData from mType so that each search type
     * keeps its own history list.
     */
    String mKeyOfHistoryKeyWord;

    SwitchOptionsView switchOptionsView;

    SmartRefreshLayout refreshLayout;

    /**
     * Stays false until search() first runs, so clearing the keyword box before any search has
     * been made does not trigger a query.
     */
    private boolean isSearch = false;

    /**
     * Read from the "type" intent extra, defaulting to 0. Values 3 and 5 change the layout, and 5
     * also uses the other view-model overload and hides the shop/product switch.
     */
    int mType;
    /**
     * The one query object shared by every listener; its setters persist between searches, so
     * sort, category and complex filters accumulate until they are overwritten.
     */
    SearchData searchData;

    SearchFiterDetialView searchFiterDetialView;

    @Override
    public void initView() {
        mSearchLayout.setEditable();
    }

    /**
     * dp_18 converted to pixels; icon sizes are derived from it, e.g. 36px gives (int)(36*1.3)=46
     * after truncation and (int)(36*1.5)=54.
     */
    int margin;

    @Override
    public void initData() {
        searchData = new SearchData();
        // The home location is optional; when it is null, longitude and latitude keep whatever
        // defaults SearchData has.
        LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        if (lbsPoint != null) {
            searchData.setLongitude(lbsPoint.getLongitude());
            searchData.setLatitude(lbsPoint.getLatitude());
        }
        margin = getResources().getDimensionPixelSize(R.dimen.dp_18);

        mType = getIntent().getIntExtra("type", 0);
        Logger.e("==mType===" + mType);
        switch (mType) {
            case 0:
                mKeyOfHistoryKeyWord = "search_takeaway_history_keyword";
                break;
            case 5:
                mKeyOfHistoryKeyWord = "search_super_buy_history_keyword";
                break;
            default:
                mKeyOfHistoryKeyWord = "search_goods_history_keyword";
                break;
        }
        mSearchKeyWordLayout.initHistory(mKeyOfHistoryKeyWord);
        // The result view calls back into searchOptionsLayouter with its top options view, which
        // is the only place mSearchTopOptionsView is assigned.
        mSearchResultView.setISearchOptionsLayout(searchOptionsLayouter);
        mSearchResultView.setISearchFilterLayoutListener(mOptionsListener);
        mSearchResultView.setSearchType(mType);
        // Product mode (1) is the starting mode and matches what product() sets when the switch is
        // used.
        mSearchResultView.setStoreProductType(1);

        if (mType == 3) {
            mSearchResultView.getResultView().setBackgroundColor(getResources().getColor(android.R.color.white));
            mSearchKeyWordLayout.setGuessInvisible();
        }
        if (mType == 5) {
            mSearchKeyWordLayout.setGuessInvisible();
        }
        // Each history chip carries its keyword as a tag; passing the chip to search() makes
        // search() reset the result view first.
        mSearchKeyWordLayout.setFlowClick(v -> {
            String keyword = (String) v.getTag();
            mSearchLayout.setEditKeyword(keyword);
            search(v);
        });
        mSearchLayout.setBackgroundResource(R.drawable.bg_solid_f5f6f7_r32);


        searchFiterDetialView = (SearchFiterDetialView) mSearchResultView.findViewById(R.id.fiterdetail);

        // Runs only after a search has been made. When the box is emptied, the price and score
        // labels are reset, the filter detail is hidden with filter type -1, and the search is
        // rerun from page 1 with an empty keyword.
        mSearchLayout.setTextChanger(s -> {
            if (isSearch) {
                if (TextUtils.isEmpty(s)) {
                    if (mSearchTopOptionsView != null) {
                        mSearchTopOptionsView.getRightLabel().reset();
                        mSearchTopOptionsView.getMiddleLabel().reset();
                        if (searchFiterDetialView != null) {
                            searchFiterDetialView.setVisibility(View.GONE);
                            searchFiterDetialView.setFilterType(-1);
                        }
                    }
                    searchData.setPageNum(1);
                    search(null);
                }
            }
        });

        // The IME search action is ignored while the box is empty. Both paths return false, so the
        // editor's default action handling still runs.
        mSearchLayout.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mSearchLayout.getKeyword())) {
                    return false;
                }
                searchData.setPageNum(1);
                search(v);
            }
            return false;
        });

        // Dismisses the dialog shown by search() and passes the page number along with the list.
        // If fewer items than the page size arrive, e.g. 7 when the size is 20, the page is
        // treated as the last and load-more is closed until resetNoMoreData is called.
        mViewModel.withMutable("Result", List.class).observe(this, o -> {
            List<ContentData> mData = (List<ContentData>) o;
            LoadingDialog.dismiss(this);
            mSearchResultView.setDatas(o, searchData.getPageNum());
            mSearchKeyWordLayout.addHistory(mSearchLayout.getKeyword());
            if (mData.size() < searchData.getPageSize()) {//完整页都没有填完
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        });

        // The refresh layout lives inside the result view, so it is looked up there rather than
        // bound.
        refreshLayout = (SmartRefreshLayout) mSearchResultView.findViewById(R.id.refreshLayout);

        // Pull-to-refresh always restarts from page 1 with the current criteria.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchData.setPageNum(1);
                search(null);
            }
        });

        //刷新加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page, e.g. 2 becomes 3. The observer's size check is what
                // eventually stops further loading.
                searchData.setPageNum(searchData.getPageNum() + 1);
                search(null);
            }
        });
        switchOptionsView = (SwitchOptionsView) mSearchResultView.findViewById(R.id.switch_option);
        switchOptionsView.setVisibility(View.VISIBLE);
        // The shop branch sets store product type 0 and query type 1, while the product branch
        // sets 1 and 2. Both clear category dishes and call resetNoMoreData so that load-more
        // works again after an earlier last page.
        switchOptionsView.setOnItemClickListener(new SwitchOptionsView.OnItemClickListener() {
            @Override
            public void shop() {
                mSearchResultView.clearCategoryDishes();
                mSearchResultView.setStoreProductType(0);
                searchData.setPageNum(1);
                refreshLayout.resetNoMoreData();
                decorateShopTopOptionsView(mSearchTopOptionsView);
                searchData.setType(1);
                search(null);
            }

            @Override
            public void product() {
                mSearchResultView.clearCategoryDishes();
                mSearchResultView.setStoreProductType(1);
                searchData.setPageNum(1);
                refreshLayout.resetNoMoreData();
                searchData.setType(2);
                decorateGoodsTopOptionsView(mSearchTopOptionsView);
                search(null);

            }
        });
        // Type 5 hides the switch, so that search stays in product mode.
        if (mType == 5) {
            switchOptionsView.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts at page 1 but passes null, so the result view is not reset.
     */
    @OnClick({R.id.search})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.search:
                searchData.setPageNum(1);
                search(null);
                break;
        }
    }

    /**
     * Receives callbacks from the result view's filter controls and writes each choice into
     * searchData.
     */
    private ISearchOptionsOptListener mOptionsListener = new ISearchOptionsOptListener() {
        @Override
        public void selectSort(SearchSort sort) {
            searchData.setSortType(sort.getType());
            searchData.setPageNum(1);
            refreshLayout.resetNoMoreData();
            search(null);
        }

        @Override
        public void selectCategories(List<ContentData> data) {
            // Joins the jump content of the selected entries with commas and then trims the
            // trailing comma, e.g. "12" and "30" selected gives "12,30". With nothing selected it
            // gives "".
            String s = "";
            for (ContentData contentData : data) {
                if (contentData.isSelected()) {
                    s += contentData.getJumpContent() + ",";
                }
            }
            s = !TextUtils.isEmpty(s) ? s.substring(0, s.length() - 1) : "";
            searchData.setCategoryIds(s);
            searchData.setPageNum(1);
            refreshLayout.resetNoMoreData();
            search(null);
        }

        // Builds the same comma list but only stores it; the next query that runs picks it up.
        @Override
        public void updateCategories(List<ContentData> data) {
            String s = "";
            for (ContentData contentData : data) {
                if (contentData.isSelected()) {
                    s += contentData.getJumpContent() + ",";
                }
            }
            s = !TextUtils.isEmpty(s) ? s.substring(0, s.length() - 1) : "";
            searchData.setCategoryIds(s);
        }

        @Override
        public void setSearchComplex(SearchComplex searchComplex) {
            Logger.e("searchComplex==" + searchComplex.toString());
            searchData.setSearchComplex(searchComplex);
            searchData.setPageNum(1);
            search(null);
        }

        @Override
        public void dismiss() {

        }

        // Clears categories and paging state without issuing a search; the type argument is not
        // read here.
        @Override
        public void switchTypeBetweenShopGoods(int type) {
            mSearchResultView.clearCategoryDishes();
            searchData.setPageNum(1);
            refreshLayout.resetNoMoreData();
        }

        // Maps label state ids to sort fields: 1/2 give sort type 1 and 3/4 give sort type 2, with
        // odd ids ascending (seq 1) and even ids descending (seq -1). For example, 4 gives type 2
        // and seq -1, and any other id, including 0, clears both to 0.
        @Override
        public void sortPriceType(int type) {
            Log.i("TAG", "sortPriceType: ============");
            searchData.setPageNum(1);
            refreshLayout.resetNoMoreData();
            if (type == 1 || type == 2) {
                searchData.setSortType(1);
                if (type == 1) {
                    searchData.setSortSeq(1);
                } else if (type == 2) {
                    searchData.setSortSeq(-1);
                }
            } else if (type == 3 || type == 4) {
                searchData.setSortType(2);
                if (type == 3) {
                    searchData.setSortSeq(1);
                } else if (type == 4) {
                    searchData.setSortSeq(-1);
                }
            } else {
                searchData.setSortType(0);
                searchData.setSortSeq(0);
            }
            search(null);

        }
    };

    /**
     * Invoked by the result view when its top options view is ready; it stores the view and
     * applies the default decoration.
     */
    private ISearchOptionsLayouter searchOptionsLayouter = new ISearchOptionsLayouter() {
        @Override
        public void decorateOptions(SearchTopOptionsView view) {
            mSearchTopOptionsView = view;
            decorateTopOptionsView(view);
        }
    };

    /**
     * @param v 触发的view，为了跟悬浮的布局标签一致,所以如果为空表示由悬浮重新查询
     */

    public void search(View v) {
        // Marks that a search has been made, which enables the empty-text handling in the text
        // changer.
        isSearch = true;
        if (v != null) {//表示是点的是搜索
            mSearchResultView.reset();
        }
        // Dismissed by the "Result" observer when data arrives.
        LoadingDialog.show(this);
        // The keyword is read fresh on every call, so refresh and load-more use whatever text is
        // in the box now.
        searchData.setSearchKey(mSearchLayout.getKeyword());
        // Type 5 uses the two-argument overload with 0, and every other type uses the
        // single-argument one.
        if (mType == 5)
            mViewModel.searchStoreProduct(searchData, 0);
        else
            mViewModel.searchStoreProduct(searchData);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * 默认的筛选
     */
    private void decorateTopOptionsView(SearchTopOptionsView view) {
        // Type 3 keeps the view's own labels undecorated.
        if (mType == 3) {
            return;
        }
        margin = getResources().getDimensionPixelSize(R.dimen.dp_18);
        view.getMiddleLabel().setVisibility(View.VISIBLE);
        view.getRightLabel().setSwitchType(1);
        List<OptionState> states = new ArrayList<>();
        // The right label cycles through price states 0, 1 and 2, and the middle label through
        // score states 0, 3 and 4. These ids are the values that sortPriceType decodes.
        states.add(new OptionState(0, R.string.sort_price, R.drawable.ic_sort_default, (int) (margin * 1.3), (int) (margin * 1.3)));
        states.add(new OptionState(1, R.drawable.ic_sort_ascending_yellow, R.color.yellow_FFCF00));
        states.add(new OptionState(2, R.drawable.ic_sort_descending_yellow, R.color.yellow_FFCF00));
        view.getRightLabel().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.getRightLabel().setIconLeft(true);
        view.getRightLabel().addClickStates(states);
        view.getMiddleLabel().setSwitchType(1);
        List<OptionState> middleStates = new ArrayList<>();
        middleStates.add(new OptionState(0, R.string.score, R.drawable.ic_sort_default, (int) (margin * 1.3), (int) (margin * 1.3)));
        middleStates.add(new OptionState(3, R.drawable.ic_sort_ascending_yellow, R.color.yellow_FFCF00));
        middleStates.add(new OptionState(4, R.drawable.ic_sort_descending_yellow, R.color.yellow_FFCF00));
        view.getMiddleLabel().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.getMiddleLabel().setIconLeft(true);
        view.getMiddleLabel().addClickStates(middleStates);
        view.bindOnlyState(5);

    }

    /**
     * 店铺模式下的筛选
     */
    private void decorateShopTopOptionsView(SearchTopOptionsView view) {
        // Shop icons are 1.5 times the margin, slightly larger than the 1.3 times used by the
        // price and score labels.
        int size = (int) (margin * 1.5);
        List<OptionState> leftStates = new ArrayList<>();
        // The left label gets goods/shop states 1 and 2 but is hidden straight away.
        leftStates.add(new OptionState().setId(1).setTitle(R.string.switch_goods));
        leftStates.add(new OptionState().setId(2).setTitle(R.string.switch_shop));
        view.getLeftLabel().addClickStates(leftStates);
        view.getLeftLabel().setVisibility(View.GONE);
        // Existing states are cleared before new ones are added, so switching modes repeatedly
        // does not stack states on a label.
        view.getMiddleLabel().clear();
        List<OptionState> middleStates = new ArrayList<>();
        middleStates.add(new OptionState().setTitle(R.string.tab_category).setImg(R.drawable.ic_category).setImgWidth(size).setImgHeight(size));
        // The second state of each pair is the highlighted version, with a yellow icon and
        // highlight colour.
        middleStates.add(new OptionState().setTitle(R.string.tab_category).setImg(R.drawable.ic_tab_category_yellow).setHighlightColor(R.color.yellow_FFCF00));
        view.getMiddleLabel().setIconLeft(true);
        view.getMiddleLabel().addClickStates(middleStates);
        view.getMiddleLabel().setGravity(Gravity.CENTER);
        view.getRightLabel().clear();
        List<OptionState> rightStates = new ArrayList<>();
        rightStates.add(new OptionState().setTitle(R.string.sort).setImg(R.drawable.ic_sort).setImgWidth(size).setImgHeight(size));
        rightStates.add(new OptionState().setTitle(R.string.sort).setImg(R.drawable.ic_sort_yellow).setHighlightColor(R.color.yellow_FFCF00));
        view.getRightLabel().setIconLeft(true);
        view.getRightLabel().addClickStates(rightStates);
        view.getRightLabel().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.bindOnlyState(5);
    }

    /**
     * 商品模式下的筛选
     */
    private void decorateGoodsTopOptionsView(SearchTopOptionsView view) {
        // Rebuilds the same price and score labels as the default decoration, but clears each
        // label first because shop mode may have filled them.
        view.getMiddleLabel().setVisibility(View.VISIBLE);
        view.getRightLabel().clear();
        view.getRightLabel().setSwitchType(1);
        List<OptionState> states = new ArrayList<>();
        states.add(new OptionState(0, R.string.sort_price, R.drawable.ic_sort_default, (int) (margin * 1.3), (int) (margin * 1.3)));
        states.add(new OptionState(1, R.drawable.ic_sort_ascending_yellow, R.color.yellow_FFCF00));
        states.add(new OptionState(2, R.drawable.ic_sort_descending_yellow, R.color.yellow_FFCF00));
        view.getRightLabel().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.getRightLabel().setIconLeft(true);
        view.getRightLabel().addClickStates(states);

        view.getMiddleLabel().clear();
        view.getMiddleLabel().setSwitchType(1);
        List<OptionState> middleStates = new ArrayList<>();
        middleStates.add(new OptionState(0, R.string.score, R.drawable.ic_sort_default, (int) (margin * 1.3), (int) (margin * 1.3)));
        middleStates.add(new OptionState(3, R.drawable.ic_sort_ascending_yellow, R.color.yellow_FFCF00));
        middleStates.add(new OptionState(4, R.drawable.ic_sort_descending_yellow, R.color.yellow_FFCF00));
        view.getMiddleLabel().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.getMiddleLabel().setIconLeft(true);
        view.getMiddleLabel().addClickStates(middleStates);
        view.bindOnlyState(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static field when the activity is destroyed.
        Variable.deliveredGoods = null;
    }

    public @interface SearchTypes {
    }

    /**
     * Puts the type into the "type" extra that initData reads back, where an absent value becomes
     * 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SearchStoreProductActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
