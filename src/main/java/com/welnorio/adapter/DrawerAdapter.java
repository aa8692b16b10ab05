/*
 * Builds the rows of a navigation drawer, each with an icon and a title taken from a
 * DrawerItemBean. The first row shows only its icon, because its title is hidden. Rows are reused
 * through a ViewHolder kept as the row's tag.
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
import com.welnorio.model.fe.DrawerItemBean;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter<DrawerItemBean> {

    Activity activity;
    ArrayList<DrawerItemBean> itemBeans;

    public DrawerAdapter(Activity m_activity,
                         ArrayList<DrawerItemBean> itemBeans) {
        // The superclass gets no list, so its item store stays empty and getCount reads itemBeans
        // instead.
        super(m_activity, R.layout.lv_drawer_row);
        this.activity = m_activity;
        this.itemBeans = itemBeans;
    }

    static class ViewHolder {
        TextView tv_tittle;
        ImageView iv_icon;
    }

    @Override
    public int getCount() {
        return itemBeans.size();
    }


    @Override
    public View getView(final int position, View view,
                        ViewGroup parent) {

        final ViewHolder holder;

        // A null view means nothing to recycle, so the row is inflated once; otherwise its holder
        // comes from the plain tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.lv_drawer_row, null);

            holder = new ViewHolder();
            holder.tv_tittle = view.findViewById(R.id.tv_tittle);

            holder.iv_icon = view.findViewById(R.id.iv_icon);



            view.setTag(holder);
            view.setTag(R.id.tv_tittle, holder.tv_tittle);
            view.setTag(R.id.iv_icon, holder.iv_icon);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set visibility, because a recycled row that last showed position 0 would
        // otherwise keep its title hidden.
        if (position == 0){
            holder.tv_tittle.setVisibility(View.GONE);
        }else{
            holder.tv_tittle.setVisibility(View.VISIBLE);
        }

        holder.tv_tittle.setText(itemBeans.get(position).getItemName());
        holder.iv_icon.setImageResource(itemBeans.get(position).getIconId());

        // The name and icon id are also stored as tags on the child views, so code that receives
        // one of these views can read them back without the list.
        holder.tv_tittle.setTag(itemBeans.get(position).getItemName());
        holder.iv_icon.setTag(itemBeans.get(position).getIconId());

        return view;
    }
}
