/*
 * Exposes a stored primitive set through the factory interface, building ib0 objects over it for a
 * requested class or for the class the set records.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class KeysetWrapperFactory implements kb0.a {
    public final ub0 primitiveSet;

    public KeysetWrapperFactory(ub0 primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final ib0 a(Class cls) throws GeneralSecurityException {
        try {
            return new ib0<>(this.primitiveSet, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public final ib0 b() {
        ub0 set = this.primitiveSet;
        // Uses the class held in the set's field c.
        return new ib0<>(set, set.c);
    }

    @Override
    public final Class<?> c() {
        return this.primitiveSet.getClass();
    }

    @Override
    public final Set<Class<?>> d() {
        // Returns the key set of the map in b_2, which is a view backed by that map.
        return this.primitiveSet.b_2.keySet();
    }
}
