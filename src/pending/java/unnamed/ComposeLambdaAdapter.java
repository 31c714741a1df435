/*
 * Packs composable callbacks that take a Composer and changed flags into one Function2, with a
 * byte id choosing the body. Each branch casts its captured objects and converts the second
 * argument to an int. It then passes both the stored changedFlags and that per-call value to a
 * library helper. So the helper sees the flags fixed at creation alongside the flags of the
 * current call.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas that capture three values and a changed-flags int; id selects the body.
public final class ComposeLambdaAdapter implements Function2 {
   public final byte id;
   public final Object third;
   public final Object first;
   public final Object second;
   /**
    * Flags fixed when the callback is created, passed next to the per-call flags on every
    * invocation.
    */
   public final int changedFlags;

   /**
    * Fixed-id constructor for the time picker dialog branch. The default branch reads third, first
    * and second in that order, so the arguments reach TimePickerDialogKt.c in the order they are
    * given here.
    */
   public ComposeLambdaAdapter(Function2 third, Function2 first, Function3 second, int changedFlags) {
      this.id = 2;
      this.third = third;
      this.first = first;
      this.second = second;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      switch (this.id) {
         case 0: {
            OffsetProvider offsetProvider = (OffsetProvider)this.first;
            Alignment alignment = (Alignment)this.second;
            Function2 content = (Function2)this.third;
            Composer composer = (Composer)arg;
            // Accepts any Number; intValue truncates non-integer values.
            int changed = ((Number)changedArg).intValue();
            return AndroidSelectionHandles_androidKt.c(offsetProvider, alignment, content, this.changedFlags, composer, changed);
         }
         case 1: {
            ComposableLambdaImpl lambdaImpl = (ComposableLambdaImpl)this.first;
            Composer composer = (Composer)arg;
            int changed = ((Number)changedArg).intValue();
            // The second and third captures are passed uncast, so their types are checked only by
            // the helper.
            return ComposableLambdaImpl.l(lambdaImpl, this.second, this.third, this.changedFlags, composer, changed);
         }
         default: {
            Function2 dialogFirst = (Function2)this.third;
            Function2 dialogSecond = (Function2)this.first;
            Function3 dialogContent = (Function3)this.second;
            Composer composer = (Composer)arg;
            int changed = ((Number)changedArg).intValue();
            return TimePickerDialogKt.c(dialogFirst, dialogSecond, dialogContent, this.changedFlags, composer, changed);
         }
      }
   }

   /**
    * General constructor. Any id other than 0 or 1 runs the dialog branch, which needs two
    * Function2 values and a Function3 in the slots it reads.
    */
   public ComposeLambdaAdapter(Object first, Object second, Object third, int changedFlags, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
   }
}
