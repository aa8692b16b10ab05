package com.welnorio.util;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shared helpers for the shop screens.
 */
public class DATA {

    /**
     * Shows the placeholder, then the image at url once the image loader has it.
     */
    public static void loadImageFromURL(String url, ImageView imageView, int placeholderRes) {
        imageView.setImageResource(placeholderRes);
        Picasso.with(imageView.getContext()).load(url).placeholder(placeholderRes).into(imageView);
    }
}
