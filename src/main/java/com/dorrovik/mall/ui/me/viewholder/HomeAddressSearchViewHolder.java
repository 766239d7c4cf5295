/*
 * Row for an address search result, plus a helper that highlights a keyword. The two-argument
 * setData defers to the base class, then shows the v_line divider on every row except the one
 * where adapterPosition + 1 equals mCount. getHighLightKeyWord colours each literal occurrence of
 * a keyword inside a text.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.lanriza.kit.base.RecyclerViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeAddressSearchViewHolder extends RecyclerViewHolder<MapPoint> {

    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_area)
    public TextView tv_area;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;


    public HomeAddressSearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_address_home_search_item);
    }

    @Override
    public void setData(MapPoint model, int adapterPosition) {
        super.setData(model, adapterPosition);
        if (adapterPosition + 1 == mCount) {
            v_line.setVisibility(View.GONE);
        } else {
            v_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData(MapPoint mapPoint) {

    }

    /**
     * 匹配出所有符合条件的关键字并高亮显示
     *
     * @param color       高亮颜色值
     * @param orgTxt      需要显示的文字
     * @param matcherText 需要匹配的关键字
     * @return 处理后的SpannableString
     */
    public static SpannableString getHighLightKeyWord(int color, String orgTxt,
                                                      String matcherText) {
        // A null text gives an empty result rather than failing.
        if (orgTxt == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(orgTxt);
        // quote makes the keyword literal, so "a.b" matches only that text and not "axb"; matching
        // is case-sensitive.
        Pattern p = Pattern.compile(Pattern.quote(matcherText));
        Matcher m = p.matcher(spannableString);
        // Each find resumes after the previous match, so spans never overlap; for "Main St, Main
        // Sq" and "Main" they cover 0 to 4 and 9 to 13.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }

}
