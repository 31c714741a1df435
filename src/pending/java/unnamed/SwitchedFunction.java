package unnamed;

import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// The kind selects which lambda body this instance runs.
public final class SwitchedFunction implements Function1 {
    /**
     * Fixed at construction; values 0 through 22 each select their own case, and any other value
     * runs the TextStringSimpleNode branch.
     */
    public final byte kind;
    /**
     * Its expected type depends on kind and is checked only by the cast in invoke.
     */
    public final Object target;

    public SwitchedFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Each forwarding case passes target first and the cast argument second, except
                // kinds 10 and 16.
                return AndroidTextContextMenuToolbarProvider_androidKt.c((AndroidTextContextMenuToolbarProvider) target, (DisposableEffectScope) obj);
            case 1:
                return AppBarKt.r((BottomAppBarScrollBehavior) target, (Float) obj);
            case 2:
                return AppBarKt.u((TopAppBarState) target, (IntSize) obj);
            case 3:
                return BorderModifierNode.b((BorderModifierNode) target, (CacheDrawScope) obj);
            case 4:
                return ClickableKt.a((Scope) target, (TraversableNode) obj);
            case 5:
                return CoreTextFieldSemanticsModifierNode.l((CoreTextFieldSemanticsModifierNode) target, (List) obj);
            case 6:
                return DateInputKt.c((MutableState) target, (SemanticsPropertyReceiver) obj);
            case 7:
                return FlowLayoutKt.d((FlowPlacementState) target, (Placeable) obj);
            case 8:
                return FontFamilyResolverImpl.d((FontFamilyResolverImpl) target, (TypefaceRequest) obj);
            case 9:
                return LazyListCacheWindowScope.a((Function2) target, (LazyListPrefetchResultScope) obj);
            case 10:
                // Here the argument order is reversed: the Integer argument goes first, and target
                // is passed without a cast.
                return LazyStaggeredGridIntervalContent.g((Integer) obj, target);
            case 11:
                return LegacyTextFieldState.b((LegacyTextFieldState) target, (ImeAction) obj);
            case 12:
                return PagerState.d((PagerState) target, (NestedPrefetchScope) obj);
            case 13:
                return PlatformFontVariationSettings_androidKt.a((Density) target, (FontVariation.Setting) obj);
            case 14:
                {
                    // Builds the elements of a polymorphic serializer's descriptor: a "type"
                    // element described as a string, and a "value" element named after the base
                    // class.
                    PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
                    DescriptorBuilder builder = (DescriptorBuilder) obj;
                    builder.getClass();
                    DescriptorBuilder.addElement(builder, "type", StringTypeSerializer.descriptor);
                    // For a base class whose simple name is Foo, this gives
                    // kotlinx.serialization.Polymorphic<Foo>.
                    String serialName = "kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">";
                    SerialKindType.Contextual kindValue = SerialKindType.Contextual.INSTANCE;
                    ElementDescriptor[] typeParameters = new ElementDescriptor[0];
                    kindValue.getClass();
                    // Two guards follow: the name must not be blank, and the kind must not be
                    // ClassKind. Here the name starts with fixed text, so it is never blank, and
                    // the kind is Contextual.
                    boolean blank = StringsKt.isBlank(serialName);
                    kotlin.Unit result = null;
                    if (!blank) {
                        if (kindValue != StructureKindType.ClassKind.INSTANCE) {
                            // A fresh builder with no elements added supplies the value
                            // descriptor's element count and builder, and the type parameter list
                            // is empty.
                            DescriptorBuilder valueBuilder = new DescriptorBuilder(serialName);
                            DescriptorBuilder.addElement(builder, "value", new BuiltSerialDescriptor(serialName, kindValue,
                                    valueBuilder.elementNames.size(), ArraysKt.toList(typeParameters), valueBuilder));
                            result = kotlin.Unit.INSTANCE;
                        } else {
                            Failures.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        }
                    } else {
                        Failures.illegalArgument("Blank serial names are prohibited");
                    }
                    // Unit after both elements are added; the result stays null on either failure
                    // path.
                    return result;
                }
            case 15:
                return ProgressIndicatorKt.z((Function0) target, (SemanticsPropertyReceiver) obj);
            case 16:
                // The argument is passed through without a cast.
                return Recomposer.d((ControlledComposition) target, obj);
            case 17:
                return ScrollableStateKt.a((State) target, (Float) obj);
            // Stores the Integer argument in the captured MutableIntState and returns Unit; a null
            // argument fails when it is unboxed.
            case 18:
                ((MutableIntState) target).setIntValue((Integer) obj);
                return kotlin.Unit.INSTANCE;
            case 19:
                return SelectionGesturesKt.a((MouseSelectionObserver) target, (PointerInputChange) obj);
            case 20:
                return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) target, (Float) obj);
            case 21:
                return TextFieldMagnifierNodeImpl28.b((TextFieldMagnifierNodeImpl28) target, (Density) obj);
            case 22:
                return TextKt.g((TextLinkStyles) target, (AnnotatedString.Range) obj);
            // Also reached by any kind above 22 and by any negative kind.
            default:
                return TextStringSimpleNode.e((TextStringSimpleNode) target, (List) obj);
        }
    }
}
