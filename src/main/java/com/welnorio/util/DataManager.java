/*
 * Stores the cart as one JSON array under a single SharedPreferences key. Each change reads the
 * whole list, changes it and writes it back, so callers address items by position; an empty or
 * never-written store reads as an empty list.
 */
package com.welnorio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnorio.model.CartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cart in SharedPreferences as JSON, item by item in the order of ActivityHome.cartPids.
 */
public class DataManager {

    private static final String KEY_CART = "cart";

    SharedPreferences preferences;
    Gson gson = new Gson();

    public DataManager(Context context) {
        preferences = context.getSharedPreferences("cart_data", Context.MODE_PRIVATE);
    }

    public ArrayList<CartBean> getItems() {
        String json = preferences.getString(KEY_CART, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<CartBean>>() {
        }.getType());
    }

    private void saveItems(List<CartBean> cartBeans) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getItems already sees the change.
        preferences.edit().putString(KEY_CART, gson.toJson(cartBeans)).apply();
    }

    public void addItem(CartBean cartBean) {
        List<CartBean> cartBeans = getItems();
        cartBeans.add(cartBean);
        saveItems(cartBeans);
    }

    public void editItem(int position, int quantity) {
        List<CartBean> cartBeans = getItems();
        cartBeans.get(position).quantity = quantity;
        saveItems(cartBeans);
    }

    public void deleteItem(int position) {
        List<CartBean> cartBeans = getItems();
        // Later items shift down one position.
        cartBeans.remove(position);
        saveItems(cartBeans);
    }
}
