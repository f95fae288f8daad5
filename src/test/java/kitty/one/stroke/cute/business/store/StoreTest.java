/*
 * Checks buying in the store, which is opened by tapping the main screen's store button. Each
 * purchase taps a goods card, then the details dialog's buy button, and ends in a result dialog or
 * a toast. Afterwards the tests read the saved user's balance and lists. Tests add gold or crystal
 * before openStore, so the store opens with the new balance, while a user left untouched has 300
 * gold. The helpers openStore, card and buy are shared by all four tests.
 */
package kitty.one.stroke.cute.business.store;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kitty.one.stroke.cute.AppTestCase;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.dressup.DressUpActivity;
import kitty.one.stroke.cute.business.main.ui.MainActivity;
import kitty.one.stroke.cute.business.store.dialog.GoodsDetailsDialog;
import kitty.one.stroke.cute.business.store.dialog.StoreBuyResultDialog;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying in the store, opened from the main screen's store button. Prices: the goods of src/main/data/skdjfoweifz2.json. */
public class StoreTest extends AppTestCase {

    private static StoreActivity openStore() throws Exception {
        startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tapToOpen presses store_btn on the main screen and expects a StoreActivity to be the
        // result.
        return tapToOpen(main, R.id.store_btn, StoreActivity.class);
    }

    private static StoreGoodsView card(StoreActivity store, String goodsId) {
        RecyclerView grid = store.findViewById(R.id.recycler_view);
        // Only the grid's current children are searched, so goods whose cards are not laid out end
        // in the AssertionError below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            StoreGoodsView card = grid.getChildAt(i).findViewById(R.id.goodsView);
            if (card.getGoods().getId().equals(goodsId)) {
                return card;
            }
        }
        throw new AssertionError(goodsId + " is not in the store");
    }

    /** Taps the goods' card, then the details dialog's buy button; returns the dialog shown last. */
    private static Dialog buy(StoreActivity store, String goodsId) {
        press(card(store, goodsId));
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof GoodsDetailsDialog);
        press(details.findViewById(R.id.buy_btn));
        assertFalse(details.isShowing());
        // When a purchase fails no new dialog appears, so the latest dialog is still the details
        // dialog; notEnoughMoney detects failure this way.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyWithGold() throws Exception {
        // 300 starting gold plus 2700 makes exactly the 3000 that the dog costs, so gold ends at
        // 0.
        LoginUserManager.getInstance().incrementGold(2700);
        StoreActivity store = openStore();

        Dialog result = buy(store, "goods_pet_dog");

        User user = savedUser();
        assertEquals(0, user.getGold());
        assertEquals(2, user.getPetList().size());
        // The user already owns one pet, so the bought dog, under its pet id p_dog, is the second
        // entry.
        assertEquals("p_dog", user.getPetList().get(1).getId());
        assertTrue(result instanceof StoreBuyResultDialog && result.isShowing());
        // have_tv on the card marks the goods as owned.
        assertEquals(View.VISIBLE, card(store, "goods_pet_dog").findViewById(R.id.have_tv).getVisibility());
        // the result's button goes on to dress up
        press(result.findViewById(R.id.buy_btn));
        // The result's buy button closes the store and opens DressUpActivity.
        assertTrue(store.isFinishing());
        assertEquals(DressUpActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyWithCrystal() throws Exception {
        // Worked numbers: 40 crystal minus 30 for the theme leaves 10. The converter item then
        // takes those 10 and raises gold from 300 to 5300, so it adds 5000.
        LoginUserManager.getInstance().incrementCrystal(40);
        StoreActivity store = openStore();

        Dialog result = buy(store, "s_seabed");
        assertTrue(result instanceof StoreBuyResultDialog && result.isShowing());
        // A theme's result dialog keeps its buy button, while an item's hides it (GONE), as
        // checked below.
        assertEquals(View.VISIBLE, result.findViewById(R.id.buy_btn).getVisibility());
        press(result.findViewById(R.id.cancel_btn));
        // crystal to gold: an item, whose result only closes
        result = buy(store, "goods_item_c2g");
        assertTrue(result instanceof StoreBuyResultDialog && result.isShowing());
        assertEquals(View.GONE, result.findViewById(R.id.buy_btn).getVisibility());

        User user = savedUser();
        assertEquals(0, user.getCrystal());
        assertEquals(5300, user.getGold());
        assertEquals("s_seabed", user.getThemeList().get(1).getId());
    }

    @Test
    public void leavingBeforeTheBackgroundArrives() throws Exception {
        // Clearing Glide's memory cache makes the store decode its background again instead of
        // taking it from memory, so the answer comes later on Glide's threads.
        Glide.get(RuntimeEnvironment.getApplication()).clearMemory();
        // The store is created and destroyed at once, before the background can arrive.
        Robolectric.buildActivity(StoreActivity.class).setup().pause().stop().destroy();
        // the background is decoded on Glide's threads; its answer finds the store gone
        Thread.sleep(1000);
        // The sleep lets the decode finish, and idle delivers its answer on the main looper. The
        // test passes only if handling that answer for a destroyed store throws nothing.
        idle(100);
    }

    @Test
    public void notEnoughMoney() throws Exception {
        StoreActivity store = openStore();

        // 300 gold for a 3000-gold pet, no crystal for a 30-crystal theme
        for (String goodsId : new String[]{"goods_pet_dog", "s_seabed"}) {
            // Toasts are counted before each try, so exactly one new toast is expected per failed
            // purchase.
            int toasts = ShadowToast.shownToastCount();
            assertTrue(buy(store, goodsId) instanceof GoodsDetailsDialog);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(store.getString(R.string.goods_buy_lost), ShadowToast.getTextOfLatestToast());
            // price_tv stays visible because the goods were not marked as owned.
            assertEquals(View.VISIBLE, card(store, goodsId).findViewById(R.id.price_tv).getVisibility());
        }
        User user = savedUser();
        assertEquals(300, user.getGold());
        assertEquals(1, user.getPetList().size());
        assertEquals(1, user.getThemeList().size());
    }
}
