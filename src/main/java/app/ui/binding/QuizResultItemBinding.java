/*
 * Binds one row of the quiz results. When the item is set or on a full rebind, it reads
 * correctAnswer and explanation from the question's params map and compares correctAnswer with the
 * item's answerIndex to pick the icon and the label. It also applies the theme's styles and
 * installs a toggle that flips item.expanded. That expanded LiveData is observed in slot 0. A
 * change to it, like the item and full-rebind bits, reruns the second block, which sets the toggle
 * text, the arrow rotation and whether the explanation shows. setVariable(1), onFieldChange and
 * invalidateAll only set bits; executeBindings takes and clears them under the lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.forms.ResultTheme;
import app.json3.JsonMaps;
import app.style.StyleKey;
import app.table.items.QuizResultItem;
import app.ui.util.ViewUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Binds a question of the quiz's results (table_quiz_result_item, was the mapper's
 * ProfileCellBinding kind 5) to its QuizResultItem (variable 1): the question, whether the given
 * answer is the question's correctAnswer (the item's check or close icon and its correct or wrong
 * label), and the question's explanation, which its toggle (open or close text and arrow) shows
 * while the item is expanded (local field 0), in the quiz theme's styles. Bits: 0x1 expanded, 0x2
 * the item, 0x4 full rebind.
 */
public final class QuizResultItemBinding extends S1.GeneratedBindingBase {
    public final TextView questionView;
    public final ImageView resultIconView;
    public final TextView resultView;
    public final View toggleView;
    public final TextView toggleTextView;
    public final ImageView arrowView;
    public final TextView explanationView;
    public QuizResultItem item;
    /**
     * The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public QuizResultItemBinding(View root) {
        // 8 slots hold the root at index 0 and the seven bound views at indices 1 to 7, in the
        // order the private constructor reads them.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 8, null, null));
    }

    private QuizResultItemBinding(View root, Object[] bindings) {
        super(1, root, null);
        ((View) bindings[0]).setTag(null);
        this.questionView = (TextView) bindings[1];
        this.questionView.setTag(null);
        this.resultIconView = (ImageView) bindings[2];
        this.resultIconView.setTag(null);
        this.resultView = (TextView) bindings[3];
        this.resultView.setTag(null);
        this.toggleView = (View) bindings[4];
        this.toggleView.setTag(null);
        this.toggleTextView = (TextView) bindings[5];
        this.toggleTextView.setTag(null);
        this.arrowView = (ImageView) bindings[6];
        this.arrowView.setTag(null);
        this.explanationView = (TextView) bindings[7];
        this.explanationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuizResultItem item = this.item;
        // 0x6 is the item bit or the full rebind. A pass that only toggles expansion, with flags =
        // 0x1, skips this block, and a null item leaves these views as they were.
        if ((flags & 0x6L) != 0L && item != null) {
            Map params = item.question.params;
            Integer correctAnswer = params != null ? JsonMaps.valueAtPath("correctAnswer", params, true).asInt() : null;
            // If correctAnswer is null, the answer counts as wrong. If answerIndex is 2 and
            // correctAnswer is 2, the row shows correctLabel and checkIcon.
            boolean correct = correctAnswer != null && Objects.equals(item.answerIndex, correctAnswer);
            String explanation = params != null ? (String) JsonMaps.valueAtPath("explanation", params, true).getAs(String.class, true) : null;
            ResultTheme theme = item.theme;
            this.questionView.setText(item.question.title);
            this.resultView.setText(correct ? item.correctLabel : item.wrongLabel);
            this.explanationView.setText(explanation);
            // The toggle is shown only when the params hold an explanation.
            ViewUtils.setVisible(this.toggleView, explanation != null);
            ViewUtils.setIcon(this.resultIconView, correct ? item.checkIcon : item.closeIcon, null, theme.getColorProperty(StyleKey.THEME_COLOR));
            ViewUtils.setIcon(this.arrowView, item.arrowIcon, null, theme.getColorProperty(StyleKey.THEME_COLOR));
            ViewUtils.applyTextStyle(this.questionView, theme.getTitleStyle());
            ViewUtils.applyTextStyle(this.resultView, theme.getBodyStyle());
            ViewUtils.applyTextStyle(this.toggleTextView, theme.getFontStyle(StyleKey.EXPLANATION_TITLE_FONT, StyleKey.THEME_COLOR));
            ViewUtils.applyTextStyle(this.explanationView, theme.getBodyStyle());
            // The listener flips the value: null or false becomes true, and true becomes false.
            // Through the slot 0 registration this leads to bit 0x1 and a pass through the second
            // block.
            this.toggleView.setOnClickListener(view -> item.expanded.setValue(!Boolean.TRUE.equals(item.expanded.getValue())));
        }
        // 0x7 means any bit, so the first bind and an item change also set the toggle state, not
        // just an expansion change.
        if ((flags & 0x7L) != 0L) {
            LiveData expanded = item != null ? item.expanded : null;
            updateLiveDataRegistration(0, expanded);
            // Only an explicit TRUE opens the row; null or false leaves it closed.
            boolean open = expanded != null && Boolean.TRUE.equals(expanded.getValue());
            this.toggleTextView.setText(item != null ? (open ? item.closeText : item.openText) : null);
            // The arrow turns 90 degrees while open and returns to 0 when closed.
            this.arrowView.setRotation(open ? 90f : 0f);
            // This uses the text that the first block last wrote, so an empty or null explanation
            // stays hidden even while the row is expanded.
            ViewUtils.setVisible(this.explanationView, open && this.explanationView.getText().length() > 0);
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
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only field 0 of slot 0, the expanded LiveData, marks bit 0x1.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        this.item = (QuizResultItem) value;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
