/*
 * Abstract base that only records the key class given at construction, in a final field.
 */
package unnamed;

public abstract class KeyClassHolder<KeyT extends KeyProto, SerializationT extends SerializedKey> {
   public final Class<KeyT> keyClass;

   public KeyClassHolder(Class keyClass) {
      this.keyClass = keyClass;
   }
}
