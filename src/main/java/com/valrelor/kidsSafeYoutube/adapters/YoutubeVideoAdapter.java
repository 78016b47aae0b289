/*
 * Shows a list of YoutubeVideo entries as RecyclerView rows and adds one footer row holding a
 * progress spinner after the last video. getItemCount and getItemViewType together put the footer
 * at the position equal to the list size, and only when the list is not empty. Binding that footer
 * calls the listener's onListener, so the caller hears when the end of the list comes into view.
 * Tapping a video row flips that video's check flag and rebinds the row, which shows or hides its
 * select image. The constructor stores the caller's list itself, so changes from either side are
 * seen by the other.
 */
package com.valrelor.kidsSafeYoutube.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrelor.kidsSafeYoutube.R;
import com.valrelor.kidsSafeYoutube.listeners.ItemClickListener;
import com.valrelor.kidsSafeYoutube.model.YoutubeVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<YoutubeVideo> arrayList;
    private ItemClickListener itemClickListener;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder, so the two
     * values must stay different.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;

    public YoutubeVideoAdapter(Context context, ArrayList<YoutubeVideo> arrayList, ItemClickListener itemClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_video_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            // Here position is always below the list size, because only the position equal to the
            // size is typed as a footer.
            String channelTitle = arrayList.get(position).getChannelTitle();
            String videoTitle = arrayList.get(position).getVideoTitle();
            String videoDescription = arrayList.get(position).getVideoDescription();
            String videoImage = arrayList.get(position).getThumbnail();

            // Both branches are needed because recycled holders keep the visibility they had for
            // an earlier video.
            if (arrayList.get(position).isCheck())
                viewHolder.select.setVisibility(View.VISIBLE);
            else
                viewHolder.select.setVisibility(View.GONE);


            viewHolder.videoTitle.setText(videoTitle);
            viewHolder.channelInfo.setText(channelTitle);
            viewHolder.videoDescription.setText(videoDescription);

            Picasso.with(context).load(videoImage).placeholder(R.drawable.rectangle_grey).into(viewHolder.videoImage);

            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped on the model, not the view, and notifyItemChanged reruns
                    // onBindViewHolder for this row so the select image follows the new flag.
                    arrayList.get(position).setCheck(!arrayList.get(position).isCheck());
                    notifyItemChanged(position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each time the footer is bound, onListener runs and the spinner shows, so the
            // listener fires again whenever the footer is rebound. Because getItemCount gives zero
            // rows for an empty list, the footer is normally bound only when videos exist.
            if(arrayList.size() !=0)  {
                footerViewHolder.loader.setVisibility(View.VISIBLE);
                itemClickListener.onListener();
            }
            else
                footerViewHolder.loader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 videos give 11 positions, where 0 to 9 are videos and 10 is the footer. An
        // empty list gives 0 positions and no footer.
        return (arrayList.size() == 0 ? 0 : arrayList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }


    private boolean isPositionFooter(int position) {
        // The footer sits one past the last video index, so with 3 videos it is position 3.
        return position == arrayList.size();
    }

    /**
     * Caches the views of one youtube_video_item row. layout is the whole row and takes the tap
     * that toggles selection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView videoImage,select;
        TextView channelInfo, videoTitle, videoDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            videoImage = itemView.findViewById(R.id.video_image);
            select = itemView.findViewById(R.id.select);
            videoTitle = itemView.findViewById(R.id.video_title);
            channelInfo = itemView.findViewById(R.id.channel_info);
            videoDescription = itemView.findViewById(R.id.video_description);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar loader;
        TextView noMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loader = itemView.findViewById(R.id.load);
            noMore = itemView.findViewById(R.id.no_more);
        }
    }
}
