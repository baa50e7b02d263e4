package app.attachments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.conversation.ConversationUpdateLambda;

/**
 * FileChooserResultListener's kind 0, which no project file builds, moved verbatim: the document
 * picker's result handed to a ConversationUpdateLambda, a class that no file holds. This file
 * stays out of the build.
 */
final class FileChooserResultListenerLibraryParts {
    static void onActivityResult(int kind, Object first, Object second, int requestCode, int resultCode, Intent intent) {
        switch (kind) {
            case 0:
                ConversationUpdateLambda pickerCallback = (ConversationUpdateLambda) first;
                // Same rules as PickerResultListener kind 0: a cancel reports null, and an OK
                // result without a uri reports nothing.
                if (requestCode == 2 && resultCode == -1) {
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        Context context = (Context) second;
                        context.getContentResolver().takePersistableUriPermission(data, 1);
                        pickerCallback.invoke(data);
                        return;
                    }
                    return;
                }
                pickerCallback.invoke(null);
                return;
        }
    }
}
