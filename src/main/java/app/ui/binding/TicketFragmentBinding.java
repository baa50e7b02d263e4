/*
 * Shows a ticket: its template's headers, the event's text fields and the QR code image, plus a
 * button that dismisses the dialog fragment holding the view. syncWith stores the view model and
 * marks the binding dirty, and executeBindings then rewrites every view from it in one pass.
 * Nothing is observed, since the local field count is zero and onFieldChange always declines. The
 * template and QR values are therefore read only when a pass runs, and later changes to them reach
 * the views only through another syncWith or invalidateAll.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.tzorg.R;

import app.ticket.TicketEventInfo;
import app.ticket.TicketTemplate;

/**
 * Binding of fragment_ticket: the event's title, date, location and participant under the
 * template's headers, the QR code, and a button that closes the ticket dialog.
 */
public class TicketFragmentBinding extends S1.GeneratedBindingBase {
    /** The ticket card, slot 2; the other views are found by their binding tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The key is the card's view id and the value is its slot among the mapped views.
        sViewsWithIds.put(R.id.ticket_card, 2);
    }

    public final FloatingActionButton actionButton;
    public final TextView titleView;
    public final View subtitleView;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView locationView;
    public final TextView nameView;
    public final TextView typeView;
    public final TextView codeView;
    public final TextView detailsView;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout ticketCard;
    public TicketEventInfo viewModel;
    public long mDirtyFlags;

    public TicketFragmentBinding(Object bindingComponent, View root, FloatingActionButton actionButton,
            TextView titleView, View subtitleView, TextView dateView, TextView timeView, TextView locationView,
            TextView nameView, TextView typeView, TextView codeView, TextView detailsView, ImageView imageView,
            ConstraintLayout rootLayout, ConstraintLayout ticketCard) {
        super(0, root, bindingComponent);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.locationView = locationView;
        this.nameView = nameView;
        this.typeView = typeView;
        this.codeView = codeView;
        this.detailsView = detailsView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.ticketCard = ticketCard;
        // FragmentManager.findFragment locates the fragment whose view contains the button; the
        // click dismisses it only when that fragment is a DialogFragment and otherwise does
        // nothing.
        actionButton.setOnClickListener(view -> {
            Fragment fragment = FragmentManager.findFragment(view);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
            }
        });
    }

    /** Binds the ticket's view model; the views show it at the next binding pass. */
    public void syncWith(TicketEventInfo viewModel) {
        // The view model and the dirty bit change together under the lock, so a pass never sees
        // one without the other.
        synchronized (this) {
            this.viewModel = viewModel;
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * Null passes through unchanged; otherwise the text is uppercased only when the template asks
     * for it.
     */
    private static String header(String text, boolean upperCase) {
        return text != null && upperCase ? text.toUpperCase() : text;
    }

    @Override
    public final void executeBindings() {
        TicketEventInfo info;
        synchronized (this) {
            // There are no per-field bits, so clearing the flag before reading means each pass
            // rewrites all views.
            mDirtyFlags = 0L;
            info = viewModel;
        }
        // Without a view model, the views keep whatever they last showed.
        if (info == null) {
            return;
        }
        // All four headers come from the template's current value; with upperCaseMeta set, an
        // eventHeader of "Event" shows as "EVENT".
        TicketTemplate template = (TicketTemplate) info.template.getValue();
        typeView.setText(header(template.eventHeader, template.upperCaseMeta));
        timeView.setText(header(template.dateHeader, template.upperCaseMeta));
        codeView.setText(header(template.locationHeader, template.upperCaseMeta));
        detailsView.setText(header(template.participantHeader, template.upperCaseMeta));
        titleView.setText(info.title);
        dateView.setText(info.dateText);
        locationView.setText(info.location);
        nameView.setText(info.organizerName);
        // A null bitmap clears the image.
        Bitmap qrCode = (Bitmap) info.qrCode.getValue();
        imageView.setImageBitmap(qrCode);
        // The subtitle shows only while a QR code exists.
        subtitleView.setVisibility(qrCode != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full refresh uses the same single bit as syncWith.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The variable id is ignored; any TicketEventInfo value is accepted and routed through
        // syncWith.
        if (value instanceof TicketEventInfo) {
            syncWith((TicketEventInfo) value);
            return true;
        }
        return false;
    }
}
