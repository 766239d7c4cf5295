/*
 * Binds the parent area list and handles taps on it. A tap checks the tapped parent and unchecks
 * the previous one. It then stores the position in the dialog's lastSelectPosition and replaces
 * the right list with that parent's sub areas.
 */
package com.dorrovik.android.dialog;

import android.graphics.Color;

import com.dorrovik.android.vh.AreaCodeLeftViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.AreaCodeData;

import java.util.List;

class LeftAreaCodeAdapter extends RecyclerViewAdapter<AreaCodeLeftViewHolder, AreaCodeData> {
        final AreaCodeDialog dialog;
        final List areaCodeDataList;
        LeftAreaCodeAdapter(AreaCodeDialog dialog, List list, List areaCodeDataList) {
            super(list);
            this.dialog = dialog;
            this.areaCodeDataList = areaCodeDataList;
        }

        @Override
        public void onBindViewHolder(AreaCodeLeftViewHolder holder, int i) {
            super.onBindViewHolder(holder, i);
            // Only row 0 is given a white background here.
            if (i == 0) {
                holder.itemView.setBackgroundColor(Color.WHITE);
            }
            // i is captured when the row is bound, so a tap acts on the position the row had at
            // its last bind.
            holder.itemView.setOnClickListener(v -> {
                // With no listener registered the parent is not checked, but the selection still
                // moves and the right list still changes.
                if (dialog.getOnItemClick() != null) {
                    holder.getItemData().setCheck(true);
                    // an area without sub areas is picked directly
                    if (holder.getItemData().getCodeSubAreaList() == null || holder.getItemData().getCodeSubAreaList().size() <= 0) {
                        dialog.getOnItemClick().onParentClick(holder.getItemData().getCode(), i);
                        dialog.dismiss();
                    }
                }
                // Tapping the already selected row skips this, so that row stays checked.
                if (dialog.lastSelectPosition != i) {
                    ((AreaCodeData)areaCodeDataList.get(dialog.lastSelectPosition)).setCheck(false);
                }
                dialog.lastSelectPosition = i;
                // Rebinds every row so the check states shown match the data.
                holder.getBindingAdapter().notifyDataSetChanged();
                // The sub list is taken from the lookup list at i, and this adapter becomes the
                // sub adapter's route back to the dialog.
                SubAreaCodeAdapter subAreaCodeAdapter = new SubAreaCodeAdapter(this, ((AreaCodeData)areaCodeDataList.get(i)).getCodeSubAreaList(),areaCodeDataList);
                dialog.rightRecyclerview.setAdapter(subAreaCodeAdapter);
            });
        }
    }
