/*
 * Declares a KeyProto subclass with no members of its own, marked immutable for Error Prone.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public final class ImmutableEmpty extends KeyProto {
}
