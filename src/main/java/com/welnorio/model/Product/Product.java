/*
 * Gson fills these private fields from each product object in the catalogue, matching by field
 * name; the getters are their only access.
 */
package com.welnorio.model.Product;

import com.welnorio.model.Product.subclass.Image;

import java.util.List;

/**
 * A product of the shop catalogue (assets/catalogue.json).
 */
public class Product {

    private int id;
    private String title;
    /**
     * Shown after "Rs." and copied into a CartBean.
     */
    private int price;
    private List<String> categories;
    private List<Image> images;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<Image> getImages() {
        return images;
    }
}
