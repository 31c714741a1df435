package unnamed;

import java.util.Objects;

/**
 * Base for continuations that also report a fixed arity; the arity is set at construction and
 * never changes.
 */
public abstract class ArityContinuation extends ContinuationBase implements FunctionWithArity<Object> {
    private final int arity;

    public ArityContinuation(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public ArityContinuation(int i) {
        this(i, null);
    }

    @Override // unnamed.FunctionWithArity
    public int getArity() {
        return this.arity;
    }

    @Override // unnamed.ContinuationBase
    public String toString() {
        // Without a completion this renders as a lambda, and it throws if no renderer is set.
        if (getCompletion() == null) {
            Objects.requireNonNull(RendererHolder.renderer);
            return LambdaStrings.render(this);
        }
        return super.toString();
    }
}
