/*
 * Lists AM's environments and the domains of one environment by calling AmService and mapping each
 * model record to its response record. Both calls run inside fromAm, which turns AmService's
 * AmException into an HTTP error of the matching status. Nothing is cached, so each request asks
 * AM again with whatever connection is saved at that moment.
 */
package io.elbetix.gamma.module.platform.rest.resource.am;

import io.elbetix.gamma.module.platform.core.am.AmService;
import io.elbetix.gamma.module.platform.rest.resource.dto.am.AmDtos;
import io.elbetix.gamma.module.platform.rest.resource.mapper.am.AmDtoMapper;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.function.Supplier;

/**
 * AM's environments and their domains, /am/environments; a sub-resource of AmSettingsResource.
 */
public class EnvironmentsResource {

    @Inject
    private AmService amService;

    @GET
    public List<AmDtos.EnvironmentResponse> environments() {
        return fromAm(() -> amService.environments().stream().map(AmDtoMapper::toDto).toList());
    }

    @GET
    @Path("/{envId}/domains")
    public List<AmDtos.DomainResponse> domains(@PathParam("envId") final String envId) {
        // envId is passed on raw and encoded by AmService; an environment AM does not know comes
        // back as AM's own 404.
        return fromAm(() -> amService.domains(envId).stream().map(AmDtoMapper::toDto).toList());
    }

    /**
     * An AM error status comes back as the same status; no answer from AM comes back as 502.
     */
    private static <T> T fromAm(final Supplier<T> call) {
        try {
            return call.get();
        } catch (final AmService.AmException e) {
            // E.g. a 401 from AM gives 401 here, while status 0 (no connection saved, AM
            // unreachable or an unreadable body) gives 502.
            throw new WebApplicationException(e.getMessage(), e.status() == 0 ? Response.Status.BAD_GATEWAY.getStatusCode() : e.status());
        }
    }
}
