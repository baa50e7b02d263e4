package app.ui.binding;

import android.view.View;

import quiz.QuizViewModel;

/**
 * The click listener that a binding makes once and keeps, handing the tapped view to its view
 * model; kind 3 is the quiz results page's footer button (QuizViewModel.attachView), kinds 4 and 5
 * the opt-in page's accept and reject buttons, which record the answer first.
 */
public final class StyleResolverListener implements View.OnClickListener {
    public final int kind;
    public QuizViewModel viewModel;

    public StyleResolverListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            viewModel.attachView(view);
            return;
        }
        if (kind == 4 || kind == 5) {
            viewModel.isCompleted = kind == 4;
            viewModel.attachView(view);
            return;
        }
        throw new IllegalStateException("No click handler for kind " + kind);
    }
}
