/*
 * Shows the shopping cart as rows and lets each row change its quantity or be removed. Rows are
 * inflated once and reused through a ViewHolder kept as the row's tag. Each bind draws the first
 * product image, the first category, the price, the title and the quantity. Every change goes to
 * three places in order: the DataManager store, the in-memory cartBeans list, then the screen
 * through notifyDataSetChanged; after that, FragmentCart.updateTotal recomputes the total from the
 * list. Removal also drops the same index from ActivityHome.cartPids, so the store, cartBeans and
 * cartPids must keep the same item order.
 */
package com.welnorio.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnorio.ActivityHome;
import com.welnorio.R;
import com.welnorio.fragment.FragmentCart;
import com.welnorio.model.CartBean;
import com.welnorio.model.Product.subclass.Image;
import com.welnorio.util.DATA;
import com.welnorio.util.DataManager;

import java.util.List;

public class CartAdapter extends ArrayAdapter<CartBean> {

    Activity activity;
    List<CartBean> cartBeans;
    /**
     * Created once per adapter from the activity; its edit and delete calls receive list
     * positions.
     */
    DataManager dataManager;

    public CartAdapter(Activity activity, List<CartBean> cartBeans) {
        // The superclass gets no list, so its item store stays empty and getCount reads cartBeans
        // instead.
        super(activity, R.layout.lv_cart_row);
        this.activity = activity;
        this.cartBeans = cartBeans;

        dataManager = new DataManager(activity);
    }

    static class ViewHolder {

        ImageView ivProductCart;

        TextView tvCategCart;
        TextView tvPriceCart;
        TextView tvProductNameCart;

        TextView tvMinus;
        TextView tvPlus;
        TextView tvQuantity;
        TextView tvRemove;

    }

    @Override
    public int getCount() {
        return cartBeans.size();
    }

    @Override
    public View getView(final int position, View view,
                        ViewGroup parent) {

        final ViewHolder holder;

        // A null view means nothing to recycle, so the row is inflated and its children looked up
        // once; otherwise the cached holder is taken from the plain tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.lv_cart_row, null);

            holder = new ViewHolder();
            holder.ivProductCart = view
                    .findViewById(R.id.ivProductCart);

            holder.tvCategCart = view
                    .findViewById(R.id.tvCategCart);

            holder.tvPriceCart = view
                    .findViewById(R.id.tvPriceCart);


            holder.tvProductNameCart = view
                    .findViewById(R.id.tvProductNameCart);


            holder.tvMinus = view
                    .findViewById(R.id.tvMinus);

            holder.tvPlus = view
                    .findViewById(R.id.tvPlus);


            holder.tvQuantity = view
                    .findViewById(R.id.tvQuantity);

            holder.tvRemove= view
                    .findViewById(R.id.tvRemove);




            // Only the plain tag is read back here; the keyed tags also keep each child reachable
            // by its own id.
            view.setTag(holder);
            view.setTag(R.id.ivProductCart, holder.ivProductCart);
            view.setTag(R.id.tvCategCart, holder.tvCategCart);
            view.setTag(R.id.tvPriceCart, holder.tvPriceCart);
            view.setTag(R.id.tvProductNameCart, holder.tvProductNameCart);

            view.setTag(R.id.tvMinus, holder.tvMinus);
            view.setTag(R.id.tvPlus, holder.tvPlus);
            view.setTag(R.id.tvQuantity, holder.tvQuantity);
            view.setTag(R.id.tvRemove, holder.tvRemove);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A missing or empty image list shows the placeholder. A failed load leaves the placeholder.
        try{
            List<Image> images = cartBeans.get(position).product.getImages();
            if(null!=images && !images.isEmpty()){
                DATA.loadImageFromURL(images.get(0).getSrc(), holder.ivProductCart, R.drawable.ic_placeholder_2);
            }else{
                DATA.loadImageFromURL(null, holder.ivProductCart, R.drawable.ic_placeholder_2);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Only the first category is shown. A missing or empty category list is caught and the text
        // is cleared.
        try{
            holder.tvCategCart.setText(cartBeans.get(position).product.getCategories().get(0));
        }catch(Exception e){
            holder.tvCategCart.setText("");
            e.printStackTrace();
        }

        // The price is wrapped in an HTML fragment so that only the number gets the font color;
        // Html.fromHtml turns it into styled text.
        holder.tvPriceCart.setText(Html.fromHtml("Rs.<font color='#ec1c23'>"+cartBeans.get(position).price+"</font>"));
        holder.tvProductNameCart.setText(cartBeans.get(position).product.getTitle());

        // The quantity is rewritten on every bind, since a reused row still holds the old text;
        // appending an empty string turns 3 into "3".
        holder.tvQuantity.setText(cartBeans.get(position).quantity + "");

        // A fresh listener is made on each bind and captures this row's position, so a recycled
        // row acts on the item it now shows.
        View.OnClickListener clickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                switch (v.getId()){
                    case R.id.tvRemove:
                        new AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
                                .setTitle("Confirm")
                                .setMessage("Are you sure? Do you want to remove the product from your shopping cart ?")
                                .setPositiveButton("Yes Remove", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removing the same index from the store, the list and
                                        // cartPids keeps the three aligned. notifyDataSetChanged
                                        // then rebinds every row, which gives each listener its
                                        // new position; for example, after removing index 1 of 3,
                                        // the old index 2 becomes 1.
                                        dataManager.deleteItem(position);
                                        cartBeans.remove(position);
                                        ActivityHome.cartPids.remove(position);
                                        notifyDataSetChanged();

                                        // updateTotal reads cartBeans, so it runs only after the
                                        // list holds the change.
                                        FragmentCart.updateTotal(cartBeans);
                                    }
                                })
                                .setNegativeButton("Not Now", null).create().show();
                        break;

                    case R.id.tvMinus:

                        // The quantity stops at 1, so a tap at 1 changes nothing and leaves
                        // removal to the remove action. For example, 3 becomes 2, and 2 is written
                        // through editItem before the list is updated.
                        int quantity = cartBeans.get(position).quantity;
                        if(quantity>1){
                            quantity = quantity-1;
                            dataManager.editItem(position,quantity);
                            cartBeans.get(position).quantity = quantity;
                            notifyDataSetChanged();
                            FragmentCart.updateTotal(cartBeans);
                        }

                        break;

                    case R.id.tvPlus:

                        // Each tap adds one; for example, 4 becomes 5, which is written to the
                        // store first and then to the list.
                        int newQuantity = cartBeans.get(position).quantity + 1;
                        dataManager.editItem(position,newQuantity);
                        cartBeans.get(position).quantity = newQuantity;
                        notifyDataSetChanged();
                        FragmentCart.updateTotal(cartBeans);

                        break;
                }
            }
        };

        // All three controls share one listener, which tells them apart by view id.
        holder.tvMinus.setOnClickListener(clickListener);
        holder.tvPlus.setOnClickListener(clickListener);
        holder.tvRemove.setOnClickListener(clickListener);

        return view;
    }
}
