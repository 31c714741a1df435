/*
 * Packs many single-argument callbacks into one Function1 class. Each instance carries a captured
 * target and a kind byte. invoke uses the kind to choose a body that casts the target and the
 * argument to fixed types and passes both to one helper, mostly static functions on Compose text,
 * layout and material classes. Kind 15 is the only body computed inline: it builds a "name:
 * descriptor" label from an element table. Both fields are final, so an instance always runs the
 * same body. A target or argument of the wrong type for its kind fails with ClassCastException at
 * the cast.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.internal.ChildSemanticsNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambdaDispatcher implements Function1 {
    /**
     * Selects the body in invoke. Values 0 through 17 have their own cases; every other value
     * reaches the default body, including negatives, since byte is signed.
     */
    public final byte kind;

    /**
     * Receiver captured for the chosen body, typed only as Object. Its required class depends on
     * kind: for example a Constructor for kind 5 and an ElementDescriptorTable for kind 15.
     */
    public final Object target;

    public ComposeLambdaDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns the selected helper's result unchanged; for kind 15 the result is the String built
     * inline.
     */
    @Override
    public final Object invoke(Object argument) {
        // The kind selects which lambda body this instance stands for.
        switch (this.kind) {
            case 0 -> {
                return BasicTextFieldKt.f((androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState) this.target, (androidx.compose.runtime.DisposableEffectScope) argument);
            }
            case 1 -> {
                return BasicTooltipKt.a((androidx.compose.foundation.BasicTooltipState) this.target, (androidx.compose.runtime.DisposableEffectScope) argument);
            }
            case 2 -> {
                return BottomSheetScaffoldKt.b((androidx.compose.material3.SheetState) this.target, (androidx.compose.ui.graphics.GraphicsLayerScope) argument);
            }
            case 3 -> {
                return ChildSemanticsNode.a((androidx.compose.ui.semantics.SemanticsPropertyReceiver) this.target, (androidx.compose.ui.node.TraversableNode) argument);
            }
            case 4 -> {
                return DefaultSingleRowTopAppBarOverride.b((androidx.compose.material3.SingleRowTopAppBarOverrideScope) this.target, (Float) argument);
            }
            case 5 -> {
                // Passes the Constructor and the Throwable argument to
                // constructWithCauseAndMessage. SwitchFunction1 kind 3 passes the same pair of
                // types to constructWithCause.
                return ExceptionConstructors.constructWithCauseAndMessage((java.lang.reflect.Constructor) this.target, (java.lang.Throwable) argument);
            }
            case 6 -> {
                return IndicatorLineNode.a((androidx.compose.material3.IndicatorLineNode) this.target, (androidx.compose.ui.draw.CacheDrawScope) argument);
            }
            case 7 -> {
                return InsetsConsumingModifierNode.b((androidx.compose.foundation.layout.InsetsConsumingModifierNode) this.target, (androidx.compose.ui.node.TraversableNode) argument);
            }
            case 8 -> {
                return ((androidx.compose.foundation.lazy.grid.LazyGridState.Companion) null).c((androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy) this.target, (java.util.List) argument);
            }
            case 9 -> {
                return NavigationItemKt.n((androidx.compose.runtime.MutableIntState) this.target, (androidx.compose.ui.unit.IntSize) argument);
            }
            case 10 -> {
                return NavigationItemKt.d((Function0) this.target, (androidx.compose.ui.graphics.GraphicsLayerScope) argument);
            }
            case 11 -> {
                return PagerState.b((androidx.compose.foundation.pager.PagerState) this.target, (Float) argument);
            }
            case 12 -> {
                return ReceiveContentNode.a((androidx.compose.foundation.content.ReceiveContentNode) this.target, (androidx.compose.ui.draganddrop.DragAndDropEvent) argument);
            }
            case 13 -> {
                return RecordingInputConnection.a((androidx.compose.foundation.text.input.internal.RecordingInputConnection) this.target, (androidx.compose.ui.text.input.EditCommand) argument);
            }
            case 14 -> {
                return SelectionManager.g((androidx.compose.foundation.text.selection.SelectionManager) this.target, (androidx.compose.ui.layout.LayoutCoordinates) argument);
            }
            // The argument is unboxed twice to index both parallel arrays, so it must be a
            // non-null Integer below both array lengths. For example, index 2 with elementNames[2]
            // = "id" and a descriptor whose getName() is "Int" yields "id: Int".
            case 15 -> {
                // Renders "name: descriptor" for the element at the given index.
                return ((unnamed.ElementDescriptorTable) this.target).elementNames[((Integer) argument).intValue()] + ": " + ((unnamed.ElementDescriptorTable) this.target).elementDescriptors[((Integer) argument).intValue()].getName();
            }
            case 16 -> {
                return TextAnnotatedStringNode.a((androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode) this.target, (java.util.List) argument);
            }
            case 17 -> {
                return TextFieldDecoratorModifierNode.d((androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode) this.target, (androidx.compose.ui.draganddrop.DragAndDropEvent) argument);
            }
            // Any kind outside 0 to 17 runs this body, so an unexpected kind does not fail here.
            default -> {
                return ((androidx.compose.material3.WideNavigationRailStateImpl.Companion) null).b((androidx.compose.animation.core.AnimationSpec) this.target, (androidx.compose.material3.WideNavigationRailValue) argument);
            }
        }
    }
}
