/*
 * Keeps the quiz text page's views in step with three bound values. setVariable stores a page,
 * theme or view model, marks that value's dirty bit and schedules a pass with requestRebind.
 * executeBindings then takes and clears the bits and reapplies only the groups they touch. The
 * footer button's listener is made once and then pointed at whichever view model is bound, so
 * swapping the view model needs no new listener object.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.forms.ResultTheme;
import app.quiz.QuizPage;
import app.ui.util.ViewUtils;

import i18n.StringKey;

import quiz.QuizViewModel;

/**
 * Binds the quiz's text page (quiz_text_page, was the mapper's six-view ProfileCellBinding) to its
 * page (variable 1), the quiz's ResultTheme (variable 6) and the QuizViewModel (variable 2): the
 * page's title and text in the header, and the footer button, which hands the tap to the view
 * model (attachView) to go on. Bits: 0x1 the page, 0x2 the theme, 0x4 the view model, 0x8 full
 * rebind.
 */
public final class QuizTextPageBinding extends S1.GeneratedBindingBase {
    public final View rootLayout;
    public final View headerLayout;
    public final TextView titleView;
    public final TextView textView;
    public final View footerLayout;
    public final Button buttonView;
    public QuizPage page;
    public ResultTheme theme;
    public QuizViewModel viewModel;
    public StyleResolverListener buttonListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x8, which every group mask in executeBindings includes.
     */
    public long dirtyFlags = -1L;

    public QuizTextPageBinding(View root) {
        // mapBindings finds the layout's six tagged views in the order the private constructor
        // reads them, indices 0 to 5.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 6, null, null));
    }

    private QuizTextPageBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.rootLayout = (View) bindings[0];
        // Each view's tag is cleared once it is found, since the layout's tags only serve
        // mapBindings.
        this.rootLayout.setTag(null);
        this.headerLayout = (View) bindings[1];
        this.headerLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        this.footerLayout = (View) bindings[4];
        this.footerLayout.setTag(null);
        this.buttonView = (Button) bindings[5];
        this.buttonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are read and cleared under the lock. A setVariable that lands during the
            // pass then sets fresh bits and schedules another pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuizPage page = this.page;
        ResultTheme theme = this.theme;
        QuizViewModel viewModel = this.viewModel;
        // 0x9 is the page or a full rebind. With no page all three texts are cleared; otherwise
        // the button's label is the OK string looked up through the page's settings manager.
        if ((flags & 0x9L) != 0L) {
            this.titleView.setText(page != null ? page.title : null);
            this.textView.setText(page != null ? page.subtitle : null);
            this.buttonView.setText(page != null ? page.environment.getSettingsManager().getString(StringKey.OK) : null);
        }
        // 0xc is the view model or a full rebind. The listener is only created once a view model
        // exists. With none, the button gets no click listener at all, so a tap never reaches a
        // null view model.
        if ((flags & 0xcL) != 0L) {
            if (viewModel != null && this.buttonListener == null) {
                this.buttonListener = new StyleResolverListener(3);
            }
            if (this.buttonListener != null) {
                this.buttonListener.viewModel = viewModel;
            }
            this.buttonView.setOnClickListener(viewModel != null ? this.buttonListener : null);
        }
        // 0xa is the theme or a full rebind. A null theme skips the block, leaving whatever
        // colours and text styles were last applied.
        if ((flags & 0xaL) != 0L && theme != null) {
            this.rootLayout.setBackgroundColor(theme.getBackgroundColor());
            this.headerLayout.setBackgroundColor(theme.headerBackgroundColor);
            ViewUtils.applyTextStyle(this.titleView, theme.getTitleStyle());
            ViewUtils.applyTextStyle(this.textView, theme.getBodyStyle());
            ViewUtils.applyTextStyle(this.buttonView, theme.getFooterStyle());
            this.buttonView.setTextColor(theme.footerButtonTextColor);
            this.buttonView.setBackgroundTintList(ColorStateList.valueOf(theme.footerButtonBackgroundColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        // invalidateAll replaces the bits rather than adding to them, so only the full-rebind bit
        // remains pending.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId == 1) {
            this.page = (QuizPage) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (variableId == 6) {
            this.theme = (ResultTheme) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (variableId == 2) {
            this.viewModel = (QuizViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
