package io.elbetix.apim.plugin.gamma.api;

/**
 * A module hosted by the gamma service.
 */
public interface GammaModule {

    /**
     * The JAX-RS resource class that the service mounts at its root path, or null to mount nothing.
     */
    Class<?> restResource();
}
