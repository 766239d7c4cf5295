/*
 * Shows a refund form for a group-buy order that arrives serialized in the launching intent. The
 * form holds the goods image, name, brief and paid amount, the guarantee labels and a checkable
 * list of coupon codes. Toggling any code rebuilds the list of selected ids and their summed
 * price. The refund button then opens a tip dialog, and its confirm action passes those ids to the
 * view model's refund. When the view model's refund live data emits, the activity finishes, shows
 * a toast and posts two LiveDataBus refresh events. The startActivity, show, dismiss and finish
 * calls are reported to AopAspect through join points built once per class.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.dialog.RefundTipDialog;
import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.vh.SelectCouponViewHolder;
import com.dorrovik.mall.groupbuy.vm.GBRefundViewModel;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.ttpai.track.AopAspect;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApplyRefundActivity extends GBToolBarActivity<GBRefundViewModel> {

    // Static join point parts reported to the tracking aspect
    private static JoinPoint.StaticPart startActivityCall = null;
    private static JoinPoint.StaticPart showDialogCall = null;
    private static JoinPoint.StaticPart finishCall = null;
    private static JoinPoint.StaticPart dismissDialogCall = null;

    static {
        // The static parts must exist before start or any click handler runs, because those pass
        // them to Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ApplyRefundActivity.java", ApplyRefundActivity.class);
        // Each static part records a call's kind, name, declaring type, parameter types and return
        // type, so the aspect can tell which call it is observing.
        startActivityCall = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 74);
        showDialogCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.mall.groupbuy.dialog.RefundTipDialog", "", "", "",
                "void"), 233);
        finishCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.groupbuy.ui.ApplyRefundActivity",
                "", "", "", "void"), 148);
        dismissDialogCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss",
                "com.dorrovik.mall.groupbuy.dialog.RefundTipDialog", "", "", "", "void"), 229);
    }

    @BindView(R.id.priceView)
    PriceView priceView;
    @BindView(R.id.iv_goods)
    ShapeableImageView iv_goods;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.rv_coupons)
    RecyclerView rv_coupons;
    @BindView(R.id.price)
    PriceView price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;


    /**
     * The adapter is backed by gbDetail.getOrderDetails(), the same list the toggle callback
     * scans. The checked state therefore lives on the items themselves.
     */
    private RecyclerViewAdapter<SelectCouponViewHolder, GBOrderDetail.GroupBuyOrderCodeInfoVO> mMyCommentAdapter;
    /**
     * This is null when the intent carries no gbOrderDetail extra. In that case initView sets up
     * no views, no adapter and no refund observer.
     */
    GBOrderDetail gbDetail;
    /**
     * Holds the id of the item at the last toggled position while at least one item is checked,
     * and 0 once nothing is checked.
     */
    private long id = 0l;
    /**
     * Holds the ids of the checked codes as strings. It is rebuilt on every toggle and passed to
     * refund, and a non-empty list is what allows the tip dialog to open.
     */
    private List<String> idList = new ArrayList<>();
    /**
     * Sums the checked prices as a BigDecimal, so 0.10 plus 0.20 is exactly 0.30 before it is
     * turned into a double for display.
     */
    private BigDecimal priceVale = BigDecimal.valueOf(0);
    /**
     * Read from the intent with a default of 1. A value of 2 hides the guarantee labels, and the
     * value is also handed to RefundTipDialog.
     */
    private int type;

    /**
     * The order is put into the intent as a Serializable extra. When the context is the
     * Application, the aspect is notified before startActivity is called.
     */
    public static void start(Context context, GBOrderDetail gbOrderDetail, int type) {
        try {
            Intent intent = new Intent(context, ApplyRefundActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("gbOrderDetail", gbOrderDetail);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityCall, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    @Override
    public void initView() {
        gbDetail = (GBOrderDetail) getIntent().getSerializableExtra("gbOrderDetail");
        type = getIntent().getIntExtra("type", 1);
        setTitle(R.string.refund_detail);
        if (gbDetail != null) {
            if (type == 2) {
                mFlowLayout.setVisibility(View.GONE);
            } else {
                getGuaranteeServiceStr(gbDetail.getGuaranteeService());
            }

            GlideManager.displayImageCache(iv_goods, gbDetail.getGoodsImage(), null);
            tv_goodsName.setText(gbDetail.getGoodsName());
            if (TextUtils.isEmpty(gbDetail.getGroupByBrief())) {
                tv_shop_title.setVisibility(View.GONE);
            } else {
                tv_shop_title.setVisibility(View.VISIBLE);
                tv_shop_title.setText(gbDetail.getGroupByBrief());
            }
            priceView.setCurrency(CurrencyUnitUtil.checkUnit(gbDetail.getCurrencyName()));
            priceView.setPrice(gbDetail.getPayAmount().doubleValue());
            tv_num.setText(String.format(getString(R.string.select_num_refund_amounts), 0));
            mMyCommentAdapter = new RecyclerViewAdapter<SelectCouponViewHolder, GBOrderDetail.GroupBuyOrderCodeInfoVO>(gbDetail.getOrderDetails()) {
                @Override
                public void onBindViewHolder(SelectCouponViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // A new listener is set on every bind and replaces the holder's previous one.
                    // Since the callback recomputes everything from the item list, the ordering of
                    // rebinds does not matter.
                    holder.setBoxOnClick(new SelectCouponViewHolder.BoxOnClick() {
                        @Override
                        public void onclick(int position) {
                            // Resetting first makes the totals reflect the current check state
                            // instead of accumulating. For example, with items priced 10.00 and
                            // 5.50 checked, idList gets two ids, priceVale becomes 15.50 and
                            // tv_num shows 2.
                            idList.clear();
                            priceVale = BigDecimal.valueOf(0);
                            for (GBOrderDetail.GroupBuyOrderCodeInfoVO item : gbDetail.getOrderDetails()) {
                                if (item.isCheck()) {
                                    idList.add(item.getId() + "");
                                    priceVale = priceVale.add(item.getPrice());
                                }
                            }
                            if (idList.size() > 0) {
                                price.setCurrency(CurrencyUnitUtil.checkUnit(gbDetail.getCurrencyName()));
                                price.setPrice(priceVale.doubleValue());
                                // The id comes from the tapped position, not from the rebuilt
                                // list, so it can belong to an item that was just unchecked while
                                // others stay checked.
                                id = gbDetail.getOrderDetails().get(position).getId();
                                tv_num.setText(String.format(getString(R.string.select_num_refund_amounts), idList.size()));
                            } else {
                                price.setCurrency(CurrencyUnitUtil.checkUnit(gbDetail.getCurrencyName()));
                                price.setPrice(0.0);
                                tv_num.setText(String.format(getString(R.string.select_num_refund_amounts), 0));
                                id = 0l;
                            }
                        }
                    });
                }
            };
            rv_coupons.setAdapter(mMyCommentAdapter);
            // The observer is tied to this activity's lifecycle. Any emission counts as success,
            // whatever value it carries.
            mViewModel.getRefundLiveData().observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    try {
                        // The finish join point is reported to the aspect before finish is
                        // actually called.
                        JoinPoint point = Factory.makeJP(finishCall, this, ApplyRefundActivity.this);
                        AopAspect.aspectOf().onFinish(point);
                        finish();
                        Toast.makeText(ApplyRefundActivity.this, R.string.apply_refund_success, Toast.LENGTH_SHORT).show();
                        // The payloads are empty strings. Subscribers react to the channel names,
                        // which refresh the order detail and the order list.
                        LiveDataBus.get().with("refresh_gb_order_detail", String.class).postValue("");
                        LiveDataBus.get().with("ORDER_REFRESH", String.class).postValue("");
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            });
        }
    }

    /**
     * Fills the flow layout with exactly three labels by checking the string for substrings. For
     * each of "1", "2" and "3", a positive label is shown if present and a negative one if absent.
     * For example, "1,3" gives back_anytime, expired_refund_no and no_appointment. A null or empty
     * string gives the three negative labels.
     */
    public String getGuaranteeServiceStr(String guaranteeService) {
        // Clearing first keeps repeated calls from stacking duplicate labels.
        mFlowLayout.removeAllViews();
        mFlowLayout.setRowSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_10));
        mFlowLayout.setChildSpacing(getResources().getDimensionPixelOffset(R.dimen.dp_20));
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(guaranteeService)) {
            if (guaranteeService.contains("1")) {
                // The label is inflated with a null parent, so the layout_ attributes on its root
                // are ignored and FlowLayout supplies layout params in addView.
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
                textView.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.back_anytime));
                mFlowLayout.addView(textView);
            } else {
                TextView textView1 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
                textView1.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.back_anytime_no));
                mFlowLayout.addView(textView1);
            }
            if (guaranteeService.contains("2")) {
                TextView textView2 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
                textView2.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.expired_refund));
                mFlowLayout.addView(textView2);
            } else {
                TextView textView3 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
                textView3.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.expired_refund_no));
                mFlowLayout.addView(textView3);
            }
            if (guaranteeService.contains("3")) {
                TextView textView4 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
                textView4.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.no_appointment));
                mFlowLayout.addView(textView4);
            } else {
                TextView textView5 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
                textView5.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.need_appointment));
                mFlowLayout.addView(textView5);
            }
        } else {
            // These are the same three labels that the digit checks pick when none of "1", "2" or
            // "3" is present.
            TextView textView1 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
            textView1.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.back_anytime_no));
            mFlowLayout.addView(textView1);
            TextView textView3 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
            textView3.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.expired_refund_no));
            mFlowLayout.addView(textView3);
            TextView textView5 = (TextView) LayoutInflater.from(this).inflate(R.layout.refund_lable_view, null);
            textView5.setText(CustomApplication.getInstance().getApplicationContext().getString(R.string.need_appointment));
            mFlowLayout.addView(textView5);
        }
        return sb.toString();
    }

    /**
     * Everything this screen shows comes from the intent in initView, so there is nothing further
     * to load here.
     */
    @Override
    public void initData() {

    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_apply_refund;
    }

    @OnClick({R.id.tv_refund,})
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tv_refund) {
                // Having no checked code blocks the dialog and shows a toast instead.
                if (idList.size() > 0) {
                    RefundTipDialog refundTipDialog = new RefundTipDialog(this, R.layout.dialog_refund_tip,type);
                    refundTipDialog.setRefudnClick(new RefundTipDialog.RefudnClick() {
                        @Override
                        public void onclick() {
                            try {
                                // The refund request is started before the dialog is dismissed.
                                // Its result arrives later through the getRefundLiveData observer
                                // registered in initView.
                                mViewModel.refund(idList);
                                JoinPoint dismissPoint = Factory.makeJP(dismissDialogCall, this, refundTipDialog);
                                try {
                                    refundTipDialog.dismiss();
                                } finally {
                                    // The dismiss is reported in finally, so the aspect is told
                                    // even if dismiss throws.
                                    AopAspect.aspectOf().dialogDismissAfter(dismissPoint);
                                }
                            } catch (Throwable throwable) {
                                throw rethrow(throwable);
                            }
                        }
                    });
                    // The dialog's content is set before it is shown.
                    refundTipDialog.setData();
                    // The dialog is shown through the tracking aspect's around advice
                    JoinPoint point = Factory.makeJP(showDialogCall, this, refundTipDialog);
                    Object[] state = {this, refundTipDialog, point};
                    // Instead of calling show directly, the closure is handed to the aspect's
                    // around advice. The advice decides whether and when to run it, and running it
                    // calls showTipDialog with the activity, dialog and join point held in state.
                    AopAspect.aspectOf().dialogShowAround(new ApplyRefundActivity$AjcClosure1(state).linkClosureAndJoinPoint(4112));
                } else {
                    Toast.makeText(this, R.string.select_coupon_code_to_be_refunde, Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Performs the real dialog show. It is called by ApplyRefundActivity$AjcClosure1.run once the
     * around advice proceeds.
     */
    static final void showTipDialog(ApplyRefundActivity activity, RefundTipDialog dialog, JoinPoint point) {
        dialog.show();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast targets an erased type variable, so it is unchecked and checked throwables pass
        // through unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...) so that the compiler sees the method end.
        throw (T) thrown;
    }
}
