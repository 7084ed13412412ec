package app.instance.cache;

import abt.FirebaseABTesting;

import abt.AnalyticsConnectorProvider;

import android.content.Context;

import java.util.HashMap;

/**
 * Keeps one {@link FirebaseABTesting} per name, created on first request.
 */
public final class InstanceCache {
  public final AnalyticsConnectorProvider analyticsConnector;
  public final HashMap instances = new HashMap<>();

  /**
   * Only analyticsConnector is kept; appContext is not stored.
   */
  public InstanceCache(Context appContext, AnalyticsConnectorProvider analyticsConnector) {
    this.analyticsConnector = analyticsConnector;
  }

  /**
   * Synchronized, so concurrent callers with the same name get one shared instance. A null name is
   * a valid HashMap key and is cached like any other.
   */
  public final synchronized FirebaseABTesting getInstance(String name) {
    if (!this.instances.containsKey(name)) {
      this.instances.put(name,new FirebaseABTesting( this.analyticsConnector, name));
    }
    return (FirebaseABTesting)this.instances.get(name);
  }
}
