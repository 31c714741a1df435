/*
 * Packs many zero-argument callbacks into one Function0 class. Each instance holds a target object
 * and a kind byte, and invoke casts the target to the type that kind expects, then calls the
 * matching helper and returns its result or Unit. kind and target must agree, because a mismatched
 * pair fails with ClassCastException when invoked. Nothing is cached, so each invoke runs its
 * helper again.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.AbstractClickableNode;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class ThunkDispatcher implements Function0 {
    /**
     * Selects the branch in invoke; values 0 through 18 have their own case, and every other value
     * reaches the Transition branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public ThunkDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                return AbstractClickableNode.b((AbstractClickableNode) obj);
            case 1:
                return AnchoredDraggableState.a((AnchoredDraggableState) obj);
            case 2:
                return AndroidRippleNode.a((AndroidRippleNode) obj);
            case 3:
                return BasicTextKt.k((TextLinkScope) obj);
            case 4:
                return ValueHelper.unwrap((ValueHelper) obj);
            case 5:
                return CoreTextFieldSemanticsModifierNode.g((CoreTextFieldSemanticsModifierNode) obj);
            case 6:
                return DatePickerColors.a((DatePickerColors) obj);
            // Runs the wrapped function for its effect and discards whatever it returns.
            case 7:
                ((Function0) obj).invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                ((MutableIntState) obj).setIntValue(0);
                return kotlin.Unit.INSTANCE;
            case 9:
                return MultiParagraphIntrinsics.b((MultiParagraphIntrinsics) obj);
            case 10:
                // The descriptor array is read from the holder's descriptors value on every call
                // and passed with the holder to build the state.
                SnapshotHolder snapshotHolder = (SnapshotHolder) obj;
                return SystemBarsController.createState(snapshotHolder, (TypeDescriptor[]) snapshotHolder.descriptors.getValue());
            case 11:
                return Recomposer.a((Recomposer) obj);
            case 12:
                return Scrollable2DNode.b((Scrollable2DNode) obj);
            case 13:
                // Opens a fixed address through PaymentGateway using the given Context and returns
                // Unit.
                PaymentGateway.openUrl((Context) obj, "https://shop.example/refund");
                return kotlin.Unit.INSTANCE;
            case 14:
                return ((SheetState.Companion) null).b((Density) obj);
            case 15:
                return SuspendAnimationKt.d((AnimationState) obj);
            case 16:
                return TextFieldDecoratorModifierNode.z((TextFieldDecoratorModifierNode) obj);
            case 17:
                return TextLayoutState.a((TextLayoutState) obj);
            case 18:
                return TimePickerKt.F((TimePickerState) obj);
            // Reached by kind 19 and by any byte without its own case, including negative values.
            default:
                return Transition.d((Transition) obj);
        }
    }
}
