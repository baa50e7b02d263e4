/*
 * Binds a search view model onto a header block: an image, title and message styled from the view
 * model's theme, and the container's visibility driven by the loading and result LiveData. Bits
 * 0x1 to 0x8 mark changes to the title, message, loading and result LiveData, 0x10 a new view
 * model, and 0x20 a full refresh. executeBindings also sets bits 0x40 to 0x800 locally, in its own
 * copy of the flags, to record which branch each step took so that the next step knows whether to
 * read the result and its size. Only setViewModel, onFieldChange and invalidateAll mark work;
 * setVariable goes through setViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.decoration.ThemeConfig;
import app.search.ui.SearchViewModel;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import graphics.ColorUtils;
import com.renmetix.tzorg.R;
import app.databinding.BindingComponent;
import S1.GeneratedBindingBase;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

public final class HeaderItemBinding extends ImageTextBinding {
    /**
     * Maps the inner layout's id to binding index 4 so the five-slot view lookup can find it.
     */
    public static final SparseIntArray innerLayoutIds;
    /**
     * Pending-change bits as listed in the overview; guarded by this object's lock.
     */
    public long dirtyFlags;
    public final ConstraintLayout container;

    static {
        innerLayoutIds = new SparseIntArray();
        innerLayoutIds.put(R.id.innerLayout, 4);
    }

    public HeaderItemBinding(View root) {
        this(root, GeneratedBindingBase.mapBindings(root, 5, null, innerLayoutIds));
    }

    private HeaderItemBinding(View root, Object[] bindings) {
        super((BindingComponent)null, root, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // Replaced by invalidateAll at the end of the constructor, which sets exactly 0x20.
        this.dirtyFlags = -1L;
        ConstraintLayout innerLayout = (ConstraintLayout)bindings[4];
        this.imageView.setTag((Object)null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.messageView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        // Bit 0x10 is part of every mask used in executeBindings, so a new view model redoes the
        // styles, all four LiveData registrations and the visibility chain.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are taken and cleared in one locked step, so a LiveData change during this pass
        // triggers another pass.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchViewModel viewModel = this.viewModel;
        PagedList result = null;
        TextStyle messageStyle;
        int themeColor;
        TextStyle titleStyle;
        int backgroundColor;
        String title;
        String message;
        boolean notLoading;
        LocalImageResource image;
        if ((0x3fL & flags) != 0L) {
            styleBlock:
            {
                // Style values are read only for a new view model or a full refresh; every other
                // path, including a missing style, falls through to the defaults after the block.
                if ((flags & 0x30L) != 0L) {
                    ThemeConfig style;
                    if (viewModel != null) {
                        style = viewModel.style;
                    } else {
                        style = null;
                    }
                    if (style != null) {
                        messageStyle = style.getBodyTextStyle();
                        image = style.getImage();
                        themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                        titleStyle = style.getTitleTextStyle();
                        backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                        break styleBlock;
                    }
                }
                backgroundColor = 0;
                themeColor = 0;
                messageStyle = null;
                titleStyle = null;
                image = null;
            }
            if ((flags & 0x31L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                // Slot 0 routes title changes to onFieldChange case 0, which sets dirty bit 0x1. Slots 1 to 3
                // map the same way to 0x2, 0x4 and 0x8.
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (String)titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((flags & 0x32L) != 0L) {
                LiveData messageData;
                if (viewModel != null) {
                    messageData = viewModel.message;
                } else {
                    messageData = null;
                }
                this.updateLiveDataRegistration(1, messageData);
                if (messageData != null) {
                    message = (String)messageData.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // 0x3c is loading, result, view model or full refresh; all of them can change whether
            // the container is shown, so the whole loading, result and size chain reruns.
            long loadingMask = flags & 0x3cL;
            if (loadingMask != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(2, loadingData);
                boolean loading = GeneratedBindingBase.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : null);
                notLoading = !loading;
                // These bits exist only in the local copy of the flags and say which branch was
                // taken: 0x80 means loading has finished, so the result may be read next.
                if (loadingMask != 0L) {
                    if (!loading) {
                        flags |= 0x80L;
                    } else {
                        flags |= 0x40L;
                    }
                }
            } else {
                notLoading = false;
            }
        } else {
            title = null;
            message = null;
            messageStyle = null;
            image = null;
            titleStyle = null;
            backgroundColor = 0;
            notLoading = false;
            themeColor = 0;
        }

        LiveData resultData;
        int hasResult;
        // The result is observed and read only once loading has finished; for example, while
        // loading is true, bit 0x40 is set instead and hasResult stays 0.
        if ((0x80L & flags) != 0L) {
            if (viewModel != null) {
                resultData = viewModel.result;
            } else {
                resultData = null;
            }
            this.updateLiveDataRegistration(3, resultData);
            if (resultData != null) {
                result = (PagedList)resultData.getValue();
            }
            if (result != null) {
                hasResult = 1;
            } else {
                hasResult = 0;
            }
        } else {
            resultData = null;
            hasResult = 0;
        }
        long resultMask = flags & 0x3cL;
        if (resultMask != 0L) {
            // A result counts only when loading has finished; 0x800 then asks the next step for
            // its size, and 0x400 records that there is nothing to measure.
            if (!notLoading) {
                hasResult = 0;
            }
            if (resultMask != 0L) {
                if (hasResult != 0) {
                    flags |= 0x800L;
                } else {
                    flags |= 0x400L;
                }
            }
        } else {
            hasResult = 0;
        }

        // The inner layout is shown only when loading has finished with an empty result.
        boolean empty;
        // Example: loading false with a three-item result reaches here with 0x800 set, size 3
        // gives empty false, and the container is hidden.
        if ((flags & 0x800L) != 0L) {
            if (viewModel != null) {
                resultData = viewModel.result;
            }
            this.updateLiveDataRegistration(3, resultData);
            PagedList current = resultData != null ? (PagedList)resultData.getValue() : result;
            if ((current != null ? current.size() : 0) == 0) {
                empty = true;
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        long emptyMask = flags & 0x3cL;
        if (emptyMask != 0L) {
            // With no result or while loading, empty is forced false, so the only way to get true
            // is a non-null result of size 0 after loading.
            if (hasResult == 0) {
                empty = false;
            }
            if (emptyMask != 0L) {
                flags |= empty ? 512L : 256L;
            }
        } else {
            empty = false;
        }

        if ((0x30L & flags) != 0L) {
            // The theme color is passed along with the image, and the same style supplies the
            // background color and both text styles.
            ViewUtils.loadImageDrawable(this.imageView, image, themeColor);
            ColorUtils.setBackgroundColor(backgroundColor, this.container);
            ViewUtils.applyTextStyle(this.titleView, titleStyle);
            ViewUtils.applyTextStyle(this.messageView, messageStyle);
        }
        if ((flags & 0x3cL) != 0L) {
            // Runs for any 0x3c change, so a result that becomes empty or non-empty is reflected
            // even when the title and message are unchanged.
            ViewUtils.bindVisibility(this.container, empty);
        }
        if ((0x31L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((flags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is in every mask, so the next pass rebinds every view; it replaces rather
            // than ORs, which is enough because it already covers all work.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 marks the slot dirty and returns true; other field ids and unknown slots
        // return false.
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                object = (LiveData)object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 is handed to setViewModel, which marks the dirty bit and requests a
        // rebind; any other id returns false.
        boolean handled = true;
        if(2 != variableId) {
            handled = false;
        } else {
            this.setViewModel(((SearchViewModel)value));
            return handled;
        }

        return handled;
    }
}
