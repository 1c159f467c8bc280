/*
 * Shows Article rows with a title and an image loaded through Glide, and passes a tapped article
 * to an OnArticleClickListener. The type given at construction picks the row layout: 2 uses the
 * home layout sized to the parent, and any other value uses the plain article layout. Articles
 * come from the four-argument constructor or from setArticles, which replaces the held list and
 * redraws all rows.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.home.Article;
import com.bumptech.glide.Glide;

import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticlesHolder> {
    /**
     * Used only for the Glide request in onBindViewHolder.
     */
    private Context context;
    private List<Article> articles;
    private OnArticleClickListener listener;
    /**
     * Layout selector; it has no setter, so it stays fixed for the adapter's lifetime.
     */
    private int type;

    public void setArticles(List<Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public ArticlesAdapter(Context context,int type, OnArticleClickListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public ArticlesAdapter(Context context,int type, List<Article> articles, OnArticleClickListener listener) {
        this.context = context;
        this.type = type;
        this.articles = articles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArticlesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // type 2: articles shown on the home screen, each row fills the parent
        if (type == 2){

            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_article,parent,false);

            // The minimums equal the parent's measured size, so each row is at least as large as
            // the list. Example: a 1080 by 600 pixel parent gives rows of at least 1080 by 600.
            // Before the parent is measured, both values are 0 and no minimum applies.
            int width = parent.getMeasuredWidth();
            int height = parent.getMeasuredHeight();
            view.setMinimumWidth(width);
            view.setMinimumHeight(height);
        }else{
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_articles,parent,false);

        }


        return new ArticlesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticlesHolder holder, final int position) {
        Article article = articles.get(position);

        holder.tvArticleName.setText(article.getTitle());

        // The article's image name is appended to a fixed uploads address.
        Glide.with(context).load("https://app-server.example/uploads/" + article.getImage() ).into(holder.imgArticleImage);
    }

    @Override
    public int getItemCount() {
        // Null-safe, because the three-argument constructor leaves articles null until setArticles
        // runs.
        return articles == null ? 0 : articles.size();
    }


    class ArticlesHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imgArticleImage) ImageView imgArticleImage;
        @BindView(R.id.tvArticleName) TextView tvArticleName;
        @BindView(R.id.rowItemClick) CardView rowItemClick;

        ArticlesHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            // Attached once per holder, and the position is looked up at tap time, so it stays
            // right after rows move. NO_POSITION is skipped; it occurs while a row is being
            // removed or before layout.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.showArticle(articles.get(position));
                }
            });
        }
    }

    public interface OnArticleClickListener {
        void showArticle(Article article);
    }
}
