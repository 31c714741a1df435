/*
 * Abstract base marked with Error Prone's @Immutable that extends AbstractValue and adds no
 * members.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public abstract class ImmutableBaseValue extends AbstractValue {
}
