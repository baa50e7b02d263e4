package app.conversation;

import androidx.lifecycle.MutableLiveData;

import com.renmetix.androidcore.engine.database.entity.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The conversation view model's callbacks, by kind: 0 and 1 pass the send flag and the upload
 * works' infos on to uploadStatus; for each stored conversation, 2 follows its properties,
 * 3 its count of new messages and 7 tells whether the user may post in it.
 */
public final class ConversationCallback implements Function1 {
    public final ConversationViewModel viewModel;
    public final int kind;

    public ConversationCallback(ConversationViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
            case 1:
                this.viewModel.getUploadStatus().setValue(value);
                return Unit.INSTANCE;
            case 2:
                return this.viewModel.session.propertiesData.getValue();
            case 7:
                return value != null && ((Conversation) value).getCanPost();
            default:
                return new MutableLiveData<>(value == null ? null : ((Conversation) value).getNumberOfNewMessages());
        }
    }
}
