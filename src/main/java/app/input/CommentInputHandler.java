package app.input;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.comments.CommentsViewModel;

/**
 * The comment editor's text listener that the comments screen's binding builds: each change of
 * the text goes to the target view model's onTextChanged. sourceId is the listener's id in the
 * binding.
 */
public final class CommentInputHandler implements TextViewBindingAdapter.OnTextChanged {
    public final int sourceId;
    public CommentsViewModel target;

    public CommentInputHandler(int sourceId, boolean unused) {
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
    }
}
