/*
 * Shows a full-screen dialog that lists the orders in an OrderListInfo and reports the picked
 * order to an ItemOnClick callback. The constructor stores the context and data and then calls
 * init. init inflates the layout, chooses between the list and the empty view, registers the
 * close-button listener and finally shows the dialog, so creating the dialog also displays it. The
 * close-listener registration and the show call both pass through the tracking aspect's around
 * advice, through closures that call setOnClickListenerBody and showBody. Row taps are handled by
 * OrderListItemClickListener, which reads itemOnClick and orderInfo from this dialog.
 */
package com.hyphenate.easeui.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.entity.OrderListInfo;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderListDialog extends Dialog {
    private static JoinPoint.StaticPart closeClickStaticPart = null;
    private static JoinPoint.StaticPart showStaticPart = null;
    private static JoinPoint.StaticPart closeDismissStaticPart = null;

    static {
        initStaticParts();
    }

    // Join point descriptions handed to the tracking aspect
    private static void initStaticParts() {
        Factory factory = new Factory("OrderListDialog.java", OrderListDialog.class);
        closeClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 89);
        showStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.hyphenate.easeui.modules.dialog.OrderListDialog", "", "", "",
                        "void"), 95);
        Factory dismissFactory = new Factory("OrderListDialog.java", OrderListDialog.class);
        closeDismissStaticPart = dismissFactory.makeSJP("method-call",
                dismissFactory.makeMethodSig("1", "dismiss", "com.hyphenate.easeui.modules.dialog.OrderListDialog",
                        "", "", "", "void"), 92);
    }

    private RecyclerView recycler_view;
    private ImageView iv_colse;
    private LinearLayout layout_none;
    private RelativeLayout relative_top;
    private View view;
    private Context context;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Read by OrderListItemClickListener at tap time; while it is null, tapping a row neither
     * notifies anyone nor dismisses the dialog.
     */
    ItemOnClick itemOnClick;

    public ItemOnClick getItemOnClick() {
        return itemOnClick;
    }

    /**
     * Works after construction even though the dialog is already showing, because the callback is
     * looked up again on each tap.
     */
    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Package-visible so that row listeners can fetch the tapped bean by position from
     * getChatOrderInfoVoList.
     */
    OrderListInfo orderInfo;

    public OrderListDialog(Context context, OrderListInfo orderInfo) {
        super(context);
        this.context = context;
        this.orderInfo = orderInfo;
        // init also shows the dialog, so the caller receives a dialog that is already visible and
        // sets the callback afterwards.
        init();
    }

    public void init() {
        try {
            view = LayoutInflater.from(context).inflate(R.layout.order_list_dialog, null);
            setContentView(view);
            // A transparent background combined with a match-parent window lets the inflated
            // layout fill the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            iv_colse = view.findViewById(R.id.iv_colse);
            layout_none = view.findViewById(R.id.layout_none);
            relative_top = view.findViewById(R.id.relative_top);
            // With a null orderInfo neither branch runs, so the list and empty views keep their
            // visibility from the layout and no adapter is attached.
            if (orderInfo != null) {
                // For example, 3 orders show the recycler and the header and hide the empty view,
                // while 0 orders do the opposite; recycler_view is only looked up in the non-empty
                // case.
                if (orderInfo.getChatOrderInfoVoList().size() > 0) {
                    recycler_view = view.findViewById(R.id.recycler_view);
                    recyclerViewAdapter = new OrderListAdapter(this, orderInfo.getChatOrderInfoVoList());
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    recycler_view.setAdapter(recyclerViewAdapter);
                    layout_none.setVisibility(View.GONE);
                    relative_top.setVisibility(View.VISIBLE);
                } else {
                    layout_none.setVisibility(View.VISIBLE);
                    relative_top.setVisibility(View.GONE);
                }
            }

            View.OnClickListener closeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Here this is the anonymous listener, recorded as the join point's
                        // caller, and the dialog is recorded as its target.
                        JoinPoint dismissPoint = Factory.makeJP(closeDismissStaticPart, this, OrderListDialog.this);
                        try {
                            dismiss();
                        } finally {
                            // Runs in finally, so the aspect hears of the dismissal even if
                            // dismiss throws.
                            AopAspect.aspectOf().dialogDismissAfter(dismissPoint);
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            };
            // Records this dialog, the close image and the listener as caller, target and argument
            // for the advice.
            JoinPoint clickPoint = Factory.makeJP(closeClickStaticPart, this, iv_colse, closeListener);
            // 4112: closure flags expected by the woven around advice
            AopAspect.aspectOf().setOnClickListenerAround(
                    new OrderListDialogClickClosure(new Object[]{this, iv_colse, closeListener, clickPoint})
                            .linkClosureAndJoinPoint(4112), closeListener);
            // The dialog shows itself once it is set up
            JoinPoint showPoint = Factory.makeJP(showStaticPart, this, this);
            // The around advice decides when showBody runs; the closure passes this dialog as both
            // caller and target.
            AopAspect.aspectOf().dialogShowAround(
                    new OrderListDialogShowClosure(new Object[]{this, this, showPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached through OrderListDialogClickClosure.run; registers the close listener on the image.
     */
    static final void setOnClickListenerBody(OrderListDialog dialog, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Reached through OrderListDialogShowClosure.run; shows the target dialog.
     */
    static final void showBody(OrderListDialog dialog, OrderListDialog target, JoinPoint point) {
        target.show();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The dialog dismisses itself right after onClick returns.
     */
    public interface ItemOnClick {
        void onClick(OrderListInfo.ChatOrderInfoVoListBean chatOrderInfoVoListBean);
    }
}
