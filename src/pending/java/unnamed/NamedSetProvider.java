/*
 * Declares one method that supplies a set of string names.
 */
package unnamed;

import java.util.Set;

public interface NamedSetProvider {
    Set<String> getNames();
}
