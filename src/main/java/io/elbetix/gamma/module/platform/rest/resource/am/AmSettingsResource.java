/*
 * Dispatches /am-config and /environments to their own resources, each obtained from the JAX-RS
 * runtime on every call so that their injections are filled in.
 */
package io.elbetix.gamma.module.platform.rest.resource.am;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.container.ResourceContext;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;

@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class AmSettingsResource {

    @Context
    private ResourceContext resourceContext;

    /**
     * With no HTTP method annotation this method only locates; the returned resource serves the
     * actual verbs.
     */
    @Path("/am-config")
    public AmConnectionResource amConnection() {
        return resourceContext.getResource(AmConnectionResource.class);
    }

    @Path("/environments")
    public EnvironmentsResource environments() {
        return resourceContext.getResource(EnvironmentsResource.class);
    }
}
