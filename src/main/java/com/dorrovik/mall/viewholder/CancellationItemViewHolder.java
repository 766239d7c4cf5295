/*
 * Shows one cancellation reason with a check box and a divider, and makes the list single-choice.
 * A click marks only the clicked reason as selected in the adapter's shared data list. It then
 * refreshes the whole adapter and reports the position to an optional BoxOnClick callback.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.ReasonEntity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;

import java.util.List;

public class CancellationItemViewHolder extends RecyclerViewHolder<ReasonEntity> {

    @BindView(R.id.iv_box)
    ImageView iv_box;
   @BindView(R.id.tv_reason)
    TextView tv_resaon;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.view)
    View view;
    private  List<ReasonEntity> list;

    public BoxOnClick getBoxOnClick() {
        return boxOnClick;
    }

    public void setBoxOnClick(BoxOnClick boxOnClick) {
        this.boxOnClick = boxOnClick;
    }

    private BoxOnClick boxOnClick;
    public CancellationItemViewHolder(ViewGroup container) {
        super(container, R.layout.adapter_cancellation_item);
    }

    @Override
    public void setData(ReasonEntity reasonEntity, int position) {
        super.setData(reasonEntity, position);
         // Keeps a reference to the adapter's own list. This assumes the binding adapter is a
         // RecyclerViewAdapter, and selection changes write straight into it.
         list=((RecyclerViewAdapter) getBindingAdapter()).getDatas();
        // Single choice: select the clicked reason and clear all others
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. For example, clicking position 2 of
                // four sets true at index 2 and false at indices 0, 1 and 3.
                for (int i=0;i<list.size();i++){
                    if (i==position){
                        list.get(i).setSelect(true);
                    }else {
                        list.get(i).setSelect(false);
                    }
                }
                // A full refresh rebinds every row, so each check box redraws from its entity's
                // select flag.
                getBindingAdapter().notifyDataSetChanged();
                // The callback is optional and is called only after the list and the views are
                // updated.
                if (boxOnClick!=null){
                    boxOnClick.onclick(position);
                }

            }
        });

        // Hide the divider below the last item
        if(position+1 == ((RecyclerViewAdapter) getBindingAdapter()).getDatas().size()){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(ReasonEntity reasonEntity) {
        // The check box's selected state follows the entity's select flag, which the click handler
        // sets.
        iv_box.setSelected(reasonEntity.isSelect());
        tv_resaon.setText(reasonEntity.getReason());
    }

    public interface BoxOnClick{
        void onclick(int position);
    }
}
