/*
 * Stateless class whose static initializer builds an empty LocaleList when the class loads; equals
 * returns false for any argument that is not a holder.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {

    static {
        new LocaleList(new Locale[0]);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListHolder) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
