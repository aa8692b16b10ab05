/*
 * Shows cart rows read-only with the lv_cart_row_2 layout: the same product image, first category,
 * price, title and quantity as CartAdapter, bound from a caller-owned list of CartBean. Rows are
 * inflated once and reused through a ViewHolder stored as the row's tag. The minus, plus and
 * remove views are looked up and cached, but no click handlers are attached to them here, so
 * nothing in this class changes the cart.
 */
package com.welnorio.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnorio.R;
import com.welnorio.model.CartBean;
import com.welnorio.model.Product.subclass.Image;
import com.welnorio.util.DATA;
import com.welnorio.util.DataManager;

import java.util.List;

public class CartAdapter2 extends ArrayAdapter<CartBean> {

    Activity activity;
    List<CartBean> cartBeans;
    DataManager dataManager;

    public CartAdapter2(Activity activity, List<CartBean> cartBeans) {
        // The superclass gets no list, so its item store stays empty and getCount reads cartBeans
        // instead.
        super(activity, R.layout.lv_cart_row_2);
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
        // The count follows the caller's list directly, so later changes to it show after
        // notifyDataSetChanged.
        return cartBeans.size();
    }

    @Override
    public View getView(final int position, View view,
                        ViewGroup parent) {

        final ViewHolder holder;

        // A null view means nothing to recycle, so the row is inflated and its children looked up
        // once; otherwise the cached holder comes from the plain tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.lv_cart_row_2, null);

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

        // The price goes inside an HTML fragment so that only the number takes the font color;
        // Html.fromHtml turns it into styled text.
        holder.tvPriceCart.setText(Html.fromHtml("Rs.<font color='#ec1c23'>"+cartBeans.get(position).price+"</font>"));
        holder.tvProductNameCart.setText(cartBeans.get(position).product.getTitle());

        // Rewritten on every bind because a reused row still holds the previous quantity;
        // appending an empty string turns 2 into "2".
        holder.tvQuantity.setText(cartBeans.get(position).quantity + "");

        return view;
    }
}
