package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** Helpers for building maps from {@code Pair} entries. */
public class MapsKt extends MapsKtBase {

  /**
   * Returns a {@code LinkedHashMap} populated from the supplied entries, or the shared empty map
   * when there are none. A duplicate key keeps its first position while its value is replaced.
   */
  public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
    // With no pairs, the shared EMPTY instance is returned rather than a new map.
    if (pairs.length > 0) {
      Map<K, V> dest =
          new LinkedHashMap<>(MapsKtBase.mapCapacity(pairs.length));
      putAllArray(dest, pairs);
      return dest;
    } else {
      return EmptyMaps.EMPTY;
    }
  }

  /** Writes each entry in the iterable into the destination map. */
  public static <K, V> void putAllPairs(
      Map<? super K, ? super V> destination,
      Iterable<? extends Pair<? extends K, ? extends V>> entries) {
    for (Pair<? extends K, ? extends V> entry : entries) {
      // A later entry with the same key replaces the value but keeps the key's first position.
      destination.put(entry.getFirst(), entry.getSecond());
    }
  }

  /** Writes each entry in the array into the destination map. */
  public static <K, V> void putAllArray(
      Map<? super K, ? super V> destination, Pair<? extends K, ? extends V>[] entries) {
    for (Pair<? extends K, ? extends V> entry : entries) {
      destination.put(entry.getFirst(), entry.getSecond());
    }
  }

  /**
   * Returns the shared empty map, a singleton map, or an insertion-ordered {@code LinkedHashMap},
   * depending on how many distinct keys the entries hold.
   */
  public static <K, V> Map<K, V> toMapFromPairs(
      Iterable<? extends Pair<? extends K, ? extends V>> entries) {
    if (entries instanceof Collection) {
      Collection<?> collection = (Collection<?>) entries;
      int size = collection.size();
      // For a Collection the branch follows the entry count, not distinct keys. Two entries with
      // one shared key give a one-entry LinkedHashMap, not a singleton map.
      switch (size) {
        case 0:
          return EmptyMaps.EMPTY;
        case 1:
          Pair<? extends K, ? extends V> entry;
          // A List is read by index, so no iterator is created for the single element.
          if (entries instanceof List) {
            entry =
                (Pair<? extends K, ? extends V>)
                    ((List<?>) entries).get(0);
          } else {
            entry =
                (Pair<? extends K, ? extends V>)
                    entries.iterator().next();
          }
          return Collections.singletonMap(entry.getFirst(), entry.getSecond());
        default:
          LinkedHashMap<K, V> dest =
              new LinkedHashMap<K, V>(MapsKtBase.mapCapacity(collection.size()));
          putAllPairs(dest, entries);
          return dest;
      }
    }
    // Other iterables are walked exactly once, so one-pass sources work. The result shape is
    // chosen from the deduplicated size afterwards.
    LinkedHashMap<K, V> dest = new LinkedHashMap<K, V>();
    putAllPairs(dest, entries);
    int size = dest.size();
    if (size == 0) {
      return EmptyMaps.EMPTY;
    }
    if (size == 1) {
      Map.Entry<K, V> first = dest.entrySet().iterator().next();
      // Copies the only surviving entry into a singleton map; the LinkedHashMap is discarded.
      return Collections.singletonMap(first.getKey(), first.getValue());
    }
    return dest;
  }

  /**
   * Returns the shared empty map, a singleton map, or an insertion-ordered {@code LinkedHashMap}
   * built from the array of entries.
   */
  public static <K, V> Map<K, V> toMapFromArray(
      Pair<? extends K, ? extends V>[] entries) {
    int length = entries.length;
    switch (length) {
      case 0:
        return EmptyMaps.EMPTY;
      case 1:
        Pair<? extends K, ? extends V> entry = entries[0];
        // A one-element array always yields an unmodifiable singleton map.
        return Collections.singletonMap(entry.getFirst(), entry.getSecond());
      default:
        LinkedHashMap<K, V> dest =
            new LinkedHashMap<K, V>(MapsKtBase.mapCapacity(entries.length));
        putAllArray(dest, entries);
        return dest;
    }
  }
}
