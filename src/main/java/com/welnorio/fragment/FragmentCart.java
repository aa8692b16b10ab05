/*
 * Shows the cart items stored by DataManager in a list with CartAdapter and their total below it;
 * the review button opens a dialog listing the same items with CartAdapter2 and the same total.
 * The items are read once when the view is created. tvCartTotal is static, so updateTotal writes
 * to the total view of the most recently created cart view.
 */
package com.welnorio.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnorio.R;
import com.welnorio.adapter.CartAdapter;
import com.welnorio.adapter.CartAdapter2;
import com.welnorio.model.CartBean;
import com.welnorio.util.DataManager;

import java.util.List;

/**
 * The shopping cart: the stored items with plus, minus and remove, the total, and a read-only
 * review of the same items.
 */
public class FragmentCart extends Fragment {

    static TextView tvCartTotal;
    List<CartBean> cartBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);

        // This list object feeds both the cart adapter and the review dialog.
        cartBeans = new DataManager(requireActivity()).getItems();
        ListView lvCart = view.findViewById(R.id.lvCart);
        lvCart.setAdapter(new CartAdapter(requireActivity(), cartBeans));
        tvCartTotal = view.findViewById(R.id.tvCartTotal);
        updateTotal(cartBeans);

        Button btnReview = view.findViewById(R.id.btnReview);
        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReview();
            }
        });
        return view;
    }

    /**
     * The sum of price times quantity, in the adapters' "Rs." form.
     */
    static CharSequence totalText(List<CartBean> cartBeans) {
        // An int sum: prices 250 and 100 with quantities 2 and 1 give 450; an empty cart gives 0.
        int total = 0;
        for (CartBean cartBean : cartBeans) {
            total += cartBean.price * cartBean.quantity;
        }
        // The font tag colours only the amount red; the text renders as "Total: Rs.450".
        return Html.fromHtml("Total: Rs.<font color='#ec1c23'>" + total + "</font>");
    }

    public static void updateTotal(List<CartBean> cartBeans) {
        // Needs a cart view to have been created first, as tvCartTotal is set only in
        // onCreateView.
        tvCartTotal.setText(totalText(cartBeans));
    }

    private void showReview() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setTitle("Review your order");
        dialog.setContentView(R.layout.dialog_cart_review);
        ListView lvCartReview = dialog.findViewById(R.id.lvCartReview);
        lvCartReview.setAdapter(new CartAdapter2(requireActivity(), cartBeans));
        TextView tvReviewTotal = dialog.findViewById(R.id.tvReviewTotal);
        tvReviewTotal.setText(totalText(cartBeans));
        dialog.show();
    }
}
