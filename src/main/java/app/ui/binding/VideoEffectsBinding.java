/*
 * Abstract binding for a video effects layout: a frame for controls, a button, two text views and
 * a VideoSurfaceView, each held as a final field, plus a ThemeViewModel variable set through
 * setEffect().
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.messenger.sync.ThemeViewModel;

import com.jallemex.videffects.view.VideoSurfaceView;

public abstract class VideoEffectsBinding extends S1.GeneratedBindingBase {

    public static final int DEFAULT_VALUE = 0;
    public final TextView button1;
    public final TextView secondText;
    public final Button flagInlineContainer;
    public final FrameLayout gutterContainer;
    public ThemeViewModel effectHandler;
    public final VideoSurfaceView videoView;

    public abstract void setEffect(final ThemeViewModel effectInfo);

    public VideoEffectsBinding(final androidx.databinding.DataBindingComponent component, final View view, final FrameLayout controlsContainer, final Button btnPickGallery, final TextView textView, final TextView textView2, final VideoSurfaceView vpVideo) {
        // The constructor stores the passed views unchanged, in parameter order, under the field
        // names declared above.
        super(1, view, component);
        this.gutterContainer = controlsContainer;
        this.flagInlineContainer = btnPickGallery;
        this.button1 = textView;
        this.secondText = textView2;
        this.videoView = vpVideo;
    }
}
