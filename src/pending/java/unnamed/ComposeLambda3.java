package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.unit.Constraints;

// Three-argument lambdas that capture one value; id selects the body.
public final class ComposeLambda3 implements ThreeArgFunction {
   public final byte id;
   public final Object receiver;

   public ComposeLambda3(Object receiver, byte id) {
      this.id = id;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Ids 0 to 2 have their own bodies, and any other id runs the default branch. The receiver
      // is cast to a different type in each branch, so it must match the id it was built with.
      switch (this.id) {
         case 0:
            // The two Integer arguments are passed straight through next to the captured locale
            // list.
            return AnnotatedStringKt.a((LocaleList)this.receiver, (String)first, (Integer)second, (Integer)third);
         case 1:
            return AppBarKt.b((BottomAppBarScrollBehavior)this.receiver, (MeasureScope)first, (Measurable)second, (Constraints)third);
         case 2:
            // Here and in the default branch, the composer comes in as the second argument and the
            // changed int as the third.
            return MovableContentKt.i((MovableContent2)this.receiver, (ComposerState)first, (Composer)second, (Integer)third);
         default:
            return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager)this.receiver, (Modifier)first, (Composer)second, (Integer)third);
      }
   }
}
