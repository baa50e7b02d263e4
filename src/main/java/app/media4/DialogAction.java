package app.media4;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A dialog waiting for a screen: the activity that is showing calls show with itself as host.
 */
public interface DialogAction {
    void show(AppCompatActivity host);
}
