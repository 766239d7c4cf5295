/*
 * Robolectric tests of the chat screen reached from the shop page, from an order detail and by
 * direct start: sending text, picking an order card from the order dialog, quick phrases, the
 * customer-service contacts dialog, and which rows open an order. Each test logs in through
 * chatLogin(), opens ChatActivity by following the intent some screen started, and reads the
 * message list by walking the decor view. The helpers find views by type or by shown text rather
 * than by id. Order and phrase data come from the backend store.
 */
package com.hyphenate.easeim.section.chat.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.ui.ContactFragment;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.SearchToolbar;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.ChatTestBase;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.activity.entity.ShopOrder;
import com.hyphenate.easeui.modules.CommonFragment;
import com.hyphenate.easeui.modules.dialog.CustomerDialogFragment;
import com.hyphenate.easeui.modules.dialog.OrderListDialog;
import com.hyphenate.easeui.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatActivityTest extends ChatTestBase {

    /**
     * Depth-first search returning the first view, in child order, that is an instance of the
     * type, subclasses included, or null if there is none. The root itself wins when it matches,
     * so callers rely on the wanted view being the first of its type in the tree.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Matches the exact localized text of a string resource, so lookups follow the current locale;
     * it fails with that text as the message when no view shows it.
     */
    private static View button(android.app.Activity activity, int text) {
        View view = textView(root(activity), activity.getString(text));
        assertNotNull(activity.getString(text), view);
        return view;
    }

    /**
     * Idles first so pending adapter updates are applied before the list is read.
     */
    private static RecyclerView messages(ChatActivity chat) {
        idle();
        return find(root(chat), RecyclerView.class);
    }

    private static View row(ChatActivity chat, int position) {
        RecyclerView list = messages(chat);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // only ask for rows on screen, here 0 or 1.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ChatActivity openChat(String peer, ShopOrder order) {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // actionStart records the intent on the host, and follow() builds ChatActivity from it, so
        // the peer and order reach the screen the way a real start passes them.
        ChatActivity.actionStart(host, peer, 1, order);
        return follow(ChatActivity.class);
    }

    private static void send(ChatActivity chat, String text) {
        find(root(chat), EditText.class).setText(text);
        // the input bar's button is the last "send" on the screen
        Button send = null;
        // The loop keeps overwriting send, so the last touchable Button with the send text is
        // used. An earlier one belongs to the order preview, which the last test clicks to send
        // the card.
        for (View v : root(chat).getTouchables()) {
            if (v instanceof Button && chat.getString(R.string.em_chat_send).equals(((Button) v).getText().toString())) {
                send = (Button) v;
            }
        }
        click(send);
    }

    @Test
    public void shopPageChatSendsTextAndOrderCardThatShowInTheMessagesTab() {
        chatLogin();
        synchronized (backend.getStore()) {
            // Copies order 5001 rather than changing it, and gives the copy its own id, order
            // number and store, so the order dialog for store 2001 is expected to list just this
            // one.
            JsonObject order = backend.getStore().find("orders", "id", "5001").deepCopy();
            order.addProperty("id", 5101);
            order.addProperty("orderSn", "TO249999");
            order.addProperty("storeId", 2001);
            order.addProperty("storeHuangXinId", "store2001");
            order.remove("createTime");
            backend.getStore().list("orders").add(order);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shopId", 2001L);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        // The shop detail loads asynchronously; the test waits for it before tapping the toolbar's
        // chat icon.
        waitFor("shop detail", () -> shop.getShop() != null);
        click(find(root(shop), SearchToolbar.class).ivShopChat);
        ChatActivity chat = follow(ChatActivity.class);

        send(chat, "Is the grill open?");
        // One item means the chat started empty, which ChatTestBase ensures before each test.
        assertEquals(1, messages(chat).getAdapter().getItemCount());
        assertNotNull(textView(row(chat, 0), "Is the grill open?"));

        click(button(chat, R.string.chat_send_order));
        waitFor("my orders", () -> ShadowDialog.getLatestDialog() instanceof OrderListDialog);
        Dialog orders = ShadowDialog.getLatestDialog();
        RecyclerView orderList = orders.findViewById(R.id.recycler_view);
        idle();
        assertEquals(1, orderList.getAdapter().getItemCount());
        click(orderList.findViewHolderForAdapterPosition(0).itemView);
        // Picking an order closes the dialog and sends its card as the second message.
        assertTrue(!orders.isShowing());
        assertEquals(2, messages(chat).getAdapter().getItemCount());
        View card = row(chat, 1);
        assertEquals("Chicken shawarma", ((TextView) card.findViewById(R.id.user_nick_name)).getText().toString());
        assertEquals("TO249999", ((TextView) card.findViewById(R.id.id)).getText().toString());

        click(card.findViewById(R.id.bubble));
        Intent detail = nextStarted();
        // The card's tap starts an intent that is resolved through the manifest, so screenOf names
        // the screen instead of the intent's component.
        assertEquals(OrderDetailActivity.class.getName(), screenOf(detail));
        assertEquals(5101L, detail.getLongExtra("orderId", -1));

        ContactFragment tab = openMessagesTab();
        RecyclerView conversations = tab.conversationListLayout.getRecyclerView();
        idle();
        View conversation = conversations.findViewHolderForAdapterPosition(0).itemView;
        // The messages tab row shows the store's chat id and sums up the card as the product name
        // in brackets.
        assertNotNull(textView(conversation, "store2001"));
        assertNotNull(textView(conversation, "[Chicken shawarma]"));
    }

    @Test
    public void orderDetailsCustomerServiceButtonSendsItsOrderAsACard() {
        chatLogin();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", 5002L);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The product name appearing shows the detail has loaded before its button is tapped.
        waitFor("order detail", () -> textView(root(detail), "Butter chicken") != null);
        // Drops starts made while opening the detail, so follow() finds the chat intent.
        forgetStarted();
        click(detail.findViewById(com.dorrovik.mall.R.id.custom_btn));
        ChatActivity chat = follow(ChatActivity.class);
        // Opening chat from an order detail sends that order as a card by itself, so it is already
        // row 0.
        View card = row(chat, 0);
        assertEquals("Butter chicken", text(card, R.id.user_nick_name));
        assertEquals("TO240002", text(card, R.id.id));
        click(card.findViewById(R.id.bubble));
        assertEquals(5002L, nextStarted().getLongExtra("orderId", -1));
    }

    @Test
    public void quickPhraseIsAddedThenSent() {
        chatLogin();
        ChatActivity chat = openChat("kefu", null);
        click(button(chat, R.string.chat_quick_phrases));
        RecyclerView phrases = root(chat).findViewById(R.id.recycle);
        // Three phrases from the backend must be listed before one is added.
        waitFor("phrases", () -> phrases.getAdapter().getItemCount() == 3);

        click(button(chat, R.string.chat_add_phrase));
        DialogFragment add = null;
        for (androidx.fragment.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonFragment) {
                // The add dialog sits in the child fragment manager of the CommonFragment under
                // tag "addsentence"; if several fragments match, the last one is used.
                add = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("addsentence");
            }
        }
        View dialog = add.getDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.tv_save));
        // Saving empty content shows a toast and adds nothing.
        assertEquals(chat.getString(R.string.pls_enter_common_terms), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_content)).setText("Ring twice please");
        click(dialog.findViewById(R.id.tv_save));
        waitFor("phrase saved", () -> phrases.getAdapter().getItemCount() == 4);
        // The new phrase is stored in the backend's "chatUserSentences" list, one entry.
        assertEquals(1, backend.getStore().list("chatUserSentences").size());
        // Row 3 must be scrolled into view, or its holder would be null.
        phrases.scrollToPosition(3);
        idle();
        View added = phrases.findViewHolderForAdapterPosition(3).itemView;
        assertNotNull(textView(added, "Ring twice please"));
        // Tapping a phrase sends it at once as the first message.
        click(added);
        assertNotNull(textView(row(chat, 0), "Ring twice please"));
    }

    @Test
    public void customerServiceShowsItsContactsToCallOrCopy() {
        chatLogin();
        ChatActivity chat = openChat("kefu", null);
        click(button(chat, R.string.chat_contacts));
        waitFor("contacts", () -> ShadowDialog.getLatestDialog() instanceof CustomerDialogFragment);
        Dialog contacts = ShadowDialog.getLatestDialog();
        assertEquals("97140000100", ((TextView) contacts.findViewById(R.id.tv_phone_one)).getText().toString());

        // The second copy button puts the second contact, with its plus sign, on the clipboard.
        click(contacts.findViewById(R.id.tv_copy_two));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+971500000101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping a phone row opens the dialer with ACTION_DIAL, which needs no call permission.
        click(contacts.findViewById(R.id.lin_phone_one));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:97140000100", dial.getDataString());
    }

    @Test
    public void orderCardFromAnOrderAndOrderTextRowsOpenTheOrderForTheShopperOnly() {
        chatLogin();
        // The "id" attribute on a received text makes its row open order 5002.
        receive("kefu", "About your order").setAttribute("id", "5002");
        // The quantity 2 shows as "x2" on the card, and 5001 is the order id the card opens.
        ShopOrder order = new ShopOrder("https://img.example.com/p/1101.png", "Chicken shawarma", "Delivered",
                "TO240001", 1700000000000L, 41f, 2, 5001, 1001);
        ChatActivity chat = openChat("kefu", order);
        assertNotNull(textView(root(chat), "Chicken shawarma"));

        // The first view showing the send text is the order preview's, so this sends the card as
        // the second message.
        click(button(chat, R.string.em_chat_send));
        assertEquals(2, messages(chat).getAdapter().getItemCount());
        View card = row(chat, 1);
        assertEquals("x2", ((TextView) card.findViewById(R.id.num)).getText().toString());

        // The click goes to the text's parent, the bubble, which handles the tap.
        click((View) textView(row(chat, 0), "About your order").getParent());
        assertEquals(5002L, nextStarted().getLongExtra("orderId", -1));
        click(card.findViewById(R.id.bubble));
        assertEquals(5001L, nextStarted().getLongExtra("orderId", -1));

        // With user type "1" neither row opens an order; forgetStarted() clears earlier starts so
        // null proves both taps started nothing.
        PreferenceUtils.getInstance().saveUserType("1");
        forgetStarted();
        click(card.findViewById(R.id.bubble));
        click((View) textView(row(chat, 0), "About your order").getParent());
        assertNull(nextStarted());
    }
}
