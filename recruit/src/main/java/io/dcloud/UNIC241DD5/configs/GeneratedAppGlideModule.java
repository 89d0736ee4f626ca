/*
 * Glide app module whose false return stops Glide from reading GlideModule entries in the
 * manifest.
 */
package io.dcloud.UNIC241DD5.configs;

import com.bumptech.glide.module.AppGlideModule;

public class GeneratedAppGlideModule extends AppGlideModule {
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
