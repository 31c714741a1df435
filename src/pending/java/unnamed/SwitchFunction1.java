/*
 * Kind-dispatched Function1 in the same style as ComposeLambdaDispatcher. invoke casts the
 * captured target and the argument to the types fixed for the kind, then passes them to one helper
 * on Compose gesture, text, layout, slider, snapshot or material classes. No body holds logic of
 * its own, so the result is the helper's return value. Kinds 0 to 16 have their own cases, and
 * every other byte value reaches the default body.
 */
package unnamed;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction1 implements Function1 {
    /**
     * Fixed at construction, so an instance always runs the same body.
     */
    public final byte kind;

    /**
     * Its required class depends on kind: for example a Placeable for kind 11 and a Function1 for
     * kind 13.
     */
    public final Object target;

    public SwitchFunction1(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        // The kind selects which lambda body this instance stands for.
        switch (this.kind) {
            case 0 -> {
                return AppBarKt.f((androidx.compose.material3.TopAppBarState) this.target, (androidx.compose.animation.core.AnimationScope) argument);
            }
            case 1 -> {
                return CoreTextFieldSemanticsModifierNode.e((androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode) this.target, (androidx.compose.ui.autofill.FillableData) argument);
            }
            case 2 -> {
                return DragGestureNode.a((androidx.compose.foundation.gestures.DragGestureNode) this.target, (androidx.compose.ui.input.pointer.PointerType) argument);
            }
            // Same Constructor and Throwable pairing as ComposeLambdaDispatcher kind 5, but passed
            // to constructWithCause.
            case 3 -> {
                return ExceptionConstructors.constructWithCause((java.lang.reflect.Constructor) this.target, (java.lang.Throwable) argument);
            }
            case 4 -> {
                return InsetsConsumingModifierNode.a((androidx.compose.foundation.layout.InsetsConsumingModifierNode) this.target, (androidx.compose.ui.node.TraversableNode) argument);
            }
            // The order is reversed here: the unboxed Integer argument comes first, and target is
            // passed without a cast.
            case 5 -> {
                return LazyGridIntervalContent.i((Integer) argument, this.target);
            }
            case 6 -> {
                return LegacyTextFieldState.a((androidx.compose.foundation.text.LegacyTextFieldState) this.target, (androidx.compose.ui.text.input.TextFieldValue) argument);
            }
            // Target must be a Collection, while the argument is passed as a plain Object without
            // a cast.
            case 7 -> {
                return PersistentVectorBuilder.d((java.util.Collection) this.target, argument);
            }
            case 8 -> {
                return PullToRefreshKt.e((androidx.compose.material3.internal.FloatProducer) this.target, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) argument);
            }
            case 9 -> {
                return ScrollableNode.c((androidx.compose.foundation.gestures.ScrollableNode) this.target, (androidx.compose.ui.layout.LayoutCoordinates) argument);
            }
            case 10 -> {
                return SelectionManager.n((androidx.compose.foundation.text.selection.SelectionManager) this.target, (androidx.compose.ui.focus.FocusState) argument);
            }
            case 11 -> {
                return SliderDefaults.o((androidx.compose.ui.layout.Placeable) this.target, (androidx.compose.ui.layout.Placeable.PlacementScope) argument);
            }
            case 12 -> {
                return SliderKt.r((androidx.compose.material3.SliderState) this.target, (androidx.compose.ui.unit.IntSize) argument);
            }
            case 13 -> {
                return SnapshotKt.b((Function1) this.target, (androidx.compose.runtime.snapshots.SnapshotIdSet) argument);
            }
            case 14 -> {
                return SuspendAnimationKt.h((Function2) this.target, (androidx.compose.animation.core.AnimationScope) argument);
            }
            case 15 -> {
                return TextAnnotatedStringNode.d((androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode) this.target, (androidx.compose.ui.text.AnnotatedString) argument);
            }
            // Here the argument, not the target, is the function; it is passed along with the
            // context menu builder scope.
            case 16 -> {
                return TextContextMenuModifierKt.b((androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope) this.target, (Function1) argument);
            }
            // Reached by any kind outside 0 to 16, so an unexpected kind runs this tooltip body
            // instead of failing.
            default -> {
                return TooltipKt.e((androidx.compose.material3.TooltipScope) this.target, (androidx.compose.ui.layout.MeasureScope) argument);
            }
        }
    }
}
