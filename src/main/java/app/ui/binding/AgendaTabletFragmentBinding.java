package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.renmetix.tzorg.R;

/**
 * The agenda screen on tablets (layout-sw600dp/fragment_agenda): the divider at 1, the included
 * pager at 2 and the detail pane's navigation host at 3; bound like the phone layout.
 */
public final class AgendaTabletFragmentBinding extends AgendaFragmentBinding {
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"agenda_master_view"}, new int[]{2}, new int[]{R.layout.agenda_master_view});
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
    }

    public AgendaTabletFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PagerTabsBinding agendaBinding, View dividerView) {
        super(bindingComponent, root, agendaBinding, dividerView);
    }
}
