/*
 * Turns a list of SKUs into a picker with one row of chips per attribute name, allowing one pick
 * per row. setSkuList rebuilds the groups, the chip views and the state maps, then refreshStates;
 * each chip click updates mSelected, runs refreshStates again and then notifies the listener.
 * mGroups, mChips and mSelected share attribute names as keys, and each group's chip list has the
 * same order as its value list. When no SKU has attributes, each SKU becomes one value of a single
 * unnamed group and is matched by id instead of by attribute text.
 */
package com.dorrovik.mall.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.sku.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU picker: the attributes of all SKUs are grouped by attribute name, and each group shows its
 * values as chips in a {@link FlowLayout}. One value can be picked per group; values that no
 * in-stock SKU offers together with the other picked values are disabled. When every group has a
 * value, the matching SKU is reported through {@link OnSkuListener#onSkuSelected(Sku)}.
 * SKUs without attributes are offered as one group whose chips are the SKUs themselves.
 */
public class SkuSelectScrollView extends ScrollView {

    /**
     * The ScrollView's only child; group titles and flow layouts are stacked inside it.
     */
    private final LinearLayout mContainer;
    private List<Sku> mSkuList = new ArrayList<>();
    /** attribute name -> distinct values, in first-seen order */
    private final Map<String, List<SkuAttribute>> mGroups = new LinkedHashMap<>();
    /** attribute name -> picked value */
    private final Map<String, SkuAttribute> mSelected = new LinkedHashMap<>();
    /** attribute name -> chip views of that group (same order as mGroups values) */
    private final Map<String, List<TextView>> mChips = new LinkedHashMap<>();
    private OnSkuListener mListener;
    /**
     * True when no SKU in the current list has a non-empty attribute list, including when the list
     * is empty. This switches matching, availability and equality from attribute text to SKU id.
     */
    private boolean mPlainSkus;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSkuListener(OnSkuListener listener) {
        mListener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        // A null list is treated as empty, and all three maps are cleared so no pick or chip from
        // the previous list survives.
        mSkuList = skuList == null ? new ArrayList<>() : skuList;
        mGroups.clear();
        mSelected.clear();
        mChips.clear();
        mContainer.removeAllViews();
        mPlainSkus = true;
        for (Sku sku : mSkuList) {
            if (sku.getSkuAttributeList() != null && !sku.getSkuAttributeList().isEmpty()) {
                mPlainSkus = false;
                break;
            }
        }
        if (mPlainSkus) {
            List<SkuAttribute> values = new ArrayList<>();
            for (Sku sku : mSkuList) {
                // Each SKU gets a made-up attribute under the empty name, labelled by skuLabel and
                // carrying the SKU id so later lookups can find the SKU again.
                SkuAttribute attribute = new SkuAttribute("", skuLabel(sku));
                attribute.setId(sku.getId());
                values.add(attribute);
            }
            mGroups.put("", values);
        } else {
            for (Sku sku : mSkuList) {
                if (sku.getSkuAttributeList() == null) {
                    continue;
                }
                for (SkuAttribute attribute : sku.getSkuAttributeList()) {
                    // A null attribute name is folded into the empty name, so such attributes
                    // share a group with attributes named "".
                    String name = attribute.getAttributeName() == null ? "" : attribute.getAttributeName();
                    List<SkuAttribute> values = mGroups.get(name);
                    if (values == null) {
                        values = new ArrayList<>();
                        mGroups.put(name, values);
                    }
                    // Values are de-duplicated by text within a group, and the first attribute
                    // object seen is kept. With SKUs Red-S, Red-M and Blue-S, Color gets {Red,
                    // Blue} and Size gets {S, M}.
                    if (indexOfValue(values, attribute.getAttributeValue()) < 0) {
                        values.add(attribute);
                    }
                }
            }
        }
        for (Map.Entry<String, List<SkuAttribute>> entry : mGroups.entrySet()) {
            addGroup(entry.getKey(), entry.getValue());
        }
        refreshStates();
    }

    /**
     * The SKU matching the current picks, or null while any group is still open.
     */
    public Sku getSelectedSku() {
        // Complete only when every group has a pick; an empty group map never counts as complete.
        if (mSelected.size() != mGroups.size() || mGroups.isEmpty()) {
            return null;
        }
        if (mPlainSkus) {
            long id = mSelected.get("").getId();
            for (Sku sku : mSkuList) {
                if (sku.getId() == id) {
                    return sku;
                }
            }
            return null;
        }
        // Stock is not checked here, and the first SKU in list order that carries every picked
        // value is returned.
        for (Sku sku : mSkuList) {
            if (matches(sku, mSelected, null)) {
                return sku;
            }
        }
        return null;
    }

    private void addGroup(String name, List<SkuAttribute> values) {
        Context context = getContext();
        int pad = dp(10);
        // Unnamed groups, including the plain-SKU group, get chips but no title.
        if (!TextUtils.isEmpty(name)) {
            TextView title = new TextView(context);
            title.setText(name);
            title.setTextColor(Color.parseColor("#111111"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, pad, 0, pad / 2);
            mContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FlowLayout flowLayout = new FlowLayout(context);
        flowLayout.setChildSpacing(pad);
        flowLayout.setRowSpacing(pad);
        flowLayout.setPadding(0, pad / 2, 0, pad);
        List<TextView> chips = new ArrayList<>();
        for (SkuAttribute value : values) {
            TextView chip = new TextView(context);
            chip.setText(value.getAttributeValue());
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(dp(14), dp(6), dp(14), dp(6));
            // The lambda captures this group's name and value, so a click needs no lookup of the
            // chip's position.
            chip.setOnClickListener(v -> onChipClicked(name, value));
            flowLayout.addView(chip);
            chips.add(chip);
        }
        // The chip list is stored in the same order as values, because refreshStates pairs them by
        // index.
        mChips.put(name, chips);
        mContainer.addView(flowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onChipClicked(String name, SkuAttribute value) {
        SkuAttribute current = mSelected.get(name);
        // Completeness is captured before the pick changes so that losing a complete choice can be
        // reported afterwards.
        boolean wasComplete = getSelectedSku() != null;
        // Clicking the already-picked chip of a group clears that group's pick.
        if (current != null && sameValue(current, value)) {
            mSelected.remove(name);
            refreshStates();
            if (mListener != null) {
                mListener.onUnselected(value);
            }
            return;
        }
        // Picking another value in a group replaces the earlier pick for that group. A disabled
        // chip does not deliver clicks, so only available values or the current pick arrive here.
        mSelected.put(name, value);
        refreshStates();
        if (mListener != null) {
            mListener.onSelect(value);
        }
        Sku sku = getSelectedSku();
        if (mListener != null) {
            if (sku != null) {
                mListener.onSkuSelected(sku);
            } else if (wasComplete) {
                // A previously complete choice that no longer matches any SKU is reported as an
                // unselection of the newly picked value.
                mListener.onUnselected(value);
            }
        }
    }

    /**
     * Updates selected and enabled state of every chip.
     */
    private void refreshStates() {
        for (Map.Entry<String, List<SkuAttribute>> entry : mGroups.entrySet()) {
            String name = entry.getKey();
            List<TextView> chips = mChips.get(name);
            if (chips == null) {
                continue;
            }
            SkuAttribute picked = mSelected.get(name);
            for (int i = 0; i < entry.getValue().size(); i++) {
                SkuAttribute value = entry.getValue().get(i);
                TextView chip = chips.get(i);
                boolean selected = picked != null && sameValue(picked, value);
                // A picked chip stays enabled even when its SKU is out of stock, so it can still
                // be tapped to clear it.
                boolean enabled = selected || isAvailable(name, value);
                chip.setSelected(selected);
                chip.setEnabled(enabled);
                styleChip(chip, selected, enabled);
            }
        }
    }

    /**
     * True when some in-stock SKU has this value together with the picks of the other groups.
     */
    private boolean isAvailable(String name, SkuAttribute value) {
        if (mPlainSkus) {
            for (Sku sku : mSkuList) {
                if (sku.getId() == value.getId()) {
                    return sku.getStock() > 0;
                }
            }
            return false;
        }
        // This is a copy of the picks in which this group's pick is swapped for the candidate
        // value. Suppose Red is picked, Red-S has stock 0 and Red-M has stock 3: then S is
        // disabled and M is enabled.
        Map<String, SkuAttribute> wanted = new LinkedHashMap<>(mSelected);
        wanted.put(name, value);
        for (Sku sku : mSkuList) {
            if (sku.getStock() > 0 && matches(sku, wanted, null)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Sku sku, Map<String, SkuAttribute> wanted, String ignoreName) {
        if (sku.getSkuAttributeList() == null) {
            // A SKU without an attribute list matches only an empty set of picks.
            return wanted.isEmpty();
        }
        for (Map.Entry<String, SkuAttribute> entry : wanted.entrySet()) {
            // Every caller shown passes null, and equals(null) is false, so no entry is skipped in
            // those calls.
            if (entry.getKey().equals(ignoreName)) {
                continue;
            }
            boolean found = false;
            for (SkuAttribute attribute : sku.getSkuAttributeList()) {
                String attrName = attribute.getAttributeName() == null ? "" : attribute.getAttributeName();
                // Both the attribute name and the value text must match; the null-name folding
                // here mirrors the grouping done in setSkuList.
                if (attrName.equals(entry.getKey())
                        && TextUtils.equals(attribute.getAttributeValue(), entry.getValue().getAttributeValue())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private boolean sameValue(SkuAttribute a, SkuAttribute b) {
        if (mPlainSkus) {
            // Plain-SKU values all share the empty name, so only their ids tell them apart.
            // Attribute values are compared by text, and callers only compare values from the same
            // group.
            return a.getId() == b.getId();
        }
        return TextUtils.equals(a.getAttributeValue(), b.getAttributeValue());
    }

    private static int indexOfValue(List<SkuAttribute> values, String value) {
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.equals(values.get(i).getAttributeValue(), value)) {
                return i;
            }
        }
        return -1;
    }

    private static String skuLabel(Sku sku) {
        // The label falls back from name to unit to the price text.
        if (!TextUtils.isEmpty(sku.getName())) {
            return sku.getName();
        }
        if (!TextUtils.isEmpty(sku.getUnit())) {
            return sku.getUnit();
        }
        return String.valueOf(sku.getPrice());
    }

    private void styleChip(TextView chip, boolean selected, boolean enabled) {
        // A new drawable is built on each refresh because colour and stroke depend on the chip's
        // current state.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        if (selected) {
            background.setColor(Color.parseColor("#FFF3E0"));
            background.setStroke(dp(1), Color.parseColor("#FF8F00"));
            chip.setTextColor(Color.parseColor("#FF8F00"));
        } else if (enabled) {
            background.setColor(Color.parseColor("#F5F5F5"));
            chip.setTextColor(Color.parseColor("#333333"));
        } else {
            background.setColor(Color.parseColor("#F5F5F5"));
            chip.setTextColor(Color.parseColor("#BBBBBB"));
        }
        chip.setBackground(background);
    }

    private int dp(int value) {
        // Converts density-independent pixels to whole pixels for this screen, truncating any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
