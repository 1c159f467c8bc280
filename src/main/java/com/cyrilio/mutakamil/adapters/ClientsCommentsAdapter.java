/*
 * Shows client comments as rows with an avatar, name, date, star rating and comment text.
 * setCommentsModels sets the whole list at once. clearData empties that same list object and
 * refreshes the view, so a list that is null or empty gives no rows.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.CommentsModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClientsCommentsAdapter extends RecyclerView.Adapter<ClientsCommentsAdapter.CommentHolder> {

    /**
     * Holds the caller's list itself, not a copy, so clearData also empties the list the caller
     * passed in.
     */
    private List<CommentsModel> commentsModels;
    private Context context;

    public void setCommentsModels(List<CommentsModel> commentsModels) {
        this.commentsModels = commentsModels;
        notifyDataSetChanged();
    }

    public ClientsCommentsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.row_client_comment,parent,false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {

        CommentsModel commentsModel = commentsModels.get(position);

        holder.tvClientComment.setText(commentsModel.getComment());
        holder.tvCommentDate.setText(commentsModel.getRateDate());
        // The rate is converted to a float because the rating bar takes a float value.
        holder.rbClientRating.setRating(Float.valueOf(commentsModel.getRate()));
        holder.tvClientName.setText(commentsModel.getRateClient());
        // The avatar is the rater's image name appended to the uploads base address.
        Glide.with(context).load("https://media-host.example/uploads/"+commentsModel.getRater_image()).into(holder.ivUserImage);

    }

    @Override
    public int getItemCount() {
        if(commentsModels != null) {
            return commentsModels.size();
        }
        return 0;
    }

    public void clearData() {
        // Does nothing when no list has been set, and refreshes the view only after a list has
        // been cleared.
        if(commentsModels !=null) {
            commentsModels.clear();
            notifyDataSetChanged();
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserImage)
        CircleImageView ivUserImage;
        @BindView(R.id.tvClientName)
        TextView tvClientName;
        @BindView(R.id.tvCommentDate)
        TextView tvCommentDate;
        @BindView(R.id.rbClientRating)
        RatingBar rbClientRating;
        @BindView(R.id.tvClientComment)
        TextView tvClientComment;

        CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
