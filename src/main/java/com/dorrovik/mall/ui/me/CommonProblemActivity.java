/*
 * Shows a fixed list of five common-problem entries. Each string "01" to "05" is given to
 * ProblemViewHolder through RecyclerViewAdapter, and an item decoration adds spacing. initData
 * does nothing, because the list is built entirely in initView.
 */
package com.dorrovik.mall.ui.me;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.CustomToolBarActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.viewholder.ProblemViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.Arrays;
import java.util.List;

public class CommonProblemActivity extends CustomToolBarActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public void initView() {
        setTitle(R.string.my_common_problem);
        // These strings are the only data the view holders receive; adding an entry here adds a
        // row.
        List<String> list = Arrays.asList("01", "02", "03", "04", "05");
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<ProblemViewHolder, String>(list) {
        };
        mRecyclerView.setAdapter(adapter);
        IItemDecoration itemDecoration = new IItemDecoration();
        // Configures entry 0 of the decoration with the pixel sizes of dp_20, dp_22 and dp_25.
        itemDecoration.addConfig(0, getResources().getDimensionPixelSize(R.dimen.dp_20), getResources().getDimensionPixelSize(R.dimen.dp_22), getResources().getDimensionPixelSize(R.dimen.dp_25));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_common_problem;
    }

    @Override
    public int getStatusColor() {
        return R.color.color7;
    }

    @Override
    public void initData() {

    }
}
