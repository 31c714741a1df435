/*
 * Holds the parts of a kotlinx.coroutines select clause: a clause object, a registration function
 * and an optional cancellation-handler factory, each returned unchanged by its getter. The
 * result-processing function is not a constructor argument; every instance uses
 * SelectUtils.DUMMY_PROCESS_RESULT_FUNCTION.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.selects.SelectClause;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectClauseImpl implements SelectClause {
    private final Object clauseObject;
    private final Function3<Object, SelectInstance<?>, Object, Unit> regFunc;
    private final Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> onCancellationConstructor;
    private final Function3<Object, Object, Object, Object> processResFunc;

    public SelectClauseImpl(Object obj, Function3<Object, ? super SelectInstance<?>, Object, Unit> regFunc, Function3<? super SelectInstance<?>, Object, Object, ? extends Function3<? super Throwable, Object, ? super CoroutineContext, Unit>> onCancellationConstructor) {
        this.clauseObject = obj;
        // Raw casts drop the variance wildcards so the stored fields match the getter types; no
        // check happens at run time.
        this.regFunc = (Function3<Object, SelectInstance<?>, Object, Unit>) (Function3) regFunc;
        this.onCancellationConstructor = (Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>>) (Function3) onCancellationConstructor;
        this.processResFunc = SelectUtils.DUMMY_PROCESS_RESULT_FUNCTION;
    }

    @Override
    public Object getClauseObject() {
        return this.clauseObject;
    }

    @Override
    public Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> getOnCancellationConstructor() {
        return this.onCancellationConstructor;
    }

    @Override
    public Function3<Object, Object, Object, Object> getProcessResFunc() {
        return this.processResFunc;
    }

    @Override
    public Function3<Object, SelectInstance<?>, Object, Unit> getRegFunc() {
        return this.regFunc;
    }

    /**
     * Default-argument entry point: bit 4 of i marks the third parameter as omitted, so i = 4
     * stores null as the cancellation factory whatever is passed, while i = 0 keeps the argument.
     */
    public SelectClauseImpl(Object obj, Function3 regFunc, Function3 onCancellationConstructor, int i, DefaultConstructorMarker marker) {
        this(obj, regFunc, (i & 4) != 0 ? null : onCancellationConstructor);
    }
}
