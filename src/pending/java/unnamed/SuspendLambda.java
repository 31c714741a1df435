package unnamed;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;

/**
 * Base for continuations that also report a fixed arity; the arity is set at construction and
 * never changes.
 */
public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    @Override // kotlin.jvm.internal.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public String toString() {
        // Without a completion this renders as a lambda, and it throws if no renderer is set.
        if (getCompletion() == null) {
            Objects.requireNonNull(RendererHolder.renderer);
            return LambdaStrings.render(this);
        }
        return super.toString();
    }
}
