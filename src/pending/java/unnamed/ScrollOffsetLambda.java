/*
 * Packs one of three single-argument callbacks into one Function1 class, selected by kind. Kind 0
 * calls LazyLayoutScrollScopeKt.b with a FloatRef and scroll scope for each AnimationScope, and
 * kind 1 calls TabIndicatorOffsetNode.b with a Placeable and measure scope for each placement
 * scope. Any other kind calls UpdatableAnimationState.b with a Long. The fields first and second
 * hold different types for each kind and are cast back in invoke, so each constructor's kind must
 * match the types it stores.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;

public final class ScrollOffsetLambda implements Function1 {
    public final byte kind;
    public final float offset;
    public final Object first;
    public final Object second;

    public ScrollOffsetLambda(float offset, FloatRef ref, LazyLayoutScrollScope lazyLayoutScrollScope) {
        this.kind = (byte) 0;
        this.offset = offset;
        this.first = ref;
        this.second = lazyLayoutScrollScope;
    }

    public ScrollOffsetLambda(Placeable placeable, MeasureScope measureScope, float offset) {
        this.kind = (byte) 1;
        this.first = placeable;
        this.second = measureScope;
        this.offset = offset;
    }

    public ScrollOffsetLambda(UpdatableAnimationState updatableAnimationState, float offset, Function1 function1) {
        this.kind = (byte) 2;
        this.first = updatableAnimationState;
        this.offset = offset;
        this.second = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind above 1 falls into the last branch, which expects the argument to be a Long.
        switch (kind) {
            case 0:
                return LazyLayoutScrollScopeKt.b(offset, (FloatRef) first, (LazyLayoutScrollScope) second, (AnimationScope) obj);
            case 1:
                return TabIndicatorOffsetNode.b((Placeable) first, (MeasureScope) second, offset, (Placeable.PlacementScope) obj);
            default:
                return UpdatableAnimationState.b((UpdatableAnimationState) first, offset, (Function1) second, (Long) obj);
        }
    }
}
