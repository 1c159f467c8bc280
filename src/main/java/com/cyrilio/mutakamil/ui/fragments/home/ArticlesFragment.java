/*
 * Shows a grid of articles loaded through ArticlesViewModel and opens a single article in place
 * when one is tapped. onCreateView inflates and binds the layout and caches the hosting
 * MainActivity. onViewCreated then builds the grid and adapter before it subscribes, so the
 * adapter already exists when the first result arrives. A tap builds an ArticleFragment that
 * carries the article id and hands it to the activity's fragment replacer, while the back button
 * forwards to the activity's back handling.
 */
package com.cyrilio.mutakamil.ui.fragments.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ArticlesAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ArticleFragment;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.viewModels.ArticlesViewModel;

public class ArticlesFragment extends Fragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvArticles)
    RecyclerView rvArticles;


    private static final String TAG = "ArticlesFragment";
    private MainActivity parentActivity;


    private ArticlesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        ButterKnife.bind(this, view);

        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here. The cached reference is later used for the grid, the adapter, toasts and fragment
        // navigation.
        parentActivity = (MainActivity) getActivity();
        tvTitle.setText(getString(R.string.articles));


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareRecyclerView();
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        ArticlesViewModel articlesViewModel = ViewModelProviders.of(this).get(ArticlesViewModel.class);
        articlesViewModel.getArticles().observe(this, response -> {
            // A result with no throwable but a false status leaves the grid unchanged and shows
            // nothing; only a throwable produces the toast.
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    adapter.setArticles(response.getData());
                }
            } else {
                Log.d(TAG, "onChanged: " + response.getThrowable());
                Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void prepareRecyclerView() {
        // The column count comes from CustomMethods.calculateNoOfColumns and is fixed when the
        // grid is set up.
        GridLayoutManager layoutManager = new GridLayoutManager(parentActivity, CustomMethods.calculateNoOfColumns(parentActivity));
        rvArticles.setLayoutManager(layoutManager);
        // The adapter starts with no data; setArticles fills it once the view model delivers a
        // successful response.
        adapter = new ArticlesAdapter(parentActivity, 2, article -> {
            Bundle bundle = new Bundle();
            // "articleId" is the key under which the tapped article's id travels in the new
            // fragment's arguments.
            bundle.putInt("articleId", article.getId());
            ArticleFragment articleFragment = new ArticleFragment();
            articleFragment.setArguments(bundle);
            parentActivity.getFragmentsReplacer().addFragment(articleFragment);
        });
        rvArticles.setAdapter(adapter);
    }

    @OnClick(R.id.backBtn)
    public void onViewClicked() {
        requireActivity().onBackPressed();
    }
}
