package taxonomy;

import com.squareup.moshi.Types;
import Ba.UncheckedJsonAdapter;

import com.renmetix.androidcore.engine.taxonomy.TaxonomyEntry;

import app.json3.JsonCodec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.settings3.SettingsFile;

public final class TaxonomyRepository {
    // adapter for a list of taxonomy entries
    public static final UncheckedJsonAdapter LIST_TYPE = JsonCodec.instance().adapter(Types.newParameterizedType(List.class, TaxonomyEntry.class));
    public final SettingsFile context;
    /**
     * Stays null until assigned, because the constructor does not set it.
     */
    public TaxonomyIndex index;

    public TaxonomyRepository(SettingsFile context) {
        this.context = context;
    }

    /**
     * Returns the index, reading it from the cached taxonomy file on first use. Stays null while
     * the file is missing or can't be read, so a later call reads it again.
     */
    public final TaxonomyIndex indexOrLoad() {
        if (this.index == null) {
            try {
                String json = new String(Files.readAllBytes(this.context.file.toPath()), StandardCharsets.UTF_8);
                List entries = (List) LIST_TYPE.fromJson(json);
                if (entries != null) {
                    this.index = new TaxonomyIndex(entries);
                }
            } catch (IOException e) {
                return null;
            }
        }
        return this.index;
    }
}
