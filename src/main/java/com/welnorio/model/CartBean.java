package com.welnorio.model;

import com.welnorio.model.Product.Product;

/**
 * One cart line: the product, its unit price and the quantity.
 */
public class CartBean {

    public Product product;
    public int price;
    public int quantity;

    public CartBean(Product product, int price, int quantity) {
        this.product = product;
        this.price = price;
        this.quantity = quantity;
    }
}
