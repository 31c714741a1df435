package unnamed;

/**
 * Immutable select clause. processResFunc is always the shared placeholder from SelectUtils,
 * whatever the constructor receives.
 */
public final class SelectClauseImpl implements SelectClause {
    private final Object clauseObject;
    private final ThreeArgFunction<Object, SelectInstance<?>, Object, Unit> regFunc;
    private final ThreeArgFunction<SelectInstance<?>, Object, Object, ThreeArgFunction<Throwable, Object, CoroutineContext, Unit>> onCancellationConstructor;
    private final ThreeArgFunction<Object, Object, Object, Object> processResFunc;

    public SelectClauseImpl(Object obj, ThreeArgFunction<Object, ? super SelectInstance<?>, Object, Unit> threeArgFunction, ThreeArgFunction<? super SelectInstance<?>, Object, Object, ? extends ThreeArgFunction<? super Throwable, Object, ? super CoroutineContext, Unit>> threeArgFunction2) {
        this.clauseObject = obj;
        // Unchecked casts narrow the wildcard types to the field types; generics are erased, so
        // nothing is checked at runtime here.
        this.regFunc = (ThreeArgFunction<Object, SelectInstance<?>, Object, Unit>) (ThreeArgFunction) threeArgFunction;
        this.onCancellationConstructor = (ThreeArgFunction<SelectInstance<?>, Object, Object, ThreeArgFunction<Throwable, Object, CoroutineContext, Unit>>) (ThreeArgFunction) threeArgFunction2;
        this.processResFunc = SelectUtils.DUMMY_PROCESS_RESULT_FUNCTION;
    }

    @Override
    public Object getClauseObject() {
        return this.clauseObject;
    }

    @Override
    public ThreeArgFunction<SelectInstance<?>, Object, Object, ThreeArgFunction<Throwable, Object, CoroutineContext, Unit>> getOnCancellationConstructor() {
        return this.onCancellationConstructor;
    }

    @Override
    public ThreeArgFunction<Object, Object, Object, Object> getProcessResFunc() {
        return this.processResFunc;
    }

    @Override
    public ThreeArgFunction<Object, SelectInstance<?>, Object, Unit> getRegFunc() {
        return this.regFunc;
    }

    /**
     * Default-argument constructor: when the bit with value 4 is set in i, the third argument is
     * replaced by null, so no cancellation constructor is stored. The marker is unused.
     */
    public SelectClauseImpl(Object obj, ThreeArgFunction threeArgFunction, ThreeArgFunction threeArgFunction2, int i, DefaultConstructorMarker marker) {
        this(obj, threeArgFunction, (i & 4) != 0 ? null : threeArgFunction2);
    }
}
