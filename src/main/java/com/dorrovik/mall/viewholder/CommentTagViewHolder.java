/*
 * Shows a comment tag with its name as text and its select flag as the view's selected state. A
 * tap on the tag reaches the adapter's item-click listener together with the holder's current
 * position.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CommentTag;
import com.lanriza.kit.base.RecyclerViewHolder;

public class CommentTagViewHolder extends RecyclerViewHolder<CommentTag> {

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    public CommentTagViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_comment_tag);
    }

    @Override
    public void setData(CommentTag data) {
        tv_tag.setText(data.getTagName());
        // The same listener field serves every bind of this holder. The position is looked up only
        // when the tap happens.
        tv_tag.setOnClickListener(onClickListener);
        // Setting both true and false keeps a recycled view from showing an old selection.
        if (data.isSelect()) {
            tv_tag.setSelected(true);
        }else{
            tv_tag.setSelected(false);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without an adapter listener the tap has no effect.
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClick(view, mPosition);
            }
        }
    };

    @Override
    protected boolean needOnItemClickedListener() {
        return true;
    }

}
