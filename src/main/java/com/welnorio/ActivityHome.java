/*
 * Builds the shop's home screen: a grid of product categories read from the bundled catalogue
 * JSON, and a navigation drawer that swaps between the grid, the cart fragment and the
 * blood-pressure screens. Tapping a category lists its products in a dialog, and picking one adds
 * it to the cart stored by DataManager. cartPids mirrors the stored cart item by item, so a
 * product's position in cartPids is its position in DataManager's list; onCreate rebuilds it from
 * storage and addToCart keeps both in step.
 */
package com.welnorio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welnorio.adapter.CategoryAdapter;
import com.welnorio.adapter.DrawerAdapter;
import com.welnorio.fragment.FragmentCart;
import com.welnorio.model.CartBean;
import com.welnorio.model.Product.Product;
import com.welnorio.model.Product.ProductCategory;
import com.welnorio.model.fe.DrawerItemBean;
import com.welnorio.util.DataManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the product categories, and a drawer that opens the categories, the cart, the
 * blood-pressure readings and the reminders.
 */
public class ActivityHome extends BaseActivity {

    /**
     * Product ids in the cart, index for index with DataManager's items.
     */
    public static ArrayList<Integer> cartPids = new ArrayList<>();

    DrawerLayout drawerLayout;
    ListView lvDrawer;
    GridView gvCategory;
    DataManager dataManager;
    List<ProductCategory> productCategories;
    List<Product> products;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        drawerLayout = findViewById(R.id.drawerLayout);
        lvDrawer = findViewById(R.id.lvDrawer);
        gvCategory = findViewById(R.id.gvCategory);

        dataManager = new DataManager(activity);
        // Rebuilt from storage on each creation so its indexes line up with the stored items; for
        // stored products 7 then 3 it becomes [7, 3].
        cartPids = new ArrayList<>();
        for (CartBean cartBean : dataManager.getItems()) {
            cartPids.add(cartBean.product.getId());
        }

        // Row 0 is the header; its title is hidden by the adapter.
        ArrayList<DrawerItemBean> itemBeans = new ArrayList<>();
        itemBeans.add(new DrawerItemBean("Welnorio", R.drawable.ic_drawer_header));
        itemBeans.add(new DrawerItemBean("Categories", R.drawable.ic_drawer_categories));
        itemBeans.add(new DrawerItemBean("My Cart", R.drawable.ic_drawer_cart));
        itemBeans.add(new DrawerItemBean("BP Readings", R.drawable.ic_drawer_bp));
        itemBeans.add(new DrawerItemBean("BP Reminders", R.drawable.ic_drawer_reminder));
        lvDrawer.setAdapter(new DrawerAdapter(activity, itemBeans));
        lvDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Position 0 is the header and has no case, so tapping it only closes the drawer.
                switch (position) {
                    case 1:
                        showCategories();
                        break;
                    case 2:
                        // The cart fragment fills layFragment while the grid is hidden;
                        // showCategories undoes both.
                        gvCategory.setVisibility(View.GONE);
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.layFragment, new FragmentCart()).commitNow();
                        break;
                    case 3:
                        startActivity(new Intent(activity, ActivityViewBP.class));
                        break;
                    case 4:
                        startActivity(new Intent(activity, ActivityReminder.class));
                        break;
                }
            }
        });

        // Must run before the adapter is built, since it sets productCategories.
        loadCatalogue();
        gvCategory.setAdapter(new CategoryAdapter(activity, productCategories));
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                askProduct(productCategories.get(position));
            }
        });
    }

    private void loadCatalogue() {
        Gson gson = new Gson();
        // The asset holds one object with a "categories" array and a "products" array; Gson fills
        // each class's fields by name. Try-with-resources closes the reader even on failure.
        try (Reader reader = new InputStreamReader(getAssets().open("catalogue.json"), "UTF-8")) {
            JsonObject catalogue = gson.fromJson(reader, JsonObject.class);
            productCategories = gson.fromJson(catalogue.get("categories"),
                    new TypeToken<List<ProductCategory>>() {
                    }.getType());
            products = gson.fromJson(catalogue.get("products"), new TypeToken<List<Product>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable catalogue ends onCreate with this exception, since the grid
            // and dialogs cannot work without it.
            throw new IllegalStateException("The catalogue cannot be read", e);
        }
    }

    private void showCategories() {
        // Removes whichever fragment the cart item placed, with commitNow so it is gone before the
        // grid is shown.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layFragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        gvCategory.setVisibility(View.VISIBLE);
    }

    /**
     * Lists the category's products; the one picked goes into the cart.
     */
    private void askProduct(ProductCategory productCategory) {
        final List<Product> categoryProducts = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Product product : products) {
            // Membership is by category name: a product listed under several names appears in each
            // of those categories.
            if (product.getCategories().contains(productCategory.getName())) {
                categoryProducts.add(product);
                // titles and categoryProducts grow together, so the dialog's index which selects
                // the matching product; a title reads like "Oil - Rs.250".
                titles.add(product.getTitle() + " - Rs." + product.getPrice());
            }
        }
        new AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
                .setTitle(productCategory.getName())
                .setItems(titles.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addToCart(categoryProducts.get(which));
                    }
                })
                .setNegativeButton("Close", null).create().show();
    }

    /**
     * A product already in the cart gets its quantity raised by one; a new one is appended to the
     * stored items and to cartPids together.
     */
    void addToCart(Product product) {
        // The position in cartPids doubles as the item's position in DataManager. For cartPids [7,
        // 3], adding product 3 gives index 1 and raises that item's quantity; adding product 9
        // gives -1 and appends it at index 2 in both lists.
        int index = cartPids.indexOf(product.getId());
        if (index >= 0) {
            dataManager.editItem(index, dataManager.getItems().get(index).quantity + 1);
        } else {
            // The unit price is copied into the cart item at the time it is added.
            dataManager.addItem(new CartBean(product, product.getPrice(), 1));
            cartPids.add(product.getId());
        }
        Toast.makeText(activity, product.getTitle() + " added to your cart", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button enabled in onCreate opens the drawer rather than leaving the screen.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
