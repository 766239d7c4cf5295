/*
 * Renders one purchase-notes section: a title plus one inflated line view per newline-separated
 * piece of the content. Each bind empties the container and rebuilds the lines. Only the section
 * whose title equals the refund-rules string renders its lines as HTML.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.GBDetailsNotice;
import com.dorrovik.mall.groupbuy.view.TextViewDrawable;
import com.lanriza.kit.base.RecyclerViewHolder;

public class GroupBuyPurchaseNotesViewHolder extends RecyclerViewHolder<GBDetailsNotice> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_purchase_notes)
    LinearLayout mLinearLayout;
    public GroupBuyPurchaseNotesViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_group_buy_purchase_notes_item);
    }

    @Override
    public void setData(GBDetailsNotice groupBuyDetailsNotice) {
        tv_title.setText(groupBuyDetailsNotice.getTitle());
        // Removes the lines from the previous binding; otherwise a recycled holder would stack old
        // and new lines.
        mLinearLayout.removeAllViews();
        if (!TextUtils.isEmpty(groupBuyDetailsNotice.getContent())) {
            // The regex is an escaped newline, so content with one line break yields two line
            // views. Empty content skips the loop and leaves the container empty.
            String[]docList=groupBuyDetailsNotice.getContent().split("\\\n");
            for (int j = 0; j < docList.length; j++) {
                View view = LayoutInflater.from(mLinearLayout.getContext()).inflate(R.layout.view_group_purchase_notes_item, null);
                TextViewDrawable docText = view.findViewById(R.id.tv_doc);
                // Empty pieces, such as those from a doubled line break, are set as plain text
                // even in the refund section.
                if (groupBuyDetailsNotice.getTitle().equals(getString(R.string.refund_rules_title))&&!TextUtils.isEmpty(docList[j])) {
                    docText.setText(Html.fromHtml(docList[j]));
                } else {
                    docText.setText(docList[j]);
                }
                mLinearLayout.addView(view);
            }
        }
    }
}
