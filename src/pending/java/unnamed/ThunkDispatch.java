/*
 * Works like DispatchFunction but with no argument. Each instance pairs a byte opcode with a
 * captured target, and invoke switches on the opcode to pass that target, cast to the branch's
 * type, to one static helper and return its result. Opcodes 0 to 15 have their own branch, and
 * every other byte, including 16, reaches the default.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.MagnifierNode;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;
import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.runtime.retain.RetainedEffectKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkDispatch implements Function0 {
    public final byte opcode;
    public final Object target;

    /**
     * The target comes before the opcode, opposite to the field order, and neither is checked
     * here.
     */
    public ThunkDispatch(Object obj, byte b) {
        this.opcode = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // In every branch, a target of the wrong type fails with ClassCastException at its cast,
        // before the helper runs.
        switch (this.opcode) {
            case 0:
                // The target must be an Object[]. Arrays of a reference element type pass this
                // cast, while a primitive array throws ClassCastException.
                return FlowBuilderKt.ofArray((Object[]) this.target);
            case 1:
                return CommonContextMenuAreaKt.h((ContextMenuState) this.target);
            case 2:
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode) this.target);
            case 3:
                return DatePickerKt.f((LazyListState) this.target);
            case 4:
                return DefaultTwoRowsTopAppBarOverride.j((TwoRowsTopAppBarOverrideScope) this.target);
            case 5:
                return DrawerState.c((DrawerState) this.target);
            case 6:
                return FlowColumnOverflowScopeImpl.b((FlowColumnOverflowScopeImpl) this.target);
            case 7:
                return FlowRowOverflowScopeImpl.a((FlowRowOverflowScopeImpl) this.target);
            case 8:
                // This branch is run for its side effect and returns Unit.INSTANCE. The target
                // must be a Context, which is passed along with a fixed address.
                PaymentGateway.openUrl((Context) this.target, "https://app.example/faq");
                return Unit.INSTANCE;
            case 9:
                return MagnifierNode.c((MagnifierNode) this.target);
            case 10:
                // Here the captured target is itself a Function1, handed over as is.
                return RetainedEffectKt.a((Function1) this.target);
            case 11:
                return ScrollState.c((ScrollState) this.target);
            case 12:
                return ScrollableNode.b((ScrollableNode) this.target);
            case 13:
                return SelectionController.a((SelectionController) this.target);
            case 14:
                return TextFieldDecoratorModifierNode.m((TextFieldDecoratorModifierNode) this.target);
            case 15:
                return TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b((TextFieldScrollerPosition) this.target);
            // Opcode 16 and any unlisted byte, negatives included, land here, with the target cast
            // to TextFieldSelectionManager.
            default:
                return TextFieldSelectionManagerKt.a((TextFieldSelectionManager) this.target);
        }
    }
}
