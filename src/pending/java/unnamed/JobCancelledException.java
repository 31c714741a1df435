/*
 * A cancellation exception that carries the cancelled Job. Equality, hashing and toString all use
 * the message, the job and the cause, and the exception records no stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CopyableThrowable;
import kotlinx.coroutines.Job;

public final class JobCancelledException extends CancellationException implements CopyableThrowable<JobCancelledException> {
    /**
     * Transient, so Java serialization leaves the job out.
     */
    public final transient Job job;

    public JobCancelledException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // initCause is called only when a cause exists, so a null cause leaves the cause unset.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final JobCancelledException createCopy() {
        // Under the CopyableThrowable contract, null means no copy is made and this instance is
        // passed on as it is.
        return null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JobCancelledException) {
            JobCancelledException other = (JobCancelledException) obj;
            if (ObjectUtil.areEqual(other.getMessage(), getMessage()) && ObjectUtil.areEqual(other.job, this.job) && ObjectUtil.areEqual(other.getCause(), getCause())) {
                return true;
            }
        }
        return false;
    }

    // No stack trace is recorded for this exception.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public final int hashCode() {
        String message = getMessage();
        // A null message throws NullPointerException here, and a null job throws at job.hashCode()
        // on the next line.
        message.getClass();
        // Combines the job, message and cause hashes with factor 31; a missing cause adds 0.
        int hash = (this.job.hashCode() + (message.hashCode() * 31)) * 31;
        Throwable cause = getCause();
        return hash + (cause != null ? cause.hashCode() : 0);
    }

    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
