/*
 * Shows each name in the given list as a picture read from the app's assets, one grid cell per
 * name, and reports taps by position to the listener. The list is kept as passed in rather than
 * copied, so its size at each getItemCount call decides how many cells exist. onBindViewHolder
 * opens the asset, decodes it into a drawable and falls back to a grey rectangle when reading
 * fails.
 */
package com.valrelor.kidsSafeYoutube.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.listeners.ItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The grid of pictures under assets/images in the add-category dialog. A tap hands the row's
 * position to the listener.
 */
public class CategoryImageAdapter extends RecyclerView.Adapter<CategoryImageAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> images;
    private ItemClickListener itemClickListener;

    public CategoryImageAdapter(Context context, ArrayList<String> images, ItemClickListener itemClickListener) {
        this.context = context;
        this.images = images;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        try {
            // The path is relative to the assets root, so a name such as a.png is read from
            // images/a.png.
            InputStream image = context.getAssets().open("images/" + images.get(i));
            viewHolder.imageView.setImageDrawable(Drawable.createFromStream(image, null));
            image.close();
        } catch (IOException e) {
            // An IOException from open or close lands here and replaces whatever picture a
            // recycled holder still showed with the grey placeholder.
            viewHolder.imageView.setImageResource(R.drawable.rectangle_grey);
        }
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time rather than using the bound i, so the
                // listener gets the cell's current position even if items moved after binding.
                itemClickListener.onClick(view, viewHolder.getAdapterPosition(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
