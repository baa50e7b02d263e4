/*
 * Binds a welcome-bar row. A WelcomeBarModel supplies four LiveData values (profile, greeting,
 * availability flag, name label) and a StyleResolver, while a WelcomeBarStyle supplies fonts,
 * colours, and image and label switches. Setters and LiveData callbacks only OR bits into
 * dirtyFlags. executeBindings later takes a snapshot of those bits, recomputes just the values
 * whose masks match, and pushes them into the six mapped views. Label visibility is derived in two
 * extra steps that add temporary bits to the local snapshot. Clicks and long clicks on the root
 * layout come back through the two implemented callback interfaces and open screens through the
 * model's router.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.android.CircularImageView;

import org.jetbrains.annotations.NotNull;

import app.actions.UserProfile;
import app.listeners.LongClickCallback;
import app.listeners.LongClickDispatcher;
import app.listeners.PositionClickHandler;
import app.listeners.PositionClickListener;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.media4.DebouncingLongClickListener;
import app.navbar.WelcomeBarModel;
import app.navbar.WelcomeBarStyle;
import app.search2.ChildContext;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

public final class ArticleRowBinding extends ViewDataBinding implements LongClickCallback, PositionClickListener {

    public final View accentView;
    public final View errorView;
    /**
     * Pending-change bits: 0x1 to 0x8 are LiveData slots 0 to 3 (context, greeting,
     * showAvailability, nameLabel), 0x10 is itemModel, 0x20 is toolbarModel and 0x40 is a full
     * rebind. After construction the field is read and written under synchronized(this).
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView bodyView;
    public final CircularImageView avatar;
    public WelcomeBarModel itemModel;
    public WelcomeBarStyle toolbarModel;
    public final LongClickDispatcher longClickHandler;
    public final PositionClickHandler clickHandler;

    public ArticleRowBinding(@NonNull View root) {
        // Reserves four observable slots, matching the updateLiveDataRegistration ids 0 to 3 used
        // in executeBindings.
        super(null, root, 4);
        // Collects the six tagged views of the layout into an array indexed 0 to 5. Each
        // setTag(null) below clears the tag once its view is captured.
        final Object[] bindings = ViewDataBinding.mapBindings(
                null, root, 6, null, null);
        // The -1 is replaced by invalidateAll at the end of the constructor, which sets exactly
        // 0x40.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.bodyView = (TextView) bindings[5];
        this.bodyView.setTag(null);
        this.avatar = (CircularImageView) bindings[1];
        this.avatar.setTag(null);
        this.accentView = (View) bindings[2];
        this.accentView.setTag(null);
        this.errorView = (View) bindings[3];
        this.errorView.setTag(null);
        this.setRootTag(root);
        // Both handlers receive this binding, which implements LongClickCallback and
        // PositionClickListener, so onViewLongClick and onItemClick below are their targets.
        longClickHandler = new LongClickDispatcher(this, 2);
        clickHandler = new PositionClickHandler(this, 1);
        // 0x40 is part of every mask tested in executeBindings, so the first pass binds every view
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WelcomeBarModel itemModel = this.itemModel;
        final WelcomeBarStyle toolbarModel = this.toolbarModel;
        LiveData nameLabel = null;
        int textBackgroundColor = 0;
        int errorColor = 0;
        String itemModelContextValueProfileImageUrl = null;
        String greetingValue = null;
        boolean showAvailabilityValue = false;
        String nameLabelValue = null;
        TextStyle bindingStyleBodyStyle = null;
        boolean bindingStyleShowImageValue = false;
        TextStyle bindingStyleTitleStyle = null;
        LocalImageResource avatarFallback = null;
        boolean showLabels = false;

        // 0x7f covers every source bit. Inside it, each value is recomputed only when one of its
        // own inputs changed; otherwise it keeps the default declared above.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x50L) != 0) {
                // The item's StyleResolver colours. With no model or no helper both stay 0, which
                // tints the accent and error views transparent below.
                final StyleResolver helper = itemModel != null ? itemModel.helper : null;

                if (helper != null) {
                    textBackgroundColor = helper.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    errorColor = helper.getColorProperty(StyleKey.ERROR_COLOR);
                }
            }

            // 0x71 also includes the toolbarModel bit, because the avatar load below needs the URL
            // and the fallback together and runs under the same mask.
            if ((dirtyFlags & 0x71L) != 0) {
                final LiveData itemModelContext = itemModel != null ? itemModel.context.getStateFlow() : null;

                // Registering on every pass moves slot 0 to whatever LiveData the current model
                // exposes. A null model leaves the URL null.
                updateLiveDataRegistration(0, itemModelContext);
                UserProfile value = null;
                if (itemModelContext != null) value = (UserProfile) itemModelContext.getValue();

                if (value != null)
                    itemModelContextValueProfileImageUrl = value.getProfileImageUrl();
            }
            if ((dirtyFlags & 0x52L) != 0) {
                final LiveData greetingValue0 = itemModel != null ? (LiveData) itemModel.greeting.getValue() : null;

                updateLiveDataRegistration(1, greetingValue0);
                if (greetingValue0 != null) greetingValue = (String) greetingValue0.getValue();
            }
            if ((dirtyFlags & 0x54L) != 0) {
                final LiveData showAvailabilityValue1 = itemModel != null ? (LiveData) itemModel.showAvailability.getValue() : null;

                updateLiveDataRegistration(2, showAvailabilityValue1);
                Boolean value = null;
                if (showAvailabilityValue1 != null) value = (Boolean) showAvailabilityValue1.getValue();

                // safeUnbox turns a missing Boolean into false, so the accent and error views are
                // hidden while the value is unset.
                showAvailabilityValue = safeUnbox(value);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                nameLabel = itemModel != null ? (LiveData) itemModel.nameLabel.getValue() : null;

                updateLiveDataRegistration(3, nameLabel);
                if (nameLabel != null) nameLabelValue = (String) nameLabel.getValue();
            }
        }
        if ((dirtyFlags & 0x79L) != 0) {

            if ((dirtyFlags & 0x60L) != 0 && toolbarModel != null) {
                final Boolean bindingStyleShowImage0 = toolbarModel.getBooleanProperty(StyleKey.SHOW_IMAGE);
                // SHOW_IMAGE defaults to true when the style leaves it unset. With no toolbarModel
                // the locals stay false and null, which hides the avatar.
                bindingStyleShowImageValue = bindingStyleShowImage0 != null ? bindingStyleShowImage0 : true;
                bindingStyleTitleStyle = toolbarModel.getTextStyle(StyleKey.TITLE_FONT, StyleKey.TITLE_TEXT_COLOR);
                bindingStyleBodyStyle = toolbarModel.getTextStyle(StyleKey.BODY_FONT, StyleKey.BODY_TEXT_COLOR);
            }
            // The 0x200 and 0x400 bits added here exist only in the local snapshot. They mark
            // labels as hidden or shown for the steps after this block.
            if ((dirtyFlags & 0x78L) != 0) {
                final Boolean bindingStyleHideLabels0 = toolbarModel != null ? toolbarModel.getBooleanProperty(StyleKey.HIDE_LABELS) : null;
                final boolean bindingStyleHideLabelsValue = bindingStyleHideLabels0 != null ? bindingStyleHideLabels0 : false;

                showLabels = !bindingStyleHideLabelsValue;
                if ((dirtyFlags & 0x78L) != 0) {
                    if (bindingStyleHideLabelsValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            // The bundled avatar_fallback resource is the base choice. When toolbarModel is null
            // no fallback is built and the avatar load gets null.
            if ((dirtyFlags & 0x71L) != 0 && toolbarModel != null) {
                final LocalImageResource bindingStyleAvatarFallback0 = new LocalImageResource("avatar_fallback", null);
                final String bindingStyleAvatarFallback = toolbarModel.getStringProperty(StyleKey.AVATAR_FALL_BACK);
                if (bindingStyleAvatarFallback != null) {
                    // a configured fallback is combined with the bundled one; the bundled one alone is used if it can't be resolved
                    final ChildContext context = toolbarModel.context;
                    LocalImageResource resolvedAvatarFallback = context.getAppConfig().getImageResource(bindingStyleAvatarFallback, context.getRouter().isDarkMode());
                    if (resolvedAvatarFallback != null) {
                        resolvedAvatarFallback = LocalImageResource.withFallback(resolvedAvatarFallback, bindingStyleAvatarFallback0);
                    }
                    avatarFallback = resolvedAvatarFallback;
                    if (avatarFallback == null) {
                        avatarFallback = bindingStyleAvatarFallback0;
                    }
                } else {
                    avatarFallback = bindingStyleAvatarFallback0;
                }
            }

        }

        boolean hasNameLabel = false;
        // With labels shown, the name label is read again because the 0x58 block may not have run.
        // For example, when only 0x20 is set, nameLabelValue is still null at this point.
        if ((dirtyFlags & 0x400L) != 0) {
            if (itemModel != null) nameLabel = (LiveData) itemModel.nameLabel.getValue();

            updateLiveDataRegistration(3, nameLabel);
            if (nameLabel != null) nameLabelValue = (String) nameLabel.getValue();
            hasNameLabel = nameLabelValue != null;
        }
        // Turns the label state into a second pair of local bits: 0x100 when labels are shown and
        // the label is non-null, 0x80 otherwise.
        if ((dirtyFlags & 0x78L) != 0) {
            if (!showLabels) {
                hasNameLabel = false;
            }
            if ((dirtyFlags & 0x78L) != 0) {
                if (hasNameLabel) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            hasNameLabel = false;
        }
        boolean showNameLabel = false;
        // Worked cases: non-empty label text with labels shown gives 0x400, then 0x100, and the
        // body is visible. An empty string reaches 0x100 but isEmpty hides it. A null label stops
        // at 0x80. HIDE_LABELS true gives 0x200 and hides the body.
        if ((dirtyFlags & 0x100L) != 0) {
            if (itemModel != null) nameLabel = (LiveData) itemModel.nameLabel.getValue();

            updateLiveDataRegistration(3, nameLabel);
            if (nameLabel != null) nameLabelValue = (String) nameLabel.getValue();
            showNameLabel = !TextUtils.isEmpty(nameLabelValue);
        }
        if ((dirtyFlags & 0x78L) == 0 || !hasNameLabel) {
            showNameLabel = false;
        }

        // Listeners are attached only when 0x40 is set, that is, after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewUtils.setClickListenerIfNotNull(this.rootLayout, this.clickHandler);
            final View view = this.rootLayout;
            final LongClickDispatcher longClick = this.longClickHandler;
            if (longClick != null) {
                view.setOnLongClickListener(new DebouncingLongClickListener(view, longClick));
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, greetingValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewUtils.setVisible(this.titleView, showLabels);
            ViewUtils.applyTextStyle(this.titleView, bindingStyleTitleStyle);
            ViewUtils.applyTextStyle(this.bodyView, bindingStyleBodyStyle);
            ViewUtils.setVisible(this.avatar, bindingStyleShowImageValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, nameLabelValue);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            ViewUtils.setVisible(this.bodyView, showNameLabel);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            ViewUtils.loadImageUrl(this.avatar, itemModelContextValueProfileImageUrl, avatarFallback, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // setBackgroundTintList exists from API 21, so on older devices the two views keep
            // their layout backgrounds.
            if (Build.VERSION.SDK_INT >= 21) {
                this.accentView.setBackgroundTintList(ColorStateList.valueOf(textBackgroundColor));
                this.errorView.setBackgroundTintList(ColorStateList.valueOf(errorColor));
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ViewUtils.setVisible(this.accentView, showAvailabilityValue);
            ViewUtils.setVisible(this.errorView, showAvailabilityValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 0x40. Since every mask
            // includes 0x40, nothing is skipped.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. A true return lets
        // ViewDataBinding schedule a rebind, and unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeItemModelContext((LiveData) object, fieldId);
            case 1:
                return onChangeItemModelGreeting((LiveData) object, fieldId);
            case 2:
                return onChangeItemModelShowAvailability((LiveData) object, fieldId);
            case 3:
                return onChangeItemModelNameLabel((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModelContext(LiveData itemModelContext, int fieldId) {
        // Only fieldId 0 marks 0x1 here. The three handlers below follow the same pattern for 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelGreeting(LiveData itemModelGreeting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelShowAvailability(LiveData itemModelShowAvailability, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemModelNameLabel(LiveData itemModelNameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10 and requests a rebind. Property id 1 is also the variableId that setVariable
     * routes here.
     */
    public final void setItemModel(@Nullable WelcomeBarModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Same pattern for 0x20, with id 6.
     */
    public final void setToolbarModel(@Nullable WelcomeBarStyle ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemModel((WelcomeBarModel) variable);
        } else if (6 == variableId) {
            setToolbarModel((WelcomeBarStyle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onViewLongClick(@NotNull final View view) {
        final WelcomeBarModel itemModel1 = this.itemModel;
        boolean handled = false;
        if (itemModel1 != null) {
            final ChildContext context = itemModel1.context;
            context.createRouter().openDebugFragment(view, context);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onItemClick(@NotNull final View view, final int position) {
        final WelcomeBarModel itemModel = this.itemModel;
        if (itemModel != null) {
            final StyleResolver helper = itemModel.helper;
            final Boolean prop = helper.getBooleanProperty(StyleKey.OPEN_SETTINGS_PANEL);
            final boolean openSettings = prop != null ? prop : false;

            final ChildContext context = itemModel.context;

            final boolean useSettings = !openSettings && AppHelpersKt.getComponents(((AppComponent) context.getRootContext().dataHolder.component).context).offlineCache.isLoggedIn();

            if (useSettings) {
                context.createRouter().openUserProfile(view, Boolean.FALSE);
            } else {
                context.createRouter().openSettings(view, null);
            }
        }
    }
}
