/*
 * Sends one argument to a library or helper call chosen by a byte fixed at construction, and
 * returns that call's result unchanged. The instance keeps no other state, so each instance always
 * takes the same one of its 26 branches: kinds 0 to 24 plus the default. Most branches cast the
 * argument before the call, so a mismatched argument fails with ClassCastException when invoke
 * runs, not when the object is built.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$8$1$1$2;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A single-argument function whose behaviour is picked by kind. Each branch casts the argument to
 * the type it expects, so callers must pair kind and argument type correctly.
 */
public final class OneArgFunction implements Function1 {
    /**
     * Set once and read on each invoke to pick the branch, so a given instance never switches
     * behaviour.
     */
    public final byte kind;

    /**
     * The byte is stored without a range check. For example, kind 30 is accepted here and only
     * later lands in the default branch, where the argument is treated as a WindowInsetsHolder.
     */
    public OneArgFunction(byte b) {
        this.kind = b;
    }

    /**
     * A null argument passes each reference cast below and reaches the callee as null, so any null
     * handling is up to the callee.
     */
    @Override
    public final Object invoke(Object p) {
        // Kinds above 24, and negative values, all take the default branch.
        switch (this.kind) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event) p);
            case 1:
                return AnchoredDraggableDefaults.a((Float) p);
            case 2:
                // Kinds 2, 8, 14 and 15 pass the argument on without a cast, so any type check is
                // left to the callee.
                return AnchoredDraggableState.d(p);
            case 3:
                // Kinds 3 and 19 both expect a TextLayoutResult, so mixing them up calls the other
                // function instead of failing on the cast.
                return BasicTextFieldKt.w((TextLayoutResult) p);
            case 4:
                // Kinds 4 and 12 share the Placeable.PlacementScope argument type, so the cast
                // does not catch a swap between them.
                return CoreTextFieldKt$CoreTextField$8$1$1$2.a((Placeable.PlacementScope) p);
            case 5:
                return IoCoroutineContext.Key.fromElement((CoroutineContext.CoroutineContextElement) p);
            case 6:
                return DragGestureDetectorKt.g((Offset) p);
            case 7:
                return DraggableElement.a((PointerType) p);
            case 8:
                return ModifierHelper.apply(p);
            case 9:
                // Kinds 9 and 20 both take a SemanticsPropertyReceiver and differ only in the
                // function they call.
                return IconButtonKt.i((SemanticsPropertyReceiver) p);
            case 10:
                // The raw List cast checks only that p is a List; because generics are erased,
                // elements of the wrong type surface only inside the callee.
                return LegacyTextInputMethodRequest.c((List) p);
            case 11:
                return NavigationDrawerKt.b((DrawerValue) p);
            case 12:
                return PagerMeasureKt.a((Placeable.PlacementScope) p);
            case 13:
                return ProgressIndicatorKt.C((KeyframesSpec.KeyframesSpecConfig) p);
            case 14:
                return SaversKt.d(p);
            case 15:
                return SaversKt.y(p);
            case 16:
                return SuspendAnimationKt.b((AnimationScope) p);
            case 17:
                // Kinds 17 and 18 both take a TextFieldValue but call different functions, so a
                // wrong kind here gives a different result instead of a cast error.
                return TextFieldKeyInput.d((TextFieldValue) p);
            case 18:
                return TextFieldSelectionManager.a((TextFieldValue) p);
            case 19:
                return TextKt.e((TextLayoutResult) p);
            case 20:
                return TimePickerKt.y((SemanticsPropertyReceiver) p);
            case 21:
                // The Function0 itself is passed on; it is not invoked here, so when it runs is up
                // to the callee.
                return TransitionKt.c((Function0) p);
            case 22:
                return VectorConvertersKt.d((AnimationVector1D) p);
            case 23:
                return VectorConvertersKt.a((IntSize) p);
            case 24:
                // Kind 24 and the default share the WindowInsetsHolder argument type but call
                // different functions.
                return WindowInsetsPadding_androidKt.j((WindowInsetsHolder) p);
            default:
                return WindowInsetsPadding_androidKt.f((WindowInsetsHolder) p);
        }
    }
}
