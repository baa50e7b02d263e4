package app.posttags;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The tag editor's text listener that its screen binding (DefaultCollapsingNavbarBinding) builds:
 * each change of the typed tag goes to the target view model's onTextChanged. sourceId is the
 * listener's id in the binding.
 */
public final class TagInputHandler implements TextViewBindingAdapter.OnTextChanged {
    public final int sourceId;
    public PostTagsViewModel target;

    public TagInputHandler(int sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
    }
}
