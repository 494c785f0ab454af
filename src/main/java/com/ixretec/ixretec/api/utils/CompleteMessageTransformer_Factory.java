/*
 * Supplies CompleteMessageTransformer instances through Dagger's Factory. create() returns one
 * shared factory held in a holder class, while get() and newInstance() build a new transformer on
 * every call.
 */
package com.ixretec.ixretec.api.utils;

import dagger.internal.Factory;

public final class CompleteMessageTransformer_Factory implements Factory<CompleteMessageTransformer> {
  @Override
  public CompleteMessageTransformer get() {
    return newInstance();
  }

  public static CompleteMessageTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompleteMessageTransformer newInstance() {
    return new CompleteMessageTransformer();
  }

  private static final class InstanceHolder {
    private static final CompleteMessageTransformer_Factory INSTANCE = new CompleteMessageTransformer_Factory();
  }
}
