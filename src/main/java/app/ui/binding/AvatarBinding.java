/*
 * Shows an avatar image, a name label and two badge dots in a clickable row, fed by a content
 * model and a style model. Each setter and each reported LiveData change ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings takes the bits under lock and updates only the views
 * whose mask matches. Bits: 1 avatar URL, 2 badge visibility, 4 name, 8 content model set, 16
 * style model set, 32 full refresh. Either model may be null, and the matching views then get
 * null, false or 0.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navbar.ConversationBar;
import app.navbar.PersonalBarStyle;
import app.search2.ChildContext;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.android.CircularImageView;

public final class AvatarBinding extends S1.GeneratedBindingBase {
    public final CircularImageView avatar;
    public final View badgeLeft;
    public final View badgeRight;
    public final ConstraintLayout rootLayout;
    public final TextView nameLabel;
    /**
     * Pending change bits; outside the constructor it is read and written only inside synchronized
     * (this).
     */
    public long dirtyFlags;
    public ConversationBar contentModel;
    /**
     * Click listener created once, on the first pass that has a content model, and reused
     * afterwards; each such pass only updates its item.
     */
    public com.google.android.material.datepicker.BindingClickListener dateDecorator;
    public PersonalBarStyle statusModel;

    public AvatarBinding(View root) {
        // The 3 passed up equals the number of localFieldIds, 0 to 2, that onFieldChange handles.
        super(3, root, null);
        // Five views come back: index 0 is the root, 1 the avatar, 2 and 3 the left and right
        // badges, and 4 the name label.
        Object[] bindings = S1.GeneratedBindingBase.mapBindings(root, 5, null, null);
        CircularImageView avatarView = (CircularImageView) bindings[1];
        TextView nameView = (TextView) bindings[4];
        View leftView = (View) bindings[2];
        View rightView = (View) bindings[3];
        this.avatar = avatarView;
        this.nameLabel = nameView;
        this.badgeLeft = leftView;
        this.badgeRight = rightView;
        // Narrowed to 32 by invalidateAll() below. 32 is in masks 57, 42, 44, 40 and 48, so the
        // first pass sets each view.
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.badgeLeft.setTag(null);
        this.badgeRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean badgesVisible;
        String nameText;
        com.google.android.material.datepicker.BindingClickListener clickHandler;
        String avatarUrl;
        // Taking and clearing the bits together keeps changes made during the pass for the next
        // one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConversationBar model = this.contentModel;
        PersonalBarStyle styleModel = this.statusModel;
        if ((63L & flags) != 0) {
            // 57 = 32+16+8+1: the image depends on the URL state and, through its fallback, on the
            // style model, so a change of either model or of the URL reloads it.
            if ((flags & 57) != 0) {
                androidx.lifecycle.LiveData avatarState;
                if (model != null) {
                    avatarState = model.avatarUrl;
                } else {
                    avatarState = null;
                }
                // Id 0 maps to bit 1, which only mask 57 holds, so a new URL value reloads just
                // the avatar.
                updateLiveDataRegistration(0, avatarState);
                if (avatarState != null) {
                    avatarUrl = (String) avatarState.getValue();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            // 42 = 32+8+2: both badges share one visibility state, registered as id 1.
            if ((flags & 42) != 0) {
                androidx.lifecycle.LiveData badgesState = model != null ? model.badgesVisible : null;
                updateLiveDataRegistration(1, badgesState);
                badgesVisible = S1.GeneratedBindingBase.safeUnbox(badgesState != null ? (Boolean) badgesState.getValue() : null);
            } else {
                badgesVisible = false;
            }
            // 44 = 32+8+4: the name text comes from a state registered as id 2.
            if ((flags & 44) != 0) {
                androidx.lifecycle.LiveData nameState = model != null ? model.name : null;
                updateLiveDataRegistration(2, nameState);
                if (nameState != null) {
                    nameText = (String) nameState.getValue();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            // 40 = 32+8: only a new content model or a full refresh rebinds the click, and with no
            // model the root gets a null handler.
            if ((flags & 40) != 0 && model != null) {
                clickHandler = this.dateDecorator;
                if (clickHandler == null) {
                    clickHandler = new com.google.android.material.datepicker.BindingClickListener(4);
                    this.dateDecorator = clickHandler;
                }
                clickHandler.item = model;
            } else {
                clickHandler = null;
            }
        } else {
            badgesVisible = false;
            nameText = null;
            clickHandler = null;
            avatarUrl = null;
        }
        // Only masks 57 and 48 hold bit 16. Because 48 is a subset of 57, the style values used by
        // the 48 block are always computed inside this branch.
        long avatarFlags = flags & 57;
        boolean isPersonalArticle;
        TextStyle textStyle;
        int errorColor;
        int textBackground;
        LocalImageResource avatarFallback;
        if (avatarFlags != 0) {
            // With no style model the avatar is hidden, both tint colors are 0 and the text style
            // is null.
            if ((flags & 48) != 0 && styleModel != null) {
                isPersonalArticle = styleModel.personal;
                textStyle = styleModel.getTextStyle();
                errorColor = styleModel.getColorProperty(StyleKey.ERROR_COLOR);
                textBackground = styleModel.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            } else {
                isPersonalArticle = false;
                errorColor = 0;
                textStyle = null;
                textBackground = 0;
            }
            if (styleModel != null) {
                // The bundled fallback is used when no configured fallback image is found.
                LocalImageResource defaultAvatar = new LocalImageResource("avatar_fallback", null);
                // Without an AVATAR_FALL_BACK name the bundled image is used as is. With one, the
                // image is looked up for the current dark-mode setting and wrapped so that the
                // bundled image backs it.
                String fallbackName = styleModel.getStringProperty(StyleKey.AVATAR_FALL_BACK);
                if (fallbackName != null) {
                    ChildContext context = styleModel.context;
                    LocalImageResource configuredAvatar = context.getAppConfig().getImageResource(fallbackName, context.getRouter().isDarkMode());
                    if (configuredAvatar != null) {
                        avatarFallback = LocalImageResource.withFallback(configuredAvatar, defaultAvatar);
                    } else {
                        avatarFallback = null;
                    }
                    if (avatarFallback == null) {
                        avatarFallback = defaultAvatar;
                    }
                } else {
                    avatarFallback = defaultAvatar;
                }
            } else {
                avatarFallback = null;
            }
        } else {
            isPersonalArticle = false;
            errorColor = 0;
            textStyle = null;
            textBackground = 0;
            avatarFallback = null;
        }
        if ((flags & 48) != 0) {
            // The avatar's visibility follows the style's personal flag, not whether a URL exists.
            ViewUtils.setVisible(this.avatar, isPersonalArticle);
            ViewUtils.setTextStyle(this.nameLabel, textStyle);
            // setBackgroundTintList exists from API 21; below that, the badges are not tinted
            // here.
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                // The left badge takes the text background color and the right badge takes the
                // error color.
                this.badgeLeft.setBackgroundTintList(ColorStateList.valueOf(textBackground));
                this.badgeRight.setBackgroundTintList(ColorStateList.valueOf(errorColor));
            }
        }
        // A null URL still reaches loadImage, together with the fallback chosen above.
        if (avatarFlags != 0) {
            ViewUtils.loadImage(this.avatar, avatarUrl, avatarFallback, null, null, null, false, false);
        }
        if ((flags & 40) != 0) {
            ViewUtils.setOnClick(this.rootLayout, clickHandler);
        }
        if ((flags & 44) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, nameText);
        }
        if ((flags & 42) != 0) {
            ViewUtils.setVisible(this.badgeLeft, badgesVisible);
            ViewUtils.setVisible(this.badgeRight, badgesVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True until executeBindings takes the pending bits.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 32 outright, because it is in every mask and so forces a full pass by
            // itself.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    // Only a change of the whole observed value (field id 0) marks the binding dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Ids 0, 1 and 2 set bits 1, 2 and 4; any other id returns false.
        boolean dirty = false;
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData avatarState = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    dirty = true;
                }
            }
            return dirty;
        }
        if (localFieldId == 1) {
            androidx.lifecycle.LiveData badgesState = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    dirty = true;
                }
            }
            return dirty;
        }
        if (localFieldId != 2) {
            return false;
        }
        androidx.lifecycle.LiveData nameState = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                dirty = true;
            }
        }
        return dirty;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 1 sets the content model and id 6 the style model; any other id returns false.
        boolean dirty = true;
        if (1 == variableId) {
            setContentModel((ConversationBar) value);
        } else if (6 == variableId) {
            setStatusModel((PersonalBarStyle) value);
        } else {
            dirty = false;
        }
        return dirty;
    }

    /**
     * Bit 8 reruns masks 57, 42, 44 and 40, so the avatar, badges, name and click all refresh, and
     * their states are registered again from the new model.
     */
    public final void setContentModel(ConversationBar Model) {
        this.contentModel = Model;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Bit 16 reruns only masks 57 and 48: the avatar image, its visibility, the text style and the
     * badge tints.
     */
    public final void setStatusModel(PersonalBarStyle Model) {
        this.statusModel = Model;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
