/*
 * Shows one area-code row in a list and lets the user pick it. The constructor inflates the row
 * layout and finds its views once. setData runs on each bind: it fills in the names and code,
 * colours the row by its checked state, and sets a click handler. A tap hands the shown code back
 * to the hosting activity as its result and closes that activity.
 */
package com.dorrovik.android.vh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.android.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.AreaCodeData;

public class SelectCountryCodeVH extends RecyclerViewHolder<AreaCodeData> {
    TextView tv_country_EN;
    TextView tv_country_name;
    TextView tv_country_code;
    TextView tv_prefix;
    LinearLayout contentLayout;
    public SelectCountryCodeVH(ViewGroup parent) {
        super(parent, R.layout.adapter_select_code_item);
        tv_country_EN = itemView.findViewById(R.id.tv_country_EN);
        tv_country_name = itemView.findViewById(R.id.tv_country_name);
        tv_country_code = itemView.findViewById(R.id.tv_country_code);
        tv_prefix = itemView.findViewById(R.id.tv_prefix);
        contentLayout = itemView.findViewById(R.id.contentLayout);
    }

    @Override
    public void setData(AreaCodeData data) {
        tv_country_EN.setText(data.getEasyName());
        tv_country_name.setText(data.getName());
        // A checked entry uses the "#FF8100" colour and any other entry uses "#111111". The code
        // and prefix below follow the same rule, so the whole row is highlighted together.
        tv_country_name.setTextColor(Color.parseColor(data.isCheck() ? "#FF8100" : "#111111"));
        tv_country_code.setText(data.getCode());
        tv_country_code.setTextColor(Color.parseColor(data.isCheck() ? "#FF8100" : "#111111"));
        tv_prefix.setTextColor(Color.parseColor(data.isCheck() ? "#FF8100" : "#111111"));
        // The listener is replaced on every bind, so a recycled holder returns the code of the row
        // it currently shows.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This assumes the item view's context is an Activity, or the cast fails. It
                // reuses the activity's launch intent as the result intent. The "countryCode"
                // extra is taken from the displayed text, so it is exactly what setData put there.
                Intent intent = ((Activity)itemView.getContext()).getIntent();
                intent.putExtra("countryCode",tv_country_code.getText().toString());
                ((Activity)itemView.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity)itemView.getContext()).finish();
            }
        });
    }
}
