/*
 * Shows one option group of a SKU picker as a title and a flow of chips that is rebuilt on each
 * bind. Picks are stored as attribute ids in a static WeakHashMap keyed by the group entity, so
 * rebinding an equal entity restores them. An entry can go once its key is no longer strongly
 * held. A tap toggles a chip: un-picking reports false, while picking a value whose choise is not
 * 1 first removes and reports the group's other picks, then reports the new pick. After each tap
 * every chip is restyled from the picked set.
 */
package com.dorrovik.mall.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.ProductTagEntity;
import com.dorrovik.mall.sku.SkuAttribute;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.lanriza.kit.base.RecyclerViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One option group of the SKU dialog (e.g. "Spiciness"): the group name and its values as chips.
 * A value whose choise is 1 may be picked together with others of the group; any other value is
 * single choice, so picking it clears the group's previous pick. Every pick and un-pick is reported
 * through {@link OnTagSelectListener} with the group's position.
 */
public class OptionTagViewHolder extends RecyclerViewHolder<ProductTagEntity> {

    /**
     * A value of the group at optionPosition was picked (isSelected) or cleared.
     */
    public interface OnTagSelectListener {
        /**
         * optionPosition is the holder's position when it was bound, not the index of the
         * attribute within the group.
         */
        void onSelect(int optionPosition, boolean isSelected, SkuAttribute skuAttribute);
    }

    /** picked attribute ids per group, kept across rebinds of recycled holders */
    private static final Map<ProductTagEntity, Set<Long>> SELECTIONS = new WeakHashMap<>();

    private final TextView mTvTitle;
    private final FlowLayout mFlowLayout;
    /**
     * May stay null. Taps still change the picks and the styling, but nothing is reported.
     */
    private OnTagSelectListener mOnTagSelectListener;

    public OptionTagViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_option_tag);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mFlowLayout = itemView.findViewById(R.id.flowLayout);
        // The same 10dp gap is used between chips in a row and between rows.
        int spacing = dp(10);
        mFlowLayout.setChildSpacing(spacing);
        mFlowLayout.setRowSpacing(spacing);
    }

    /**
     * Can be set before or after setData, since notifySelect reads this field at the moment a chip
     * is tapped.
     */
    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    @Override
    public void setData(ProductTagEntity data) {
        mTvTitle.setText(data.getTagKey());
        // Chips are rebuilt from scratch on every bind, so chips and listeners from the group
        // bound before are dropped.
        mFlowLayout.removeAllViews();
        // The set is created before the null-attributes check, so every bound group gets an entry
        // even when it has no values.
        Set<Long> selected = SELECTIONS.get(data);
        if (selected == null) {
            selected = new HashSet<>();
            SELECTIONS.put(data, selected);
        }
        List<SkuAttribute> attributes = data.getAttributes();
        if (attributes == null) {
            return;
        }
        // Both values are captured here, so the chip listeners report the position of this bind
        // and update this group's set.
        final int optionPosition = mPosition;
        final Set<Long> picked = selected;
        for (SkuAttribute attribute : attributes) {
            TextView chip = new TextView(itemView.getContext());
            chip.setText(attribute.getAttributeValue());
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setPadding(dp(14), dp(6), dp(14), dp(6));
            // The initial style comes from the stored picks, which restores the selection when a
            // recycled holder rebinds the group.
            style(chip, picked.contains(attribute.getId()));
            // All chips of the group share the same list and picked set, so one chip's tap can
            // clear and restyle the others.
            chip.setOnClickListener(v -> onChipClicked(optionPosition, attributes, attribute, picked));
            mFlowLayout.addView(chip);
        }
    }

    /**
     * Worked example: A (choise 1), B and C (choise 0), with C picked. Tapping B removes C and
     * reports (C, false), then adds B and reports (B, true). Tapping A adds it next to B with a
     * single report, because choise 1 skips the clearing. Tapping A again removes it and reports
     * (A, false).
     */
    private void onChipClicked(int optionPosition, List<SkuAttribute> attributes, SkuAttribute attribute, Set<Long> picked) {
        if (picked.contains(attribute.getId())) {
            picked.remove(attribute.getId());
            notifySelect(optionPosition, false, attribute);
        } else {
            if (attribute.getChoise() != 1) {
                // single choice: clear the other picks of this group first
                for (SkuAttribute other : attributes) {
                    // The reference comparison skips the tapped attribute. remove returns true
                    // only for ids that were actually picked, so only real un-picks are reported.
                    if (other != attribute && picked.remove(other.getId())) {
                        notifySelect(optionPosition, false, other);
                    }
                }
            }
            picked.add(attribute.getId());
            notifySelect(optionPosition, true, attribute);
        }
        // Restyles by index, relying on setData having added one chip per attribute in list order.
        // The loop stops at the shorter of the two counts.
        for (int i = 0; i < mFlowLayout.getChildCount() && i < attributes.size(); i++) {
            style((TextView) mFlowLayout.getChildAt(i), picked.contains(attributes.get(i).getId()));
        }
    }

    private void notifySelect(int optionPosition, boolean isSelected, SkuAttribute attribute) {
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onSelect(optionPosition, isSelected, attribute);
        }
    }

    private void style(TextView chip, boolean selected) {
        // A new drawable is built on each call. Selected chips get a tinted fill, a 1dp outline
        // and matching text; unselected chips get a grey fill, no outline and dark text.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        if (selected) {
            background.setColor(Color.parseColor("#FFF3E0"));
            background.setStroke(dp(1), Color.parseColor("#FF8F00"));
            chip.setTextColor(Color.parseColor("#FF8F00"));
        } else {
            background.setColor(Color.parseColor("#F5F5F5"));
            chip.setTextColor(Color.parseColor("#333333"));
        }
        // The pick is mirrored in the view's selected state as well as in its colours.
        chip.setSelected(selected);
        chip.setBackground(background);
    }

    /**
     * Converts dp to pixels at this screen's density, truncating the result, e.g. 10dp at density
     * 2.75 gives 27.5, which becomes 27px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                itemView.getResources().getDisplayMetrics());
    }
}
