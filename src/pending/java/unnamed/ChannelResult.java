/*
 * Represents a channel operation's outcome as one raw object: a success holds the value itself, a
 * failure holds the shared Failed instance, and a closed channel holds a Closed with an optional
 * cause. The static *_impl methods inspect that raw object directly, while box_impl and unbox_impl
 * move between it and a ChannelResult wrapper. Companion builds each of the three shapes.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelResult<T> {
    public static final Companion Companion;
    /**
     * One Failed instance, created in the static block, stands for every plain failure.
     */
    private static final Failed failed;
    /**
     * Raw representation: a success value, the Failed instance or a Closed is kept here unchanged.
     */
    private final Object holder;

    public static final ChannelResult box_impl(Object value) {
        return new ChannelResult(value);
    }

    public static <T> Object constructor_impl(Object value) {
        return value;
    }

    public boolean equals(Object object) {
        return ChannelResult.equals_impl(this.holder, object);
    }

    public int hashCode() {
        return ChannelResult.hashCode_impl(this.holder);
    }

    public String toString() {
        return ChannelResult.toString_impl(this.holder);
    }

    public final Object unbox_impl() {
        return this.holder;
    }

    private ChannelResult(Object holder) {
        super();
        this.holder = holder;
    }

    public static void getHolder$annotations() {
    }

    static {
        ChannelResult.Companion companion = new ChannelResult.Companion(null);
        Companion = companion;
        ChannelResult.Failed failedResult = new ChannelResult.Failed();
        failed = failedResult;
    }

    public static boolean equals_impl(Object obj, Object object2) {
        // Equal only to another wrapper whose raw holder matches, so a bare 5 never equals a
        // wrapper holding 5.
        if (object2 instanceof ChannelResult && Intrinsics.areEqual(obj, ((ChannelResult)object2).unbox_impl())) {
            return true;
        }
        return false;
    }

    public static final boolean equals_impl0(Object obj, Object object2) {
        return Intrinsics.areEqual(obj, object2);
    }

    public static final Throwable exceptionOrNull_impl(Object obj) {
        Throwable cause;
        ChannelResult.Closed closed = null;
        // Only a Closed carries a cause; successes, the plain Failed instance and a Closed built
        // with a null cause all yield null.
        if (obj instanceof ChannelResult.Closed) {
            closed = (ChannelResult.Closed)obj;
        }
        if (closed != null) {
            cause = closed.cause;
        } else {
            cause = null;
        }
        return cause;
    }

    public static final Object getOrNull_impl(Object obj) {
        Object obj0;
        // Any failure, closed or not, reads as null, while a success holding "x" returns "x".
        if (obj instanceof ChannelResult.Failed) {
            obj0 = null;
        } else {
            obj0 = obj;
        }
        return obj0;
    }

    public static final Object getOrThrow_impl(Object obj) {
        try {
            Throwable cause;
            if (obj instanceof ChannelResult.Failed) {
                // Closed extends Failed, so this branch is reached for both, and a Closed with a
                // cause rethrows that cause as is.
                if (obj instanceof ChannelResult.Closed && (cause = ((ChannelResult.Closed)obj).cause) != null) {
                    throw cause;
                }
                // A plain failure, or a Closed without a cause, gets a message built from the
                // result's text instead.
                ErrorHelpers.error(StringHelpers.withPrefix(obj, "Trying to call 'getOrThrow' on a failed channel result: "));
                return null;
            }
            return obj;
        } catch (Throwable undeclared) {
            // The catch also sees the rethrown cause and passes it on unchanged, so checked
            // throwables escape without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    public static int hashCode_impl(Object value) {
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    public static String toString_impl(Object value) {
        // Closed prints as Closed(cause); anything else is wrapped, so a success of 5 prints
        // Value(5).
        if (value instanceof ChannelResult.Closed) {
            return value.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Value(");
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

    public static final boolean isClosed_impl(Object obj) {
        return obj instanceof ChannelResult.Closed;
    }

    public static final boolean isFailure_impl(Object obj) {
        return obj instanceof ChannelResult.Failed;
    }

    public static final boolean isSuccess_impl(Object obj) {
        return !(obj instanceof ChannelResult.Failed);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A failure that records why the channel closed; two Closed values are equal when their causes
     * are equal, and a null cause hashes to 0.
     */
    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Closed && Intrinsics.areEqual(cause, ((Closed) o).cause);
        }

        @Override
        public int hashCode() {
            Throwable cause = this.cause;
            if (cause != null) {
                return cause.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Closed(" + cause + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <E> Object closed_JP2dKIU(Throwable cause) {
            // Each call builds a new Closed, unlike failure, which reuses the shared instance.
            return ChannelResult.constructor_impl(new Closed(cause));
        }

        public final <E> Object failure_PtdJZtk() {
            return ChannelResult.constructor_impl(ChannelResult.failed);
        }

        public final <E> Object success_JP2dKIU(E value) {
            return ChannelResult.constructor_impl(value);
        }

        private Companion() {}
    }

    public static class Failed {
        @Override
        public String toString() {
            return "Failed";
        }
    }
}
