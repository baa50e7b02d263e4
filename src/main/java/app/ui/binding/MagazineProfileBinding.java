/*
 * Binds a profile header screen to a ProfileViewModel: app bar, collapsing toolbar, avatar,
 * gradient, background table, and name and profile texts. setViewModel and the observables
 * registered during executeBindings set bits in mDirtyFlags. executeBindings takes and clears
 * those bits once, computes only the values whose mask they hit, and applies each group of view
 * updates under a matching mask. Nested values are read from the model only when their mask is
 * dirty: the tablet bar style, the header state and the navigation bar config. Their inner
 * observables are registered into numbered slots 0 to 5, and onFieldChange maps each slot back to
 * a dirty bit.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.tzorg.R;

import java.util.List;

import android.util.Pair;
import app.search2.ChildContext;
import S1.GeneratedBindingBase;
import app.ui.DpUtils;
import header.ProfileHeaderState;
import internal.Intrinsics;
import app.network.ObservableValue;
import app.navbar.NavBarStyle;
import app.navbar.NavigationBarConfig;
import app.navbar.TabletBarStyle;
import profile.ProfileViewModel;
import app.style.GradientDirection;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;

public final class MagazineProfileBinding extends MagazineProfileBindingBase {
    public static final SparseIntArray idFlags = new SparseIntArray();
    /**
     * Bits 1, 2, 4, 8, 16 and 32 stand for observable slots 0 to 5: details visibility, expanded
     * image, expanded title margin, sections, header text and navigation bar config. Bit 64 is a
     * new view model and bit 128 is invalidateAll. Every mask in executeBindings contains both 64
     * and 128, so either one recomputes and reapplies everything.
     */
    public long mDirtyFlags;
    public final ConstraintLayout contentLayout;
    public final LinearLayout detailsContainer;

    // Maps view ids to their index in the bindings array.
    static {
        // Only the custom view container is registered by id, at index 13 of the 14 entries that
        // mapBindings fills.
        idFlags.put(R.id.custom_view_container, 13);
    }

    public MagazineProfileBinding(View root) {
        this(root, GeneratedBindingBase.mapBindings(root, 14, null, idFlags));
    }

    private MagazineProfileBinding(View root, Object[] bindings) {
        super(null, root, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0], (ImageView) bindings[3], (Toolbar) bindings[10], (View) bindings[4], (TableView) bindings[12], (View) bindings[6], (TextView) bindings[9], (TextView) bindings[5], (View) bindings[8]);
        // This -1 start value is overwritten by invalidateAll at the end of the constructor, which
        // leaves only bit 128 set.
        this.mDirtyFlags = -1L;
        // Each bound view has its tag cleared once it is held in a field.
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[11];
        this.contentLayout.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[7];
        this.detailsContainer.setTag(null);
        this.imageView.setTag(null);
        this.toolbar.setTag(null);
        this.gradientView.setTag(null);
        this.backgroundView.setTag(null);
        this.actionView.setTag(null);
        this.nameView.setTag(null);
        this.profileView.setTag(null);
        this.tintView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[13];
        // invalidateAll comes after every view field is assigned, because the rebind it requests
        // writes to those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving during the view
            // updates below sets a new bit for the next pass instead of being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel profileViewModel = this.mViewModel;
        GradientDirection gradientDirection;
        TextStyle textStyle;
        int gradientEndColor;
        int gradientStartColor;
        boolean detailsVisible;
        List sections;
        Number expandFactor;
        boolean appBarVisible;
        String imageUrl;
        String headerText;
        LocalImageResource localImageResource;
        boolean toolbarVisible;
        NavigationBarConfig navigationBarConfig;
        int errorColor;
        String profileString;
        int backgroundColor;
        // Each computed value keeps a default of null, 0 or false when its mask bits are clear.
        // Every apply block below is guarded by a mask contained in the one guarding its
        // computation. So a default reaches a view only when its inputs really are absent, such as
        // a null model.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Mask 0xe2 covers the avatar: the image URL and its fallback resource. It is hit by a
            // new model, a new config, the expanded image slot or a full rebind.
            long avatarFlags = dirtyFlags & 0xe2L;
            if (avatarFlags != 0L) {
                StyleResolver styleResolver;
                if (profileViewModel != null) {
                    styleResolver = profileViewModel.styleResolver;
                } else {
                    styleResolver = null;
                }
                if (styleResolver != null) {
                    // The built-in avatar_fallback resource is the default. A style-configured
                    // image that resolves for the current dark-mode setting is combined with it
                    // through withFallback.
                    localImageResource = new LocalImageResource("avatar_fallback", null);
                    String fallbackName = styleResolver.getStringProperty(StyleKey.AVATAR_FALL_BACK);
                    if (fallbackName != null) {
                        ChildContext styleContext = styleResolver.context;
                        LocalImageResource resolved = styleContext.getAppConfig().getImageResource(fallbackName, styleContext.getRouter().isDarkMode());
                        if (resolved != null) {
                            localImageResource = LocalImageResource.withFallback(resolved, localImageResource);
                        }
                    } else {
                        // With no AVATAR_FALL_BACK style string, no fallback resource is passed at
                        // all, not even the built-in one.
                        localImageResource = null;
                    }
                } else {
                    localImageResource = null;
                }
            } else {
                localImageResource = null;
            }
            if ((dirtyFlags & 0xd1L) != 0L) {
                // The tablet bar style is read once here with getValue, not registered. It feeds
                // mask 0xc0 (colors, gradient, font), 0xc1 (details visibility) and 0xd0 (header
                // text).
                TabletBarStyle barStyle = profileViewModel != null ? (TabletBarStyle) profileViewModel.tabletBarStyle.getValue() : null;
                if ((dirtyFlags & 0xc0L) != 0L) {
                    Integer endColor;
                    Integer startColor;
                    if (barStyle != null) {
                        errorColor = barStyle.getColorProperty(StyleKey.ERROR_COLOR);
                        gradientDirection = GradientDirection.UP;
                        endColor = barStyle.getGradientEndColor();
                        Pair bodyFont = barStyle.getFont(StyleKey.BODY_FONT);
                        Typeface typeface = (Typeface) bodyFont.first;
                        float fontSize = ((Number) bodyFont.second).floatValue();
                        // The body font pair supplies the typeface and the size. A size of 16
                        // gives TextStyle(typeface, -1, 16f), which is applied later to both the
                        // name and the profile text.
                        textStyle = new TextStyle(typeface, -1, fontSize);
                        startColor = barStyle.getGradientStartColor();
                    } else {
                        errorColor = 0;
                        gradientDirection = null;
                        textStyle = null;
                        startColor = null;
                        endColor = null;
                    }
                    gradientEndColor = GeneratedBindingBase.safeUnbox(endColor);
                    gradientStartColor = GeneratedBindingBase.safeUnbox(startColor);
                } else {
                    errorColor = 0;
                    gradientStartColor = 0;
                    gradientEndColor = 0;
                    gradientDirection = null;
                    textStyle = null;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    ObservableValue detailsVisibleValue = barStyle != null ? barStyle.detailsVisible : null;
                    // Slot 0 is pointed at the current detailsVisible observable. Its changes
                    // return through onFieldChange as bit 1, which reaches this block and the
                    // visibility block through mask 0xc1.
                    updateLiveDataRegistration(0, detailsVisibleValue);
                    detailsVisible = GeneratedBindingBase.safeUnbox(detailsVisibleValue != null ? (Boolean) detailsVisibleValue.getValue() : null);
                } else {
                    detailsVisible = false;
                }
                if ((dirtyFlags & 0xd0L) != 0L) {
                    ObservableValue headerTextValue = barStyle != null ? barStyle.headerText : null;
                    updateLiveDataRegistration(4, headerTextValue);
                    headerText = headerTextValue != null ? (String) headerTextValue.getValue() : null;
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
                errorColor = 0;
                gradientDirection = null;
                textStyle = null;
                gradientStartColor = 0;
                gradientEndColor = 0;
                detailsVisible = false;
            }
            long styleFlags = dirtyFlags & 0xc0L;
            // profileString is rebuilt only for a new model or a full rebind, and stays null when
            // there is no model. A configured profileStringKey selects that profile field; with no
            // key, the job title is shown.
            if (styleFlags != 0L && profileViewModel != null) {
                String profileStringKey = (String) profileViewModel.styleResolver.profileStringKey.getValue();
                Profile profile = profileViewModel.profile;
                if (profileStringKey != null) {
                    profileString = profile.getProfileString(profileStringKey);
                } else {
                    profileString = profile.getJobTitle();
                }
            } else {
                profileString = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ProfileHeaderState profileHeaderState = profileViewModel != null ? (ProfileHeaderState) profileViewModel.headerState.getValue() : null;
                // A sections change alone (bit 8) re-reads only the list. The background color is
                // recomputed only with a new model or a full rebind.
                if (styleFlags != 0L) {
                    StyleResolver styleResolver = profileHeaderState != null ? profileHeaderState.styleResolver : null;
                    backgroundColor = styleResolver != null ? styleResolver.getColorProperty(StyleKey.BACKGROUND_COLOR) : 0;
                } else {
                    backgroundColor = 0;
                }
                ObservableValue sectionsValue = profileHeaderState != null ? profileHeaderState.sections : null;
                updateLiveDataRegistration(3, sectionsValue);
                sections = sectionsValue != null ? (List) sectionsValue.getValue() : null;
            } else {
                backgroundColor = 0;
                sections = null;
            }
            // Mask 0xe6 groups everything derived from the navigation bar config. The config's own
            // bit 32 is part of each nested mask (0xe4, 0xe0, 0xe2). So a new config re-registers
            // slots 2 and 1 against the margin and expanded image observables of that new config.
            if ((dirtyFlags & 0xe6L) != 0L) {
                ObservableValue configValue = profileViewModel != null ? profileViewModel.navigationBarConfig : null;
                updateLiveDataRegistration(5, configValue);
                navigationBarConfig = configValue != null ? (NavigationBarConfig) configValue.getValue() : null;
                if ((dirtyFlags & 0xe4L) != 0L) {
                    NavBarStyle navBarStyle = navigationBarConfig != null ? navigationBarConfig.style : null;
                    ObservableValue expandFactorValue = navBarStyle != null ? navBarStyle.getExpandedTitleMarginBottom() : null;
                    updateLiveDataRegistration(2, expandFactorValue);
                    expandFactor = expandFactorValue != null ? (Integer) expandFactorValue.getValue() : null;
                } else {
                    expandFactor = null;
                }
                if ((dirtyFlags & 0xe0L) != 0L) {
                    // The app bar is visible only when a config exists, while the toolbar is set
                    // visible on every pass through this block.
                    appBarVisible = navigationBarConfig != null;
                    toolbarVisible = true;
                } else {
                    appBarVisible = false;
                    toolbarVisible = false;
                }
                if (avatarFlags != 0L) {
                    ObservableValue imageUrlValue = navigationBarConfig != null ? navigationBarConfig.expandedImage : null;
                    updateLiveDataRegistration(1, imageUrlValue);
                    imageUrl = imageUrlValue != null ? (String) imageUrlValue.getValue() : null;
                } else {
                    imageUrl = null;
                }
            } else {
                toolbarVisible = false;
                navigationBarConfig = null;
                appBarVisible = false;
                expandFactor = null;
                imageUrl = null;
            }
        } else {
            profileString = null;
            headerText = null;
            sections = null;
            toolbarVisible = false;
            navigationBarConfig = null;
            appBarVisible = false;
            backgroundColor = 0;
            gradientDirection = null;
            textStyle = null;
            gradientStartColor = 0;
            gradientEndColor = 0;
            detailsVisible = false;
            errorColor = 0;
            expandFactor = null;
            imageUrl = null;
            localImageResource = null;
        }
        // The config is passed to the app bar, the collapsing toolbar and the toolbar even when it
        // is null.
        if ((dirtyFlags & 0xe0L) != 0L) {
            ViewUtils.setVisible(this.appBar, appBarVisible);
            ViewUtils.bindAppBar(this.appBar, navigationBarConfig);
            ViewUtils.bindCollapsingToolbar(this.collapsingToolbar, navigationBarConfig);
            ViewUtils.bindToolbar(this.toolbar, navigationBarConfig);
            ViewUtils.setVisible(this.toolbar, toolbarVisible);
        }
        if ((dirtyFlags & 0xe4L) != 0L) {
            CollapsingToolbarLayout collapsingToolbarLayout = this.collapsingToolbar;
            Intrinsics.checkNotNullParameter(collapsingToolbarLayout, "toolbar");
            // A null margin leaves the toolbar's current expanded-title bottom margin untouched.
            // Otherwise the value is multiplied by the density from DpUtils and rounded, so 24 at
            // density 2.0 gives 48.
            if (expandFactor != null) {
                float factor = expandFactor.intValue();
                collapsingToolbarLayout.setExpandedTitleMarginBottom(ViewUtils.roundFloatToInt(DpUtils.getDensity(collapsingToolbarLayout) * factor));
            }
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // The content layout and the background view get the same background color in this
            // block, so they match after it runs.
            Bits.applyBackgroundColor(backgroundColor, this.contentLayout);
            ViewUtils.setGradient(this.gradientView, gradientStartColor, gradientEndColor, gradientDirection);
            this.backgroundView.setBackground(new ColorDrawable(backgroundColor));
            ViewUtils.applyTextStyle(this.nameView, textStyle);
            TextViewBindingAdapter.setText(this.profileView, profileString);
            ViewUtils.applyTextStyle(this.profileView, textStyle);
            // setBackgroundTintList exists only from API 21, so older devices keep the tint view's
            // existing tint.
            if (GeneratedBindingBase.SDK_INT >= 21) {
                this.tintView.setBackgroundTintList(ColorStateList.valueOf(errorColor));
            }
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewUtils.setVisible(this.detailsContainer, detailsVisible);
            ViewUtils.setVisible(this.actionView, detailsVisible);
        }
        // The avatar is loaded from the config's expanded image URL, passed together with the
        // fallback resource built above, which may be null.
        if ((dirtyFlags & 0xe2L) != 0L) {
            ViewUtils.loadImageUrl(this.imageView, imageUrl, localImageResource, null, null, null, false, false);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.backgroundView.setSections(sections);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, headerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot n maps to bit 1 << n: 0 details visibility, 1 expanded image, 2 expanded title
        // margin, 3 sections, 4 header text, 5 config. Only fieldId 0 marks a bit; other field ids
        // and unknown slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            ObservableValue<NavigationBarConfig> config = (ObservableValue) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 32;
                                }
                                return true;
                            }
                            return false;
                        }
                        ObservableValue<String> tint = (ObservableValue) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            return true;
                        }
                        return false;
                    }
                    ObservableValue<List> sections = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                }
                ObservableValue<Integer> expandImage = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            ObservableValue<String> title = (ObservableValue) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        ObservableValue<Boolean> visible = (ObservableValue) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the only id accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask, so a new model recomputes every value and re-points all six
            // observable slots at the new model's values.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
