/*
 * Shows comments in a RecyclerView, one row_comment_on_my_profile row each, with the rating, date,
 * name, comment text and avatar. setCommentsModels replaces the whole list and redraws it.
 * onBindViewHolder fills each row and wires its objection button to the CommentObjection listener,
 * passing the comment's rate id and row position. setCommentObjection must be called before any
 * objection button is pressed.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class CommentsOnMyProfileAdapter extends RecyclerView.Adapter<CommentsOnMyProfileAdapter.CommentHolder>{
    /**
     * Called from every row's objection button. If it is still null when a button is pressed, the
     * click throws a NullPointerException.
     */
    private CommentObjection commentObjection;
    private int type;
    private List<CommentsModel> commentsModels;
    private Context context;

    public void setCommentObjection(CommentObjection commentObjection) {
        this.commentObjection = commentObjection;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list by reference, so clearData later empties that same list object.
     */
    public void setCommentsModels(List<CommentsModel> commentsModels) {
        this.commentsModels = commentsModels;
        notifyDataSetChanged();
    }

    public CommentsOnMyProfileAdapter(Context context) {
        this.context=context;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.row_comment_on_my_profile,viewGroup,false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int i) {
        CommentsModel commentsModel= commentsModels.get(i);
        // The rate comes in as a string and is parsed here, so "3.5" fills three and a half stars.
        // A non-numeric value throws NumberFormatException and a null one throws
        // NullPointerException, both during binding.
        holder.rbServiceProviderRating.setRating(Float.parseFloat(commentsModel.getRate()));
        holder.tvCommentDate.setText(commentsModel.getRateDate());
        holder.tvServiceProviderName.setText(commentsModel.getRateProvider());
        holder.tvServiceProviderComment.setText(commentsModel.getComment());
        Glide.with(context).load("https://provider.example/files/" + commentsModel.getRater_image()).into(holder.ivServiceProviderImage);
        if (type==0) {
            holder.btnObjectionToComment.setVisibility(View.VISIBLE);
        } else {
            holder.btnObjectionToComment.setVisibility(View.VISIBLE);
        }
        // The lambda captures the position i from bind time. A list change that is not followed by
        // a rebind would leave the old index in the callback.
        holder.btnObjectionToComment.setOnClickListener(v -> commentObjection.commentObject(commentsModel.getRateId(),i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind can run before setCommentsModels supplies
        // data.
        return commentsModels != null ? commentsModels.size() : 0;
    }

    /**
     * Notifies even when there is no list. In that case the adapter already reports zero items.
     */
    public void clearData() {
        if (commentsModels!=null)
        commentsModels.clear();
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * view-binding class, so the fields are ready before the first onBindViewHolder call.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivServiceProviderImage)
        CircleImageView ivServiceProviderImage;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.btnObjectionToComment)
        Button btnObjectionToComment;
        @BindView(R.id.tvCommentDate)
        TextView tvCommentDate;
        @BindView(R.id.rbServiceProviderRating)
        RatingBar rbServiceProviderRating;
        @BindView(R.id.tvServiceProviderComment)
        TextView tvServiceProviderComment;

        CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Implemented by the screen that owns the adapter. It receives the rate id of the comment and
     * the row index it was bound at.
     */
    public interface CommentObjection{
        void commentObject(int rateId, int position);
    }

}
