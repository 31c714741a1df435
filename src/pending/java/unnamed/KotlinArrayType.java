/*
 * Kotlin type named "kotlin.Array", built around an element type descriptor.
 */
package unnamed;

public final class KotlinArrayType extends KotlinType {
   @Override
   public final String getName() {
      return "kotlin.Array";
   }

   public KotlinArrayType(TypeDescriptor elementDescriptor) {
      super(elementDescriptor);
   }
}
