/*
 * Reaches an article two ways: through home's show-all button and the full article list, and
 * straight from an article row on home. In each case the article screen is awaited and a sentence
 * of its body must load before the title is checked.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ArticleFragment;
import com.cyrilio.mutakamil.ui.fragments.home.ArticlesFragment;
import com.cyrilio.mutakamil.ui.fragments.home.HomeFragment;

import org.junit.Test;

/** All articles from home's "show all", and one article from that list or from home. */
public class ArticlesTest extends BrowseTestBase {

    @Test
    public void allArticlesThenOneOfThem() {
        HomeActivity home = startApp();
        // fragment waits until HomeFragment's view exists before the button is looked up.
        fragment(home.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.btnShowAllArticles).performClick();
        // The tap starts MainActivity, which shows the article list.
        MainActivity main = next(home, MainActivity.class);
        View articles = awaitTop(main, ArticlesFragment.class).getView();
        assertEquals(main.getString(R.string.articles), ((TextView) articles.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = articles.findViewById(R.id.rvArticles);
        // Both articles must be in the list, and the second one is opened.
        row(list, "نصائح لتنظيف المنزل");
        row(list, "كيف تكتشف تسربات المياه").performClick();

        View article = awaitTop(main, ArticleFragment.class).getView();
        // The body arrives after the screen is shown, so a sentence from it is awaited.
        await("the article", () -> shows(article, "راقب عداد المياه"));
        assertEquals("كيف تكتشف تسربات المياه", ((TextView) article.findViewById(R.id.tvArticleTile)).getText().toString());
    }

    @Test
    public void homeArticleOpensIt() {
        HomeActivity home = startApp();
        RecyclerView list = fragment(home.getSupportFragmentManager(), HomeFragment.class).getView()
                .findViewById(R.id.rvHomeArticles);
        row(list, "نصائح لتنظيف المنزل").performClick();
        MainActivity main = next(home, MainActivity.class);
        View article = awaitTop(main, ArticleFragment.class).getView();
        await("the article", () -> shows(article, "ابدأ من الاعلى الى الاسفل"));
        // The title appears somewhere in the article screen's text.
        assertTrue(shows(article, "نصائح لتنظيف المنزل"));
    }
}
