/*
 * Packs many one-argument callbacks into a single Function1 class. Each instance keeps a byte
 * opcode and a captured target object, both fixed at construction. invoke switches on the opcode
 * and hands the target and its own argument to one static helper, casting each to the type that
 * branch expects. Opcodes 0 to 17 pick their own branch, and every other byte value lands in the
 * default branch. The helper's return value is passed back unchanged as the callback result.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SwipeToDismissBoxDefaults;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    /**
     * Chooses the branch in invoke. It is read on every call and never changed, so one instance
     * always routes to the same helper.
     */
    public final byte opcode;
    /**
     * Captured first argument for the chosen helper. It is stored as Object and cast only inside
     * invoke, so a target of the wrong type fails there with ClassCastException rather than here.
     */
    public final Object target;

    /**
     * Arguments come target first, then opcode, the reverse of the field declarations. No value is
     * checked, so an out-of-range opcode is accepted and later reaches the default branch.
     */
    public DispatchFunction(Object obj, byte b) {
        this.opcode = b;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Dispatch is by value only. For example, opcode 9 casts the target to DrawerState and the
        // argument to Density before calling NavigationDrawerKt.B. A caller passing anything else
        // gets ClassCastException from the cast, before the helper runs.
        switch (this.opcode) {
            case 0:
                return AndroidTextContextMenuToolbarProvider.h((AndroidTextContextMenuToolbarProvider) this.target, (Function0) obj);
            case 1:
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider) this.target, (DisposableEffectScope) obj);
            case 2:
                return ErrorCallbacks.onError((ErrorTarget) this.target, (Throwable) obj);
            case 3:
                return CoreTextFieldKt.q((LegacyTextFieldState) this.target, (Boolean) obj);
            case 4:
                return DatePickerKt.v((Pair) this.target, (SemanticsPropertyReceiver) obj);
            case 5:
                return DraggableKt.a((State) this.target, (Float) obj);
            case 6:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.g((Placeable) this.target, (Placeable.PlacementScope) obj);
            case 7:
                Object obj2 = this.target;
                return ((LazyListState.Companion) null).d((LazyListPrefetchStrategy) obj2, (List) obj);
            case 8:
                return LazyStaggeredGridIntervalContent.f((StaggeredGridItemSpan) this.target, (Integer) obj);
            case 9:
                return NavigationDrawerKt.B((DrawerState) this.target, (Density) obj);
            case 10:
                return SelectionContainerKt.f((MutableState) this.target, (Selection) obj);
            case 11:
                return SelectionGesturesKt.b((TextDragObserver) this.target, (PointerInputChange) obj);
            case 12:
                return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl) this.target, (Long) obj);
            case 13:
                // The argument goes through uncast, so at this site this branch accepts any
                // object, null included.
                return SnapshotStateObserver.c((SnapshotStateObserver) this.target, obj);
            case 14:
                return SwipeToDismissBoxDefaults.a((Density) this.target, (Float) obj);
            case 15:
                return TextFieldDecoratorModifierNode.w((TextFieldDecoratorModifierNode) this.target, (List) obj);
            case 16:
                return TextFieldSelectionManager.b((TextFieldSelectionManager) this.target, (LayoutCoordinates) obj);
            case 17:
                return TextStringSimpleNode.a((TextStringSimpleNode) this.target, (Boolean) obj);
            // Taken for opcode 18 and also for any byte not listed above, negative values
            // included, so an unknown opcode still calls TransitionKt.f with the target cast to
            // Transition.
            default:
                return TransitionKt.f((Transition) this.target, (DisposableEffectScope) obj);
        }
    }
}
