/*
 * Typed property view: a KProperty and Function1 whose get, getDelegate and getter take the
 * receiver T.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface Property<T, V> extends KProperty<V>, Function1<T, V> {

    public interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }

    Property.Getter<T, V> getGetter();

    Object getDelegate(T t);

    V get(T t);
}
