/*
 * Bundles many one-argument callbacks into a single Function1 class. Each instance holds a byte id
 * and two captured objects. invoke casts the captures and its argument to the types that branch
 * needs, then either updates state itself or hands everything to a library helper. Most branches
 * only forward. Branch 0 writes two MutableState values. Branch 10 records the split tunneling
 * choice in UI state, in preferences and in the tunnel manager, in that order. Every field is
 * final, so one instance can be invoked many times with the same captures.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import com.prilavex.shield.TunnelManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

// One-argument lambdas that capture two values; id selects the body.
public final class ComposeEventLambda implements Function1 {
   /**
    * Picks the branch in invoke. Any value outside 0 to 11 runs the default branch, which reads
    * the captures as a Transition and its animation state.
    */
   public final byte id;
   /**
    * Captured values whose real types depend on id. If they don't match what the id's branch
    * expects, the cast in invoke fails with ClassCastException.
    */
   public final Object first;
   public final Object second;

   /**
    * Fixed-id constructor for the split tunneling switch. It stores the state in first and the
    * context in second, which is the layout that branch 10 reads back.
    */
   public ComposeEventLambda(Context context, MutableState enabledState) {
      this.id = 10;
      this.second = context;
      this.first = enabledState;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0: {
            MutableState textState = (MutableState)this.first;
            MutableState clearedState = (MutableState)this.second;
            String text = (String)value;
            // getClass() throws NullPointerException for a null argument, so a null text fails
            // before either state is written.
            text.getClass();
            textState.setValue(text);
            // Each time the first state gets new text, the second state is cleared to an empty
            // string.
            clearedState.setValue("");
            // Branches with no result of their own return Unit, as a Kotlin function type
            // requires.
            return Unit.INSTANCE;
         }
         case 1: {
            TextLinkScope linkScope = (TextLinkScope)this.first;
            Function1 onLayout = (Function1)this.second;
            TextLayoutResult layoutResult = (TextLayoutResult)value;
            return BasicTextKt.g(linkScope, onLayout, layoutResult);
         }
         case 2:
            return DatePickerKt.A((SelectedRangeInfo)this.first, (DatePickerColors)this.second, (ContentDrawScope)value);
         case 3:
            return DateRangePickerDefaults.d((String)this.first, (String)this.second, (SemanticsPropertyReceiver)value);
         case 4:
            return DefaultModalWideNavigationRailOverride.c((CoroutineScope)this.first, (Animatable)this.second, (Float)value);
         case 5:
            return FocusableNode.a((MutableInteractionSource)this.first, (Interaction)this.second, (Throwable)value);
         case 6: {
            LazySaveableStateHolder.Companion holderCompanion = (LazySaveableStateHolder.Companion)null;
            return holderCompanion.a((SaveableStateRegistry)this.first, (SaveableStateHolder)this.second, (Map)value);
         }
         case 7:
            return OverflowMeasurePolicy.b((ArrayList)this.first, (List)this.second, (Placeable.PlacementScope)value);
         case 8: {
            RangeSliderState.Companion sliderCompanion = (RangeSliderState.Companion)null;
            return sliderCompanion.a((Function0)this.first, (ScrollRange)this.second, (List)value);
         }
         case 9:
            return SearchBarDefaults.d((Function1)this.first, (String)this.second, (KeyboardActionScope)value);
         case 10: {
            // Split tunneling switch toggled
            Context context = (Context)this.second;
            MutableState enabledState = (MutableState)this.first;
            // Unboxing throws for a null or non-Boolean argument before any state or preference
            // changes.
            boolean enabled = ((Boolean)value).booleanValue();
            // The local state is set first so the switch shows the new value. Then the preference
            // is stored, and then the tunnel manager gets the same flag with the captured context.
            enabledState.setValue(enabled);
            ShieldPreferences.setSplitTunnelingEnabled(enabled);
            TunnelManager.INSTANCE.updateSplitTunneling(context, enabled);
            return Unit.INSTANCE;
         }
         case 11:
            return Transition.b((CoroutineScope)this.first, (Transition)this.second, (DisposableEffectScope)value);
         default:
            return TransitionKt.g((Transition)this.first, (Transition.TransitionAnimationState)this.second, (DisposableEffectScope)value);
      }
   }

   /**
    * General constructor used by every branch other than the split tunneling one. The id must
    * match the capture types its branch casts to.
    */
   public ComposeEventLambda(Object first, Object second, byte id) {
      this.id = id;
      this.first = first;
      this.second = second;
   }
}
