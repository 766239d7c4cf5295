/*
 * Handles a tap on a sub area row in the right list shown when the dialog opens.
 */
package com.dorrovik.android.dialog;

import android.view.View;

import com.dorrovik.android.vh.AreaCodeRightViewHolder;
import com.lanriza.kit.bean.AreaCodeData;

class RightAreaCodeClickListener implements View.OnClickListener {
            final RightAreaCodeAdapter rightAdapter;
            final AreaCodeRightViewHolder holder;

            RightAreaCodeClickListener(RightAreaCodeAdapter adapter, AreaCodeRightViewHolder holder) {
                this.rightAdapter = adapter;
                this.holder = holder;
            }

            @Override
            public void onClick(View view) {
                // With no listener registered the tap does nothing and the dialog stays open.
                if (rightAdapter.dialog.getOnItemClick() != null) {
                    // The parent code comes from the lookup list at lastSelectPosition, not from
                    // this adapter's own data. For example, it is position 2 after a tap on the
                    // third parent.
                    rightAdapter.dialog.getOnItemClick().onChildClick(holder.getItemData(), ((AreaCodeData)rightAdapter.areaCodeDataList.get(rightAdapter.dialog.lastSelectPosition)).getCode());
                    rightAdapter.dialog.dismiss();
                }
            }
        }
