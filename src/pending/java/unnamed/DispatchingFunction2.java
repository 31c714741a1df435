/*
 * A single Function1 implementation stands in for sixteen different single-argument lambdas. The
 * kind byte, fixed at construction, selects which static call runs, and target holds the value
 * that lambda captured. invoke casts target and the argument to the types that call expects and
 * returns its result. A kind paired with the wrong target type therefore fails with
 * ClassCastException only when it is invoked, not when it is built.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DispatchingFunction2 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 14 have their own case, and any other value falls
     * to the default tooltip call.
     */
    public final byte kind;
    /**
     * The single captured value. Its expected type depends on kind, for example a ScrollState for
     * kind 8 or a Constructor for kind 3.
     */
    public final Object target;

    public DispatchingFunction2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 passes the collection and the raw argument without casting the argument.
                return AbstractPersistentList.k((Collection) target, arg);
            case 1:
                return AndroidCursorHandle_androidKt.d((OffsetProvider) target, (SemanticsPropertyReceiver) arg);
            case 2:
                return CanvasKt.b((String) target, (SemanticsPropertyReceiver) arg);
            case 3:
                // Kind 3 applies a captured exception constructor to the incoming Throwable.
                return ExceptionConstructors.invokeConstructor((Constructor) target, (Throwable) arg);
            case 4:
                return FlowColumnOverflow.Companion.d((Function3) target, (FlowLayoutOverflowState) arg);
            case 5:
                // Here the argument comes first and target is passed uncast, unlike in the other
                // cases.
                return LazyGridIntervalContent.e((Integer) arg, target);
            case 6:
                return PagerMeasureKt.e((List) target, (Placeable.PlacementScope) arg);
            case 7:
                return RulerAlignmentKt.d((Measurable) target, (Placeable.PlacementScope) arg);
            case 8:
                return ScrollState.e((ScrollState) target, (Float) arg);
            case 9:
                return SeekableTransitionState.b((SeekableTransitionState) target, (Long) arg);
            case 10:
                return SliderKt.o((RangeSliderState) target, (IntSize) arg);
            case 11:
                return SliderKt.w((SliderState) target, (Float) arg);
            case 12:
                MutableState mutableState = (MutableState) target;
                ((Boolean) arg).booleanValue();
                mutableState.setValue((Boolean) arg);
                // This branch updates the state itself instead of delegating, and returns Unit as
                // the lambda's result.
                return kotlin.Unit.INSTANCE;
            case 13:
                return TextFieldCoreModifierNode.a((TextFieldCoreModifierNode) target, (LayoutCoordinates) arg);
            case 14:
                return TextFieldDecoratorModifierNode.n((TextFieldDecoratorModifierNode) target, (DragAndDropEvent) arg);
            default:
                // The default case covers kind 15 and any value outside 0 to 14.
                return TooltipKt.b((TooltipScope) target, (MeasureScope) arg);
        }
    }
}
