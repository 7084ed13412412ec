/*
 * Forwards each SessionService call unchanged to the delegate given at construction and returns
 * the delegate's result. It adds no state, checks or transformation. Extending SessionBase lets it
 * be used wherever that base type is expected.
 */
package app.session;

import services.SessionService;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class SessionWrapper extends SessionBase {
   /**
    * Fixed at construction and never replaced; every method depends on it, and no null check is
    * made here.
    */
   public final SessionService delegate;

   public SessionWrapper(SessionService delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void sendCommand(String command, String argument, Bundle extras) {
      this.delegate.sendCommand(command, argument, extras);
   }

   @Override
   public final List getQueue(String origin, String name) {
      return this.delegate.getQueue(origin, name);
   }

   @Override
   public final Map getOptions(String origin, String name, boolean flag) {
      return this.delegate.getOptions(origin, name, flag);
   }

   @Override
   public final void sendEvent(String token, String userId, Bundle callback) {
      this.delegate.sendEvent(token, userId, callback);
   }

   @Override
   public final int getCallbackCount(String name) {
      return this.delegate.getCallbackCount(name);
   }

   @Override
   public final void removeCallback(String name) {
      this.delegate.removeCallback(name);
   }

   @Override
   public final void addCallback(String name) {
      this.delegate.addCallback(name);
   }

   @Override
   public final String getPackageName() {
      return this.delegate.getPackageName();
   }

   @Override
   public final String getTag() {
      return this.delegate.getTag();
   }

   @Override
   public final String getSessionToken() {
      return this.delegate.getSessionToken();
   }

   @Override
   public final String getCallingPackage() {
      return this.delegate.getCallingPackage();
   }

   @Override
   public final long getFlags() {
      return this.delegate.getFlags();
   }

   @Override
   public final void setExtras(Bundle extras) {
      this.delegate.setExtras(extras);
   }
}
