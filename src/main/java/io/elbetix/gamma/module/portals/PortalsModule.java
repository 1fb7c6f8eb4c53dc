/*
 * Implements GammaModule for portals and supplies no REST resource class, returning null.
 */
package io.elbetix.gamma.module.portals;

import io.elbetix.apim.plugin.gamma.api.GammaModule;

public class PortalsModule implements GammaModule {

  @Override
  public Class<?> restResource() {
    return null;
  }
}
