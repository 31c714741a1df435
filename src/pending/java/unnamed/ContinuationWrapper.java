/*
 * Wraps a continuation while reporting a replacement coroutine context. Results pass straight
 * through to the wrapped continuation, but getContext returns the stored context rather than the
 * wrapped one's.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
   private final CoroutineContext context;
   private final Continuation<T> uCont;

   public ContinuationWrapper(Continuation<? super T> uCont, CoroutineContext context) {
      this.uCont = (Continuation<T>)uCont;
      this.context = context;
   }

   @Override
   public CoroutineStackFrame getCallerFrame() {
      // If the wrapped continuation is itself a stack frame, it becomes the caller frame.
      // Otherwise null ends the frame chain here.
      Continuation continuation = this.uCont;
      CoroutineStackFrame frame;
      if (continuation instanceof CoroutineStackFrame) {
         frame = (CoroutineStackFrame)continuation;
      } else {
         frame = null;
      }

      return frame;
   }

   @Override
   public CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public StackTraceElement getStackTraceElement() {
      // The wrapper adds no stack trace element of its own.
      return null;
   }

   @Override
   public void resumeWith(Object result) {
      this.uCont.resumeWith(result);
   }
}
