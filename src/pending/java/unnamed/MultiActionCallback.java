/*
 * A single-argument callback whose behaviour is chosen by a kind byte. It holds up to three
 * captured values, and each branch casts them to the types it needs. Most kinds forward the
 * captured values plus the call argument to library helpers. Kind 3 handles a gaming-mode toggle
 * itself: it checks the plan, then updates the UI state, the stored preference and the tunnel.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.MutableState;

import com.prilavex.shield.TunnelManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class MultiActionCallback implements Function1 {
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public MultiActionCallback(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Shortcut for kind 0. It takes the third value as its middle parameter and assigns it to
     * thirdArg, so its argument order differs from the general constructor.
     */
    public MultiActionCallback(uv0 first, TopAppBarState third, uv0 second) {
        this.kind = 0;
        this.firstArg = first;
        this.thirdArg = third;
        this.secondArg = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // The final fields are read once into locals before dispatch, which keeps each branch
        // short.
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;

        switch (this.kind) {
            case 0:
                return AppBarKt.x((uv0) first, (TopAppBarState) third, (uv0) second, (AnimationScope) p1);
            case 1:
                return DefaultTextContextMenuDropdownProvider_androidKt.j((TextContextMenuData) first, (Context) second, (TextContextMenuSession) third, (ContextMenuScope) p1);
            case 2:
                return ((EnterAlwaysSearchBarScrollBehavior.Companion) null).a((Function0) first, (AnimationSpec) second, (DecayAnimationSpec) third, (List) p1);
            case 3:
                Context context = (Context) first;
                Function0 onPlanRequired = (Function0) second;
                MutableState state = (MutableState) third;
                // Unboxing boolVal in the condition throws NullPointerException if the argument is
                // null.
                final Boolean boolVal = (Boolean)p1;
                { if (boolVal && !ShieldPreferences.hasOnePlusOrUltraPlanCheck()) {
                        Toast.makeText(context, "Anti-Throttling Gaming Mode requires Corvane One+ plan.", Toast.LENGTH_LONG).show();
                        state.setValue(Boolean.FALSE);
                        ShieldPreferences.setGamingMode(false);
                        onPlanRequired.invoke();
                    } else {
                        // Otherwise the same value goes to the UI state, then the preference, then
                        // the running tunnel.
                        state.setValue(boolVal);
                        ShieldPreferences.setGamingMode(boolVal);
                        TunnelManager.INSTANCE.updateGamingMode(context, boolVal);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                // Covers kind 4 and any other unlisted byte.
                return TextFieldSelectionManager_androidKt.i((TextFieldSelectionManager) first, (CoroutineScope) second, (Context) third, (TextContextMenuBuilderScope) p1);
        }
    }
}
