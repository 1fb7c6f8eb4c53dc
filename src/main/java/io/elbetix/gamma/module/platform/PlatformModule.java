package io.elbetix.gamma.module.platform;

import io.elbetix.apim.plugin.gamma.api.GammaModule;
import io.elbetix.gamma.module.platform.rest.PlatformRootResource;

/**
 * Platform module; its REST resource is PlatformRootResource, which holds the /am tree.
 */
public class PlatformModule implements GammaModule {

    @Override
    public Class<?> restResource() {
        return PlatformRootResource.class;
    }
}
