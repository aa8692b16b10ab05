/*
 * Gson fills these fields from the catalogue's category objects; name is what products list in
 * their categories.
 */
package com.welnorio.model.Product;

/**
 * A category of the shop catalogue (assets/catalogue.json).
 */
public class ProductCategory {

    private String name;
    private int count;
    private String image;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }
}
