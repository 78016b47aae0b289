/*
 * Shows the categories in a RecyclerView, each with its name, a thumbnail from the app assets and
 * the number of saved videos, and highlights the row at MainActivity.categoryPosition. A tap loads
 * that category's videos from DatabaseHandler into MainActivity.videos, switches MainActivity to
 * the narrow player with a visible playlist, and installs a new ItemListAdapter over those videos.
 * A long press offers deletion. The adapter keeps its state in MainActivity's static fields
 * categoryID, categoryPosition, selectPosition, isSelect and videos, which ItemListAdapter and the
 * search activity also read. The click code casts the context to MainActivity, so the adapter must
 * be created with that activity.
 */
package com.valrelor.kidsSafeYoutube.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.activities.MainActivity;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.listeners.ItemClickListener;
import com.valrelor.kidsSafeYoutube.model.Category;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.categoryID;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.categoryPosition;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.isSelect;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.selectPosition;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.videos;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

    Context context;
    ArrayList<Category> alCategory;

    /**
     * One handler, created with the adapter, serves the video counts, the video lists and
     * deletions.
     */
    private DatabaseHandler db;

    public CategoryListAdapter(Context context, ArrayList<Category> alCategory){
        this.context = context;
        this.alCategory = alCategory;
        db = new DatabaseHandler(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final String categoryName = alCategory.get(i).getTitle();
        String thumb = alCategory.get(i).getThumbnail();
        viewHolder.textView.setText(categoryName);
        final int id = alCategory.get(i).getId();

        Drawable d = null;
        try {
            // The thumbnail is read from assets/images/ plus the stored file name. If it fails to
            // open or decode, the grey rectangle is shown instead.
            InputStream image = context.getAssets().open("images/"+thumb);
            d = Drawable.createFromStream(image,null);
            image.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(d != null){
            viewHolder.imageView.setImageDrawable(d);
        } else {
            viewHolder.imageView.setImageResource(R.drawable.rectangle_grey);
        }
        // The count is queried from the database on every bind, so it reflects the current saved
        // videos.
        viewHolder.tvVideoCount.setText(db.getVideoCount(id)+" videos");

        // Both branches set colours, because recycled rows keep the colours of the row they last
        // showed.
        if(categoryPosition == i){
            viewHolder.layoutBackground.setBackgroundResource(R.color.colorPrimaryDark);
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            viewHolder.layoutBackground.setBackgroundResource(R.color.colorWhite);
            viewHolder.textView.setTextColor(Color.GRAY);
        }

        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, final int position, boolean isLongClick) {
                if(!isLongClick){
                    // selectPosition is the category the playing video was picked from. Reopening
                    // that category sets isSelect, so ItemListAdapter highlights the playing
                    // video; any other category clears it.
                    isSelect = selectPosition == position;
                    // MainActivity.videos is replaced by this category's videos and is the same
                    // list object passed to the new ItemListAdapter below.
                    videos = db.getVideoDetails(id);
                    categoryID = id;
                    db.close();
                    ((MainActivity) context).itemClickListener.onListener();
                    // A weight of 0.35 narrows the main layout to make room for the playlist.
                    // ItemListAdapter sets 0.75 again when a video is picked.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, MATCH_PARENT, 0.35f);
                    ((MainActivity) context).video_bar.setVisibility(View.GONE);
                    ((MainActivity) context).copyright.setVisibility(View.GONE);
                    ((MainActivity) context).background_layout.setBackgroundResource(R.drawable.rectangle_black);
                    ((MainActivity) context).mainLayout.setLayoutParams(params);
                    ((MainActivity) context).playlistLayout.setVisibility(View.VISIBLE);
                    ((MainActivity) context).stories.setText(categoryName);
                    ((MainActivity) context).itemListAdapter = new ItemListAdapter(context,videos);
                    ((MainActivity) context).itemRecycleView.setAdapter(((MainActivity) context).itemListAdapter);
                    // Updated before the redraw so that the old row loses its highlight and the
                    // tapped row gains it.
                    categoryPosition = position;
                    notifyDataSetChanged();
                } else {
                    // A long press opens the delete menu instead of opening the category.
                    openOptions(viewHolder.textView, id, position);
                }
            }

            @Override
            public void onListener() {
            }
        });
    }

    private void openOptions(TextView textView, final int id, final int position) {
        PopupMenu popup = new PopupMenu(context, textView);
        popup.inflate(R.menu.item_option);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == R.id.action_delete){
                    db.deleteVideoCategory(id);
                    // Example: with categoryPosition 3 and selectPosition 1, deleting row 2 leaves
                    // categoryPosition at 2 and selectPosition at 1.
                    alCategory.remove(position);
                    // The selected and the playing category keep their rows.
                    if(position < categoryPosition) categoryPosition--;
                    if(position < selectPosition) selectPosition--;
                    notifyDataSetChanged();
                }
                return false;
            }
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        return alCategory.size();
    }

    /**
     * Forwards taps and long presses, with the row's position, to the listener set on each bind.
     * Returning true from onLongClick consumes the long press, so it does not also count as a tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        RoundedImageView imageView;
        TextView textView, tvVideoCount;

        LinearLayout layoutBackground;

        private ItemClickListener clickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_category);
            textView = itemView.findViewById(R.id.tvCategoryName);
            tvVideoCount = itemView.findViewById(R.id.tv_video_count);
            layoutBackground = itemView.findViewById(R.id.category_layout_background);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void onClick(View view) {
            clickListener.onClick(view, getPosition(), false);
        }

        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition(), true);
            return true;
        }

    }
}
