/*
 * Shows a full-screen product option picker. The constructor binds the goods' name, SKU list and
 * attribute tags, and wires listeners that track three things: which tag ids are selected in each
 * option group, which SKU is chosen, and the purchase amount. Tag selections are stored in
 * mSelectTag as comma-separated id strings keyed by group position, while the scroll list reports
 * the chosen SKU. Each tag change, SKU selection and amount text change re-runs
 * judgeSelectOptionComplete to enable or disable OK, while deselecting a SKU disables OK outright.
 * Confirming with a chosen SKU hands the joined id string, the selected value names and the amount
 * to SkuSelectListener.
 */
package com.dorrovik.mall.ui.shop;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.entity.ProductTagEntity;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.sku.SkuAttribute;
import com.dorrovik.mall.sku.view.OnSkuListener;
import com.dorrovik.mall.sku.view.SkuSelectScrollView;
import com.dorrovik.mall.viewholder.OptionTagViewHolder;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.dialog.FullScreenDialog;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SkuDialog extends FullScreenDialog<Button, Sku> {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.salePriceView)
    PriceView salePriceView;
    @BindView(R.id.optionTagRecyclerView)
    VRecyclerView optionTagRecyclerView;
    /**
     * One entry per attribute name, in the order names first appear in the goods' tag list; its
     * size is the number of groups that must all be filled before OK can enable.
     */
    private List<ProductTagEntity> productTagEntities;
    /**
     * Stays null when the goods has no attribute tags, and judgeSelectOptionComplete uses that
     * null to decide whether tags are required at all.
     */
    RecyclerViewAdapter<OptionTagViewHolder, ProductTagEntity> adapter;
    //e.g 0: 1,2,3  1: 1,5,6
    private final Map<Integer, String> mSelectTag;
    //selected value
    private Sku mSelectSku;
    SkuSelectListener skuSelectListener;
    /**
     * Mirrors the attributes ticked in the tag list: appended on select, and every entry with the
     * same id removed on deselect.
     */
    private List<SkuAttribute> mSelectedSkuAttributeList;
    @BindView(R.id.iv_decrease)
    TextView iv_decrease;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_increase)
    TextView iv_increase;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    /**
     * Starts at 1, is floored at 0 by the decrease button and is set back to 1 after a confirmed
     * selection; OK stays disabled while it is 0.
     */
    private int mAmount = 1;
    //规格名
    private List<String> mSelectTagName;
    Goods goods;

    /**
     * Relies on the bound view fields already being set when super returns, since tv_bottom and
     * the other views are used right away.
     */
    public SkuDialog(Activity context, Goods goods, SkuSelectListener skuSelectListener) {
        super(context, R.layout.dialog_sku);
        // The spacer is sized to the screen width and the detected navigation bar height, and is
        // shown only when that height is above zero.
        if (getNavigationBarHeight(context) > 0) {
            ViewGroup.LayoutParams layoutParams = tv_bottom.getLayoutParams();
            layoutParams.width = (int) CommonUtils.getScreenInfo(getContext())[0];
            layoutParams.height = getNavigationBarHeight(context);
            tv_bottom.setLayoutParams(layoutParams);
            tv_bottom.setVisibility(View.VISIBLE);
        } else {
            tv_bottom.setVisibility(View.GONE);
        }
        this.goods = goods;
        this.skuSelectListener = skuSelectListener;
        titleView.setText(goods.getName());
        mSelectTag = new HashMap<>();
        mSelectedSkuAttributeList = new ArrayList<>();
        // With no SKU list or a single SKU there is nothing to pick, so the scroll list is hidden;
        // the single-SKU case is resolved later in judgeSelectOptionComplete.
        if (goods.getSkuList() == null || goods.getSkuList().size() == 1) {
            scrollSkuList.setVisibility(View.GONE);
        } else {
            scrollSkuList.setVisibility(View.VISIBLE);
            scrollSkuList.setSkuList(goods.getSkuList());
        }

        // Attribute tags are grouped by name into one recycler row per group; without tags the
        // adapter stays null and the list is hidden.
        if (goods.getSkuAttributeTagVOList() != null && goods.getSkuAttributeTagVOList().size() != 0) {
            optionTagRecyclerView.setVisibility(View.VISIBLE);
            Map<String, List<SkuAttribute>> mapParamters = getSkuGroupByName(goods.getSkuAttributeTagVOList());
            productTagEntities = convertSkuGroupByName(mapParamters);
            adapter = new RecyclerViewAdapter<OptionTagViewHolder, ProductTagEntity>(productTagEntities) {

                @Override
                public void onBindViewHolder(OptionTagViewHolder holder, int position) {
                    // The listener is set again on every bind, and optionPosition is used as the
                    // group key in mSelectTag.
                    holder.setOnTagSelectListener(new OptionTagViewHolder.OnTagSelectListener() {
                        @Override
                        public void onSelect(int optionPosition, boolean isSelected, SkuAttribute skuAttribute) {
                            if (isSelected) {
                                addChildSelectOption(optionPosition, skuAttribute);
                                mSelectedSkuAttributeList.add(skuAttribute);
                            } else {
                                // Deselecting removes the id from that group's string and drops
                                // every list entry with the same id.
                                removeChildSelectOption(optionPosition, skuAttribute.getId());
                                if (mSelectedSkuAttributeList.size() > 0) {
                                    for (Iterator<SkuAttribute> iterator = mSelectedSkuAttributeList.iterator(); iterator.hasNext(); ) {
                                        SkuAttribute skuAttributeIterator = iterator.next();
                                        if (skuAttributeIterator.getId() == skuAttribute.getId()) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            // With a single SKU, its price is shown as soon as any group has a
                            // selection and is hidden again once all groups are empty.
                            if (goods.getSkuList() != null && goods.getSkuList().size() == 1) {
                                if (hasSelectedTag()) {
                                    salePriceView.setPrice(goods.getSkuList().get(0).getPrice());
                                    salePriceView.setVisibility(View.VISIBLE);
                                } else {
                                    salePriceView.setPrice(0);
                                    salePriceView.setVisibility(View.GONE);
                                }
                            }
                            // Must run after mSelectTag is updated above, because the check may
                            // assign mSelectSku in the single-SKU case.
                            btnOk.setEnabled(mAmount > 0 && judgeSelectOptionComplete());
                        }
                    });
                    super.onBindViewHolder(holder, position);
                }
            };
            optionTagRecyclerView.setAdapter(adapter);
        } else {
            optionTagRecyclerView.setVisibility(View.GONE);
        }
        // The scroll list drives mSelectSku and the price for multi-SKU goods.
        scrollSkuList.setOnSkuListener(new OnSkuListener() {
            @Override
            public void onSkuSelected(Sku sku) {
                mSelectSku = sku;
                btnOk.setEnabled(mAmount > 0 && judgeSelectOptionComplete());
                salePriceView.setPrice(sku.getPrice());
                salePriceView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSelect(SkuAttribute skuAttribute) {
                Log.e("SkuAttribute", skuAttribute.toString());
            }

            @Override
            public void onUnselected(SkuAttribute skuAttribute) {
                // Deselecting clears the SKU and disables OK directly, without running the full
                // completeness check.
                mSelectSku = null;
                btnOk.setEnabled(false);
                salePriceView.setPrice(0);
                salePriceView.setVisibility(View.GONE);
            }
        });

        tv_amount.setText(String.valueOf(mAmount));
        /**
         * 增加
         */
        iv_increase.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View view) {
                // The amount changes only when ClickUtils.isFastClick() returns true for this tap.
                if (ClickUtils.isFastClick()) {
                    mAmount++;
                    tv_amount.setText(String.valueOf(mAmount));
                }
                // Any positive amount restores the normal decrease icon, for example after going
                // from 0 to 1.
                if (mAmount >= 1)
                    iv_decrease.setBackground(getContext().getResources().getDrawable(R.drawable.ic_decrease));
            }
        });
        /**
         * 减少
         */
        iv_decrease.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View view) {
                if (ClickUtils.isFastClick()) {
                    mAmount--;
                    // Clamps at 0 and switches to the disabled decrease icon; from 1, one tap
                    // gives 0, and a further tap still leaves 0.
                    if (mAmount <= 0) {
                        mAmount = 0;
                        iv_decrease.setBackground(getContext().getResources().getDrawable(R.drawable.ic_decrease_unable));
                    } else {
                        iv_decrease.setBackground(getContext().getResources().getDrawable(R.drawable.ic_decrease));
                    }
                    tv_amount.setText(String.valueOf(mAmount));
                }
            }
        });
        // This watcher is the only path from an amount change to the OK button, since both buttons
        // write mAmount into tv_amount after changing it; the initial setText above runs before
        // the watcher is attached.
        tv_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                btnOk.setEnabled(mAmount > 0 && judgeSelectOptionComplete());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returns the system navigation_bar_height dimension when a navigation bar is judged present,
     * otherwise 0.
     */
    public static int getNavigationBarHeight(Activity activity) {
        int navigationBarHeight = 0;
        Resources resources = activity.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            // 获取可用尺寸，不包括虚拟功能栏所占的位置
            Point point = new Point();
            display.getSize(point);
            // 获取真实尺寸，包括虚拟功能栏，状态栏等所占的位置
            Point realPoint = new Point();
            display.getRealSize(realPoint);
            int dimensionPixelSize = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
            // The gap between real and usable height is compared with the bar dimension less 10
            // px; for example, a real height of 2340 and a usable height of 2214 give 126, which
            // exceeds 126 - 10 = 116, so 126 is returned.
            if (realPoint.y - point.y > dimensionPixelSize - 10) {
                // 当有虚拟导航栏的时候，两个size的y值差一个虚拟导航栏的高度
                navigationBarHeight = dimensionPixelSize;
            }
        } else {
            // Below API 17, a bar is assumed only when the device has neither a permanent menu key
            // nor a back key.
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            if (!menu && !back) {
                navigationBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
            }
        }
        return navigationBarHeight;
    }

    @Override
    protected int getCancelViewId() {
        return R.id.btn_cancel;
    }

    @Override
    protected int getOkViewId() {
        return R.id.btn_ok;
    }

    /**
     * Drops the chosen SKU after the base cancel handling.
     */
    @Override
    protected void onCancelClick(View v) {
        super.onCancelClick(v);
        mSelectSku = null;
    }

    @Override
    protected void onOkClick(View v) {
        super.onOkClick(v);
        // Nothing is reported without a chosen SKU. Java evaluates arguments left to right, so
        // convertSelectOptionTagToString rebuilds mSelectTagName before that field is read as the
        // third argument.
        if (skuSelectListener != null && mSelectSku != null) {
            skuSelectListener.onSkuSelected(mSelectSku, convertSelectOptionTagToString(), mSelectTagName, mAmount);
            mAmount = 1;
        }
    }

    /**
     * 判断是否选择所有规格
     */
    public boolean judgeSelectOptionComplete() {
        // For a single SKU, that SKU becomes chosen once mSelectTag holds as many groups as the
        // adapter has rows, so this check has a side effect on mSelectSku.
        if (goods.getSkuList() != null && goods.getSkuList().size() == 1) {
            if (adapter != null && mSelectTag.size() == adapter.getDatas().size()) {
                mSelectSku = goods.getSkuList().get(0);
            }
        }
        // With tags, every position from 0 to size-1 must hold a non-empty id string and the group
        // count must match; for example, {0:"1", 1:""} with two groups fails at position 1.
        // Without tags, a chosen SKU is enough.
        if (adapter != null && mSelectSku != null) {
            for (int i = 0; i < mSelectTag.size(); i++) {
                if (TextUtils.isEmpty(mSelectTag.get(i))) {
                    return false;
                }
            }
            return mSelectTag.size() == productTagEntities.size();
        } else if (adapter == null && mSelectSku != null) {
            return true;
        }
        return false;
    }

    /**
     * 选项拼接成字符串 "a,b,d"
     */
    public String convertSelectOptionTagToString() {
        // mSelectTagName is rebuilt on each call: first the chosen SKU's attribute values, then
        // the value of every tag whose id appears in any group, in group and display order.
        mSelectTagName = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (mSelectSku != null && mSelectSku.getSkuAttributeList() != null && mSelectSku.getSkuAttributeList().size() > 0) {
            for (int k = 0; k < mSelectSku.getSkuAttributeList().size(); k++) {
                mSelectTagName.add(mSelectSku.getSkuAttributeList().get(k).getAttributeValue());
            }
        }
        if (mSelectTag != null && mSelectTag.size() > 0) {
            // Joins the group strings by position; for example, {0:"1,2", 1:"5"} gives "1,2,5".
            for (int i = 0; i < mSelectTag.size(); i++) {
                if (i == mSelectTag.size() - 1) {
                    stringBuilder.append(mSelectTag.get(i));
                } else {
                    stringBuilder.append(mSelectTag.get(i));
                    stringBuilder.append(",");
                }
            }
            for (int i = 0; i < productTagEntities.size(); i++) {
                for (int j = 0; j < productTagEntities.get(i).getAttributes().size(); j++) {
                    long tagId = productTagEntities.get(i).getAttributes().get(j).getId();
                    String attributeValue = productTagEntities.get(i).getAttributes().get(j).getAttributeValue();
                    boolean isSelectTag = judgeContainsTagId(tagId);
                    if (isSelectTag) {
                        mSelectTagName.add(attributeValue);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    // 多选时按id升序合并为 "1,2,3"，单选时直接替换
    public void addChildSelectOption(int optionPosition, SkuAttribute skuAttribute) {
        long tagId = skuAttribute.getId();
        // getChoise() == 1 selects the merging path; any other value replaces the group's string
        // with the single id.
        if (skuAttribute.getChoise() == 1) {
            if (TextUtils.isEmpty(mSelectTag.get(optionPosition))) {
                mSelectTag.put(optionPosition, "" + tagId);
            } else {
                // For example, "2,5" plus id 3 becomes "2,5,3", which is parsed and sorted to
                // "2,3,5"; an id already present is kept twice.
                String tmpTagValue = mSelectTag.get(optionPosition) + "," + tagId;
                String[] splitTagValue = tmpTagValue.split(",");
                List<Integer> cc = new ArrayList<>();
                for (int i = 0; i < splitTagValue.length; i++)
                    cc.add(Integer.parseInt(splitTagValue[i]));
                Collections.sort(cc);
                StringBuilder ccIds = new StringBuilder();
                for (int i = 0; i < cc.size(); i++) {
                    ccIds.append(cc.get(i));
                    if (i != cc.size() - 1) ccIds.append(",");
                }
                mSelectTag.put(optionPosition, ccIds.toString());
            }

        } else {
            mSelectTag.put(optionPosition, String.valueOf(tagId));
        }
    }

    /**
     * Rebuilds the group string without tagId. For example, "2,3,5" minus 5 leaves "2,3," and the
     * trailing comma is trimmed, while "2,3,5" minus 3 gives "2,5". Removing the only id stores an
     * empty string rather than deleting the key.
     */
    public void removeChildSelectOption(int optionPosition, long tagId) {
        if (mSelectTag.size() > 0) {
            String originTagIdList = mSelectTag.get(optionPosition);
            StringBuilder stringBuilder = new StringBuilder();
            // A missing or empty group string is left untouched.
            if (!TextUtils.isEmpty(originTagIdList)) {
                String[] splitOriginTagIdList = originTagIdList.split(",");
                for (int i = 0; i < splitOriginTagIdList.length; i++) {
                    if (Integer.parseInt(splitOriginTagIdList[i]) != tagId) {
                        stringBuilder.append(splitOriginTagIdList[i]);
                        if (i != splitOriginTagIdList.length - 1) {
                            stringBuilder.append(",");
                        }
                    }
                }
                if (stringBuilder.toString().endsWith(",")) {
                    mSelectTag.put(optionPosition, stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                } else {
                    mSelectTag.put(optionPosition, stringBuilder.toString());
                }

            }
        }
    }

    /**
     * 遍历选择规格判断规格id是否存在
     */
    public boolean judgeContainsTagId(long tagId) {
        // Scans every group's id list, so it reports whether the id is selected in any group, not
        // in one particular group.
        for (Map.Entry<Integer, String> entry : mSelectTag.entrySet()) {
            String[] splitOriginTagIdList = entry.getValue().split(",");
            for (int i = 0; i < splitOriginTagIdList.length; i++) {
                if (Integer.parseInt(splitOriginTagIdList[i]) == tagId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when at least one group holds a non-empty id string; an empty map, or groups that have
     * all been emptied, give false.
     */
    private boolean hasSelectedTag() {
        for (String value : mSelectTag.values()) {
            if (!TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    //按规格名分组
    private Map<String, List<SkuAttribute>> getSkuGroupByName(List<SkuAttribute> listSkuAttribute) {
        // LinkedHashMap keeps groups in first-seen name order, which fixes each group's recycler
        // position; contains() on the list skips an attribute equal to one already added.
        Map<String, List<SkuAttribute>> mapParameters = new LinkedHashMap<>();
        if (listSkuAttribute != null) {
            for (SkuAttribute parameter : listSkuAttribute) {
                final String key = parameter.getAttributeName();
                if (!mapParameters.containsKey(key)) {
                    mapParameters.put(key, new LinkedList<>());
                }
                if (!mapParameters.get(key).contains(parameter)) {
                    mapParameters.get(key).add(parameter);
                }
            }
        }
        return mapParameters;
    }

    //分组转换为标签实体列表
    private List<ProductTagEntity> convertSkuGroupByName(Map<String, List<SkuAttribute>> mapParameters) {
        List<ProductTagEntity> productTagEntityList = new ArrayList<>();
        // Each attribute name becomes one ProductTagEntity holding that name's attribute list.
        for (Map.Entry<String, List<SkuAttribute>> entry : mapParameters.entrySet()) {
            ProductTagEntity productTagEntity = new ProductTagEntity();
            productTagEntity.setTagKey(entry.getKey());
            productTagEntity.setAttributes(entry.getValue());
            productTagEntity.setTagValues(productTagEntity.getTagValues());
            productTagEntityList.add(productTagEntity);
        }
        return productTagEntityList;
    }


    /**
     * Called from onOkClick only when a SKU is chosen, with the joined tag-id string, the selected
     * value names and the amount.
     */
    public interface SkuSelectListener {
        void onSkuSelected(Sku sku, String selectOptionString, List<String> selectTag, int amount);
    }
}
