/*
 * Binds the first parent's sub area strings, shown when the dialog opens, and gives each row a
 * click listener that reports the pick.
 */
package com.dorrovik.android.dialog;

import com.dorrovik.android.vh.AreaCodeRightViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;

import java.util.List;

class RightAreaCodeAdapter extends RecyclerViewAdapter<AreaCodeRightViewHolder, String> {
        final AreaCodeDialog dialog;
        final List areaCodeDataList;
        RightAreaCodeAdapter(AreaCodeDialog dialog, List list, List areaCodeDataList) {
            super(list);
            this.dialog = dialog;
            this.areaCodeDataList = areaCodeDataList;
        }

        @Override
        public void onBindViewHolder(AreaCodeRightViewHolder holder, int i) {
            super.onBindViewHolder(holder, i);
            // Each bind attaches a new listener holding this adapter and the holder, through which
            // it reaches the dialog and the parent list.
            holder.itemView.setOnClickListener(new RightAreaCodeClickListener(this, holder));
        }
    }
