/*
 * Builds the order review screen. It reads an Order from the launching Intent and fills a Comment
 * with the order, store and rider IDs. It lets the user rate the store, the rider when the order
 * has a deliverer, and each product. Tag lists are requested from the CommentViewModel under
 * string keys and arrive through LiveData observers, which also close the loading dialog. A store
 * rating enables submit and reveals the product section, and onSummit then sends the comment, the
 * rated products and all photo lists through the view model. Several framework calls go through a
 * tracking aspect, using join points prepared in the static block.
 */
package com.dorrovik.mall.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Comment;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.entity.data.ProductComment;
import com.dorrovik.mall.viewholder.GoodsCommentViewHolder;
import com.dorrovik.mall.vm.CommentViewModel;
import com.dorrovik.mall.widgets.ICommentSet;
import com.dorrovik.mall.widgets.MarchantCommentView;
import com.dorrovik.mall.widgets.RiderCommentView;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.widget.IItemDecoration;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PostCommentActivity extends BaseActivity<CommentViewModel>{

    /**
     * Request codes for taking and picking photos; onActivityResult forwards only these two to the
     * registered IPhotoSelector.
     */
    public static final int CODE_SELECT_PHOTO = 104;
    public static final int CODE_TAKE_PHOTO = 103;

    // Join point descriptions handed to the tracking aspect
    private static final JoinPoint.StaticPart startActivityPart;
    private static final JoinPoint.StaticPart finishPart;
    private static final JoinPoint.StaticPart setOnClickListenerPart;
    private static final JoinPoint.StaticPart resultFinishPart;

    static {
        // Each static part records the call kind, the method signature and a source position for
        // the aspect; the two finish parts differ only in that position, which keeps the
        // missing-order exit apart from the exit after a successful post.
        Factory factory = new Factory("PostCommentActivity.java", PostCommentActivity.class);
        startActivityPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 50);
        finishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.PostCommentActivity", "", "", "", "void"),
                109);
        setOnClickListenerPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 235);
        resultFinishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.PostCommentActivity", "", "", "", "void"),
                120);
    }

    @BindView(R.id.marchant)
    MarchantCommentView mMarchantCommentView;
    @BindView(R.id.rider)
    RiderCommentView mRidTrCommentView;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.iv_anonymous)
    ImageView mIvProductAnonymous;
    @BindView(R.id.rating)
    RatingBar mRatingBar;
    @BindView(R.id.summit)
    Button summit;
    @BindView(R.id.cl_goods)
    ConstraintLayout cl_goods;
    @BindView(R.id.textView3)
    TextView textView3;
    /**
     * Request body built up across the screen: the callbacks below write store, rider and product
     * fields into it, and onSummit sends it.
     */
    Comment mComment;
    Order mOrder;
    /**
     * Set once the store rating callback fires; both changeStatus and onSummit check it.
     */
    private boolean isCommentMerchant = false;
    private boolean isCommentRider;
    /**
     * One entry per ordered product, in the order of mOrder's product list, so adapter positions
     * index it directly.
     */
    private List<ProductComment> productCommentList;
    /**
     * Photo lists parallel to productCommentList: index i holds the bitmaps for product i, and the
     * whole list, unrated products included, goes to postComment.
     */
    List<List<Bitmap>> photoBts = new ArrayList<>();
    /**
     * Receives photo results from onActivityResult; only the most recently set selector is kept.
     */
    IPhotoSelector mIPhotoSelector;

    /**
     * Puts the order under the "data" extra, which initData reads back; when launched from the
     * Application context, the aspect's before hook runs first.
     */
    public static void start(Context context, Order item) {

        Intent intent = new Intent(context, PostCommentActivity.class);
        intent.putExtra("data", item);
        if (context instanceof Application) {
            try {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityPart, null, context, intent));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // In the isDubby mode the anonymous toggle and its label are hidden, so product anonymity
        // keeps the 0 that initProducts sets.
        if(CurrencyUnitUtil.isDubby()){
            textView3.setVisibility(View.GONE);
            mIvProductAnonymous.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mComment = new Comment();
        // A missing order ends the screen at once, after reporting the finish to the aspect;
        // nothing below runs.
        mOrder = (Order) getIntent().getSerializableExtra("data");
        if (mOrder == null) {
            try {
                AopAspect.aspectOf().onFinish(Factory.makeJP(finishPart, this, this));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
            finish();
            return;
        }else{
            mComment.setOrderId(mOrder.getId());
        }
        // A value above 0 means success: order lists are told to refresh through the ORDER_REFRESH
        // bus key, a toast is shown and the screen closes. A value of 0 or less only closes the
        // loading dialog.
        mViewModel.withMutable("Result", Integer.class).observe(this, integer -> {
            LoadingDialog.dismiss(this);
            if (integer > 0) {
                LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                Toast.makeText(this, getString(R.string.comment_success), Toast.LENGTH_LONG).show();
                try {
                    AopAspect.aspectOf().onFinish(Factory.makeJP(resultFinishPart, this, this));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                finish();
            }
        });
        // The store part must run first, because it shows the loading dialog that the tag
        // observers later dismiss.
        initMarchantComment();
        // The rider part is filled only for an order a rider delivered.
        if (mOrder.getDeliverId() != 0) {
            initRiderComment();
        } else {
            mRidTrCommentView.setVisibility(View.GONE);
        }
        initProducts();
    }

    private void initMarchantComment() {
        LoadingDialog.show(this);
        // Store type is 0 for an order whose merchant ID is 0 and 1 otherwise, e.g. merchant 0
        // gives 0 and merchant 58 gives 1. Stars start at the rating bar's current value,
        // truncated to an int.
        mComment.setStoreType(mOrder.getMerchantId() == 0 ? 0 : 1);
        mComment.setStoreId(mOrder.getStoreId());
        mComment.setStoreAnonymous(0);
        mComment.setStoreStars((int) mRatingBar.getRating());
        // The observer key must match the key passed to getCommentTags below, which requests tag
        // type 1 for the store.
        mViewModel.withMutable("storeTags", List.class).observe(this, dialog -> {
            LoadingDialog.dismiss(this);
            mMarchantCommentView.setCommentTags(dialog);
        });
        mViewModel.getCommentTags(1, "storeTags");
        mMarchantCommentView.setICommentSet(new ICommentSet() {
            @Override
            public void setAnonymousState(int anonymousState) {
                mComment.setStoreAnonymous(anonymousState);
            }

            @Override
            public void setRate(int rate) {
                // A store rating is what unlocks submission: it sets the flag that changeStatus
                // and onSummit check.
                mComment.setStoreStars(rate);
                isCommentMerchant = true;
                changeStatus();
            }

            @Override
            public void setCommentTags(List<Integer> commentTagIDs) {
                // Joins the IDs with commas and no trailing comma, e.g. [3, 7, 9] gives "3,7,9". A
                // null or empty list leaves the earlier tag string unchanged.
                if (commentTagIDs != null && commentTagIDs.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int  i=0;i<commentTagIDs.size();i++) {
                        if(i==commentTagIDs.size() - 1){
                            stringBuffer.append(commentTagIDs.get(i));
                        }else{
                            stringBuffer.append(commentTagIDs.get(i) + ",");
                        }
                    }
                    mComment.setStoreTagIds(stringBuffer.toString());
                }
            }

            @Override
            public void setComment(String comment) {
                // An empty text clears the earlier comment, so cleared text is not sent.
                mComment.setStoreComment(comment);
            }
        });
    }

    private void initRiderComment() {
        // Runs only for a non-zero deliverer ID; tag type 3 is requested under the "riderTags"
        // key, which the observer below must match.
        mComment.setDeliverId(mOrder.getDeliverId());
        mRidTrCommentView.setData(mOrder);
        mViewModel.withMutable("riderTags", List.class).observe(this, dialog -> {
            LoadingDialog.dismiss(this);
            mRidTrCommentView.setCommentTags(dialog);
        });
        mViewModel.getCommentTags(3, "riderTags");
        mRidTrCommentView.setICommentSet(new ICommentSet() {
            @Override
            public void setCommentTag(int commentTagID) {
                mComment.setDeliverTagId(commentTagID);
                // changeStatus acts only after a store rating, so picking a rider tag alone does
                // not enable submission.
                isCommentRider = true;
                changeStatus();
            }

            @Override
            public void setComment(String comment) {
                mComment.setDeliverCommentContent(comment);
            }
        });
    }



    private void initProducts() {
        // Every product starts as not anonymous; the toggle below keeps mComment's flag and each
        // ProductComment's flag in step.
        mIvProductAnonymous.setSelected(false);
        mComment.setProductAnonymous(0);
        List<Order.GoodsInfo> goodsInfos = mOrder.getProductList();
        productCommentList = new ArrayList<>();
        // Each product gets a ProductComment and a photo list seeded with one null element,
        // keeping both lists aligned with goodsInfos by index.
        for (int i = 0; i < goodsInfos.size(); i ++){
            Order.GoodsInfo goodsInfo = goodsInfos.get(i);
            ProductComment productComment = new ProductComment();
            productComment.setProductId(goodsInfo.getProductId());
            productComment.setSkuId(goodsInfo.getSkuId());
            productComment.setIsAnonymous(mComment.getProductAnonymous());
            photoBts.add(new ArrayList<>());
            photoBts.get(i).add(null);
            productCommentList.add(productComment);
        }

        // Flips the view's selected state and maps it to 1 when selected and 0 otherwise, then
        // copies that value to every product comment.
        View.OnClickListener listener = v -> {
            v.setSelected(!v.isSelected());
            if(v.isSelected()){
                mComment.setProductAnonymous(1);
            }else{
                mComment.setProductAnonymous(0);
            }
            for(ProductComment productComment:productCommentList){
                productComment.setIsAnonymous(mComment.getProductAnonymous());
            }
        };
        // The listener is registered through the tracking aspect's around advice
        JoinPoint point = Factory.makeJP(setOnClickListenerPart, this, mIvProductAnonymous, listener);
        // The closure array holds the activity, view, listener and join point in that order;
        // SetOnClickListenerClosure reads them by these positions when the advice proceeds.
        try {
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SetOnClickListenerClosure(new Object[]{this, mIvProductAnonymous, listener, point})
                            .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        // Shared by all product rows; productIndex must be a valid position in productCommentList
        // and photoBts, which follow the adapter's positions.
        ICommentSet commentSet = new ICommentSet() {
            @Override
            public void setProductRate(int productIndex, int rate) {
                productCommentList.get(productIndex).setStars(rate);
            }

            @Override
            public void setProductCotent(int productIndex, String comment) {
                productCommentList.get(productIndex).setCommentContent(comment);
            }

            @Override
            public List<Bitmap> getProductPhotos(int productIndex) {
                // Returns the stored list itself rather than a copy, so changes a row makes to it
                // are seen when onSummit passes photoBts on.
                return photoBts.get(productIndex);
            }
        };
        RecyclerViewAdapter productAdapter = new RecyclerViewAdapter<GoodsCommentViewHolder, Order.GoodsInfo>(goodsInfos) {
            @Override
            public void onBindViewHolder(GoodsCommentViewHolder holder, int position) {
                // The callback set is attached on every bind, before the base binding, so recycled
                // holders get it too.
                holder.setICommentSet(commentSet);
                super.onBindViewHolder(holder, position);
            }
        };
        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        // Keeps up to 100 off-screen row views cached, so for orders up to that size scrolled-away
        // rows are not recycled.
        rv_goods.setItemViewCacheSize(100);
        int space = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        IItemDecoration skuIntemDecoration = new IItemDecoration();
        skuIntemDecoration.addConfig(0, space, space, 0);
        rv_goods.addItemDecoration(skuIntemDecoration);
        rv_goods.setAdapter(productAdapter);
    }

    /**
     * Performs the actual listener registration; it is reached through SetOnClickListenerClosure
     * when the aspect's around advice proceeds.
     */
    static final void doSetOnClickListener(PostCommentActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    public void setIPhotoSelector(IPhotoSelector iPhotoSelector) {
        this.mIPhotoSelector = iPhotoSelector;
    }

    /**
     * Single-method hook through which a photo picker receives the request code and the result
     * Intent.
     */
    public interface IPhotoSelector {
        void callback(int requestCode, Intent data);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped; other request codes are ignored, and nothing is forwarded
        // when no selector is set.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == CODE_TAKE_PHOTO || requestCode == CODE_SELECT_PHOTO) {
            if (mIPhotoSelector != null) {
                mIPhotoSelector.callback(requestCode, data);
            }
        }
    }

    public void onSummit(View view) {
        // Taps before a store rating do nothing. Only products with at least one star are sent,
        // and if none are rated the product list is not set on mComment. The Result observer
        // closes the loading dialog shown here.
        if (!isCommentMerchant || mComment == null) return;
        LoadingDialog.show(this);
        if(productCommentList != null && productCommentList.size() > 0){
            List<ProductComment> productCommentList1 = new ArrayList<>();
            for(int i = 0; i < productCommentList.size(); i ++){
                ProductComment productComment = productCommentList.get(i);
                if(productComment.getStars() > 0){
                    productCommentList1.add(productComment);
                }
            }
            if(productCommentList1.size() > 0){
                mComment.setProductCommentList(productCommentList1);
            }
        }
        // photoBts is passed whole and is still indexed by all products, not by the filtered list.
        mViewModel.postComment(this, mComment, mMarchantCommentView.getBitmaps(), mRidTrCommentView.getBitmaps(), photoBts);

    }

    private void changeStatus() {
        // Only a store rating enables submission; the button also gets its active background, and
        // the product section cl_goods becomes visible.
        if (!isCommentMerchant) return;
        summit.setBackgroundResource(R.drawable.bg_solid_yellow_dart_r45);
        summit.setEnabled(true);
        cl_goods.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_postcomment;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
