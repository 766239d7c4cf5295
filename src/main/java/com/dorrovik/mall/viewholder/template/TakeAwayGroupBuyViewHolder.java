/*
 * Shows a group-buy block with the first two content items as tappable top images side by side and
 * the rest in a horizontal list, under a SeekBar used as a scroll indicator. getList splits the
 * group's content into three fields, and onBindView calls it first, then sizes and loads the
 * images and rebuilds the indicator's scroll listener. Each image's click listener is attached
 * through AopAspect's around advice, using a closure class that calls back into a static body
 * method here. getAdapter reads the field that getList fills, so getList has to run before it.
 * Tapping a top image opens the item through GBBrowseJumpUtil.jumpOnTakeaway, while list item
 * clicks are not handled here.
 */
package com.dorrovik.mall.viewholder.template;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.groupbuy.vh.template.GBBrowseJumpUtil;
import com.dorrovik.mall.widgets.BrowseRecyclerViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;
import com.ttpai.track.AopAspect;

import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TakeAwayGroupBuyViewHolder extends BrowseRecyclerViewHolder<Group, ContentData> {
    /**
     * Call-site descriptions built once in the static initializer: staticPart0 is paired with the
     * first image's listener call and staticPart1 with the second's.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    @BindView(R.id.recommendShopRecyclerView)
    HRecyclerView recyclerView;
    @BindView(R.id.firstItem)
    ShapeableImageView firstItem;
    @BindView(R.id.secondItem)
    ShapeableImageView secondItem;
    @BindView(R.id.sbar_indicator)
    SeekBar sbarIndicator;
    private ContentData firstContent;
    private ContentData secondContent;
    /**
     * Starts as an empty list rather than null, so it can be read before the first getList call.
     */
    private List<ContentData> otherContents = Collections.emptyList();
    private RecyclerView.OnScrollListener indicatorScrollListener;
    /**
     * Static, so every instance shares it: it holds the first image height from the most recent
     * bind that had a first item, and keeps its old value when a bind has none.
     */
    public static int itemHeight;

    static {
        initJoinPoints();
    }

    // Join point descriptions for the tracked setOnClickListener calls
    private static void initJoinPoints() {
        Factory factory = new Factory("TakeAwayGroupBuyViewHolder.java", TakeAwayGroupBuyViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener",
                        "com.google.android.material.imageview.ShapeableImageView", "android.view.View$OnClickListener", "l",
                        "", "void"), 104);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener",
                        "com.google.android.material.imageview.ShapeableImageView", "android.view.View$OnClickListener", "l",
                        "", "void"), 120);
    }

    public TakeAwayGroupBuyViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_takeaway_group_buy);
        IItemDecoration horizontalDecoration = new IItemDecoration();
        // Adds a dp_15 offset to each item of the horizontal list. It is added once here, since
        // the constructor runs once per holder and onBindView does not add another.
        horizontalDecoration.addConfig(0, 0, itemView.getResources().getDimensionPixelSize(R.dimen.dp_15), 0);
        recyclerView.addItemDecoration(horizontalDecoration);
    }

    @Override
    protected void onItemClicked(View view, int position, int index, ContentData contentData) {
    }

    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    @Override
    public List<ContentData> getList() {
        // Item 0 goes to the first image, item 1 to the second and items from index 2 on to the
        // horizontal list; for example five items leave three in otherContents. The branches cover
        // null, empty and every size, so each call resets all three fields.
        if (data.getContentList() == null || data.getContentList().isEmpty()) {
            firstContent = null;
            secondContent = null;
            otherContents = Collections.emptyList();
        } else if (data.getContentList().size() == 1) {
            firstContent = data.getContentList().get(0);
            secondContent = null;
            otherContents = Collections.emptyList();
        } else if (data.getContentList().size() == 2) {
            firstContent = data.getContentList().get(0);
            secondContent = data.getContentList().get(1);
            otherContents = Collections.emptyList();
        } else if (data.getContentList().size() > 2) {
            firstContent = data.getContentList().get(0);
            secondContent = data.getContentList().get(1);
            // subList returns a view backed by the content list rather than a copy, so later
            // changes to that list show through here.
            otherContents = data.getContentList().subList(2, data.getContentList().size());
        }
        return otherContents;
    }

    @Override
    public RecyclerViewAdapter getAdapter() {
        // Wraps otherContents as the last getList call left it, so the adapter matches the current
        // group only if getList has already run for that group.
        return new RecyclerViewAdapter<TakeAwayGroupBuyItemViewHolder, ContentData>(otherContents) {
        };
    }

    @Override
    public boolean ignoreItemClickEvent() {
        return true;
    }

    @Override
    public void onBindView(int adapterPosition, Group data) {
        try {
            // getList reads the holder's data field rather than the data parameter, and must run
            // before the content fields below are read.
            getList();
            if (firstContent != null) {
                firstItem.setVisibility(View.VISIBLE);
                OnTopItemClickListener firstListener = new OnTopItemClickListener(firstContent);
                // Instead of calling setOnClickListener directly, it builds a runtime join point
                // and hands a closure over the call to the around advice, which can perform it by
                // calling the closure's run.
                JoinPoint firstPoint = Factory.makeJP(staticPart0, this, firstItem, firstListener);
                AopAspect.aspectOf().setOnClickListenerAround(new TakeAwayGroupBuyViewHolder$AjcClosure1(
                        new Object[]{this, firstItem, firstListener, firstPoint}).linkClosureAndJoinPoint(4112), firstListener);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) firstItem.getLayoutParams();
                // For example, if element 0 of getScreenInfo is 1080 and dp_40 is 120 px,
                // calTopImageWidth gives 480; subtracting dp_15 / 2 (45 / 2 = 22 by integer
                // division) gives 458.
                params.width = calTopImageWidth() - itemView.getResources().getDimensionPixelSize(R.dimen.dp_15) / 2;
                // Keeps an 8:5 width to height ratio; for a width of 458 this is 458 * 5 / 8 = 286
                // after integer division.
                params.height = params.width * 5 / 8;
                itemHeight = params.height;
                firstItem.setLayoutParams(params);
                // The appended query asks the image host for a 500 by 300 resize, and the default
                // drawable shows while loading and on error.
                GlideManager.displayImageCache(firstItem, firstContent.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500"
                        , new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
            } else {
                firstItem.setVisibility(View.GONE);
            }
            if (secondContent != null) {
                secondItem.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) secondItem.getLayoutParams();
                // Uses the same sizing as the first image, so the two top images get equal sizes;
                // unlike the first, this branch does not update itemHeight.
                params.width = calTopImageWidth() - itemView.getResources().getDimensionPixelSize(R.dimen.dp_15) / 2;
                params.height = params.width * 5 / 8;
                secondItem.setLayoutParams(params);
                OnTopItemClickListener secondListener = new OnTopItemClickListener(secondContent);
                JoinPoint secondPoint = Factory.makeJP(staticPart1, this, secondItem, secondListener);
                AopAspect.aspectOf().setOnClickListenerAround(new TakeAwayGroupBuyViewHolder$AjcClosure3(
                        new Object[]{this, secondItem, secondListener, secondPoint}).linkClosureAndJoinPoint(4112), secondListener);
                GlideManager.displayImageCache(secondItem, secondContent.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500"
                        , new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
            } else {
                secondItem.setVisibility(View.GONE);
            }

            // The indicator is visible when at least three items exist, meaning the horizontal
            // list is not empty.
            sbarIndicator.setVisibility(this.otherContents.size() > 0 ? View.VISIBLE : View.GONE);
            sbarIndicator.setPadding(0, 0, 0, 0);
            sbarIndicator.setThumbOffset(0);
            // Removes the listener from the previous bind, so a recycled holder does not stack one
            // listener per bind on the same RecyclerView.
            if (indicatorScrollListener != null) {
                this.recyclerView.removeOnScrollListener(indicatorScrollListener);
            }
            indicatorScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // offset receives the visible width, extent the total content width and range
                    // the current scroll position, so offset equals extent exactly when everything
                    // fits and the indicator is hidden.
                    int offset = recyclerView.computeHorizontalScrollExtent();
                    int extent = recyclerView.computeHorizontalScrollRange();
                    int range = recyclerView.computeHorizontalScrollOffset();
                    if (offset == extent) {
                        sbarIndicator.setVisibility(View.GONE);
                    } else {
                        sbarIndicator.setVisibility(View.VISIBLE);
                    }
                    GradientDrawable thumb = (GradientDrawable) sbarIndicator.getThumb();
                    // The thumb is resized on every scroll event to half of dp_80 wide and dp_6
                    // tall. The cast requires the SeekBar's thumb to be a GradientDrawable.
                    thumb.setSize(itemView.getResources().getDimensionPixelOffset(R.dimen.dp_80) / 2, itemView.getResources().getDimensionPixelOffset(R.dimen.dp_6));
                    // The maximum is the scrollable distance; for example 2500 px of content in a
                    // 1000 px view gives 1500, and progress then follows range from 0 to 1500.
                    sbarIndicator.setMax(extent - offset);
                    // An event with no horizontal movement resets progress to 0, and any
                    // horizontal movement in either direction sets it to the scroll position.
                    if (dx == 0) {
                        sbarIndicator.setProgress(0);
                    } else if (dx > 0) {
                        sbarIndicator.setProgress(range);
                    } else if (dx < 0) {
                        sbarIndicator.setProgress(range);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }
            };
            this.recyclerView.addOnScrollListener(indicatorScrollListener);
        } catch (Throwable throwable) {
            // Rethrows any failure from the advice, checked or not, without wrapping it. The outer
            // throw is never reached because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This is the body that the first closure's run calls, and it performs the plain
     * setOnClickListener on the given view; setOnClickListener_aroundBody2 does the same for the
     * second closure.
     */
    static final void setOnClickListener_aroundBody0(TakeAwayGroupBuyViewHolder holder, ShapeableImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(TakeAwayGroupBuyViewHolder holder, ShapeableImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    private int calTopImageWidth() {
        // Gives half of element 0 of getScreenInfo minus dp_40; the cast applies to the difference
        // before the integer division by 2.
        int width = (int) (CommonUtils.getScreenInfo(itemView.getContext())[0] - itemView.getResources().getDimensionPixelSize(R.dimen.dp_40)) / 2;
        return width;
    }

    // Rethrows whatever the around advice throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * An inner class, so onClick can reach itemView for a Context; each listener keeps the content
     * item it was created with.
     */
    public class OnTopItemClickListener implements View.OnClickListener {
        ContentData contentData;

        public OnTopItemClickListener(ContentData contentData) {
            this.contentData = contentData;
        }

        @Override
        public void onClick(View v) {
            GBBrowseJumpUtil.jumpOnTakeaway(itemView.getContext(), contentData);
        }
    }
}
