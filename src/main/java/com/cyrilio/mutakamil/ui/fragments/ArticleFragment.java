/*
 * Loads one article by the id given in the fragment arguments and shows its title, its HTML body
 * and its image. The title also becomes the screen title once the data arrives. The observer
 * stores the image name in a field, and the tap handler reads that field to open the full-size
 * image viewer.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.ImageViewerActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.viewModels.SingleArticleViewModel;
import com.bumptech.glide.Glide;

public class ArticleFragment extends Fragment {

    private static final String TAG = "ArticleFragment";
    private MainActivity parentActivity;

    private SingleArticleViewModel viewModel;
    private String articleTitle;
    private  int articleId;
    private String articleImage;

    @BindView(R.id.tvArticleTile)
    TextView tvArticleTile;
    @BindView(R.id.ivArticleImage)
    ImageView ivArticleImage;
    @BindView(R.id.textView)
    TextView textView;

    public ArticleFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_framgent, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // getArguments() must not be null here. If the "articleId" key is missing, id 0 is
        // requested.
        articleId = getArguments().getInt("articleId", 0);

        // This view model is scoped to this fragment, unlike the shared view models the activity
        // provides.
        viewModel = ViewModelProviders.of(this).get(SingleArticleViewModel.class);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: Article Id "+articleId);
        // Observe changes
        viewModel.singleArticle(articleId).observe(this, response -> {
            if (response.getThrowable() == null) {
                // getStatus() returns an object that is compared with true. On a false status
                // nothing is shown and nothing is logged.
                if (response.getStatus().equals(true)) {
                    articleImage = response.getData().getImage();
                    articleTitle = response.getData().getTitle();
                    parentActivity.getFragmentsReplacer().setFragmentTitle(view, articleTitle);
                    tvArticleTile.setText(articleTitle);
                    // Html.fromHtml turns the description's HTML markup into styled text for the
                    // TextView.
                    textView.setText(Html.fromHtml(response.getData().getDescription()));
                    Glide.with(parentActivity).load("https://app.example/images/" + response.getData().getImage()).into(ivArticleImage);
                }
            } else {
                Log.e(TAG, "onViewCreated: Failure " + response.getThrowable().toString());
            }
        });
    }

    /**
     * Builds the viewer URL from articleImage, which only the observer sets, so the value depends
     * on the article having loaded.
     */
    @OnClick(R.id.ivArticleImage)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ImageViewerActivity.class);
        intent.putExtra("image", "https://app.example/images/" + articleImage);
        startActivity(intent);
    }
}
