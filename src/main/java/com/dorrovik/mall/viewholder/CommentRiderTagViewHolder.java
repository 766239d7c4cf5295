/*
 * Shows one rider comment tag: its name as the text and its select flag as the view's selected
 * state. A tap on the tag is reported to the adapter's item-click listener with the holder's
 * position.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CommentRiderTag;
import com.lanriza.kit.base.RecyclerViewHolder;

public class CommentRiderTagViewHolder extends RecyclerViewHolder<CommentRiderTag> {

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    public CommentRiderTagViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_comment_rider_tag);
    }

    @Override
    public void setData(CommentRiderTag data) {
        tv_tag.setText(data.getTagName());
        // One listener instance per holder is reused across binds. It reads mPosition at click
        // time, so it always reports the current position.
        tv_tag.setOnClickListener(onClickListener);
        // Both states are set explicitly so a recycled tag never keeps the previous tag's
        // selection.
        if (data.isSelect()) {
            tv_tag.setSelected(true);
        }else{
            tv_tag.setSelected(false);
        }
    }

    /**
     * The click is ignored when the adapter has no item-click listener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
