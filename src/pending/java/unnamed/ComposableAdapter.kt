/*
 * Dispatches a three-argument callback to one of four behaviours, chosen by the byte stored at
 * construction, and casts the untyped arguments to the types each behaviour expects. Three
 * branches pass their arguments straight to helper functions. The card branch builds a clickable
 * upgrade card for a lazy list by driving the Composer directly. For each box, row and column it
 * opens a reusable layout node, configures it through an Updater, emits the children and closes it
 * with endNode, so start and end calls must stay balanced and in nesting order.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Three-argument callback whose behaviour is selected by `kind`:
//   0 = lazy list item content
//   1 = dedicated IP upgrade card in the locations list
//   2 = movable content
//   else = text field decorator callback
class ComposableAdapter(
    val payload: Any?,
    val kind: Byte,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        // For item content, payload must be an OpaqueNode and third the changed-flags Int. The
        // result of LazyListScope.a is returned as is.
        0.toByte() -> LazyListScope.a(payload as OpaqueNode, first as LazyItemScope, second as Composer, third as Int)
        1.toByte() -> {
            val onChangePlan = payload as () -> Unit
            val scope = first as LazyItemScope
            val composer = second as Composer
            val flags = third as Int
            // The mask keeps bits 0 and 4. For flags = 16 the masked value equals 16, so
            // parametersChanged is false, and bit 0 is 0, so the composer may skip. For flags = 17
            // the masked value is 17, which is not 16, so the card is composed.
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                if (isTraceInProgress()) {
                    // The trace section opens only while a trace is recording and is closed by the
                    // matching isTraceInProgress check at the end of this branch, so the two
                    // checks must stay paired.
                    traceEventStart(-37572241, flags, -1, "com.prilavex.shield.IPVanishLocationsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocationsScreen.kt:310)")
                }
                val companion = Modifier
                // The outer card is full width with a 12 dp bottom gap, corners clipped at 16 and
                // a dark fill. It is passed to DoAEAction with a 1 dp border colour at half alpha.
                val modifier = DoAEAction(
                    cornerRadius = 16f,
                    baseModifier = AesGcmSivParser.clipRoundedCorners(
                        companion.fillMaxWidth().padding(bottom = 12.dp),
                        16f
                    ).background(Color(0xFF1B1626)),
                    borderWidth = 1.dp,
                    borderColor = Color(0xFF7C3AED).copy(alpha = 0.5f)
                )
                // The click handler is remembered and only rebuilt when the callback changes
                val changed = composer.changed(onChangePlan)
                // rememberedValue returns Composer.Empty the first time this slot is reached,
                // which forces a ClipActionDispatcher to be created and stored. Later passes reuse
                // the stored instance unless changed is true.
                var onClick = composer.rememberedValue()
                if (changed || onClick == Composer.Empty) {
                    onClick = ClipActionDispatcher(onChangePlan, 2.toByte())
                    composer.updateRememberedValue(onClick)
                }
                val semanticsModifier =
                    modifier.clickable(onClick = onClick as () -> Unit).padding(14.dp)
                val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // The key hash, locals and materialized modifier are read before
                // startReusableNode. Every node below repeats this same read-then-open sequence.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val compositionLocalMap = composer.currentCompositionLocalMap
                val composed = composer.materializeModifier(semanticsModifier)
                val node = ComposeUiNode.Constructor
                // Node creation is guarded here: with no applier, invalidApplier is called before
                // any node is opened.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // This opens the outer card node, which the final endNode of the branch closes.
                // When inserting, a new node is built from ComposeUiNode.Constructor; otherwise
                // the node already at this position is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(node)
                } else {
                    composer.useNode()
                }
                val helperComposer = Updater<ComposeUiNode>(composer)
                // The measure policy and composition locals are applied through SetupLayoutNode,
                // then the materialized modifier is set along with the result of
                // AesGcmSivParser.applyCompositeKeyHash.
                SetupLayoutNode(ComposeUiNode.Companion, helperComposer, boxMeasurePolicy, helperComposer, compositionLocalMap)
                helperComposer.set(
                    composed,
                    AesGcmSivParser.applyCompositeKeyHash(ComposeUiNode.Companion, helperComposer, compositeKeyHash, helperComposer)
                )
                val alignment = Alignment.CenterVertically
                val horizontalArr = Arrangement
                // In the main row, children start at the left and are centred vertically. It holds
                // the badge, a spacer, the text column and the chevron, in that order.
                val rowMeasurePolicy = rowMeasurePolicy(horizontalArr.Start, alignment)
                val rowCompositeKey = composer.compositeKeyHashCode.hashCode()
                val rowCompositionLocalMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(companion)
                val rowNode = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowNode)
                } else {
                    composer.useNode()
                }
                val rowHelperComposer = Updater<ComposeUiNode>(composer)
                SetupLayoutNode(ComposeUiNode.Companion, rowHelperComposer, rowMeasurePolicy, rowHelperComposer, rowCompositionLocalMap)
                rowHelperComposer.set(
                    rowModifier,
                    AesGcmSivParser.applyCompositeKeyHash(ComposeUiNode.Companion, rowHelperComposer, rowCompositeKey, rowHelperComposer)
                )
                val rowScopeInstance = RowScopeInstance
                // A 38 dp circular badge sits behind the crown emoji. Its Center box policy
                // centres the emoji inside the circle.
                val diamondModifier = companion.size(38.dp)
                    .background(Color(0xFF7C3AED).copy(alpha = 0.2f), CircleShape)
                val centerAlignPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val diamondKey = composer.compositeKeyHashCode.hashCode()
                val diamondCompositionLocalMap = composer.currentCompositionLocalMap
                val diamondModifier2 = composer.materializeModifier(diamondModifier)
                val diamondNode = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(diamondNode)
                } else {
                    composer.useNode()
                }
                val innerComposer = Updater<ComposeUiNode>(composer)
                SetupLayoutNode(ComposeUiNode.Companion, innerComposer, centerAlignPolicy, innerComposer, diamondCompositionLocalMap)
                innerComposer.set(
                    diamondModifier2,
                    AesGcmSivParser.applyCompositeKeyHash(ComposeUiNode.Companion, innerComposer, diamondKey, innerComposer)
                )
                Text("👑", fontSize = 18.sp)
                // Closing the badge box here makes the following Spacer a child of the main row
                // rather than of the badge.
                composer.endNode()
                Spacer(companion.width(12.dp))
                // weight(1) gives the text column all the row width left after the badge, the 12
                // dp spacer and the 20 dp chevron, which pushes the chevron to the right edge.
                val columnModifierTop = with(rowScopeInstance) { companion.weight(1.0f) }
                val columnMeasurePolicy = columnMeasurePolicy(horizontalArr.Top, Alignment.Start)
                val columnCompositeKey = composer.compositeKeyHashCode.hashCode()
                val columnCompositionLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(columnModifierTop)
                val columnNode = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnNode)
                } else {
                    composer.useNode()
                }
                val columnComposer = Updater<ComposeUiNode>(composer)
                SetupLayoutNode(ComposeUiNode.Companion, columnComposer, columnMeasurePolicy, columnComposer, columnCompositionLocalMap)
                columnComposer.set(
                    columnModifier,
                    AesGcmSivParser.applyCompositeKeyHash(ComposeUiNode.Companion, columnComposer, columnCompositeKey, columnComposer)
                )
                val centerAlignment = Alignment.CenterVertically
                // The title row places the bold heading and the VIP tag side by side, centred
                // vertically.
                val rowCenterAlignPolicy = rowMeasurePolicy(horizontalArr.Start, centerAlignment)
                val rowCenterAlignKey = composer.compositeKeyHashCode.hashCode()
                val rowCenterAlignCompositionLocalMap = composer.currentCompositionLocalMap
                val rowCenterAlignModifier = composer.materializeModifier(companion)
                val rowCenterAlignNode = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowCenterAlignNode)
                } else {
                    composer.useNode()
                }
                val rowCenterAlignComposer = Updater<ComposeUiNode>(composer)
                SetupLayoutNode(ComposeUiNode.Companion, rowCenterAlignComposer, rowCenterAlignPolicy, rowCenterAlignComposer, rowCenterAlignCompositionLocalMap)
                rowCenterAlignComposer.set(
                    rowCenterAlignModifier,
                    AesGcmSivParser.applyCompositeKeyHash(ComposeUiNode.Companion, rowCenterAlignComposer, rowCenterAlignKey, rowCenterAlignComposer)
                )
                Text(
                    "Acme Prime Dedicated IP",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(companion.width(6.dp))
                // Clipping before the background keeps the fill inside the 4 dp rounded corners.
                // The padding is 5 dp horizontal and 1 dp vertical.
                val vipModifier = companion
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0xFF7C3AED))
                    .padding(5.dp, 1.dp)
                val vipMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val vipKey = composer.compositeKeyHashCode.hashCode()
                val vipCompositionLocalMap = composer.currentCompositionLocalMap
                val vipModifier2 = composer.materializeModifier(vipModifier)
                val vipNode = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(vipNode)
                } else {
                    composer.useNode()
                }
                val vipComposer = Updater<ComposeUiNode>(composer)
                SetupLayoutNode(ComposeUiNode.Companion, vipComposer, vipMeasurePolicy, vipComposer, vipCompositionLocalMap)
                vipComposer.set(
                    vipModifier2,
                    AesGcmSivParser.applyCompositeKeyHash(ComposeUiNode.Companion, vipComposer, vipKey, vipComposer)
                )
                val vipFontSize = 9.sp
                val vipFontWeight = FontWeight.Black
                Text(
                    "VIP",
                    color = Color.White,
                    fontSize = vipFontSize,
                    fontWeight = vipFontWeight
                )
                // The first endNode closes the VIP box and the second closes the title row, so the
                // next Spacer and Text go into the text column.
                composer.endNode()
                composer.endNode()
                Spacer(companion.height(2.dp))
                // Underscores become spaces and the result is uppercased: "basic_monthly" becomes
                // "BASIC MONTHLY". An empty plan string leaves empty parentheses in the sentence.
                val planString = ShieldPreferences.getUserPlan()
                val planText = planString.replace("_", " ").uppercase()
                val descText =
                    "Your current plan (" + planText + ") does not include Dedicated IP. Tap to upgrade."
                Text(
                    descText,
                    color = Color(0xFFC4B5FD),
                    fontSize = 11.sp,
                    lineHeight = 15.sp
                )
                // This closes the text column, so the chevron icon is emitted into the main row.
                composer.endNode()
                val chevronRight = Icons.Default.ChevronRight
                // A null content description leaves the chevron without accessibility text.
                Icon(
                    chevronRight,
                    null,
                    companion.size(20.dp),
                    Color(0xFFA78BFA)
                )
                // These close the main row and then the outer card box, matching the first two
                // startReusableNode calls. Any change in this order would re-parent later nodes.
                composer.endNode()
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When nothing changed and skipping is allowed, the composer jumps past this group
                // and leaves the nodes from the previous pass in place.
                composer.skipToGroupEnd()
            }
            // The card branch returns Unit as the invoke result.
            Unit
        }
        // For movable content, payload is the MovableContent, first is passed through uncast as
        // its parameter, and third is the flags Int.
        2.toByte() -> MovableContentKt.b(payload as MovableContent<Any?>, first, second as Composer, third as Int)
        else -> TextFieldDecoratorModifierNode.h(payload as TextFieldDecoratorModifierNode, first as Int, second as Int, third as Boolean)
    }
}
