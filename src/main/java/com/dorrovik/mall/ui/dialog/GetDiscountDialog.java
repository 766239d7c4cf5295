/*
 * Shows a non-cancelable voucher dialog. setData fills a VRecyclerView with three blank Voucher
 * entries rendered by VoucherViewHolder. onClick either shows a toast for the bottom button or,
 * for the close icon, dismisses the dialog and passes an AspectJ join point for that dismiss call
 * to AopAspect. The static join point description is built once at class load, before any instance
 * exists, so every click can pair it with the current dialog. The bottom button reaches onClick
 * through GetDiscountDialog_ViewBinding.
 */
package com.dorrovik.mall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.viewholder.VoucherViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.bean.Voucher;
import com.lanriza.kit.dialog.CommonDialog;
import com.lanriza.kit.widget.VRecyclerView;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 领取优惠券弹窗
 */

public class GetDiscountDialog extends CommonDialog {
    /**
     * Static description of the dismiss call. Each close click builds a fresh JoinPoint from it,
     * with this dialog as both the this and target objects.
     */
    private static JoinPoint.StaticPart dismissPoint = null;
    private Context context;
    private VRecyclerView mRvList;//卡券列表
    private RecyclerViewAdapter mAdapter;
    private List<Voucher> mVoucherList = new ArrayList<>();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GetDiscountDialog.java", GetDiscountDialog.class);
        dismissPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.dorrovik.mall.ui.dialog.GetDiscountDialog", "", "", "",
                "void"), 75);
    }

    public GetDiscountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The back key and outside touches do not close the dialog, so closing has to go through a
        // view click.
        setCancelable(false);
    }

    public void setData(NoticePush noticePush) {
        // The list is looked up here rather than in the constructor, so setData needs the dialog's
        // content view to be in place already.
        mRvList = (VRecyclerView) findViewById(R.id.rv_list);
        mVoucherList.add(new Voucher());
        mVoucherList.add(new Voucher());
        mVoucherList.add(new Voucher());
        // The adapter overrides only view holder creation, so each entry of mVoucherList gets its
        // own VoucherViewHolder; with the three entries added above, the list shows three rows.
        mAdapter = new RecyclerViewAdapter<RecyclerViewHolder<Voucher>, Voucher>(mVoucherList) {
            @NonNull
            @Override
            public RecyclerViewHolder<Voucher> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VoucherViewHolder(parent);
            }
        };
        mRvList.setAdapter(mAdapter);
    }

    @Override
    @OnClick(R.id.btn_bottom_content)
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_bottom_content:
                    Toast.makeText(getContext(),"点击领取",Toast.LENGTH_SHORT).show();
                    break;
                case R.id.iv_close:
                    // Calling dismiss inside try means the finally still reports the join point to
                    // AopAspect if dismiss throws; the throwable then continues out through
                    // sneakyThrow.
                    JoinPoint joinPoint = Factory.makeJP(dismissPoint, this, this);
                    try {
                        dismiss();
                    } finally {
                        AopAspect.aspectOf().dialogDismissAfter(joinPoint);
                    }
                    break;
            }
        } catch (Throwable t) {
            // The generic cast in sneakyThrow is erased, so checked throwables leave unwrapped;
            // the leading throw tells the compiler the block ends here.
            throw sneakyThrow(t);
        }
    }

    @Override
    protected int getCancelViewId() {
        return R.id.iv_close;
    }

    @Override
    protected int getOkViewId() {
        return 0;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
