package com.welnorio.model.Product.subclass;

/**
 * A product image: its URL.
 */
public class Image {

    private String src;

    public String getSrc() {
        return src;
    }
}
