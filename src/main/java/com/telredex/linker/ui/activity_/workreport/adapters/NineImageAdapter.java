/*
 * Feeds a list of picture addresses to a grid, one ImageView per address, loading each image with
 * Glide and the request and transition options given at construction. getCount treats a null list
 * as empty, so a grid then asks for no views. getView reuses a passed-in view only when it is
 * already an ImageView.
 */
package com.telredex.linker.ui.activity_.workreport.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The pictures of a work report for its nine-picture grid, loaded from their addresses.
 */
public class NineImageAdapter extends BaseAdapter {
    private final Context context;
    private final RequestOptions requestOptions;
    private final DrawableTransitionOptions transitionOptions;
    private final List<String> urls;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions transitionOptions, List<String> urls) {
        this.context = context;
        this.requestOptions = requestOptions;
        this.transitionOptions = transitionOptions;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so the position must be below getCount.
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each call starts a new Glide load; on a reused ImageView, Glide drops the earlier
        // request for that view, so the cell does not end up with a stale picture.
        Glide.with(context).load(urls.get(position)).apply(requestOptions).transition(transitionOptions).into(imageView);
        return imageView;
    }
}
