package com.torrevel.seekingarrangement.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical list layout of the legacy member lists and conversations, whose scroll listeners
 * read its child count, item count and first visible position to load the next page.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context) {
        super(context);
    }
}
