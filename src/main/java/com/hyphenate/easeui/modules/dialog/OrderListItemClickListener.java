/*
 * Handles a tap on one order row. When the dialog has an ItemOnClick callback, the listener passes
 * it the bean at the stored position and then dismisses the dialog. It reports the dismissal to
 * the tracking aspect afterwards. With no callback, the tap does nothing.
 */
package com.hyphenate.easeui.modules.dialog;

import android.view.View;

import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderListItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart dismissStaticPart = null;
    final OrderListAdapter adapter;
    /**
     * The adapter position at bind time, used to index the dialog's order list, so that list must
     * still hold at least position + 1 entries when the row is tapped.
     */
    final int position;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OrderListDialog.java", OrderListItemClickListener.class);
        dismissStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "dismiss", "com.hyphenate.easeui.modules.dialog.OrderListDialog", "", "", "",
                        "void"), 73);
    }

    OrderListItemClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            if (adapter.dialog.itemOnClick != null) {
                // The callback runs before dismiss, so it sees the dialog still open.
                adapter.dialog.itemOnClick.onClick(adapter.dialog.orderInfo.getChatOrderInfoVoList().get(position));
                OrderListDialog dialog = adapter.dialog;
                JoinPoint dismissPoint = Factory.makeJP(dismissStaticPart, this, dialog);
                try {
                    dialog.dismiss();
                } finally {
                    // Runs in finally, so the aspect is told even if dismiss throws.
                    AopAspect.aspectOf().dialogDismissAfter(dismissPoint);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, whether it came from the callback or from
            // dismiss.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
