/*
 * Empty common base for shop fragments, adding nothing to BaseFragment.
 */
package com.dorrovik.mall.ui.shop;

import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.BaseViewModel;

public abstract class BaseShopFragment<VM extends BaseViewModel> extends BaseFragment<VM> {

}
