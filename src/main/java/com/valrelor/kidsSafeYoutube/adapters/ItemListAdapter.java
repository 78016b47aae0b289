/*
 * Lists the videos of the opened category, loading thumbnails with Picasso and highlighting the
 * row at MainActivity.position while isSelect says this list holds the playing video. A tap
 * records the video in MainActivity's static fields (VIDEO_ID, position, selectPosition,
 * isSelect). It then restores the wide player layout, cues and plays the video through the static
 * youtubePlayer, and calls addShowListener. A long press offers deletion and shifts
 * MainActivity.position so the highlight stays on the playing video. CategoryListAdapter builds
 * this adapter over MainActivity.videos itself, so alItem and videos are the same list. The click
 * code casts the context to MainActivity.
 */
package com.valrelor.kidsSafeYoutube.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.activities.MainActivity;
import com.valrelor.kidsSafeYoutube.contentProviders.DatabaseHandler;
import com.valrelor.kidsSafeYoutube.listeners.ItemClickListener;
import com.valrelor.kidsSafeYoutube.model.Videos;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.VIDEO_ID;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.isSelect;
import static com.valrelor.kidsSafeYoutube.activities.MainActivity.videos;
import static com.valrelor.kidsSafeYoutube.fragments.CustomUIYouTubePlayerFragment.youtubePlayer;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Videos> alItem;

    private DatabaseHandler db;

    public ItemListAdapter(Context context, ArrayList<Videos> alItem){
        this.context = context;
        this.alItem = alItem;
        db = new DatabaseHandler(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // The database row ID, used only for deletion. The link holds the YouTube video ID passed
        // to the player.
        final int id = alItem.get(i).getId();
        final String itemName = alItem.get(i).getTitle();
        final String link = alItem.get(i).getLink();
        String thumb = alItem.get(i).getThumbnail();
        int categoryId = alItem.get(i).getCategoryId();
        viewHolder.textView.setText(itemName);
        // If loading fails, the error drawable is shown. Only a successful load hides the row's
        // spinner.
        Picasso.with(context).load(thumb).error(R.drawable.christmas).centerCrop().fit().into(viewHolder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                viewHolder.load.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
            }
        });

        // The row at MainActivity.position is coloured while isSelect says this list holds the
        // playing video. Every other row is reset, because recycled views keep their old colours.
        if(MainActivity.position == i && isSelect){
            viewHolder.videoBackground.setBackgroundResource(R.color.colorPrimaryDark);
            viewHolder.textView.setTextColor(Color.WHITE);
        } else {
            viewHolder.videoBackground.setBackgroundResource(R.color.colorWhite);
            viewHolder.textView.setTextColor(Color.GRAY);
        }

        viewHolder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if(!isLongClick){
                    ((MainActivity) context).videoTitle.setText(itemName);
                    // The order matters: VIDEO_ID must be set before cueVideo below.
                    // selectPosition takes the open category's row so that CategoryListAdapter can
                    // re-highlight this video when that category is reopened. Example: tapping row
                    // 4 of category row 2 sets position 4 and selectPosition 2.
                    MainActivity.VIDEO_ID = link;
                    MainActivity.position = position;
                    MainActivity.selectPosition = MainActivity.categoryPosition;
                    isSelect = true;
                    // Redraws so the highlight moves to the tapped row.
                    notifyDataSetChanged();
                    ((MainActivity) context).playlistLayout.setVisibility(View.GONE);
                    // A weight of 0.75 undoes the 0.35 set by CategoryListAdapter when the
                    // playlist opened.
                    LinearLayout.LayoutParams mainLayout = new LinearLayout.LayoutParams(0, MATCH_PARENT, 0.75f);
                    ((MainActivity) context).mainLayout.setLayoutParams(mainLayout);
                    ((MainActivity) context).video_bar.setVisibility(View.VISIBLE);
                    ((MainActivity) context).copyright.setVisibility(View.VISIBLE);
                    ((MainActivity) context).background_layout.setBackgroundResource(R.drawable.shape);
                    try {
                        // A NumberFormatException here is ignored, and play is still called below.
                        youtubePlayer.cueVideo(VIDEO_ID);
                    }catch (NumberFormatException e){
                    }
                    ((MainActivity) context).videoTitle.setText(videos.get(MainActivity.position).getTitle());
                    // Starts playback of the video that cueVideo just loaded.
                    youtubePlayer.play();
                    ((MainActivity) context).addShowListener.onListener();
                } else {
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
                    db.deleteVideo(id);
                    // Example: with isSelect set and the playing video at 5, deleting row 2 moves
                    // the highlight to 4. Deleting row 7 leaves it at 5.
                    alItem.remove(position);
                    // The playing video keeps its highlight.
                    if(isSelect && position < MainActivity.position) MainActivity.position--;
                    notifyDataSetChanged();
                }
                return false;
            }
        });
        popup.show();
    }

    @Override
    public int getItemCount() {
        return alItem.size();
    }

    /**
     * Forwards taps and long presses, with the row's position, to the listener set on each bind.
     * Returning true from onLongClick consumes the long press, so it does not also count as a tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imageView;
        TextView textView;
        LinearLayout videoBackground;
        ProgressBar load;

        private ItemClickListener clickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_item);
            textView = itemView.findViewById(R.id.tv_title);
            videoBackground = itemView.findViewById(R.id.video_layout_background);
            load = itemView.findViewById(R.id.load);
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
