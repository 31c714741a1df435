/*
 * Holds several Compose callbacks in one class, each chosen by a byte tag. The three-argument
 * invoke switches on id and passes the single receiver capture with its three arguments to a
 * library helper. The two-argument invoke switches on kind and works from the two captures first
 * and second. Which invoke is meaningful depends on the constructor that built the object. One
 * two-argument branch draws a connection prompt itself, behind the composer's skip check. The
 * others forward to library helpers.
 */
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
import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Three-argument lambdas that capture one value; id selects the body.
public final class ComposeLambda3 implements Function3, Function2 {
   /**
    * Tag for the three-argument invoke. Values other than 0 to 2 run the text field selection
    * branch.
    */
   public final byte id;
   public final Object receiver;

   public ComposeLambda3(Object receiver, byte id) {
      this.id = id;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.id) {
         case 0:
            // The two Integer arguments are passed boxed; a null fails when the helper unboxes
            // them.
            return AnnotatedStringKt.a((LocaleList)this.receiver, (String)first, (Integer)second, (Integer)third);
         case 1:
            return AppBarKt.b((BottomAppBarScrollBehavior)this.receiver, (MeasureScope)first, (Measurable)second, (Constraints)third);
         case 2:
            return MovableContentKt.i((MovableContent2)this.receiver, (ComposerState)first, (Composer)second, (Integer)third);
         default:
            return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager)this.receiver, (Modifier)first, (Composer)second, (Integer)third);
      }
   }

    /**
     * Tag for the two-argument invoke. Values other than 0 to 2 run the saver branch, which treats
     * first as the source and second as the saver.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Constructor for the two-argument form; it takes two captures and the kind tag.
     */
    public ComposeLambda3(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public Object invoke(Object objA, Object objB) {
        switch (kind) {
            case 0: {
                String text = ((String) first);
                Function2 content = ((Function2) second);
                Composer composer = ((Composer) objA);
                // Unboxing the changed flags throws if the composer passes null.
                int flags = ((Integer) objB);
                return BasicTooltipKt.g(text, content, composer, flags);
            }
            case 1: {
                MovableContent content = ((MovableContent) first);
                Object parameter = second;
                Composer composer = ((Composer) objA);
                int flags = ((Integer) objB);
                return ComposerImpl.c(content, parameter, composer, flags);
            }
            case 2: {
                String locationName = ((String) first);
                ServerInfo serverInfo = ((ServerInfo) second);
                Composer composer = ((Composer) objA);
                int flags = ((Integer) objB).intValue();
                // The prompt is emitted only when the composer allows it. For flags 2, (2 & 3) ==
                // 2 makes the first argument false, so the composer may skip to the group end and
                // keep its earlier output. For flags 0 the first argument is true.
                if (composer.shouldExecute((flags & 3) != 2, (flags & 1))) {
                    // Tracing runs only while a trace is recording. Start and end sit under the
                    // same check, so they stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1126856466, flags, -1, "com.example.shield.IPVanishLocationsScreen.<anonymous>.<anonymous> (LocationsScreen.kt:98)");
                    }
                    // Builds the prompt from the captured name and the server's label. For
                    // example, name "Paris" and label "FR-1" give "Would you like to connect to
                    // Paris (FR-1)?". The other arguments keep the Text defaults.
                    TextKt.Text_Nvy7gAk("Would you like to connect to " + locationName + " (" + serverInfo.label + ")?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted text in place without running the
                    // body.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TypedSource self = ((TypedSource) first);
                ValueSaver saver = ((ValueSaver) second);
                SaverScope scope = ((SaverScope) objA);
                Object value = objB;
                // Forwards the scope and the raw value, uncast, together with both captures, to
                // the serializable saver helper.
                return SerializableSaverKt.b(self, saver, scope, value);
            }
        }
    }
}
