/*
 * Lets one Function1 class stand for many two-capture callbacks. The constructor stores two
 * captured objects and a byte kind. invoke uses that kind to pick a target, casts both captures
 * and the argument to the types that target takes, and returns its result. Every case passes the
 * first capture, then the second, then the argument, so the meaning of each field depends wholly
 * on kind.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt;
import androidx.compose.foundation.text.BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1;
import androidx.compose.foundation.text.ContentResolverForSecureTextField;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchDispatchFunction implements Function1 {
  // Selects which captured call invoke() forwards to.
  public final byte kind;
  public final Object first;
  public final Object second;

  /**
   * The parameters are crossed when stored. new SwitchDispatchFunction(path, brush, (byte) 1)
   * stores first = path and second = brush, so invoke calls BorderModifierNode.a(path, brush,
   * scope).
   */
  public SwitchDispatchFunction(Object second, Object first, byte kind) {
    this.kind = kind;
    this.first = second;
    this.second = first;
  }

  @Override
  public final Object invoke(Object p) {
    // The fields are final, so these local copies hold the same values for the whole call.
    byte kindSnapshot = this.kind;
    Object capturedSecond = this.second;
    Object capturedFirst = this.first;
    // A capture or argument that does not match the types for kind throws ClassCastException
    // before the target runs.
    switch (kindSnapshot) {
      case 0:
        ContentResolverForSecureTextField contentResolver = (ContentResolverForSecureTextField) capturedFirst;
        BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1 observer =
            (BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1) capturedSecond;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) p;
        return BasicSecureTextField_androidKt.a(contentResolver, observer, disposableEffectScope);
      case 1:
        return BorderModifierNode.a((Path) capturedFirst, (Brush) capturedSecond, (ContentDrawScope) p);
      case 2:
        // Both the captured value and the argument must be boxed Long values for these casts.
        return DateRangeInputKt.c((Function2) capturedFirst, (Long) capturedSecond, (Long) p);
      case 3:
        return FlowLayoutOverflowState.a(
            (FlowLayoutOverflowState) capturedFirst, (FlowLineMeasurePolicy) capturedSecond, (Placeable) p);
      case 4:
        StateMachine stateMachine = (StateMachine) capturedFirst;
        StateMachine$Transition transition = (StateMachine$Transition) capturedSecond;
        // The argument here is the failure, handed to StateMachine.handleFailure together with the
        // machine and the transition that was running.
        Throwable throwable = (Throwable) p;
        return StateMachine.handleFailure(stateMachine, transition, throwable);
      case 5:
        LazyGridMeasuredLineProvider lineProvider = (LazyGridMeasuredLineProvider) capturedFirst;
        LazyGridMeasuredItemProvider itemProvider = (LazyGridMeasuredItemProvider) capturedSecond;
        Integer lineIndex = (Integer) p;
        return LazyGridMeasureKt.d(lineProvider, itemProvider, lineIndex);
      case 6:
        return NavigationDrawerKt.m(
            (String) capturedFirst, (Function0) capturedSecond, (SemanticsPropertyReceiver) p);
      case 7:
        Operations operations = (Operations) capturedFirst;
        String propertyName = (String) capturedSecond;
        // The value is passed without a cast, so any object, including null, is accepted in this
        // case.
        Object propertyValue = p;
        return Operations.a(operations, propertyName, propertyValue);
      case 8:
        return SearchBarKt.h(
            (MutableWindowInsets) capturedFirst, (WindowInsets) capturedSecond, (WindowInsets) p);
      case 9:
        return SelectionManagerKt.b(
            (SelectionManager) capturedFirst, (ContextMenuState) capturedSecond, (ContextMenuScope) p);
      case 10:
        return SelectionManager_androidKt.j((Density) capturedFirst, (MutableState) capturedSecond, (Function0) p);
      case 11:
        // The argument must be a boxed Float.
        return SliderKt.m((ScrollRange) capturedFirst, (RangeSliderState) capturedSecond, (Float) p);
      case 12:
        return SuspendAnimationKt.c((Function2) capturedFirst, (TwoWayConverter) capturedSecond, (AnimationScope) p);
      case 13:
        return TextFieldImplKt.h((Shape) capturedFirst, (ColorProducer) capturedSecond, (CacheDrawScope) p);
      case 14:
        Transition parentTransition = (Transition) capturedFirst;
        Transition.DeferredAnimation animation = (Transition.DeferredAnimation) capturedSecond;
        DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) p;
        return TransitionKt.h(parentTransition, animation, disposableEffectScope2);
      // This branch also catches every kind value outside 0 to 14, so a mistyped kind lands here
      // and fails on the cache cast unless the captures happen to fit.
      default:
        TypefaceRequestCache cache = (TypefaceRequestCache) capturedFirst;
        TypefaceRequest request = (TypefaceRequest) capturedSecond;
        TypefaceResult result = (TypefaceResult) p;
        return TypefaceRequestCache.a(cache, request, result);
    }
  }
}
