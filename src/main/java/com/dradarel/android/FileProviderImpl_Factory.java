/*
 * Supplies FileProviderImpl objects to Dagger. It uses one shared factory, created lazily through
 * the holder class, whose get() builds a new FileProviderImpl with the no-argument constructor on
 * every call.
 */
package com.dradarel.android;

import dagger.internal.Factory;

public final class FileProviderImpl_Factory implements Factory<FileProviderImpl> {
  @Override
  public FileProviderImpl get() {
    return newInstance();
  }

  public static FileProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileProviderImpl newInstance() {
    return new FileProviderImpl();
  }

  private static final class InstanceHolder {
    static final FileProviderImpl_Factory INSTANCE = new FileProviderImpl_Factory();
  }
}
