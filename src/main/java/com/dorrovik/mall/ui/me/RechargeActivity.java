/*
 * Lets the user pick a recharge amount and shows what will arrive and what it costs. initData
 * fills a list with preset amounts plus one custom entry, and selecting an entry reveals the
 * bottom bar. initView adds a text watcher, so a typed custom amount keeps the arrival text, the
 * price view and the pay button in step. Both rely on RechargeActivity_ViewBinding having set the
 * view fields first. Both write the same three views, so whichever ran last decides what is shown.
 */
package com.dorrovik.mall.ui.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.viewholder.AmountViewHolder;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.widget.IItemDecoration;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class RechargeActivity extends CustomToolBarActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_arrive)
    TextView mTvArrive;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.priceView)
    PriceView mPriceView;
    @BindView(R.id.bottomLayout)
    ConstraintLayout mLayoutBottom;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @Override
    public void initView() {
        setTitle(R.string.recharge);
        setToolBarBackgound(getStatusColor());
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {

        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For a typed "50", the arrival text becomes 50 followed by the currency unit and
                // the price becomes 50; clearing the field resets both to 0.
                if (s.length() > 0) {
                    mTvArrive.setText(s + CurrencyUnitUtil.getUnit());
                    mPriceView.setPrice(Integer.parseInt(s.toString()));
                } else {
                    mTvArrive.setText("0" + CurrencyUnitUtil.getUnit());
                    mPriceView.setPrice(0.0);
                }
                // compareTo returns 1 only when the price is above zero, so a typed 0 or an empty
                // field leaves the pay button disabled.
                mBtnPay.setEnabled(mPriceView.getPrice().compareTo(BigDecimal.ZERO) == 1);
            }
        });
    }

    @Override
    public void initData() {
        // an amount of 0 stands for a custom amount typed by the user
        List<Integer> data = Arrays.asList(30, 50, 100, 300, 500, 0);
        RecyclerViewAdapter<AmountViewHolder, Integer> adapter = new RecyclerViewAdapter<AmountViewHolder, Integer>(data) {
            @Override
            public void onBindViewHolder(AmountViewHolder vh, int position) {
                super.onBindViewHolder(vh, position);
                vh.setOnSelectedListener(() -> {
                    // The bottom bar stays hidden until the first selection and is never hidden
                    // again here.
                    if (mLayoutBottom.getVisibility() == View.GONE) {
                        mLayoutBottom.setVisibility(View.VISIBLE);
                    }
                    if (vh.getItemData() == 0) {
                        mEditText.setVisibility(View.VISIBLE);
                        mEditText.requestFocus();
                        // Clearing the text also runs the watcher's afterTextChanged, which writes
                        // the same zero values as the lines below.
                        mEditText.setText("");
                        mTvArrive.setText("0" + CurrencyUnitUtil.getUnit());
                        mPriceView.setPrice(0.0);
                        mBtnPay.setEnabled(false);
                    } else {
                        // Every preset amount is positive, so the pay button can be enabled
                        // directly, and hiding the edit field stops typed text from overriding the
                        // chosen amount.
                        mEditText.setVisibility(View.GONE);
                        mTvArrive.setText(vh.getItemData() + CurrencyUnitUtil.getUnit());
                        mPriceView.setPrice(vh.getItemData());
                        mBtnPay.setEnabled(true);
                    }
                });

            }
        };
        mRecyclerView.setAdapter(adapter);
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_20));
        mRecyclerView.addItemDecoration(iItemDecoration);
        tv_unit.setText(CurrencyUnitUtil.getUnit());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_recharge;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Reached through the debouncing listener that RechargeActivity_ViewBinding attaches to the
     * pay button.
     */
    @OnClick(R.id.btn_pay)
    void onClick(View view) {
        view.getId();
    }


}
