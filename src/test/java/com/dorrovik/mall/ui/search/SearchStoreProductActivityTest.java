/*
 * Robolectric tests drive the takeaway search screen through its UI: `open` starts it from a
 * launched `MainActivity` with type 0, and `search` types a keyword and fires the keyboard's
 * search action. The list is read back through `names`, which renders the adapter's rows as one
 * bracketed string so a whole order can be compared at once. Result checks go through `waitFor`,
 * while state set at once by the screen, such as the trimmed field text or the saved history, is
 * asserted directly. The tab views, the sort label and `pickSort` switch between product and shop
 * results and change their order.
 */
package com.dorrovik.mall.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.ui.SearchStoreProductActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.SearchResultView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.MmkvUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp tall screen leaves room for every result and sort row to be laid out, so
 * `findViewHolderForAdapterPosition` finds the rows the tests click.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class SearchStoreProductActivityTest extends AppTestBase {

    /** Names of the rows the result list holds, in order. */
    static String names(SearchResultView view) {
        // Turns the adapter's items into their names: a `SearchStoreEntity` gives the shop name,
        // and any other item is cast to `SearchProductEntity`. With no adapter yet, the result is
        // "[]".
        RecyclerView list = view.getResultView();
        List<String> out = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                Object item = ((RecyclerViewAdapter) list.getAdapter()).getData(i);
                out.add(item instanceof SearchStoreEntity ? ((SearchStoreEntity) item).getName() : ((SearchProductEntity) item).getName());
            }
        }
        // `List.toString` joins the names as "[Margherita Pizza, Pepperoni Pizza]", the form the
        // tests compare against.
        return out.toString();
    }

    static SearchStoreProductActivity open() {
        // The takeaway home's search bar (TakeawayFragment) opens type 0.
        SearchStoreProductActivity.start(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        // `getNextStartedActivity` takes the intent that `start` recorded on the shadow
        // application, so the screen is built with the extras `start` put in, here type 0.
        return Robolectric.buildActivity(SearchStoreProductActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    static void search(SearchStoreProductActivity activity, String keyword) {
        EditText edit = activity.findViewById(R.id.textView5);
        edit.setText(keyword);
        // Setting the text alone runs no search; the IME search action reaches the field's editor
        // action handling as a keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Runs the queued main-looper work after the click, so any screen change the click posts has
     * happened before the next step reads it.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Picks a row of the sort panel that the right label opened. */
    static void pickSort(SearchResultView result, int position) {
        ViewGroup panel = result.findViewById(R.id.fiterdetail);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The sort choices are the panel's last child; the assertion above fails first if the
        // right label did not open the panel.
        RecyclerView sorts = (RecyclerView) panel.getChildAt(panel.getChildCount() - 1);
        // The row at `position` must be laid out, or `findViewHolderForAdapterPosition` returns
        // null and the click throws.
        click(sorts.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void keywordFindsProductsThenShopsSortedBothWaysAndIsKeptInHistory() {
        SearchStoreProductActivity activity = open();
        SearchResultView result = activity.findViewById(R.id.searc_result_filter);
        search(activity, "pizza");
        waitFor("products", () -> names(result).equals("[Margherita Pizza, Pepperoni Pizza]"));
        // The keyword lands in the takeaway history stored through `MmkvUtil` as soon as the
        // search is run, so it is checked without waiting.
        assertTrue(((List<?>) MmkvUtil.getSerializable("search_takeaway_history_keyword")).contains("pizza"));


        // Switching to the shop tab runs the same keyword against shops, and the list is replaced
        // by shop entities.
        click(activity.findViewById(R.id.tv_shop));
        waitFor("shops", () -> names(result).equals("[Pizza Corner, Pizza Palace]"));
        click(result.getTopOptionsView().getRightLabel());
        // Row 1 of the sort panel orders shops by score, which reverses the default order of the
        // two shops.
        pickSort(result, 1);
        waitFor("shops by score", () -> names(result).equals("[Pizza Palace, Pizza Corner]"));

        click(activity.findViewById(R.id.tv_product));
        // On the product tab, the right label toggles the price order instead of opening the
        // panel: the first tap sorts ascending and the second tap descending.
        click(result.getTopOptionsView().getRightLabel());
        waitFor("price ascending", () -> names(result).equals("[Pepperoni Pizza, Margherita Pizza]"));
        click(result.getTopOptionsView().getRightLabel());
        waitFor("price descending", () -> names(result).equals("[Margherita Pizza, Pepperoni Pizza]"));

        // a found shop takes orders: its row opens the shop
        click(activity.findViewById(R.id.tv_shop));
        // Only the prefix is checked, because this test does not fix the shop order after the
        // earlier sort change.
        waitFor("shops again", () -> names(result).startsWith("[Pizza"));
        click(result.getResultView().findViewHolderForAdapterPosition(0).itemView);
        android.content.Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
    }

    @Test
    public void twoWordKeywordKeepsItsSpaceAndLosesLeadingBlanks() {
        SearchStoreProductActivity activity = open();
        SearchResultView result = activity.findViewById(R.id.searc_result_filter);
        // The leading blanks are dropped and the inner space is kept, and the field itself is
        // rewritten to the trimmed keyword.
        search(activity, "  pepperoni pizza");
        assertEquals("pepperoni pizza", ((EditText) activity.findViewById(R.id.textView5)).getText().toString());
        waitFor("the dish of both words", () -> names(result).equals("[Pepperoni Pizza]"));
    }

    @Test
    public void unknownKeywordShowsTheEmptyState() {
        SearchStoreProductActivity activity = open();
        SearchResultView result = activity.findViewById(R.id.searc_result_filter);
        // The shop tab is picked before searching, so the empty state shows the merchant message
        // rather than the product one.
        click(activity.findViewById(R.id.tv_shop));
        search(activity, "sushi");
        waitFor("empty state", () -> result.findViewById(R.id.noreust).getVisibility() == View.VISIBLE);
        assertEquals("[]", names(result));
        assertEquals(activity.getString(R.string.search_merchant), ((TextView) result.findViewById(R.id.tv_no_data)).getText().toString());
    }
}
