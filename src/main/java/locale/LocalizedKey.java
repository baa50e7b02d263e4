/*
 * A map or set key made of a BaseKey, an optional locale and an optional name. equals and hashCode
 * both use all three parts and treat two null locales, or two null names, as equal.
 */
package locale;

import keys.BaseKey;

import java.util.Locale;

public final class LocalizedKey {
    /**
     * Must be non-null: hashCode and equals dereference it without a check.
     */
    public final BaseKey base;
    public final Locale locale;
    public final String name;

    public LocalizedKey(BaseKey base, String name, Locale locale) {
        this.base = base;
        this.name = name;
        this.locale = locale;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Combines base, then locale, then name, multiplying by 31 at each step, with a null part
        // counting as 0. For example, base hash 1 with a null locale and a null name gives (1*31 +
        // 0)*31 + 0 = 961.
        int result = ((this.base.hashCode() * 31) + (this.locale == null ? 0 : this.locale.hashCode())) * 31;
        if (this.name != null) {
            hashCode = this.name.hashCode();
        } else {
            hashCode = 0;
        }
        return result + hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so an object of any other class is never equal.
        if (other == null || LocalizedKey.class != other.getClass()) {
            return false;
        }
        LocalizedKey otherKey = (LocalizedKey) other;
        if (!this.base.equals(otherKey.base)) {
            return false;
        }
        if (this.locale == null) {
            if (otherKey.locale != null) {
                return false;
            }
        } else if (!this.locale.equals(otherKey.locale)) {
            return false;
        }
        if (this.name == null) {
            if (otherKey.name != null) {
                return false;
            }
            return true;
        } else if (!this.name.equals(otherKey.name)) {
            return false;
        } else {
            return true;
        }
    }
}
