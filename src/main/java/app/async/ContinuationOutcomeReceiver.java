/*
 * Bridges a one-shot Android OutcomeReceiver callback to a continuation. Whichever of onResult or
 * onError arrives first resumes it, with an error wrapped by FailureResults first. The inherited
 * AtomicBoolean records that an outcome has arrived, and later callbacks are dropped.
 */
package app.async;

import android.os.OutcomeReceiver;

import async.Continuation;

import concurrent.ResultContinuation;

import java.util.concurrent.atomic.AtomicBoolean;

import runtime.result.FailureResults;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
   public final Continuation continuation;

   public ContinuationOutcomeReceiver(ResultContinuation continuation) {
      // Starts false, meaning no outcome yet; toString reports this flag as outcomeReceived.
      super(false);
      this.continuation = continuation;
   }

   public final void onError(Throwable error) {
      // compareAndSet from false to true succeeds for only one caller, so the continuation is
      // resumed at most once even if both callbacks race across threads.
      if (this.compareAndSet(false, true)) {
         this.continuation.resumeWith(FailureResults.of(error));
      }
   }

   public final void onResult(Object result) {
      if (this.compareAndSet(false, true)) {
         this.continuation.resumeWith(result);
      }
   }

   @Override
   public final String toString() {
      return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ')';
   }
}
