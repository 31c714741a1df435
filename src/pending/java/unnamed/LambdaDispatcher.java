/*
 * Groups thirteen two-argument callbacks into one Function2, chosen by a byte id. Cases 1 to 3 are
 * composable bodies that take a Composer and changed flags. Case 1 emits nothing apart from
 * optional tracing. Case 2 builds a row with a round lock badge and two lines of text. Case 3
 * draws a search icon. Case 4 passes two rectangles to a dropdown positioning helper. All
 * remaining cases take a SaverScope and a value and forward them to a saver-related helper. No
 * branch keeps state between calls; every input comes from the two arguments.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.ExposedDropdownMenuPositionProvider;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Several two-argument lambdas merged into one class; id selects the body.
public final class LambdaDispatcher implements Function2 {
   /**
    * Selects the branch. Any value above 11 runs the default navigation rail branch.
    */
   public final byte id;

   public LambdaDispatcher(byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         case 0: {
            AnchoredDraggableState.Companion anchoredCompanion = (AnchoredDraggableState.Companion)null;
            return anchoredCompanion.b((SaverScope)first, (AnchoredDraggableState)second);
         }
         case 1: {
            Composer composer = (Composer)first;
            // Any Number is accepted for the changed flags; intValue truncates other numeric
            // types.
            int changed = ((Number)second).intValue();
            // With changed 2, (2 & 3) == 2 makes this false, so the composer may skip. With
            // changed 0 or 1 it is true and the body runs.
            boolean shouldRun = (changed & 3) != 2;
            if (composer.shouldExecute(shouldRun, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-884163203, changed, -1, "com.prilavex.shield.ComposableSingletons$HomeScreenKt.lambda$-884163203.<anonymous> (HomeScreen.kt:810)");
               }

               // Nothing is emitted between trace start and end, so running this body produces no
               // UI.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // When skipped, the composer moves past this group and keeps whatever it held
               // before.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)first;
            int changed = ((Number)second).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-862269799, changed, -1, "com.prilavex.shield.ComposableSingletons$SecurityScreenKt.lambda$-862269799.<anonymous> (SecurityScreen.kt:1165)");
               }

               // Row: icon badge followed by the title column
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion_2.getCenterVertically(), composer, 48);
               // Key hash of the current composition position, captured before the node starts and
               // written onto the new node through setCompositeKeyHash.
               int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion_2);
               Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion_2.getConstructor();
               // Checked before every node is emitted; invalidApplier is called when the composer
               // has no applier to build nodes with.
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               // Each startReusableNode has a matching endNode further down. On first composition
               // a new node is built from the constructor; on later passes the existing node is
               // reused.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(rowConstructor);
               } else {
                  composer.useNode();
               }

               // The node receives its measure policy and composition locals, then its modifier
               // and key hash, through the Updater, before any children are emitted.
               Composer nodeComposer = Updater.constructor_impl(composer);
               ColumnLayoutHelper.SetupLayoutNode(ComposeUiNode.Companion_2, nodeComposer, rowPolicy, nodeComposer, rowLocals);
               Updater.set_impl_2(nodeComposer, rowModifier, CompositeKeyHashHelper.setCompositeKeyHash(ComposeUiNode.Companion_2, nodeComposer, rowKeyHash, nodeComposer));
               RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
               // The badge is a 36 dp circle filled with a fixed color. The box centres its single
               // icon inside it.
               float badgeSize = 36.0F;
               long badgeColor = ColorKt.Color(4287107895L);
               Shape badgeShape = RoundedCornerShapeKt.getCircleShape();
               Modifier badgeModifier = BackgroundKt.background_bw27NRU(SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(badgeSize)), badgeColor, badgeShape);
               Alignment badgeAlignment = Alignment.Companion_2.getCenter();
               // false means the box's minimum constraints are not passed on to the icon, so the
               // icon keeps its own 20 dp size.
               MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(badgeAlignment, false);
               int badgeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
               CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
               Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
               Function0<ComposeUiNode> badgeConstructor = ComposeUiNode.Companion_2.getConstructor();
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(badgeConstructor);
               } else {
                  composer.useNode();
               }

               nodeComposer = Updater.constructor_impl(composer);
               ColumnLayoutHelper.SetupLayoutNode(ComposeUiNode.Companion_2, nodeComposer, badgePolicy, nodeComposer, badgeLocals);
               Updater.set_impl_2(nodeComposer, badgeMaterialized, CompositeKeyHashHelper.setCompositeKeyHash(ComposeUiNode.Companion_2, nodeComposer, badgeKeyHash, nodeComposer));
               BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
               ImageVector lockIcon = LockKt.getLock(Icons.INSTANCE.getDefault());
               long iconTint = ColorKt.Color(4294668677L);
               float iconSize = 20.0F;
               // Lock icon at 20 dp with no content description. It uses the same color value as
               // the subtitle below.
               IconKt.Icon_ww6aTOc_3(lockIcon, (String)null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(iconSize)), iconTint, composer, 3504, 0);
               // Closes the badge box, so the spacer that follows becomes the row's next child
               // rather than the box's.
               composer.endNode();
               // A 12 dp horizontal gap between the badge and the text column.
               SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(12.0F)), composer, 6);
               // The column stacks its children from the top, aligned to the start edge.
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion_2.getStart(), composer, 0);
               int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
               CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
               Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion_2);
               Function0<ComposeUiNode> columnConstructor = ComposeUiNode.Companion_2.getConstructor();
               if (composer.getApplier() == null) {
                  ComposablesKt.invalidApplier();
               }

               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(columnConstructor);
               } else {
                  composer.useNode();
               }

               nodeComposer = Updater.constructor_impl(composer);
               ColumnLayoutHelper.SetupLayoutNode(ComposeUiNode.Companion_2, nodeComposer, columnPolicy, nodeComposer, columnLocals);
               Updater.set_impl_2(nodeComposer, columnModifier, CompositeKeyHashHelper.setCompositeKeyHash(ComposeUiNode.Companion_2, nodeComposer, columnKeyHash, nodeComposer));
               ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
               long titleColor = Color.Companion.getWhite_0d7_KjU();
               // Title in white at 17 sp, bold.
               TextKt.Text_Nvy7gAk("Android Kill Switch", null, titleColor, null, TextUnitKt.getSp(17), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
               long subtitleColor = ColorKt.Color(4294668677L);
               FontWeight subtitleWeight = FontWeight.Companion.getSemiBold();
               // Subtitle at 11 sp, semi-bold, in the same color as the lock icon.
               TextKt.Text_Nvy7gAk("Zero-Leak OS Lockdown", null, subtitleColor, null, TextUnitKt.getSp(11), null, subtitleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
               // The first endNode closes the column and the second closes the row. Without either
               // one, the start and end calls no longer balance.
               composer.endNode();
               composer.endNode();
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)first;
            int changed = ((Number)second).intValue();
            boolean shouldRun = (changed & 3) != 2;
            if (composer.shouldExecute(shouldRun, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(2094087635, changed, -1, "com.prilavex.shield.ComposableSingletons$SplitTunnelingDialogKt.lambda$2094087635.<anonymous> (SplitTunnelingDialog.kt:264)");
               }

               // Search icon at 18 dp with no content description. It is drawn only when the
               // composer does not skip.
               ImageVector searchIcon = SearchKt.getSearch(Icons.INSTANCE.getDefault());
               long iconTint = ColorKt.Color(4285231744L);
               float iconSize = 18.0F;
               IconKt.Icon_ww6aTOc_3(searchIcon, (String)null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(iconSize)), iconTint, composer, 3504, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4:
            // Passes both rectangles straight to the dropdown position helper and returns whatever
            // it produces.
            return ExposedDropdownMenuPositionProvider.a((IntRect)first, (IntRect)second);
         case 5: {
            LazyGridState.Companion gridCompanion = (LazyGridState.Companion)null;
            return gridCompanion.a((SaverScope)first, (LazyGridState)second);
         }
         case 6:
            // Each saver branch forwards the scope and the value to the matching library saver
            // helper and returns its result unchanged.
            return SaversKt.e((SaverScope)first, (TextIndent)second);
         case 7:
            return SaversKt.u((SaverScope)first, (TextUnitType)second);
         case 8:
            return SaversKt.t((SaverScope)first, (LinkAnnotation.Clickable)second);
         case 9:
            return Savers_androidKt.c((SaverScope)first, (TextMotion.Linearity)second);
         case 10: {
            SwipeToDismissBoxState.Companion swipeCompanion = (SwipeToDismissBoxState.Companion)null;
            return swipeCompanion.d((SaverScope)first, (SwipeToDismissBoxState)second);
         }
         case 11:
            // TextFieldValue is saved through its own static helper instead of a shared saver
            // file.
            return TextFieldValue.a((SaverScope)first, (TextFieldValue)second);
         default: {
            WideNavigationRailStateImpl.Companion railCompanion = (WideNavigationRailStateImpl.Companion)null;
            return railCompanion.a((SaverScope)first, (WideNavigationRailState)second);
         }
      }
   }
}
