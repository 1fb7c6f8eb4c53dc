/*
 * Forwards requests under /am to AmSettingsResource through a JAX-RS sub-resource locator.
 */
package io.elbetix.gamma.module.platform.rest;

import io.elbetix.gamma.module.platform.rest.resource.am.AmSettingsResource;

import jakarta.ws.rs.Path;
import jakarta.ws.rs.container.ResourceContext;
import jakarta.ws.rs.core.Context;

import org.springframework.stereotype.Component;

@Component
public class PlatformRootResource {

    @Context
    private ResourceContext resourceContext;

    @Path("/am")
    public AmSettingsResource am() {
        // ResourceContext, unlike new, has the runtime inject the returned object's @Context
        // fields.
        return resourceContext.getResource(AmSettingsResource.class);
    }
}
