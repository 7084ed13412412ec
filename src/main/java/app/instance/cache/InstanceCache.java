package app.instance.cache;

import I3.c_2;

import Z4.b_2;

import android.content.Context;

import java.util.HashMap;

/**
 * Keeps one {@link c_2} per name, created on first request.
 */
public final class InstanceCache {
  public final b_2 options;
  public final HashMap mUserDevices = new HashMap<>();

  /**
   * Only options is kept; appContext is not stored.
   */
  public InstanceCache(Context appContext, b_2 options) {
    this.options = options;
  }

  /**
   * Synchronized, so concurrent callers with the same name get one shared instance. A null name is
   * a valid HashMap key and is cached like any other.
   */
  public final synchronized c_2 getInstance(String name) {
    if (!this.mUserDevices.containsKey(name)) {
      this.mUserDevices.put(name,new c_2( this.options, name));
    }
    return (c_2)this.mUserDevices.get(name);
  }
}
