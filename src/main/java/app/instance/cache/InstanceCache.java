package app.instance.cache;

import I3.c_2;

import Z4.b_2;

import android.content.Context;

import java.util.HashMap;

/**
 * Keeps one {@link c_2} per name, created on first request.
 */
public final class InstanceCache {
  public final b_2 analyticsConnector;
  public final HashMap instances = new HashMap<>();

  /**
   * Only analyticsConnector is kept; appContext is not stored.
   */
  public InstanceCache(Context appContext, b_2 analyticsConnector) {
    this.analyticsConnector = analyticsConnector;
  }

  /**
   * Synchronized, so concurrent callers with the same name get one shared instance. A null name is
   * a valid HashMap key and is cached like any other.
   */
  public final synchronized c_2 getInstance(String name) {
    if (!this.instances.containsKey(name)) {
      this.instances.put(name,new c_2( this.analyticsConnector, name));
    }
    return (c_2)this.instances.get(name);
  }
}
