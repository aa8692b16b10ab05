/*
 * Fills a grid of product categories; each cell shows the category's name, its count, and its
 * image loaded from a URL with a placeholder. Cells are inflated once and reused through a
 * ViewHolder kept as the cell's tag.
 */
package com.welnorio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnorio.R;
import com.welnorio.model.Product.ProductCategory;
import com.welnorio.util.DATA;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<ProductCategory> {

    Activity activity;
    List<ProductCategory> productCategories;

    public CategoryAdapter(Activity m_activity,
                           List<ProductCategory> m_productCategories) {
        // The superclass gets no list, so its item store stays empty and getCount reads
        // productCategories instead.
        super(m_activity, R.layout.gv_category_row);
        this.activity = m_activity;
        this.productCategories = m_productCategories;
    }

    static class ViewHolder {

        ImageView ivCat;
        TextView tvCatName;
        TextView tvCatCount;
    }

    @Override
    public int getCount() {
        return productCategories.size();
    }


    @Override
    public View getView(final int position, View view,
                        ViewGroup parent) {

        final ViewHolder holder;

        // A null view means nothing to recycle, so the cell is inflated once; otherwise its holder
        // comes from the plain tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.gv_category_row, null);

            holder = new ViewHolder();
            holder.ivCat = view.findViewById(R.id.ivCat);

            holder.tvCatName = view.findViewById(R.id.tvCatName);

            holder.tvCatCount = view.findViewById(R.id.tvCatCount);


            view.setTag(holder);
            view.setTag(R.id.ivCat, holder.ivCat);
            view.setTag(R.id.tvCatName, holder.tvCatName);
            view.setTag(R.id.tvCatCount, holder.tvCatCount);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvCatName.setText(productCategories.get(position).getName());
        // This is the category's own count, not the adapter's; appending an empty string turns it
        // into text, so 12 becomes "12".
        holder.tvCatCount.setText(productCategories.get(position).getCount() + "");

        String image = productCategories.get(position).getImage();
        // The image string is passed on as it is, with no null or empty check here; the
        // placeholder resource is the same one the cart rows use.
        DATA.loadImageFromURL(image, holder.ivCat, R.drawable.ic_placeholder_2);

        return view;
    }
}
