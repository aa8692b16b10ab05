/*
 * Robolectric tests for shopping from the home screen. buy taps a category in the home grid and
 * picks an item from the list dialog it opens. cart renders the stored items from DataManager next
 * to the static ActivityHome.cartPids, so one string shows whether the two agree. The tests cover
 * the drawer and grid contents, repeat picks raising a quantity, and plus, minus and remove
 * keeping store, list and total in step. They also check what a newly built ActivityHome and the
 * review dialog show.
 */
package com.welnorio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnorio.model.CartBean;
import com.welnorio.util.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Taps a category of the home grid and picks one of its products.
     */
    static void buy(ActivityHome home, int category, int product) {
        GridView gvCategory = home.findViewById(R.id.gvCategory);
        gvCategory.performItemClick(gvCategory.getAdapter().getView(category, null, gvCategory), category, category);
        // clickOnItem picks by position in the dialog's list; the assertions below show that
        // category 0 item 1 is product 102 and category 1 item 0 is product 104.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(product);
    }

    /**
     * The stored cart as "id x quantity" items, then cartPids.
     */
    static String cart(ActivityHome home) {
        StringBuilder items = new StringBuilder();
        for (CartBean cartBean : new DataManager(home).getItems()) {
            items.append(cartBean.product.getId()).append('x').append(cartBean.quantity).append(' ');
        }
        // For example, one product 102 with quantity 1 gives "102x1 pids [102]".
        return items + "pids " + ActivityHome.cartPids;
    }

    static ListView openCart(ActivityHome home) {
        // Drawer row 2 is "My Cart"; the cart list is found in the home screen's own layout, so no
        // new activity is started.
        Screens.drawer(home, 2);
        return home.findViewById(R.id.lvCart);
    }

    @Test
    public void homeShowsDrawerAndCategories() throws InterruptedException {
        ActivityHome home = Screens.home().get();
        ListView lvDrawer = home.findViewById(R.id.lvDrawer);
        assertEquals(5, lvDrawer.getAdapter().getCount());
        // Drawer row 0 hides its title view.
        assertEquals(View.GONE, Screens.row(lvDrawer, 0).findViewById(R.id.tv_tittle).getVisibility());
        assertEquals("My Cart", text(Screens.row(lvDrawer, 2), R.id.tv_tittle));
        GridView gvCategory = home.findViewById(R.id.gvCategory);
        assertEquals(4, gvCategory.getAdapter().getCount());
        // getChildAt works here only because setup has laid the grid out; cell 0 is expected to
        // show "BP Monitors" with count 3.
        View cell = gvCategory.getChildAt(0);
        assertEquals("BP Monitors 3", text(cell, R.id.tvCatName) + " " + text(cell, R.id.tvCatCount));
        // The catalogue's image (120 px) replaces the placeholder (96 px) once the loader has it.
        ImageView ivCat = cell.findViewById(R.id.ivCat);
        // Polls up to 50 times at 100 ms intervals, about 5 seconds, idling the main looper each
        // time so the loader's callback can swap the drawable.
        for (int i = 0; i < 50 && ivCat.getDrawable().getIntrinsicWidth() != 120; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(120, ivCat.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pickedProductGoesIntoCartOnceWithItsQuantity() {
        ActivityHome home = Screens.home().get();
        buy(home, 0, 1);
        assertEquals("102x1 pids [102]", cart(home));
        // A second pick of 102 raises its quantity to 2 instead of adding a line, and cartPids
        // lists 102 once.
        buy(home, 0, 1);
        buy(home, 1, 0);
        assertEquals("102x2 104x1 pids [102, 104]", cart(home));
    }

    @Test
    public void cartChangesStayAlignedAndSurviveRestart() {
        ActivityHome home = Screens.home().get();
        buy(home, 0, 0);
        buy(home, 1, 1);
        ListView lvCart = openCart(home);
        TextView tvCartTotal = home.findViewById(R.id.tvCartTotal);
        // 2898 is 101 at 1899 plus 105 at 999; one more 101 below gives 4797.
        assertEquals("Total: Rs.2898", tvCartTotal.getText().toString());

        View first = Screens.row(lvCart, 0);
        first.findViewById(R.id.tvPlus).performClick();
        assertEquals("101x2 105x1 pids [101, 105]", cart(home));
        assertEquals("Total: Rs.4797", tvCartTotal.getText().toString());
        // Two minus taps take 101 from 2 to 1 and then leave it at 1, so minus does not drop a
        // quantity below 1.
        first.findViewById(R.id.tvMinus).performClick();
        first.findViewById(R.id.tvMinus).performClick();
        assertEquals("101x1 105x1 pids [101, 105]", cart(home));
        // A freshly built row shows quantity 1, so the list's data followed the store.
        assertEquals("1", text(Screens.row(lvCart, 0), R.id.tvQuantity));

        // Remove asks for confirmation; after OK and idling, 101 is gone from store, cartPids and
        // list, leaving a total of 999.
        first.findViewById(R.id.tvRemove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("105x1 pids [105]", cart(home));
        assertEquals(1, lvCart.getAdapter().getCount());
        assertEquals("Pulse Oximeter", text(Screens.row(lvCart, 0), R.id.tvProductNameCart));
        assertEquals("Total: Rs.999", tvCartTotal.getText().toString());

        ActivityHome restarted = Screens.home().get();
        // A newly built home screen shows the same single item in both the store and cartPids.
        assertEquals("105x1 pids [105]", cart(restarted));
        assertEquals(1, openCart(restarted).getAdapter().getCount());

        // btnReview opens a dialog listing the cart with quantities and the same total.
        restarted.findViewById(R.id.btnReview).performClick();
        android.app.Dialog review = ShadowDialog.getLatestDialog();
        ListView lvCartReview = review.findViewById(R.id.lvCartReview);
        View reviewed = Screens.row(lvCartReview, 0);
        assertEquals(1, lvCartReview.getAdapter().getCount());
        assertEquals("Pulse Oximeter 1", text(reviewed, R.id.tvProductNameCart) + " " + text(reviewed, R.id.tvQuantity));
        assertEquals("Total: Rs.999", text(review.getWindow().getDecorView(), R.id.tvReviewTotal));
    }
}
