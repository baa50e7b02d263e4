package app.mediaitems;

import java.util.Map;

import app.forms.FormType;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

/** A form (poll, quiz or survey) placed among an article's media, by its id and kind. */
public final class FormItem extends MediaItem {
    public final int formId;
    public final FormType formType;

    public FormItem(int formId, FormType formType, Map data, MediaItemType type) {
        super(data, type);
        this.formId = formId;
        this.formType = formType;
    }
}
