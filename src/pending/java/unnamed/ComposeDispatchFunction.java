/*
 * Wraps two captured values and a kind byte as a one-argument function, so a single class can
 * stand in for six different callbacks. invoke passes first, second and the call's argument to a
 * static helper from Compose text-field, bottom-sheet, pager, recomposer or window-insets code and
 * returns that helper's result unchanged. All three fields are final, so an instance keeps one
 * behaviour for its whole life.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One callable whose behaviour is chosen by kind; fields and argument must match the types that
 * case casts to.
 */
public final class ComposeDispatchFunction implements Function1 {
    public final byte kind;

    public final Object first;

    public final Object second;

    /**
     * Kind comes last here although it is stored first. Nothing checks that first and second suit
     * kind, so a mismatch only shows up as a ClassCastException once invoke runs.
     */
    public ComposeDispatchFunction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 to 4 falls to the window insets case.
        switch (this.kind) {
            case 0:
                return BasicTextFieldKt.v((TextFieldValue) this.first, (Function1) this.second, (TextFieldValue) obj);
            case 1:
                return ModalBottomSheetKt.k((SheetState) this.first, (Function0) this.second, (Throwable) obj);
            case 2:
                return ModalBottomSheetKt.m((String) this.first, (Function0) this.second, (SemanticsPropertyReceiver) obj);
            case 3:
                // Only the raw List type of second is checked, so its element type is never
                // verified here.
                return PagerMeasureKt.c((MutableState) this.first, (List) this.second, (Placeable.PlacementScope) obj);
            case 4:
                // The argument is passed on uncast, so this case accepts any type.
                return Recomposer.b((ControlledComposition) this.first, (Function0) this.second, obj);
            default:
                // Only here must second be an Android View; every other case casts second to a
                // Compose or Kotlin type.
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) this.first, (View) this.second, (DisposableEffectScope) obj);
        }
    }
}
