/*
 * Reports a tapped sub area string together with its selected parent's code, then dismisses the
 * dialog.
 */
package com.dorrovik.android.dialog;

import android.view.View;

import com.dorrovik.android.vh.AreaCodeRightViewHolder;
import com.lanriza.kit.bean.AreaCodeData;

class SubAreaCodeClickListener implements View.OnClickListener {
            final SubAreaCodeAdapter subAdapter;
            final AreaCodeRightViewHolder holder;

            SubAreaCodeClickListener(SubAreaCodeAdapter adapter, AreaCodeRightViewHolder holder) {
                this.subAdapter = adapter;
                this.holder = holder;
            }

            @Override
            public void onClick(View view) {
                // The dialog is reached through the left adapter. Without a registered listener
                // nothing happens.
                if (subAdapter.leftAdapter.dialog.getOnItemClick() != null) {
                    // lastSelectPosition was set by the parent tap that installed this list, so it
                    // indexes the matching parent.
                    subAdapter.leftAdapter.dialog.getOnItemClick().onChildClick(holder.getItemData(), ((AreaCodeData)subAdapter.areaCodeDataList.get(subAdapter.leftAdapter.dialog.lastSelectPosition)).getCode());
                    subAdapter.leftAdapter.dialog.dismiss();
                }
            }
        }
