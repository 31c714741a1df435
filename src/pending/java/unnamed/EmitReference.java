/*
 * Function reference to FlowCollector.emit as a three-argument function taking the collector, the
 * value and the continuation. The untyped invoke casts its arguments and forwards them to the
 * typed one. The typed invoke calls emit and returns its result, which may be the coroutine
 * suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitReference extends FunctionReferenceImpl
        implements Function3 {

    public static final EmitReference INSTANCE = new EmitReference();

    public EmitReference() {
        // Arity, owner class, name and JVM signature describe the referenced emit method, which
        // function references use for reflection and equality.
        super(3, FlowCollector.class, "emit",
                "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return invoke((FlowCollector<Object>) p1, p2, (Continuation<? super Unit>) p3);
    }

    public final Object invoke(FlowCollector<Object> p1, Object p2, Continuation<? super Unit> p3) {
        return p1.emit(p2, p3);
    }
}
