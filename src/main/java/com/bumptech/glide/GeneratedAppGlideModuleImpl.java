/*
 * Forwards Glide's setup to a single IxretecGlideModule created with this object: builder options,
 * registry components and whether manifest-declared modules are parsed all come from it.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixretec.ixretec.util.glide.IxretecGlideModule;

import java.util.Collections;
import java.util.Set;

/** What Glide's annotation processor generates for the app's {@link IxretecGlideModule}; Glide loads it by name. */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final IxretecGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new IxretecGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // When the module answers false, Glide skips modules declared in the manifest.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // No library module class is excluded from Glide's setup.
    return Collections.emptySet();
  }
}
