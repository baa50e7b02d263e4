/*
 * Binds a ThemeViewModel (variable 2) onto a login screen laid over a video surface. It shows
 * translated default texts, and its LoginStyle supplies the fonts, the overlay gradient and the
 * button tint. The model's darkMode ObservableBoolean is registered as observed field 0, so a
 * toggle comes back through onFieldChange as dirty bit 1 and rebinds only the login button's
 * visibility. Clicks are routed back into this class as onItemClick with id 2 or 3, and long
 * clicks as onViewLongClick; both call into the model.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.databinding.ViewDataBinding;
import app.listeners.LongClickCallback;
import app.listeners.LongClickDispatcher;
import app.listeners.PositionClickHandler;
import app.listeners.PositionClickListener;
import app.media4.DebouncingLongClickListener;
import app.messenger.sync.ThemeViewModel;
import app.ui.LoginStyle;
import app.ui.util.ViewUtils;
import kotlin.Lazy;
import com.renmetix.tzorg.R;
import com.jallemex.videffects.view.VideoSurfaceView;
import i18n.StringKey;
import i18n.Translator;

@SuppressWarnings("all")
public final class LoginBinding2 extends VideoEffectsBinding implements PositionClickListener, LongClickCallback {
    /**
     * Gives the untagged video surface and button layout slots 7 and 8 in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bits are 1 for a dark mode change, 2 for a model set and 4 for a full rebind; 8 and 16 are
     * set only on the local copy during a bind.
     */
    public long mDirtyFlags = -1L;
    public final View container;
    public final Button loginButton;
    public final ProgressBar progressBar;
    /**
     * Routes actionButton clicks to onItemClick with id 3.
     */
    public final PositionClickHandler clickListener;
    /**
     * Routes long clicks on container to onViewLongClick; it is built with id 1.
     */
    public final LongClickDispatcher longClickListener;
    /**
     * Routes loginButton clicks to onItemClick with id 2.
     */
    public final PositionClickHandler skipClickListener;
    // The base binding's views under the names this layout reads them by.
    public final Button actionButton;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        sViewIds.put(R.id.video_display, 7);
        sViewIds.put(R.id.login_button_layout, 8);
    }

    public LoginBinding2(View root) {
        this(root, mapBindings(root, 9, null, sViewIds));
    }

    private LoginBinding2(View root, Object[] mapBindings) {
        super(null, root, (FrameLayout) mapBindings[8], (Button) mapBindings[6], (TextView) mapBindings[3], (TextView) mapBindings[2], (VideoSurfaceView) mapBindings[7]);
        this.actionButton = this.flagInlineContainer;
        this.titleView = this.button1;
        this.subtitleView = this.secondText;
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.container = (View) mapBindings[1];
        this.container.setTag(null);
        this.loginButton = (Button) mapBindings[4];
        this.loginButton.setTag(null);
        this.progressBar = (ProgressBar) mapBindings[5];
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The handlers are built after every view is assigned and before invalidateAll, because
        // the first bind (bit 4) attaches them.
        this.clickListener = new PositionClickHandler(this, 3);
        this.longClickListener = new LongClickDispatcher(this, 1);
        this.skipClickListener = new PositionClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes every mask, so the next bind attaches the listeners and rebinds
            // texts, styles and visibility.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable 2 is accepted; it goes through setEffect, so both paths set bit 2 and
        // notify.
        if (2 != variableId) {
            return false;
        }
        setEffect((ThemeViewModel) variable);

        return true;
    }

    @Override
    public final void setEffect(ThemeViewModel effectHandler2) {
        // Stores the model without touching the old darkMode registration; the next bind
        // re-registers field 0 to the new model's flag.
        this.effectHandler = effectHandler2;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Field 0 is the darkMode flag that executeBindings registers.
        switch (localFieldId) {
            case 0:
                return onChangeDarkMode((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThemeViewModel effectHandler2 = this.effectHandler;
        // Any of bits 1, 2 or 4 re-reads dark mode, while texts and style are re-read only for
        // bits 2 or 4, so a dark mode toggle leaves them alone.
        long changed = dirtyFlags & 7L;
        String titleText;
        String loginText;
        String skipText;
        String bodyText;
        int gradientEndColor;
        int gradientStartColor;
        Typeface bodyTypeface;
        Integer buttonTintColor;
        Typeface titleTypeface;
        int loginButtonVisibility;
        if (changed != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                LoginStyle loginStyle;
                if (effectHandler2 != null) {
                    loginStyle = effectHandler2.loginStyle;
                    // Reads four default strings by key through the model's translator; with no
                    // model all four stay null and the views get null text.
                    titleText = ((Translator) effectHandler2.translator.getValue()).translateKey(StringKey.LOGIN_DEFAULT_TITLE);
                    loginText = ((Translator) effectHandler2.translator.getValue()).translateKey(StringKey.LOGIN_DEFAULT_LOGIN_BUTTON_TEXT);
                    skipText = ((Translator) effectHandler2.translator.getValue()).translateKey(StringKey.LOGIN_DEFAULT_SKIP_LOGIN_BUTTON_TEXT);
                    bodyText = ((Translator) effectHandler2.translator.getValue()).translateKey(StringKey.LOGIN_DEFAULT_TEXT);
                } else {
                    loginText = null;
                    skipText = null;
                    bodyText = null;
                    loginStyle = null;
                    titleText = null;
                }
                if (loginStyle != null) {
                    gradientEndColor = loginStyle.shadowColor;
                    gradientStartColor = loginStyle.overlayColor;
                    // Both fonts are kotlin Lazy values, so each Typeface is created on first
                    // access and reused after that.
                    bodyTypeface = (Typeface) ((Lazy) loginStyle.textFont).getValue();
                    // buttonColor may be null, in which case the tint step below is skipped.
                    buttonTintColor = (Integer) loginStyle.buttonColor;
                    titleTypeface = (Typeface) ((Lazy) loginStyle.titleFont).getValue();
                } else {
                    gradientStartColor = 0;
                    gradientEndColor = 0;
                    buttonTintColor = null;
                    titleTypeface = null;
                    bodyTypeface = null;
                }
            } else {
                gradientStartColor = 0;
                gradientEndColor = 0;
                buttonTintColor = null;
                titleTypeface = null;
                loginText = null;
                skipText = null;
                bodyTypeface = null;
                bodyText = null;
                titleText = null;
            }
            ObservableBoolean darkMode;
            if (effectHandler2 != null) {
                darkMode = effectHandler2.darkMode;
            } else {
                darkMode = null;
            }
            // Re-registers darkMode as observed field 0 on every pass with bit 1, 2 or 4, so a
            // replaced model's flag is followed; with no model, null is registered and isDark is
            // false.
            updateRegistration(0, darkMode);
            boolean isDark;
            if (darkMode != null) {
                isDark = darkMode.get();
            } else {
                isDark = false;
            }
            if (changed != 0L) {
                dirtyFlags |= isDark ? 16L : 8L;
            }
            // Dark mode gives the login button visibility 8 (View.GONE); light mode gives 0
            // (View.VISIBLE).
            if (isDark) {
                loginButtonVisibility = 8;
            } else {
                loginButtonVisibility = 0;
            }
        } else {
            loginButtonVisibility = 0;
            gradientStartColor = 0;
            gradientEndColor = 0;
            buttonTintColor = null;
            titleTypeface = null;
            loginText = null;
            skipText = null;
            bodyTypeface = null;
            bodyText = null;
            titleText = null;
        }
        // Listeners are attached only on a full rebind (bit 4), which the constructor's
        // invalidateAll provides for the first pass.
        if ((dirtyFlags & 4L) != 0L) {
            View view = this.container;
            LongClickDispatcher longListener = this.longClickListener;
            if (longListener != null) {
                // Each full rebind wraps the dispatcher in a new DebouncingLongClickListener.
                view.setOnLongClickListener(new DebouncingLongClickListener(view, longListener));
            }
            ViewUtils.setClickListenerIfNotNull(this.loginButton, this.skipClickListener);
            ViewUtils.setClickListenerIfNotNull(this.actionButton, this.clickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // The overlay colour is the gradient start and the shadow colour its end; with no
            // style both are 0.
            ViewUtils.setGradientBackground(this.container, null, gradientStartColor, gradientEndColor, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginText);
            this.loginButton.setTypeface(titleTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, skipText);
            this.actionButton.setTypeface(bodyTypeface);
            // actionButton gets the skip text and the body font but is made invisible each time
            // this block runs.
            ViewUtils.setVisible(this.actionButton, false);
            // titleView gets the default body text with the body font, and subtitleView gets the
            // default title with the title font.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bodyText);
            this.titleView.setTypeface(bodyTypeface);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titleText);
            this.subtitleView.setTypeface(titleTypeface);
            // The tint list setters exist from API 21, so older devices, or a null colour, keep
            // the buttons' existing tints.
            if (ViewDataBinding.SDK_INT >= 21 && buttonTintColor != null) {
                this.loginButton.setBackgroundTintList(ColorStateList.valueOf(buttonTintColor));
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(buttonTintColor));
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Runs for bit 1, 2 or 4, and a dark mode toggle (bit 1 only) reaches nothing else.
            // For example, darkMode turns true: bit 1 is set, isDark is true, visibility is 8 and
            // the button is gone.
            this.loginButton.setVisibility(loginButtonVisibility);
        }
    }

    /**
     * Any change of the observable (fieldId 0) sets bit 1 and returns true; other field ids are
     * ignored.
     */
    private boolean onChangeDarkMode(ObservableBoolean darkMode2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onItemClick(View view, int itemPosition) {
        // Id 2 (loginButton) applies settings with false; id 3 (actionButton) starts the login.
        switch (itemPosition) {
            case 2:
                ThemeViewModel themeViewModel2 = this.effectHandler;
                if (themeViewModel2 != null) {
                    themeViewModel2.applySettings(false);
                    return;
                }
                return;
            case 3:
                ThemeViewModel themeViewModel3 = this.effectHandler;
                if (themeViewModel3 != null) {
                    // The loading flag blocks repeat clicks. The first click sets it, tells the
                    // callback and navigates up from the clicked view. Nothing here resets it, so
                    // later clicks do nothing while it stays true.
                    if (!themeViewModel3.loading) {
                        themeViewModel3.loading = true;
                        themeViewModel3.callback.onLoginClicked();
                        ViewUtils.findNavController(view).navigateUp();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onViewLongClick(View view) {
        ThemeViewModel themeViewModel = this.effectHandler;
        if (themeViewModel != null) {
            themeViewModel.applySettings(true);
            return true;
        }
        return false;
    }
}
