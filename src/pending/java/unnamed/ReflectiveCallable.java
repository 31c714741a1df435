/*
 * Describes a callable member: its return type, type parameters, parameters, visibility and
 * modifier flags. It is invoked either with positional arguments through call or with a map of
 * arguments through callBy.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectiveCallable<R> extends unnamed.Named {
    public abstract ReflectedType getReturnType();

    public abstract List<Object> getTypeParameters();

    public abstract List<Object> getParameters();

    public abstract MemberVisibility getVisibility();

    public abstract boolean isAbstract();

    public abstract boolean isFinal();

    public abstract boolean isOpen();

    public abstract boolean isSuspend();

    public abstract R call(Object... args);

    public abstract R callBy(Map<Object, ? extends Object> args);
}
