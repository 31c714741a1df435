/*
 * Implements Function1 by switching on a kind byte fixed at construction and passing the argument,
 * together with the captured target, to the helper chosen for that kind. The switch then returns
 * whatever that helper returns. The constructor checks neither field. So if a target's type does
 * not match its kind, nothing fails until invoke runs, and then the cast throws a
 * ClassCastException. Kind 10 does its work inline: it registers list items on a lazy list scope
 * and returns Unit. Kind 12 calls its target directly. Callers must keep kind, target type and
 * argument type consistent with one another.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.unit.DpSize;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * One class stands in for many single-argument lambdas. The kind byte picks the body and target is
 * the captured value. Kinds 0 to 16 are matched explicitly, and every other kind uses the final
 * text branch.
 */
public final class ScopeLambda implements Function1 {
    /**
     * Because byte is signed, negative values count as "any other kind" just as values above 16
     * do, so they also land in the default text branch.
     */
    public final byte kind;
    /**
     * Stored as Object and cast inside each case, so its required type depends on kind. For
     * example, kind 0 needs a SheetState and kind 10 needs a List.
     */
    public final Object target;

    /**
     * The parameters come in the order target, then kind, which is the reverse of the order in
     * which the fields are declared.
     */
    public ScopeLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public Object invoke(Object value) {
        // Each case casts the argument before calling its helper. An argument of the wrong type
        // surfaces here as a ClassCastException, even when the target itself is correct.
        switch (kind) {
            case 0: {
                GraphicsLayerScope dragHandle = (GraphicsLayerScope) value;
                return BottomSheetScaffoldKt.e((SheetState) target, dragHandle);
            }
            case 1: {
                ContentDrawScope receiver = (ContentDrawScope) value;
                return CacheDrawScopeDragShadowCallback.b((CacheDrawScopeDragShadowCallback) target, receiver);
            }
            case 2: {
                FlowLayoutOverflowState layoutInfo = (FlowLayoutOverflowState) value;
                return ((ContextualFlowColumnOverflow.Companion) null).a((Function3) target, layoutInfo);
            }
            case 3: {
                AnnotatedString it = (AnnotatedString) value;
                return CoreTextFieldSemanticsModifierNode.d((CoreTextFieldSemanticsModifierNode) target, it);
            }
            case 4: {
                Float fraction = (Float) value;
                return DefaultTwoRowsTopAppBarOverride.a((TwoRowsTopAppBarOverrideScope) target, fraction);
            }
            case 5: {
                Placeable placeable = (Placeable) value;
                return FlowLayoutKt.f((ValueRef) target, placeable);
            }
            case 6: {
                TypefaceRequest it = (TypefaceRequest) value;
                return FontFamilyResolverImpl.b((FontFamilyResolverImpl) target, it);
            }
            case 7: {
                // Unboxing throws NullPointerException if value is null, and the same applies to
                // kind 13.
                int index = ((Integer) value);
                return LazyListMeasureKt.b((LazyListMeasuredItemProvider) target, index);
            }
            case 8: {
                InspectorInfo predicate = (InspectorInfo) value;
                return OffsetKt.d((Function1) target, predicate);
            }
            case 9: {
                Offset it = (Offset) value;
                return ScrollingLogic.a((ScrollingLogic) target, it);
            }
            case 10: {
                LazyListScope receiver = (LazyListScope) value;
                // The list size is read each time invoke runs, not when the lambda is built. A
                // list that grows between calls therefore yields more items on the next call.
                List items = (List) target;
                // The item count equals the list size, so an empty list adds no items. No keys are
                // supplied. The content type and the composable content both read from the same
                // list instance, so it must not change between these calls.
                receiver.items(items.size(), null, new ListItems$ContentType(items), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new ListItems$Content(items)));
                // The delegating branches return their helper's result, but this branch returns
                // Unit after registering the items.
                return Unit.INSTANCE;
            }
            case 11: {
                Selection newSelection = (Selection) value;
                return SelectionManager.m((SelectionManager) target, newSelection);
            }
            case 12: {
                // The argument is ignored here, and the factory is invoked with no input.
                return ((ValueFactory) target).invoke();
            }
            case 13: {
                int intValue = ((Integer) value);
                return SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl) target, intValue);
            }
            case 14: {
                DragAndDropEvent it = (DragAndDropEvent) value;
                return TextFieldDecoratorModifierNode.v((TextFieldDecoratorModifierNode) target, it);
            }
            case 15: {
                DpSize size = (DpSize) value;
                return TextFieldMagnifierNodeImpl28.a((TextFieldMagnifierNodeImpl28) target, size);
            }
            case 16: {
                Placeable.PlacementScope receiver = (Placeable.PlacementScope) value;
                // Here target is the Placeable and the argument is the placement scope, which is
                // the reverse of kind 5.
                return TextFieldSizeKt.b((Placeable) target, receiver);
            }
            // With a kind of 17 and a List target, the cast of the argument to AnnotatedString
            // fails first and throws ClassCastException. The target cast is never reached in that
            // case.
            default: {
                AnnotatedString text = (AnnotatedString) value;
                return TextStringSimpleNode.d((TextStringSimpleNode) target, text);
            }
        }
    }
}
