package taxonomy;

import Ba.N_2;
import Ba.s_2;

import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry;

import app.json3.JsonCodec;

import java.util.List;

import refresh.RefreshListener;

public final class TaxonomyRepository {
    // adapter for a list of taxonomy entries
    public static final s_2 LIST_TYPE = JsonCodec.instance().a(N_2.f(List.class, TaxonomyEntry.class));
    public final RefreshListener context;
    /**
     * Stays null until assigned, because the constructor does not set it.
     */
    public TaxonomyIndex index;

    public TaxonomyRepository(RefreshListener context) {
        this.context = context;
    }
}
