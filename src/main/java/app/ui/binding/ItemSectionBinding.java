/*
 * Binds a user profile view model onto a collapsing-header screen with an app bar, toolbar, header
 * image, title and subtitle, a gradient spacer and a sections table. Setting the model (bit 128)
 * or invalidating (bit 256) marks work; executeBindings then pulls nested observables out of the
 * model and registers each in a numbered slot with updateLiveDataRegistration. onFieldChange maps
 * a changed slot n to dirty bit 1<<n, so a later pass recomputes only what depends on it. Each
 * pass takes and clears the bits under the lock, recomputes values whose mask intersects them, and
 * updates the matching views.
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

import checks.NullChecks;
import S1.GeneratedBindingBase;
import display.DisplayUtils;
import app.navbar.NavBarStyle;
import app.navbar.NavigationBarConfig;
import app.navbar.TabletBarStyle;
import app.search2.ChildContext;
import app.network.ObservableValue;
import app.settings2.UserProfileTable;
import app.settings2.UserProfileViewModel;
import app.style.GradientDirection;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.settings.NavigationDestination;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import android.util.Pair;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public final class ItemSectionBinding extends CollapsingHeaderBinding {
  /**
   * Slot 12 of the mapped array holds custom_view_container, which has no binding expressions.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Bits 1 to 64 mirror registration slots 0 to 6. Bit 128 means the header model was set and 256
   * means a full invalidation.
   */
  public long dirtyFlags;

  public final LinearLayout linearLayout;

  public final TableView sectionsView;

  static {
    viewIdIndex.put(com.renmetix.tzorg.R.id.custom_view_container, 12);
  }

  /**
   * The 13-slot array holds tagged views at indices 0 to 11 and the untagged custom view container
   * at 12.
   */
  public ItemSectionBinding(View view) {
    this(view, GeneratedBindingBase.mapBindings(view, 13, null, viewIdIndex));
  }

  private ItemSectionBinding(View view, Object[] items) {
    super(null, view, (AppBarLayout) items[1], (CollapsingToolbarLayout) items[2], (CoordinatorLayout) items[0], (ImageView) items[3], (Toolbar) items[10], (View) items[4], (View) items[6], (TextView) items[9], (TextView) items[5], (View) items[8]);
    // -1 keeps every bit dirty during construction until invalidateAll narrows it to bit 256.
    this.dirtyFlags = -1L;
    ConstraintLayout customViewContainer = (ConstraintLayout) items[12];
    appBarLayout.setTag((Object)null);
    collapsingToolbar.setTag((Object)null);
    coordinatorLayout.setTag((Object)null);
    sectionsView = (TableView) items[11];
    sectionsView.setTag((Object)null);
    linearLayout = (LinearLayout) items[7];
    linearLayout.setTag((Object)null);
    headerImage.setTag((Object)null);
    toolbar.setTag((Object)null);
    topSpacer.setTag((Object)null);
    bottomSpacer.setTag((Object)null);
    titleView.setTag((Object)null);
    subtitleView.setTag((Object)null);
    dividerView.setTag((Object)null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replacing pending bits is harmless because 256 is part of every mask executeBindings
      // tests.
      this.dirtyFlags = 256L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Dispatches by registration slot, and the slot numbers must match the
    // updateLiveDataRegistration calls. By those calls, slot 2 carries the model's subtitle and
    // slot 5 the bar style's textColor, whose value becomes the title text.
    switch(localFieldId) {
      case 0:
        return this.onChangeIconColorLiveData((ObservableValue) object, fieldId);
      case 1:
        return this.onChangeHeaderModelAvatarUrlObservable((ObservableValue) object, fieldId);
      case 2:
        return this.onChangeHeaderModelTitleView((ObservableValue) object, fieldId);
      case 3:
        return this.onChangeNavigationBarStyleNavBarExpandedState((ObservableValue) object, fieldId);
      case 4:
        return this.onChangeSectionObs((androidx.lifecycle.LiveData) object, fieldId);
      case 5:
        return this.onChangeTextColorLiveData((ObservableValue) object, fieldId);
      case 6:
        return this.onChangeViewModelNavigationBarConfig((ObservableValue) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variable, Object variableValue) {
    // Only id 2 is recognized: it installs the header model and returns true, while every other id
    // returns false and changes nothing.
    boolean recognized = true;
    boolean handled = true;
    if (2 == variable) {
      this.setHeaderModel((UserProfileViewModel) variableValue);
      handled = recognized;
    } else {
      handled = false;
    }

    return handled;
  }

  /**
   * Each slot handler follows the same shape: only fieldId 0 sets the slot's bit and returns true,
   * and any other fieldId returns false without marking anything.
   */
  private boolean onChangeHeaderModelAvatarUrlObservable(ObservableValue value, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
  }

  private boolean onChangeIconColorLiveData(ObservableValue value, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
  }

  private boolean onChangeHeaderModelTitleView(ObservableValue value, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
  }

  private boolean onChangeNavigationBarStyleNavBarExpandedState(ObservableValue value, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        dirtyFlags |= 8L;
        return true;
      }
    }
  }

  private boolean onChangeSectionObs(androidx.lifecycle.LiveData value, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        dirtyFlags |= 16L;
        return true;
      }
    }
  }

  private boolean onChangeTextColorLiveData(ObservableValue value, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        dirtyFlags |= 32L;
        return true;
      }
    }
  }

  private boolean onChangeViewModelNavigationBarConfig(ObservableValue value, int fieldId) {
    if (fieldId != 0) {
      return false;
    } else {
      synchronized(this) {
        dirtyFlags |= 64L;
        return true;
      }
    }
  }

  @Override
  public final void setHeaderModel(UserProfileViewModel model) {
    viewModel = model;
    synchronized(this) {
      dirtyFlags |= 128L;
    }

    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }

    UserProfileViewModel model = viewModel;
    GradientDirection gradientDirection;
    TextStyle bodyTextStyle;
    List sections;
    Number expandedTitleMargin;
    LocalImageResource avatarFallback;
    boolean subHeaderVisible;
    boolean toolbarVisible;
    int gradientEndColor;
    int gradientStartColor;
    boolean appBarVisible;
    int errorColor;
    int sectionsBackgroundColor;
    String avatarUrl;
    NavigationBarConfig navigationBarConfig;
    String title;
    String subtitle;
    // 0x1ff covers every bit; with none pending, all values take the null or zero defaults and
    // none of the view groups below run.
    if ((0x1ffL & flags) != 0L) {
      // The avatar is recomputed when the model or the avatar URL observable (bit 2) changes.
      // Without an AVATAR_FALL_BACK name there is no fallback at all. With a name whose lookup
      // returns null, the bundled "avatar_fallback" resource is used by itself.
      if ((flags & 0x182L) != 0L) {
        ObservableValue avatarUrlValue;
        if (model != null) {
          avatarUrlValue = (ObservableValue) model.avatarUrl.getValue();
          avatarFallback = new LocalImageResource("avatar_fallback", null);
          String fallbackImageName = ((TabletBarStyle) model.tabletBarStyle.getValue()).getStringProperty(StyleKey.AVATAR_FALL_BACK);
          if (fallbackImageName != null) {
            // A configured fallback image takes precedence over the bundled one.
            ChildContext childContext = model.childContext;
            // The configured image is resolved for the router's current dark-mode state.
            LocalImageResource configuredImage = childContext.getAppConfig().getImageResource(fallbackImageName, childContext.getRouter().isDarkMode());
            if (configuredImage != null) {
              avatarFallback = LocalImageResource.withFallback(configuredImage, avatarFallback);
            }
          } else {
            avatarFallback = null;
          }
        } else {
          avatarUrlValue = null;
          avatarFallback = null;
        }
        // The slot passed to updateLiveDataRegistration must match its case in onFieldChange. That way a later change to this
        // observable sets bit 2.
        updateLiveDataRegistration(1, avatarUrlValue);
        if (avatarUrlValue != null) {
          avatarUrl = (String) avatarUrlValue.getValue();
        } else {
          avatarUrl = null;
        }
      } else {
        avatarUrl = null;
        avatarFallback = null;
      }
      // The bar style is needed when the icon-colour observable (bit 1), the text-colour
      // observable (bit 32) or the model (0x180) changed.
      if ((0x1a1L & flags) != 0L) {
        TabletBarStyle barStyle;
        if (model != null) {
          barStyle = (TabletBarStyle) model.tabletBarStyle.getValue();
        } else {
          barStyle = null;
        }
        // Error colour, gradient and body font depend only on the model, not on the two bar-style
        // observables.
        if ((flags & 0x180L) != 0L) {
          Integer endColor;
          Integer startColor;
          if (barStyle != null) {
            errorColor = barStyle.getColorProperty(StyleKey.ERROR_COLOR);
            gradientDirection = GradientDirection.UP;
            endColor = barStyle.getGradientEndColor();
            // The font pair holds the typeface first and the size second, as a Number turned into
            // a float.
            Pair bodyFont = barStyle.getFont(StyleKey.BODY_FONT);
            Typeface typeface = (Typeface) bodyFont.first;
            float bodyFontSize = ((Number) bodyFont.second).floatValue();
            bodyTextStyle = new TextStyle(typeface, -1, bodyFontSize);
            startColor = barStyle.getGradientStartColor();
          } else {
            startColor = null;
            bodyTextStyle = null;
            errorColor = 0;
            gradientDirection = null;
            endColor = null;
          }
          gradientEndColor = GeneratedBindingBase.safeUnbox(endColor);
          gradientStartColor = GeneratedBindingBase.safeUnbox(startColor);
        } else {
          gradientStartColor = 0;
          bodyTextStyle = null;
          errorColor = 0;
          gradientDirection = null;
          gradientEndColor = 0;
        }
        if ((flags & 0x181L) != 0L) {
          ObservableValue iconColorValue;
          if (barStyle != null) {
            iconColorValue = barStyle.iconColor;
          } else {
            iconColorValue = null;
          }
          // Re-registering slot 0 with the current style's iconColor moves the observer whenever
          // the model or its bar style changes.
          updateLiveDataRegistration(0, iconColorValue);
          // The Boolean held by iconColor decides whether the sub-header row and bottom spacer are
          // shown.
          subHeaderVisible = GeneratedBindingBase.safeUnbox(iconColorValue != null ? (Boolean) iconColorValue.getValue() : null);
        } else {
          subHeaderVisible = false;
        }
        if ((flags & 0x1a0L) != 0L) {
          ObservableValue textColorValue;
          if (barStyle != null) {
            textColorValue = barStyle.textColor;
          } else {
            textColorValue = null;
          }
          // Slot 5 tracks textColor, and its String value is used as the title text.
          updateLiveDataRegistration(5, textColorValue);
          if (textColorValue != null) {
            title = (String) textColorValue.getValue();
          } else {
            title = null;
          }
        } else {
          title = null;
        }
      } else {
        title = null;
        gradientStartColor = 0;
        bodyTextStyle = null;
        errorColor = 0;
        gradientDirection = null;
        gradientEndColor = 0;
        subHeaderVisible = false;
      }
      if ((flags & 0x184L) != 0L) {
        ObservableValue subtitleValue;
        if (model != null) {
          subtitleValue = (ObservableValue) model.subtitle.getValue();
        } else {
          subtitleValue = null;
        }
        // Slot 2 tracks the model's subtitle observable, so a subtitle change sets bit 4 and
        // rebinds only the subtitle view.
        updateLiveDataRegistration(2, subtitleValue);
        if (subtitleValue != null) {
          subtitle = (String) subtitleValue.getValue();
        } else {
          subtitle = null;
        }
      } else {
        subtitle = null;
      }
      // The sections table is read when the model or the sections LiveData (bit 16) changed, but
      // its background colour is read only on a model change.
      if ((flags & 0x190L) != 0L) {
        UserProfileTable table;
        if (model != null) {
          table = (UserProfileTable) model.sectionsTable.getValue();
        } else {
          table = null;
        }
        if ((flags & 0x180L) != 0L) {
          NavigationDestination rowSource;
          if (table != null) {
            rowSource = table.getStyle();
          } else {
            rowSource = null;
          }
          if (rowSource != null) {
            sectionsBackgroundColor = rowSource.getColorProperty(StyleKey.BACKGROUND_COLOR);
          } else {
            sectionsBackgroundColor = 0;
          }
        } else {
          sectionsBackgroundColor = 0;
        }
        androidx.lifecycle.LiveData sectionsValue;
        if (table != null) {
          sectionsValue = table.getSectionLiveData();
        } else {
          sectionsValue = null;
        }
        // Slot 4 follows the table's section LiveData, so a new section list sets bit 16 and
        // reaches setSections without restyling anything else.
        updateLiveDataRegistration(4, sectionsValue);
        if (sectionsValue != null) {
          sections = (List) sectionsValue.getValue();
        } else {
          sections = null;
        }
      } else {
        sectionsBackgroundColor = 0;
        sections = null;
      }
      // The navigation config (slot 6) and the margin observable nested in its style (slot 3) are
      // re-registered together. A new config therefore moves the margin observer to the new
      // style's value.
      if ((flags & 0x1c8L) != 0L) {
        ObservableValue configValue;
        if (model != null) {
          configValue = model.navigationBarConfig;
        } else {
          configValue = null;
        }
        updateLiveDataRegistration(6, configValue);
        if (configValue != null) {
          navigationBarConfig = (NavigationBarConfig) configValue.getValue();
        } else {
          navigationBarConfig = null;
        }
        NavBarStyle navBarStyle;
        if (navigationBarConfig != null) {
          navBarStyle = navigationBarConfig.style;
        } else {
          navBarStyle = null;
        }
        ObservableValue marginValue;
        if (navBarStyle != null) {
          marginValue = navBarStyle.getExpandedTitleMarginBottom();
        } else {
          marginValue = null;
        }
        updateLiveDataRegistration(3, marginValue);
        if (marginValue != null) {
          expandedTitleMargin = (Integer) marginValue.getValue();
        } else {
          expandedTitleMargin = null;
        }
        if ((flags & 0x1c0L) != 0L) {
          // The toolbar is always shown on a config or model change, while the app bar shows only
          // when a config exists.
          toolbarVisible = true;
          appBarVisible = navigationBarConfig != null;
        } else {
          toolbarVisible = false;
          appBarVisible = false;
        }
      } else {
        expandedTitleMargin = null;
        navigationBarConfig = null;
        toolbarVisible = false;
        appBarVisible = false;
      }
    } else {
      title = null;
      expandedTitleMargin = null;
      sections = null;
      subtitle = null;
      navigationBarConfig = null;
      appBarVisible = false;
      bodyTextStyle = null;
      toolbarVisible = false;
      sectionsBackgroundColor = 0;
      gradientDirection = null;
      gradientStartColor = 0;
      gradientEndColor = 0;
      subHeaderVisible = false;
      errorColor = 0;
      avatarUrl = null;
      avatarFallback = null;
    }
    // App bar and toolbar are rebound from the config only on config or model changes, not on a
    // margin-only change.
    if ((flags & 0x1c0L) != 0L) {
      ViewUtils.bindAppBar(appBarLayout, navigationBarConfig);
      ViewUtils.setVisible(appBarLayout, appBarVisible);
      ViewUtils.bindCollapsingToolbar(collapsingToolbar, navigationBarConfig);
      ViewUtils.bindToolbar(toolbar, navigationBarConfig);
      ViewUtils.setVisible(toolbar, toolbarVisible);
    }
    // Also runs on bit 8, so a margin change alone updates the expanded title margin; a null
    // margin leaves the layout's current value in place.
    if ((0x1c8L & flags) != 0L) {
      CollapsingToolbarLayout layout = collapsingToolbar;
      NullChecks.checkNotNull(layout, "toolbar");
      if (expandedTitleMargin != null) {
        // The margin is given in dp and converted to pixels here.
        float margin = expandedTitleMargin.intValue();
        // Example: a margin of 16 at density 2.75 becomes 16 × 2.75 = 44 pixels.
        layout.setExpandedTitleMarginBottom(ViewUtils.roundToInt(DisplayUtils.getDensity(layout) * margin));
      }
    }
    // Model-level styling: table background, top-spacer gradient, body font on title and subtitle,
    // and divider tint.
    if ((flags & 0x180L) != 0L) {
      sectionsView.setBackground(new ColorDrawable(sectionsBackgroundColor));
      ViewUtils.setGradient(topSpacer, gradientStartColor, gradientEndColor, gradientDirection);
      ViewUtils.applyTextStyle(titleView, bodyTextStyle);
      ViewUtils.applyTextStyle(subtitleView, bodyTextStyle);
      // setBackgroundTintList exists from API 21, so on older versions the divider keeps its own
      // background.
      if (GeneratedBindingBase.SDK_INT >= 21) {
        dividerView.setBackgroundTintList(ColorStateList.valueOf(errorColor));
      }
    }
    if ((0x190L & flags) != 0L) {
      // The list is passed to the table on a model or section-list change, and may be null when no
      // table or value exists.
      sectionsView.setSections(sections);
    }
    if ((flags & 0x181L) != 0L) {
      // The linear layout and the bottom spacer both follow the sub-header flag derived from
      // iconColor.
      ViewUtils.setShown(linearLayout, subHeaderVisible);
      ViewUtils.setVisible(bottomSpacer, subHeaderVisible);
    }
    if ((flags & 0x182L) != 0L) {
      // The avatar URL and the fallback worked out above are passed together, so the fallback
      // choice always matches the current style.
      ViewUtils.loadImageUrl(headerImage, avatarUrl, avatarFallback, null, null, null, false, false);
    }
    if ((flags & 0x1a0L) != 0L) {
      // The title text comes from the textColor observable and is rebound on a text-colour or
      // model change.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
    }
    if ((flags & 0x184L) != 0L) {
      // The subtitle is rebound on a subtitle-observable or model change.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitle);
    }
  }
}
