/*
 * Binds one comment row on a group-buy details screen: a follow-up comment line with a coloured
 * prefix and a horizontal strip of comment images. The text and the three image URLs are fixed in
 * the code. Tapping any image opens a full-screen preview of the whole list, starting at that
 * image.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.viewholder.PicViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.widget.HRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyDetailsEvalutionViewHolder extends RecyclerViewHolder<Goods> {

    @BindView(R.id.tv_addition)
    TextView tv_addition;
    @BindView(R.id.rv_commentImg)
    HRecyclerView rv_commentImg;

    public GroupBuyDetailsEvalutionViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_group_buy_comment);
    }

    @Override
    public void setData(Goods goods) {
        // Html.fromHtml turns the font tag into a colour span, so only the text inside that tag is
        // coloured.
        Spanned htmlText = Html.fromHtml("<font color='#FA4C41'> 追评：</font>回味了一整个晚上，感觉没有错，菜里肯定是放了童子尿了");
        tv_addition.setText(htmlText);

        // 固定的示例图片
        List<String> images = new ArrayList<>();
        images.add("http://cdn.example/picture/product/2021/12/5ec5b88ab3b44d0098c8513045604ebd.jpg");
        images.add("http://cdn.example/picture/product/2021/12/5ec5b88ab3b44d0098c8513045604ebd.jpg");
        images.add("http://cdn.example/picture/product/2021/12/5ec5b88ab3b44d0098c8513045604ebd.jpg");
        // The click handler is set in onViewAttachedToWindow, so each holder gets a fresh one
        // whenever it is attached, including after recycling.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<PicViewHolder, String>(images) {
            @Override
            public void onViewAttachedToWindow(PicViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                holder.setOnItemOnclick(new PicViewHolder.onItemOnclick() {
                    @Override
                    public void onClick(int position) {
                        // The preview gets the same images list the adapter shows, so the tapped
                        // position points at the same URL in both; tapping the second picture
                        // starts at index 1.
                        ImagePreview.getInstance()
                                // 上下文
                                .setContext(GroupBuyDetailsEvalutionViewHolder.this.itemView.getContext())

                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)

                                // 设置图片url数据
                                .setImageList(images)

                                // 启动
                                .start();
                    }
                });
            }
        };

        rv_commentImg.setAdapter(adapter);
    }
}
