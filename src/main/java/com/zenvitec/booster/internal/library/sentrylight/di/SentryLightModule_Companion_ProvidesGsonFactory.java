// Written by hand in the form Dagger generates; see SentryLightModule.
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Gson to the dependency graph by calling SentryLightModule.Companion.providesGson,
 * either through a Factory instance from create() or directly through the static providesGson.
 */
public final class SentryLightModule_Companion_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static SentryLightModule_Companion_ProvidesGsonFactory create() {
    return new SentryLightModule_Companion_ProvidesGsonFactory();
  }

  public static Gson providesGson() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesGson());
  }
}
