package com.dorrovik.mall.widgets.linkrollingrecyclerview;

/**
 * Presenter of the right-hand detail lists (SortDetailFragment, TravelSortDetailFragment). Those
 * fragments build their rows from the categories their host fragment has already loaded, so the
 * presenter has no data source of its own: getData has nothing to fetch.
 */
public class SortDetailPresenter extends BasePresenter {

    public SortDetailPresenter() {
    }

    @Override
    protected void getData() {
        // The rows come from the host fragment (see the class comment).
    }
}
