/*
 * Binds the conversation detail screen to a ConversationViewModel and keeps its views in step with
 * the model. The constructor maps the inflated layout into seven slots and adopts the included
 * navbar and blocked-content bindings. Changes are recorded as bits in dirtyFlags, always under a
 * lock on this. setVariable() and setScreenModel() set bit 16, onFieldChange() sets one bit per
 * observed slot, and invalidateAll() sets bit 32. executeBindings() takes and clears those bits
 * under the same lock and reads only the values its bits ask for. It pushes them to the paged rows
 * view, progress bar, root background and included bindings, then runs both included bindings.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmetix.androidcore.grid.ReversePagedRowsView;
import com.renmetix.tzorg.R;

import app.decoration.BlockContentStyle;
import androidx.paging.PagedList;
import app.conversation.ConversationViewModel;
import graphics.ColorUtils;
import app.style.StyleKey;
import app.conversation3.ConversationScreen;
import app.ui.util.ViewUtils;

/**
 * Binds a ConversationViewModel onto a paged list, a progress bar and two included bindings. Masks
 * used in executeBindings(): 0x31 is bits 1, 16 and 32; 0x32 is 2, 16 and 32; 0x38 is 8, 16 and 32; 0x30 is 16
 * and 32. So a change in one observed value redoes only its own views, and a new model or a full
 * rebind redoes all of them.
 */
public final class ArticleScreenBinding
        extends ArticleScreenBindingBase
        {

    /**
     * The 7 given here is the same slot count passed to mapBindings() in the View constructor; the
     * static block fills in the two include entries before any instance is built.
     */
    public static final S1.GeneratedBindingBase.Includes includedLayouts =
            new S1.GeneratedBindingBase.Includes (7);

    /**
     * Holds views that carry no binding expression, keyed by view id and mapped to the slot index
     * where mapBindings() should place them.
     */
    public static final SparseIntArray viewIdMap;

    // bits 1, 2, 8: observed live data; 4: blocked content binding; 16: screen model; 32: full rebind
    public long dirtyFlags = -1L;

    /**
     * Slot 4 of the mapped bindings, filled by the default_collapsing_navbar include. Every
     * executeBindings() pass runs it, and hasPendingBindings() and invalidateAll() also reach it.
     */
    public final ArticleMagazinePagerView defaultNavbar;

    static
            {
        // The blocked_content_view include lands in slot 5, which the private constructor casts to
        // PickerItemBindingBase and the base keeps as blockedContentView.
        includedLayouts.setIncludes (
                0,
                new String []
                        {
                                "blocked_content_view"
                        },
                new int []
                        {
                                5
                        },
                new int []
                        {
                                R.layout.blocked_content_view
                        });

        // The default_collapsing_navbar include lands in slot 4, which the private constructor
        // casts to ArticleMagazinePagerView for defaultNavbar.
        includedLayouts.setIncludes (
                1,
                new String []
                        {
                                "default_collapsing_navbar"
                        },
                new int []
                        {
                                4
                        },
                new int []
                        {
                                R.layout.default_collapsing_navbar
                        });

        viewIdMap =
                new SparseIntArray ();

        // message_compose_layout goes to slot 6, which the private constructor casts to
        // ComposeView; no pass in executeBindings() writes to it.
        viewIdMap.put (
                R.id.message_compose_layout, 6);
    }

    /**
     * Inflates the conversation screen (fragment_conversation_detail); the data binder maps
     * fragment_conversation to the conversation list, so this binding is built here.
     */
    public static ArticleScreenBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return new ArticleScreenBinding(inflater.inflate(R.layout.fragment_conversation_detail, container, attachToParent));
    }

    public ArticleScreenBinding (View view)
            {
        // The array returned here is indexed 0 to 6 by the private constructor, so the slot
        // numbers in the static block and in the casts must agree.
        this (view, S1.GeneratedBindingBase.mapBindings (view, 7, includedLayouts, viewIdMap));
    }

    private ArticleScreenBinding (View view, Object[] bindings)
            {
        // Slot order as cast here: 0 root ConstraintLayout, 1 CoordinatorLayout, 2 paged rows
        // view, 3 progress bar, 5 blocked content binding, 6 compose view; slot 4 is read
        // separately below.
        super (null, view, (PickerItemBindingBase) bindings[5], (ConstraintLayout) bindings[0],
                (CoordinatorLayout) bindings[1], (ComposeView) bindings[6],
                (ReversePagedRowsView) bindings[2], (ProgressBar) bindings[3]);

        PickerItemBindingBase blockedContent =
                blockedContentView;

        if (blockedContent != null)
        {
            setContainedBinding (blockedContent);
        }

        // Each bound view's tag is reset to null once the view has been placed in its field, so
        // the view tags no longer carry mapping data after construction.
        rootLayout.setTag (
                null);

        coordinatorLayout.setTag (
                null);

        defaultNavbar =
                (ArticleMagazinePagerView) bindings[4];

        if (defaultNavbar != null)
        {
            // Links the included navbar back to this binding before the first invalidateAll()
            // cascades into it.
            defaultNavbar.containingBinding = this;
        }

        pagedRowsView.setTag (
                null);

        progressBar.setTag (
                null);

        setRootTag (view);

        // invalidateAll() also resets both included bindings, so the first pass covers them too.
        invalidateAll ();
    }

    /**
     * Reached through setVariable() with variable id 2. It sets bit 16, which the masks in executeBindings() treat as a
     * change to every observed value and to the style.
     */
    @Override
    public final void setScreenModel (
            ConversationViewModel screenModel)
            {
        // The field is stored before the bit is set, so any pass that sees bit 16 also sees the
        // new model.
        this.screenModel =
                screenModel;

        synchronized (this)
                {
            // Bit 16 is in all four masks (0x31, 0x32, 0x38, 0x30), so a new model re-reads the
            // keep-scrolling, loading and cells LiveData and the style together.
            dirtyFlags |=
                    0x10L;
        }

        // Uses id 2, the same variable id that setVariable() routes to this method.
        notifyPropertyChanged (2);

        requestRebind ();
    }

    @Override
    public final void executeBindings ()
            {
        long cells ;

        synchronized (this)
                {
            // Copy and clear happen inside one lock, so a bit set by onFieldChange() or
            // setScreenModel() after this point stays in dirtyFlags for the next pass instead of
            // being lost.
            cells =
                    dirtyFlags;

            dirtyFlags =
                    0L;
        }

        // The model is read once, so every read in this pass comes from the same instance even if
        // setScreenModel() runs meanwhile.
        ConversationViewModel cvm =
                screenModel;

        // Starts as null so that, when bit 8 is set but the model or its cells LiveData is
        // missing, setCells() below receives null.
        PagedList cellData =
                null;

        boolean isLoading ;
        ConversationScreen styleConfig ;
        String progressDescription ;
        BlockContentStyle blockedContentStyle ;
        boolean keepScrollingToTop ;
        int backgroundColor ;
        int themeColor ;

        // 0x3b leaves out bit 4. A change that only marks the blocked-content slot skips all reads
        // here; that binding has its executeBindingsInternal() called at the end of every pass.
        if ((cells & 0x3bL) != 0L)
        {
            // Trace for cells = 0x1: 0x3b & 0x1 is non-zero, 0x31 & 0x1 is non-zero so
            // keep-scrolling is read, while 0x32, 0x30 and 0x38 give zero, so loading, style and
            // cells keep their defaults and only setKeepScrollingToTop() runs below.
            if ((cells & 0x31L) != 0L)
            {
                androidx.lifecycle.LiveData keepScrollingLive ;

                if (cvm != null)
                {
                    keepScrollingLive =
                            cvm.keepScrollingToTop;
                }

                else
                {
                    keepScrollingLive = null;
                }

                // Slot 0 matches case 0 in onFieldChange(), which sets bit 1. Loading uses slot 1 and bit 2,
                // and cells use slot 3 and bit 8.
                updateLiveDataRegistration (
                        0, keepScrollingLive);

                keepScrollingToTop =
                        S1.GeneratedBindingBase.safeUnbox (keepScrollingLive != null ? (Boolean) keepScrollingLive.getValue () : null);
            }

            else
            {
                // The defaults set in these else branches never reach a view, because each apply
                // block further down tests the same mask as the read that fills its value.
                keepScrollingToTop = false;
            }

            if ((cells & 0x32L) != 0L)
            {
                androidx.lifecycle.LiveData loadingLive ;

                if (cvm != null)
                {
                    loadingLive =
                            cvm.isLoading;
                }

                else
                {
                    loadingLive = null;
                }

                // Starts true and is cleared only when the unboxed LiveData value is false, so
                // isLoading ends true only when the observed value is true.
                isLoading = true;

                // Re-registering slot 1 on every pass that reaches it follows a replaced model's
                // LiveData; a null LiveData is passed as is when the model is null.
                updateLiveDataRegistration (
                        1, loadingLive);

                if (!S1.GeneratedBindingBase.safeUnbox (loadingLive != null ? (Boolean) loadingLive.getValue () : null))
                {
                    isLoading = false;
                }
            }

            else
            {
                isLoading = false;
            }

            // The style is not observed, so it is re-read only when bit 16 or bit 32 is set, never
            // on a change from the three LiveData slots.
            if ((cells & 0x30L) != 0L)
            {
                if (cvm != null)
                {
                    styleConfig =
                            cvm.styleConfig;
                }

                else
                {
                    styleConfig = null;
                }

                if (styleConfig != null)
                {
                    // sectionProvider and progressDescription are read with getValue() but are not
                    // registered, so a later change to either reaches the views only on the next
                    // new model or full rebind.
                    blockedContentStyle =
                            (BlockContentStyle) styleConfig.sectionProvider.getValue ();

                    themeColor =
                            styleConfig.getColorProperty (StyleKey.THEME_COLOR);

                    backgroundColor =
                            styleConfig.getColorProperty (StyleKey.BACKGROUND_COLOR);

                    progressDescription =
                            (String) styleConfig.progressDescription.getValue ();
                }

                else
                {
                    // With no style, both colours become 0; as a ColorDrawable, 0 is a fully
                    // transparent background for the paged rows view.
                    progressDescription = null;

                    blockedContentStyle = null;

                    backgroundColor = 0;

                    themeColor = 0;
                }
            }

            else
            {
                progressDescription = null;

                styleConfig = null;

                blockedContentStyle = null;

                backgroundColor = 0;

                themeColor = 0;
            }

            if ((cells & 0x38L) != 0L)
            {
                androidx.lifecycle.LiveData cellsLive ;

                if (cvm != null)
                {
                    cellsLive =
                            cvm.cells;
                }

                else
                {
                    cellsLive = null;
                }

                // Slot 3 matches case 3 in onFieldChange(), which sets bit 8 when the cells
                // LiveData changes.
                updateLiveDataRegistration (
                        3, cellsLive);

                // cellData keeps its initial null when the LiveData is missing, so the list is
                // cleared rather than left with old pages.
                if (cellsLive != null)
                {
                    cellData =
                            (PagedList) cellsLive.getValue ();
                }
            }
        }

        else
        {
            styleConfig = null;

            progressDescription = null;

            cellData = null;

            themeColor = 0;

            isLoading = false;

            backgroundColor = 0;

            blockedContentStyle = null;

            keepScrollingToTop = false;
        }

        // This block runs on bit 16 or 32. It hands the same model to both included bindings and
        // applies the style colours, background and progress description to this screen's own
        // views.
        if ((cells & 0x30L) != 0L)
        {
            blockedContentView
                    .setViewModel (
                            cvm);

            blockedContentView.setDetails (
                    blockedContentStyle);

            ColorUtils.setBackgroundColor (
                    backgroundColor,
                    rootLayout);

            defaultNavbar.setViewModel (
                    cvm);

            pagedRowsView.setBackground (
                    new ColorDrawable (
                            backgroundColor));

            pagedRowsView.setStyle (
                    styleConfig);

            ViewUtils.tintProgress (
                    progressBar, themeColor);

            if (S1.GeneratedBindingBase.SDK_INT >= 4)
            {
                progressBar
                        .setContentDescription (
                                progressDescription);
            }
        }

        // Tested with the same 0x38 mask as the read above, so setCells() runs on a cells change,
        // a new model or a full rebind.
        if ((cells & 0x38L) != 0L)
        {
            pagedRowsView.setCells (
                    cellData);
        }

        if ((cells & 0x31L) != 0L)
        {
            pagedRowsView.setKeepScrollingToTop (
                    keepScrollingToTop);
        }

        if ((cells & 0x32L) != 0L)
        {
            ViewUtils.setVisible (
                    progressBar, isLoading);
        }

        // Both included bindings run at the end of every pass whatever the bits, which is why bit
        // 4 needs no read of its own above.
        defaultNavbar.executeBindingsInternal ();

        executeBindingsOn (
                blockedContentView);
    }

    @Override
    public final boolean hasPendingBindings ()
            {
        synchronized (this)
                {
            // Own flags are checked under the lock; the included bindings are checked after it is
            // released, through their own hasPendingBindings().
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }

        if (defaultNavbar
                .hasPendingBindings ())
        {
            return true;
        }

        if (blockedContentView
                .hasPendingBindings ())
        {
            return true;
        }

        return false;
    }

    /**
     * Sets the flags to exactly bit 32, then cascades to both included bindings before requestRebind().
     */
    @Override
    public final void invalidateAll ()
            {
        synchronized (this)
                {
            // Assigns rather than ORs, dropping any pending bits; nothing is lost because 32 is
            // part of every apply mask (0x31, 0x32, 0x38 and 0x30).
            dirtyFlags = 32L;
        }

        defaultNavbar.invalidateAll ();

        blockedContentView.invalidateAll ();

        requestRebind ();
    }

    @Override
    public final boolean onFieldChange (
            int localFieldId, int fieldId, Object object)
            {
        // localFieldId is the slot index given at registration; only fieldId 0 marks a bit. This
        // method only records the change and returns whether it did so; it does not start a rebind
        // itself.
        boolean changed = false;

        switch (localFieldId)
        {
            case 0 :
            {
                androidx.lifecycle.LiveData keepScrollingLive = (androidx.lifecycle.LiveData) object;

                if (fieldId == 0)
                {
                    synchronized (this)
                            {
                        dirtyFlags |=
                                1L;

                        changed = true;
                    }
                }

                return changed;
            }

            case 1 :
            {
                androidx.lifecycle.LiveData loadingLive = (androidx.lifecycle.LiveData) object;

                if (fieldId == 0)
                {
                    synchronized (this)
                            {
                        dirtyFlags |=
                                2L;

                        changed = true;
                    }
                }

                return changed;
            }

            case 2 :
            {
                // Slot 2 belongs to the blocked-content binding; its bit 4 is left out of every
                // read mask in executeBindings(), since that binding is run on each pass
                // regardless.
                PickerItemBindingBase blockedContent = (PickerItemBindingBase) object;

                if (fieldId == 0)
                {
                    synchronized (this)
                            {
                        dirtyFlags |=
                                4L;

                        changed = true;
                    }
                }

                return changed;
            }

            case 3 :
            {
                androidx.lifecycle.LiveData cellsLive = (androidx.lifecycle.LiveData) object;

                if (fieldId == 0)
                {
                    synchronized (this)
                            {
                        dirtyFlags |=
                                8L;

                        changed = true;
                    }
                }

                return changed;
            }

            default :
                // An unknown slot is ignored and reported as unchanged.
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner (
            androidx.lifecycle.LifecycleOwner lifecycleOwner)
            {
        // The owner is also forwarded to both included bindings, so they receive the same owner as
        // this binding.
        super
                .setLifecycleOwner (
                        lifecycleOwner);

        defaultNavbar.setLifecycleOwner (
                lifecycleOwner);

        blockedContentView
                .setLifecycleOwner (
                        lifecycleOwner);
    }

    @Override
    public final boolean setVariable (
            int variableId, Object localValue)
            {
        boolean localSlice ;

        // Only id 2 is handled; any other id returns false and leaves the model and flags
        // unchanged.
        if (2
                == variableId)
        {
            setScreenModel (
                    (ConversationViewModel) localValue);

            localSlice = true;
        }

        else
        {
            localSlice = false;
        }

        return localSlice;
    }
}
