package app.media4;

import androidx.recyclerview.widget.DiffUtil;

/** The item callback that the list adapters diff their rows with: DiffUtil's, under the adapters' name. */
public abstract class LayoutType<T> extends DiffUtil.ItemCallback<T> {
}
