/*
 * Builds MainActivity and checks three things: it opens with six tabs on the takeaway page, a
 * BubbleInfo set on the view model's live data shows as a badge on the cart tab, and switching to
 * the cart tab keeps the takeaway fragment. The main looper is paused, so after each change it is
 * moved on a second to run the observers and fragment transactions.
 */
package com.dorrovik.mall;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.entity.item.BubbleInfo;
import com.dorrovik.mall.ui.CartFragment;
import com.dorrovik.mall.ui.TakeawayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnTakeawayHomeSwitchesTabsAndShowsCartBubble() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(6, main.getTabLayout().getAdapter().getItemCount());
        assertTrue(main.onTakeAwayFragment());

        main.getViewModel().getBubbleInfoLiveData().setValue(new BubbleInfo(MainActivity.TAB_CART, "3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cartTab = main.getTabLayout().getTabHolderMap().get(MainActivity.TAB_CART).itemView;
        TextView bubble = cartTab.findViewById(R.id.bubbleView);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("3", bubble.getText().toString());

        main.setMainTab(MainActivity.TAB_CART);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.getTabLayout().getCurrentFragment() instanceof CartFragment);
        // The activity still holds its takeaway fragment after the switch.
        assertTrue(main.getTakeawayFragment() instanceof TakeawayFragment);
    }
}
