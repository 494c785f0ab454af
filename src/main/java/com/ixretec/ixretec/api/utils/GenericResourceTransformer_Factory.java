/*
 * Supplies GenericResourceTransformer instances through Dagger's Factory. create() returns one
 * shared factory held in a holder class, while get() and newInstance() build a new transformer on
 * every call.
 */
package com.ixretec.ixretec.api.utils;

import dagger.internal.Factory;

public final class GenericResourceTransformer_Factory implements Factory<GenericResourceTransformer> {
  @Override
  public GenericResourceTransformer get() {
    return newInstance();
  }

  public static GenericResourceTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenericResourceTransformer newInstance() {
    return new GenericResourceTransformer();
  }

  private static final class InstanceHolder {
    private static final GenericResourceTransformer_Factory INSTANCE = new GenericResourceTransformer_Factory();
  }
}
