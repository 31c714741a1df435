/*
 * Implements Function3 by switching on a byte kind and passing target plus the three arguments to
 * one of five static functions. It returns whatever that function returns. Both fields are final
 * and set only in the constructor, so an instance keeps one body for its whole life, and whoever
 * builds it must pair each kind with a target of the matching type.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.runtime.MovableContentKt;
import androidx.compose.ui.text.AnnotatedStringKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One three-argument function class shared by several call sites. Kind picks the body, and target
 * is the captured value, whose expected type depends on kind.
 */
public final class SwitchFunction3 implements Function3 {
    /**
     * Read on every invoke. Nothing checks it against the target's type when the instance is
     * built.
     */
    public final byte kind;

    public final Object target;

    /**
     * Target comes first and kind second, the reverse of the order the fields are declared in.
     */
    public SwitchFunction3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch casts its arguments for its own body, so a target or argument of the wrong type
     * throws ClassCastException. Every kind other than 0 to 3 runs the last branch.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The kind selects which lambda body this instance stands for.
        switch (this.kind) {
            case 0 -> {
                // A null target or argument passes these casts, since casting null succeeds in
                // Java. What happens next is up to the called function.
                return AnnotatedStringKt.d((androidx.compose.ui.text.intl.LocaleList) this.target, (String) first, (Integer) second, (Integer) third);
            }
            case 1 -> {
                return DragGestureDetectorKt.o((Function1) this.target, (androidx.compose.ui.input.pointer.PointerInputChange) first, (androidx.compose.ui.input.pointer.PointerInputChange) second, (androidx.compose.ui.geometry.Offset) third);
            }
            case 2 -> {
                return MovableContentKt.n((unnamed.MovableContentFunction) this.target, (Object[]) first, (androidx.compose.runtime.Composer) second, (Integer) third);
            }
            case 3 -> {
                // Here second and third pass through uncast, and only first is cast.
                return LockingResource.createCancellationHandler((LockingResource) this.target, (unnamed.SelectionInstance) first, second, third);
            }
            default -> {
                // Example: kind 7 or -1 reaches this branch, and target must then be a TextStyle
                // and first a Modifier.
                return TextFieldSizeKt.a((androidx.compose.ui.text.TextStyle) this.target, (androidx.compose.ui.Modifier) first, (androidx.compose.runtime.Composer) second, (Integer) third);
            }
        }
    }
}
