/*
 * Reads, replaces and probes the single connection that AmService keeps in memory. GET answers the
 * saved url, PUT stores the body as given, and POST _test asks AM for its environments and reports
 * how it answered. The path comes from the parent resource.
 */
package io.elbetix.gamma.module.platform.rest.resource.am;

import io.elbetix.gamma.module.platform.core.am.AmService;
import io.elbetix.gamma.module.platform.core.am.model.AmModels;
import io.elbetix.gamma.module.platform.rest.resource.dto.am.AmDtos;
import io.elbetix.gamma.module.platform.rest.resource.mapper.am.AmDtoMapper;

import jakarta.inject.Inject;
import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;

/**
 * The AM connection settings, /am/am-config; a sub-resource of AmSettingsResource.
 */
public class AmConnectionResource {

    @Inject
    private AmService amService;

    /** Answers the saved url only; the token never leaves the service. */
    @GET
    public AmDtos.AmConfigResponse get() {
        final AmModels.AmConnection connection = amService.connection();
        // The url is null when nothing has been saved yet.
        return new AmDtos.AmConfigResponse(connection == null ? null : connection.url());
    }

    @PUT
    public void save(final AmDtos.AmConfigRequest request) {
        // An empty body arrives as null and is rejected with 400; the fields themselves are not
        // checked, so a null url or token is saved as it is.
        if (request == null) {
            throw new BadRequestException("a body {\"url\", \"token\"} is required");
        }
        amService.saveConnection(new AmModels.AmConnection(request.url(), request.token()));
    }

    @POST
    @Path("/_test")
    public AmDtos.AmConnectionTestResultResponse test() {
        // AM's failures come back inside the result body with ok false, not as an error status of
        // this call.
        return AmDtoMapper.toDto(amService.testConnection());
    }
}
