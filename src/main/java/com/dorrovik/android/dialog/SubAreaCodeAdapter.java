/*
 * Plays the same role as RightAreaCodeAdapter for the sub area lists shown after a parent tap, but
 * reaches the dialog through the left adapter.
 */
package com.dorrovik.android.dialog;

import com.dorrovik.android.vh.AreaCodeRightViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

class SubAreaCodeAdapter extends RecyclerViewAdapter<AreaCodeRightViewHolder, String> {
            final LeftAreaCodeAdapter leftAdapter;
            final List areaCodeDataList;
            SubAreaCodeAdapter(LeftAreaCodeAdapter adapter, List list, List areaCodeDataList) {
                super(list);
                this.leftAdapter = adapter;
                this.areaCodeDataList = areaCodeDataList;
            }

            @Override
            public void onBindViewHolder(AreaCodeRightViewHolder holder, int i) {
                super.onBindViewHolder(holder, i);
                // Each bind attaches a fresh listener tied to this adapter and the current holder.
                holder.itemView.setOnClickListener(new SubAreaCodeClickListener(this, holder));
            }
        }
