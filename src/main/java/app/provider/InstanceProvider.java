/*
 * Provider whose get returns the instance it was built with, whatever kind holds. The of factory
 * rejects null and uses kind 0, while the constructor accepts any instance and kind.
 */
package app.provider;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {

  public final Object instance;
  public final int kind;

  public InstanceProvider(Object instance, int kind) {
    this.kind = kind;
    this.instance = instance;
  }

  public static InstanceProvider of(Object instance) {
    if (instance == null) throw new NullPointerException("instance cannot be null");

    return new InstanceProvider(instance, 0);
  }

  @Override
  public Object get() {
    switch(kind){
      case 1: return instance;
      case 0: return instance;
      default: return instance;

    }

  }
}
