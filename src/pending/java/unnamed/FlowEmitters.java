/*
 * Holds emitFun, the EmitReference singleton typed as a three-argument function; the static block
 * sets its arity to 3 through LambdaArity before storing it.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class FlowEmitters {

    private static void getEmitFun$annotations() {}

    static {
        EmitReference reference = EmitReference.INSTANCE;
        reference.getClass();
        LambdaArity.setArity(3, reference);
        emitFun = (Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object>) (Function3) reference;
    }

    static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitFun;
}
