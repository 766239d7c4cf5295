/*
 * Lets the user pick coupon codes of a group-buy order, one by one or all eligible ones at once,
 * and asks the view model to cancel them after a confirmation dialog. start puts the order detail
 * into the intent, and initView reads it back, fills the header views and the code list, and
 * observes the cancel result. idList is the shared selection: the row callback and the select-all
 * box rebuild it, and the refund click reads it. On success the screen finishes and posts refresh
 * events. Finishing, showing and dismissing the dialog, and starts from an application context are
 * reported to the tracking aspect.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.dialog.DBRefundTipDialog;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.vh.SelectCouponViewHolder;
import com.dorrovik.mall.groupbuy.vm.GBRefundViewModel;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.ttpai.track.AopAspect;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 取消订单
 */
public class DBCancelOrderActivity extends GBToolBarActivity<GBRefundViewModel> {
    /**
     * Join-point descriptors built once in the static block and reused for each tracked call.
     */
    private static final JoinPoint.StaticPart startActivityJp;
    private static final JoinPoint.StaticPart showDialogJp;
    GBOrderDetail gbDetail;
    @BindView(R.id.iv_goods)
    ShapeableImageView iv_goods;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;
    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.rv_coupons)
    RecyclerView rv_coupons;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_box)
    ImageView iv_box;
    /**
     * Created in initView only when order data is present, so it stays null otherwise.
     */
    private RecyclerViewAdapter<SelectCouponViewHolder, GBOrderDetail.GroupBuyOrderCodeInfoVO> mMyCommentAdapter;
    /**
     * Holds the ids of checked codes as strings. It is cleared and refilled from the beans' check
     * flags, so it mirrors the list rather than tracking single changes.
     */
    private List<String> idList = new ArrayList<>();

    static {
        Factory factory = new Factory("DBCancelOrderActivity.java", DBCancelOrderActivity.class);
        startActivityJp = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 61);
        showDialogJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.groupbuy.dialog.DBRefundTipDialog", "", "", "", "void"), 147);
    }

    /**
     * The extra key must match the one read in initView. A context that is not an Application
     * starts the activity without notifying the aspect.
     */
    public static void start(Context context, GBOrderDetail gbDetail) {
        try {
            Intent intent = new Intent(context, DBCancelOrderActivity.class);
            intent.putExtra("gbOrderDetail", gbDetail);
            // Starting from an application context is reported to the tracking aspect first
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityJp, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_db_cancel_order;
    }

    @Override
    public void initView() {
        // If the extra is missing, gbDetail stays null and the whole block below is skipped: only
        // the title is set and no cancel observer is registered.
        gbDetail = (GBOrderDetail) getIntent().getSerializableExtra("gbOrderDetail");

        setTitle(R.string.cancel_order);

        if (gbDetail != null) {
            GlideManager.displayImageCache(iv_goods, gbDetail.getGoodsImage(), null);
            tv_goodsName.setText(gbDetail.getGoodsName());
            tv_shop_title.setText(gbDetail.getGroupByBrief());
            priceView.setCurrency(CurrencyUnitUtil.checkUnit(gbDetail.getCurrencyName()));
            // The pay amount is converted to float for PriceView, so it must be non-null here.
            priceView.setPrice(gbDetail.getPayAmount().floatValue());
            // The counter starts at 0, matching the still-empty idList.
            tv_num.setText(String.format(getString(R.string.select_num), 0));

            // compareTo treats 0 and 0.00 alike, so any zero discount hides the label; a null
            // discount takes the visible branch.
            if (gbDetail.getGroupBuyDiscount() != null && gbDetail.getGroupBuyDiscount().compareTo(BigDecimal.ZERO) == 0) {
                tv_discount.setVisibility(View.GONE);
            }else {
                tv_discount.setVisibility(View.VISIBLE);
                // The label argument is the currency unit, a space and the amount formatted for
                // that unit, inserted into the discount string resource.
                tv_discount.setText(getResources().getString(R.string.discount_aed,CurrencyUnitUtil.checkUnit(gbDetail.getCurrencyName()) +" "+ PriceFormatUtil.format(gbDetail.getGroupBuyDiscount(), CurrencyUnitUtil.checkUnit(gbDetail.getCurrencyName()))));

            }

            // The adapter shares the list instance from gbDetail, so check flags set elsewhere on
            // the beans show up after a data change notification.
            mMyCommentAdapter = new RecyclerViewAdapter<SelectCouponViewHolder, GBOrderDetail.GroupBuyOrderCodeInfoVO>(gbDetail.getOrderDetails()) {
                @Override
                public void onBindViewHolder(SelectCouponViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // A new callback is set on every bind, replacing whatever a recycled holder
                    // carried before.
                    holder.setBoxOnClick(new SelectCouponViewHolder.BoxOnClick() {
                        @Override
                        public void onclick(int position) {
                            // Recounts from scratch across all codes, so the result does not
                            // depend on which row was tapped.
                            idList.clear();
                            for (GBOrderDetail.GroupBuyOrderCodeInfoVO bean : gbDetail.getOrderDetails()) {
                                if (bean.isCheck()) {
                                    idList.add(bean.getId() + "");
                                }
                            }
                            if (idList.size() > 0) {
                                tv_num.setText(String.format(getString(R.string.select_num), idList.size()));
                            } else {
                                // When nothing is left checked, the select-all box is cleared;
                                // with some codes checked, its state is left unchanged.
                                tv_num.setText(String.format(getString(R.string.select_num), 0));
                                iv_box.setSelected(false);
                            }
                        }
                    });
                }
            };
            rv_coupons.setAdapter(mMyCommentAdapter);

            // Tied to this activity's lifecycle. Any emitted value, whatever its content, is
            // treated as a successful cancel.
            mViewModel.getCouponMaCancleLiveData().observe(this, new Observer<Object>() {
                private JoinPoint.StaticPart finishJp;

                {
                    // Uses the anonymous observer's own class for the join-point factory.
                    Factory factory = new Factory("DBCancelOrderActivity.java", getClass());
                    finishJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.dorrovik.mall.groupbuy.ui.DBCancelOrderActivity", "", "", "", "void"), 120);
                }

                @Override
                public void onChanged(Object o) {
                    try {
                        // The aspect is told before finish is called. finish does not end this
                        // method, so the toast and both refresh events are still posted.
                        AopAspect.aspectOf().onFinish(Factory.makeJP(finishJp, this, DBCancelOrderActivity.this));
                        finish();
                        Toast.makeText(DBCancelOrderActivity.this, R.string.submit_success, Toast.LENGTH_SHORT).show();
                        // Other screens listening on these two bus keys refresh; the empty string
                        // payload carries no data.
                        LiveDataBus.get().with("refresh_gb_order_detail", String.class).postValue("");
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.tv_refund, R.id.iv_box})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_refund) {
            // Refund proceeds only with at least one selected code; otherwise a toast asks the
            // user to pick one.
            if (idList.size() > 0) {
                DBRefundTipDialog refundTipDialog = new DBRefundTipDialog(this, R.layout.dialog_db_refund_tip);
                refundTipDialog.setRefudnClick(new DBRefundTipDialog.RefudnClick() {
                    private JoinPoint.StaticPart dismissJp;

                    {
                        Factory factory = new Factory("DBCancelOrderActivity.java", getClass());
                        dismissJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.groupbuy.dialog.DBRefundTipDialog", "", "", "", "void"), 143);
                    }

                    @Override
                    public void onclick() {
                        try {
                            // Passes the live idList reference to the view model's cancel request.
                            mViewModel.couponMaCancle(idList);
                            JoinPoint jp = Factory.makeJP(dismissJp, this, refundTipDialog);
                            try {
                                // Dismiss runs inside try so the aspect's after-dismiss hook in
                                // finally fires even if dismiss throws.
                                refundTipDialog.dismiss();
                            } finally {
                                AopAspect.aspectOf().dialogDismissAfter(jp);
                            }
                        } catch (Throwable undeclared) {
                            throw rethrow(undeclared);
                        }
                    }
                });
                refundTipDialog.setData();
                // The dialog is shown through the tracking aspect's around advice
                try {
                    JoinPoint jp = Factory.makeJP(showDialogJp, this, refundTipDialog);
                    Object[] state = new Object[]{this, refundTipDialog, jp};
                    // The dialog appears only when the advice runs the closure, which calls
                    // showDialogImpl.
                    AopAspect.aspectOf().dialogShowAround(new DBCancelOrderActivity$AjcClosure1(state).linkClosureAndJoinPoint(4112));
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            } else {
                Toast.makeText(this, R.string.select_coupon_code_to_be_cancel, Toast.LENGTH_SHORT).show();
            }
        }
        // A separate if rather than else-if; the two ids differ, so at most one branch runs per
        // click.
        if (view.getId() == R.id.iv_box) {
            // A selected box means select-all is active, so this branch unchecks the eligible
            // codes. idList is cleared and not refilled, so the counter shows 0; codes with other
            // statuses keep their flags.
            if (iv_box.isSelected()) {
                this.idList.clear();
                for (GBOrderDetail.GroupBuyOrderCodeInfoVO bean : gbDetail.getOrderDetails()) {
                    // Only codes with status 10, 60 or 80 are toggled by the select-all box.
                    if (bean.getCouponCodeStatus() == 10 || bean.getCouponCodeStatus() == 60 || bean.getCouponCodeStatus() == 80) {
                        bean.setCheck(false);
                        mMyCommentAdapter.notifyDataSetChanged();
                    }
                }

                tv_num.setText(String.format(getString(R.string.select_num), idList.size()));
            } else {
                this.idList.clear();
                // Example: codes with statuses 10, 30 and 80 give two checked beans, idList holds
                // their two ids, and the counter shows 2.
                for (GBOrderDetail.GroupBuyOrderCodeInfoVO bean : gbDetail.getOrderDetails()) {
                    if (bean.getCouponCodeStatus() == 10 || bean.getCouponCodeStatus() == 60 || bean.getCouponCodeStatus() == 80) {
                        bean.setCheck(true);
                        mMyCommentAdapter.notifyDataSetChanged();
                        idList.add(bean.getId() + "");
                    }
                }

                tv_num.setText(String.format(getString(R.string.select_num), idList.size()));
            }

            // The toggle comes last, so the branch above was picked from the box's previous state.
            iv_box.setSelected(!iv_box.isSelected());
        }

    }

    /**
     * Called only by DBCancelOrderActivity$AjcClosure1.run to perform the plain show call.
     */
    static final void showDialogImpl(DBCancelOrderActivity activity, DBRefundTipDialog dialog, JoinPoint jp) {
        dialog.show();
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
