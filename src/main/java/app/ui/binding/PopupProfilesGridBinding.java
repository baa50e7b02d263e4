/*
 * One binding class serves three layouts chosen by mRef: a paged grid (0), a settings table (1)
 * and an image item (any other value), and every method switches on it. The table case observes a
 * SettingsTable's section LiveData and pushes the sections and a background colour into the
 * TableView. The image case loads an ImageItem's imageUrl into the ImageView. setVariable and
 * onFieldChange only set dirty bits under the object lock and request a rebind, and
 * executeBindings takes and clears those bits before touching views.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.androidcore.grid.PagedGridView;
import app.settings.SettingsTable;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.table.items.ImageItem;

import java.util.List;

/**
 * mRoot and mData swap roles by layout. For 0 (grid, a page view model: its bindings stand in
 * PopupProfilesGridBindingLibraryParts, as no file inflates popup_profiles_grid) and 1 (TableView,
 * SettingsTable), mRoot is the view and mData the variable. For any other value, mRoot holds the
 * ImageItem and mData the ImageView.
 */
public final class PopupProfilesGridBinding extends S1.GeneratedBindingBase {
    // Selects which of the three layouts this binding serves
    public int mRef;
    public Object mRoot;
    /**
     * Bit meanings depend on mRef. Table: 1 the sections LiveData changed, 2 a new SettingsTable,
     * 4 full invalidation. Image: 1 a new ImageItem, 2 full invalidation.
     */
    public long mDirtyFlags;
    public Object mData;
    /** The table layout's TableView (ref 1), under the name the mapper clears its tag by. */
    public Object tableView;

    /**
     * Keeps ref exactly as given and stores the RecyclerView as both mRoot and tableView; unlike
     * the View constructor it neither maps views nor calls invalidateAll, so mDirtyFlags starts at
     * 0.
     */
    public PopupProfilesGridBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, int ref) {
        super(1, view, bindingComponent);
        mRef = ref;
        mRoot = recyclerView;
        tableView = recyclerView;
    }

    /**
     * Each bound case copies and clears the flags under the lock first, so a change that arrives
     * during the bind sets bits for the next pass.
     */
    @Override
    public final void executeBindings() {
        switch (mRef) {
            case 0:
                // The grid layout (popup_profiles_grid), which no file inflates:
                // PopupProfilesGridBindingLibraryParts.
                throw new UnsupportedOperationException("popup_profiles_grid is not built");
            case 1:
                {
                    long dirtyFlags;
                    synchronized (this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    SettingsTable table = (SettingsTable) mData;
                    // Mask 7 covers every table bit, while the background mask 6 leaves out bit 1,
                    // so a new sections value alone refreshes the list without rebuilding the
                    // background.
                    long changed = 7L & dirtyFlags;
                    int backgroundColor = 0;
                    List sections = null;
                    if (changed != 0L) {
                        if ((dirtyFlags & 6L) != 0L) {
                            StyleResolver tableStyle;
                            if (table != null) {
                                tableStyle = table.getSections();
                            } else {
                                tableStyle = null;
                            }
                            // The background colour comes from the StyleResolver that getSections
                            // returns; with no table or no resolver it is 0, giving a transparent
                            // ColorDrawable.
                            if (tableStyle != null) {
                                backgroundColor = tableStyle.getColorProperty(StyleKey.BACKGROUND_COLOR);
                            } else {
                                backgroundColor = 0;
                            }
                        } else {
                            backgroundColor = 0;
                        }
                        LiveData sectionsLiveData;
                        if (table != null) {
                            sectionsLiveData = table.getSectionLiveData();
                        } else {
                            sectionsLiveData = null;
                        }
                        // Registering local field 0 on each pass keeps the observer on the current
                        // table's LiveData; with a null table the TableView receives null
                        // sections.
                        updateLiveDataRegistration(0, sectionsLiveData);
                        if (sectionsLiveData != null) {
                            sections = (List) sectionsLiveData.getValue();
                        }
                    }
                    if (changed != 0L) {
                        ((TableView) mRoot).setSections(sections);
                    }
                    if ((dirtyFlags & 6L) != 0L) {
                        ((TableView) mRoot).setBackground(new ColorDrawable(backgroundColor));
                    }
                    return;
                }
            default:
                {
                    long dirtyFlags;
                    synchronized (this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    ImageItem item = (ImageItem) mRoot;
                    // Either bit (new item or invalidation) reloads the image; a null item passes
                    // a null URL to loadImage.
                    long changed = dirtyFlags & 3L;
                    String imageUrl = changed != 0L && item != null ? item.imageUrl : null;
                    if (changed != 0L) {
                        BindingAdapters.loadImage((ImageView) mData, imageUrl, null, null, null, null, false, false);
                    }
                    return;
                }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // All three layouts report pending work the same way: any nonzero flag.
        switch (mRef) {
            case 0:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            case 1:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
            default:
                {
                    boolean pending;
                    synchronized (this) {
                        if (mDirtyFlags != 0L) {
                            pending = true;
                        } else {
                            pending = false;
                        }
                    }
                    return pending;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        // Flags are replaced, not ORed: 4 falls inside the table's masks 7 and 6, so both the
        // sections and the background are applied, and 2 falls inside the image's mask 3.
        switch (mRef) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = 4L;
                }
                requestRebind();
                return;
            case 1:
                synchronized (this) {
                    mDirtyFlags = 4L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The grid and table layouts each observe one LiveData under local field 0 and set bit 1
        // when fieldId is 0; the image layout observes nothing and always returns false.
        switch (mRef) {
            case 0:
                {
                    boolean changed = false;
                    if (localFieldId == 0) {
                        LiveData cellsLiveData = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 1L;
                                changed = true;
                            }
                        }
                    }
                    return changed;
                }
            case 1:
                {
                    boolean changed = false;
                    if (localFieldId == 0) {
                        LiveData sectionsLiveData = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 1L;
                                changed = true;
                            }
                        }
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The table accepts variable id 7 and the image id 1; each stores its variable, sets its
        // own bit, notifies and requests a rebind. Any other id returns false.
        switch (mRef) {
            case 0:
                throw new UnsupportedOperationException("popup_profiles_grid is not built");
            case 1:
                {
                    boolean handled;
                    if (7 == variableId) {
                        mData = (SettingsTable) value;
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        notifyPropertyChanged(7);
                        requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                {
                    boolean handled = true;
                    if (1 == variableId) {
                        mRoot = (ImageItem) value;
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(1);
                        requestRebind();
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }

    /**
     * Only ref 2 maps the image layout; every other ref, 1 included, is stored as 0 and mapped as
     * the grid. mapBindings fills two slots: the root at 0 and the image or grid view at 1.
     */
    public PopupProfilesGridBinding(View view, int ref) {
        super(ref == 2 ? 0 : 1, view, null);
        mRef = ref;
        Object[] bindings = mapBindings(view, 2, null, null);
        switch (ref) {
            case 2:
                {
                    // The -1 set here is replaced by invalidateAll below with the image layout's
                    // bit 2.
                    mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    View imageView = (ImageView) bindings[1];
                    mData = imageView;
                    imageView.setTag(null);
                    setRootTag(view);
                    invalidateAll();
                    return;
                }
            default:
                {
                    mRef = 0;
                    mRoot = (PagedGridView) bindings[1];
                    // invalidateAll below replaces this -1 with 4, since mRef is now 0.
                    mDirtyFlags = -1L;
                    ((FrameLayout) bindings[0]).setTag(null);
                    ((PagedGridView) mRoot).setTag(null);
                    setRootTag(view);
                    invalidateAll();
                    return;
                }
        }
    }
}
