/*
 * Packs many zero-argument callbacks into one class: the kind byte picks a branch, and target is
 * the single value that branch needs. Most branches cast target to one expected type and pass it
 * to a static helper, returning that helper's result. A few do their own work, such as setting an
 * int state, building a polymorphic type descriptor, or starting an update check. A kind paired
 * with a target of the wrong type throws ClassCastException only when invoke runs, because the
 * constructor checks nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.lazy.LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DispatchingFunction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 17 each have a case, and any other value falls to
     * the Transition branch.
     */
    public final byte kind;
    /**
     * Held as Object so one class serves every branch; its runtime type must match what the chosen
     * kind casts it to.
     */
    public final Object target;
    public DispatchingFunction(Object delegate, byte kind) {
        this.kind = kind;
        this.target = delegate;
    }

    /**
     * Both fields are read on every call and nothing is cached, so repeated calls redo the
     * branch's work.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case (byte) 0: {
                return BasicTextFieldKt.k((TextFieldSelectionState) target);
            }
            case (byte) 1: {
                return ComposerImpl.b((ComposerImpl) target);
            }
            case (byte) 2: {
                return CoreTextFieldSemanticsModifierNode.i((CoreTextFieldSemanticsModifierNode) target);
            }
            case (byte) 3: {
                return InputMethodManagerImpl.a((InputMethodManagerImpl) target);
            }
            case (byte) 4: {
                return LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1.a((LazyListState) target);
            }
            // Always writes 1 whatever the state held before, so repeated calls leave it at 1.
            case (byte) 5: {
                ((MutableIntState) target).setIntValue(1);
                return Unit.INSTANCE;
            }
            case (byte) 6: {
                return MouseWheelScrollingLogic.b((MouseWheelScrollReceiver) target);
            }
            case (byte) 7: {
                return PagerState.c((PagerState) target);
            }
            case (byte) 8: {
                // Builds a descriptor for the serializer's base class under the fixed name
                // kotlinx.serialization.Polymorphic, with the open kind and no type parameters.
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
                PolymorphicTypeKind.Open openKind = PolymorphicTypeKind.Open.INSTANCE;
                TypeDescriptor[] typeDescriptorArr = new TypeDescriptor[0];
                // Runs against the builder before the descriptor is created, so the element count
                // read from builder.elementNames includes whatever this action adds.
                Function1 builderAction = new DispatchingOneArgFunction(serializer, (byte) 14);
                // Stays null when either guard below fails. The error goes to DebugLogger, and the
                // null descriptor is still wrapped and returned.
                TypeDescriptorImpl descriptor = null;
                if (!StringsKt.isBlank("kotlinx.serialization.Polymorphic")) {
                    if (!openKind.equals(StructureTypeKind.ClassKind.INSTANCE)) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlinx.serialization.Polymorphic");
                        builderAction.invoke(builder);
                        descriptor = new TypeDescriptorImpl("kotlinx.serialization.Polymorphic", openKind, builder.elementNames.size(), SetFactory.toList(typeDescriptorArr), builder);
                    } else {
                        DebugLogger.error("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    DebugLogger.error("Blank serial names are prohibited");
                }
                return new ContextualTypeDescriptor(descriptor, serializer.baseClass);
            }
            case (byte) 9: {
                return SearchBarKt.t((Animatable) target);
            }
            case (byte) 10: {
                return SearchBarKt.A((Function1) target);
            }
            case (byte) 11: {
                return SelectionController.b((SelectionController) target);
            }
            case (byte) 12: {
                // Starts an update check for this context, then shows a short toast (duration 0 is
                // Toast.LENGTH_SHORT). The toast text is fixed, so it reports nothing about the
                // check's outcome.
                Context context = (Context) target;
                UpdateManager.checkForUpdate(context);
                Toast.makeText(context, "Checking latest version on updates-two.example...", 0).show();
                return Unit.INSTANCE;
            }
            case (byte) 13: {
                return SheetState.d((Density) target);
            }
            case (byte) 14: {
                return SliderState.a((SliderState) target);
            }
            case (byte) 15: {
                return TextFieldSelectionManagerKt.d((TextFieldSelectionManager) target);
            }
            case (byte) 16: {
                return TextForegroundStyle.a((TextForegroundStyle) target);
            }
            case (byte) 17: {
                return TimePickerKt.f((TimePickerState) target);
            }
            // Catch-all: any kind not matched above, including negative bytes, is treated as a
            // Transition target.
            default: {
                return Transition.c((Transition) target);
            }
        }
    }
}
