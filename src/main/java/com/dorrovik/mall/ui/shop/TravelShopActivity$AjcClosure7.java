/*
 * Closure that showErrorGoods hands to the aspect's dialogShowAround. Its state holds the
 * activity, the sold-out dialog and the join point, and run calls showSoldOutDialog6, which shows
 * the dialog.
 */
package com.dorrovik.mall.ui.shop;

import com.dorrovik.mall.ui.dialog.ShowSoldOutDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TravelShopActivity$AjcClosure7 extends AroundClosure {
    public TravelShopActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TravelShopActivity.showSoldOutDialog6((TravelShopActivity) state[0], (ShowSoldOutDialog) state[1], (JoinPoint) state[2]);
        return null;
    }
}
