/*
 * Declares the shared shape of a quiz pager binding. It keeps the coordinator layout and the
 * ViewPager2 handed in by a concrete binding, and holds the QuizViewModel that subclasses receive
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import S1.GeneratedBindingBase;
import quiz.QuizViewModel;

public abstract class PagerLayoutBinding extends GeneratedBindingBase {
    public static final int DEFAULT_VALUE;
    public QuizViewModel mViewModel;
    public final ViewPager2 mPager;
    public final CoordinatorLayout mCoordinator;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagerLayoutBinding(DataBindingComponent bindings, View root, CoordinatorLayout coordinator, ViewPager2 pager) {
        super(1, root, bindings);
        this.mCoordinator = coordinator;
        this.mPager = pager;
    }

    /**
     * Concrete bindings implement this to store the model and schedule a rebind.
     */
    public abstract void setViewModel(QuizViewModel quizViewModel);
}
