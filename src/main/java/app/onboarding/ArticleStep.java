/*
 * Wizard step for showing one article: getBarTitle reads the title from the public article field,
 * getStepType reports the article-step layout, and getNextEnabled hands back loader, which is
 * built around an ArticleLoadJob for this step. Nothing in this class assigns article, so the bar
 * title stays null until other code sets it.
 */
package app.onboarding;

import app.search2.LorvaTo;
import app.search2.RootContext;
import app.wizard.WizardStep;

import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.tzorg.R;

import java.util.Map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.network.ObservableList;
import app.network.g0_2;
import app.network.MutableObservableValue;

public final class ArticleStep extends WizardStep {
    public Article article;
    public LorvaTo context2;
    public final MutableLiveData state = new MutableObservableValue();
    public final MutableLiveData<ConsentOption> mutableState = new MutableObservableValue<>();
    /**
     * stateView is the same object as mutableState, not a copy, so a ConsentOption set on either
     * is seen through both.
     */
    public final MutableLiveData stateView = mutableState;
    public final ObservableList loader = g0_2.k(null, new ArticleLoadJob(this, null), 3);
    public final int layoutId = R.layout.wizard_article_step;

    public ArticleStep(RootContext context, Map<String, ? extends Object> parameters) {
        super(context, parameters);
    }

    /** context2, the loaded article's context, under the name the load job keeps it by. */
    public final LorvaTo getCell() {
        return this.context2;
    }

    public final void setCell(LorvaTo cell) {
        this.context2 = cell;
    }

    @Override
    public final String getBarTitle() {
        Article article = this.article;
        if (article != null) {
            return article.getTitle();
        }
        return null;
    }

    @Override
    public final int getStepType() {
        return this.layoutId;
    }

    @Override
    public final LiveData getNextEnabled() {
        return this.loader;
    }
}
