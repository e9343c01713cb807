/*
 * Binds a list of video models to grid cells. onCreateViewHolder inflates youtube_video_cell for
 * each new holder, and the holder finds the title and duration labels once. onBindViewHolder then
 * only copies the model's title and duration strings into those labels for the position. The list
 * is kept by reference, not copied, so getItemCount and binding always read its current contents;
 * a change to it shows only after the adapter is notified.
 */
package mirirex.l.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mirirex.l.banglakaraokesongs.R;
import mirirex.l.model.YoutubeVideoModel;

import java.util.ArrayList;

/**
 * Shows each video of a page as one grid cell with its title and duration.
 */
public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.YoutubeViewHolder> {

    private final Context context;
    private final ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList;

    public YoutubeVideoAdapter(Context context, ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList) {
        this.context = context;
        this.youtubeVideoModelArrayList = youtubeVideoModelArrayList;
    }

    @Override
    public YoutubeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself, while parent
        // still supplies the layout params the cell is inflated with.
        View view = LayoutInflater.from(context).inflate(R.layout.youtube_video_cell, parent, false);
        return new YoutubeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YoutubeViewHolder holder, int position) {
        YoutubeVideoModel youtubeVideoModel = youtubeVideoModelArrayList.get(position);
        holder.videoTitle.setText(youtubeVideoModel.getTitle());
        holder.videoDuration.setText(youtubeVideoModel.getDuration());
    }

    @Override
    public int getItemCount() {
        return youtubeVideoModelArrayList.size();
    }

    static class YoutubeViewHolder extends RecyclerView.ViewHolder {

        final TextView videoTitle;
        final TextView videoDuration;

        YoutubeViewHolder(View itemView) {
            super(itemView);
            // These lookups run once per holder, so binding during a scroll does not search the
            // view tree again.
            videoTitle = itemView.findViewById(R.id.video_title_label);
            videoDuration = itemView.findViewById(R.id.video_duration_label);
        }
    }
}
