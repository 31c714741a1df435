/*
 * Composable content lambdas that each read one captured state and choose what to draw from its
 * current value. Because the state is read inside the body, the content recomposes when the state
 * changes. Kind 0 swaps a progress spinner for an activation label. Kind 1 shows a placeholder
 * while a string state is empty and then draws the supplied inner content. Every other kind shows
 * one of two test labels.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument composable content lambdas reading one state, selected by kind.
 */
public final class StatefulComposeLambda implements Function3 {
   /**
    * Kind 0 and the default expect a Boolean state, and kind 1 a String state; a state of another
    * type fails at the cast.
    */
   public final byte kind;
   public final MutableState state;

   public StatefulComposeLambda(MutableState state, byte kind) { this.kind = kind; this.state = state; }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (kind) {
         case 0: {
           Composer comp = (Composer)second;
           int changed = (Integer)third;
           // Mask 17 covers the force bit and bit 16, and only 16 (bit set, unforced) skips. For
           // example, changed 16 skips and 17 runs the body.
           if (comp.shouldExecute((changed & 17) != 16, changed & 1)) {
              if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventStart(2126313807, changed, -1, "com.prilavex.shield.PrilavexPlanSignUpScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:1361)");
              }

              // Each branch has its own replace-group key, so switching branches produces fresh
              // content instead of reusing the other branch's slots.
              if ((Boolean)this.state.getValue()) {
                 comp.startReplaceGroup(-1457970270);
                 long color = ColorKt.Color(4279506719L);
                 float strokeWidth = Dp.constructor_impl(2.0F);
                 // A 22 dp spinner with a 2 dp stroke in a fixed color, shown while the state is
                 // true.
                 ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                    SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(22.0F)),
                    color,
                    strokeWidth,
                    0L,
                    0,
                    0.0F,
                    comp,
                    438,
                    56
                 );
                 comp.endReplaceGroup();
              } else {
                 comp.startReplaceGroup(-1457788548);
                 // A 15 sp bold label, shown while the state is false.
                 TextKt.Text_Nvy7gAk(
                    "\ud83d\ude80 Activate 3-Day Free Trial",
                    null,
                    ColorKt.Color(4279506719L),
                    null,
                    TextUnitKt.getSp(15),
                    null,
                    FontWeight.Companion.getBold(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    1597830,
                    0,
                    262058
                 );
                 comp.endReplaceGroup();
              }

              if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventEnd();
              }
           } else {
              comp.skipToGroupEnd();
           }

           return Unit.INSTANCE;
        }
         case 1: {
            Function2 content = (Function2)first;
            Composer comp = (Composer)second;
            int changed = (Integer)third;
            // The composer is asked only when the caller left content's slot blank: 4 marks it
            // changed, 2 unchanged.
            if ((changed & 6) == 0) {
               changed |= comp.changedInstance(content) ? 4 : 2;
            }
            // Mask 19 covers bits 16, 2 and the force bit; 18 means content is unchanged and
            // unforced, which is the only case that skips.
            if (comp.shouldExecute((changed & 19) != 18, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-817382892, changed, -1, "com.prilavex.shield.PrilavexPlanSignUpScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthScreens.kt:987)");
               }
               // Placeholder text is shown only while the field is empty
               if (((String)this.state.getValue()).length() == 0) {
                  comp.startReplaceGroup(1810910033);
                  TextKt.Text_Nvy7gAk(
                     "Enter your email address",
                     null,
                     ColorKt.Color(4284773515L),
                     null,
                     TextUnitKt.getSp(14),
                     null,
                     null,
                     null,
                     0L,
                     null,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     null,
                     null,
                     comp,
                     24966,
                     0,
                     262122
                  );
               } else {
                  // An empty group under a different key keeps the structure balanced, so the
                  // single endReplaceGroup below closes whichever branch ran.
                  comp.startReplaceGroup(1772609006);
               }
               comp.endReplaceGroup();
               // The inner content is drawn after the placeholder with its own flags (changed &
               // 14). The helper's boolean result decides whether the trace event is closed.
               if (NodeUpdaters.invokeAndCheckTrace(content, comp, changed & 14)) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               comp.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
           Composer comp = (Composer)second;
           int changed = (Integer)third;
           // The same skip rule as kind 0.
           if (comp.shouldExecute((changed & 17) != 16, changed & 1)) {
              if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventStart(-1518616084, changed, -1, "com.prilavex.shield.IPVanishSecurityScreen.<anonymous>.<anonymous> (SecurityScreen.kt:1139)");
              }

              // True gives the in-progress label and false the retry label.
              String label = ((Boolean)this.state.getValue()).booleanValue() ? "Testing..." : "Re-test";
              // Black bold text at the default size.
              TextKt.Text_Nvy7gAk(
                 label,
                 null,
                 Color.Companion.getBlack_0d7_KjU(),
                 null,
                 0L,
                 null,
                 FontWeight.Companion.getBold(),
                 null,
                 0L,
                 null,
                 null,
                 0L,
                 0,
                 false,
                 0,
                 0,
                 null,
                 null,
                 comp,
                 1573248,
                 0,
                 262074
              );
              if (ComposerKt.isTraceInProgress()) {
                 ComposerKt.traceEventEnd();
              }
           } else {
              comp.skipToGroupEnd();
           }

           return Unit.INSTANCE;
        }

      }
   }
}
