/*
 * Static permission checks for observability resources, each asking the given PermissionService
 * for READ with the ExecutionContext from ElbetixContext: one on the environment platform for the
 * context's own environment, one on the API log of a caller-supplied API id.
 */
package io.elbetix.gamma.rest.resources.observability;

import io.elbetix.rest.api.model.permissions.RolePermission;
import io.elbetix.rest.api.model.permissions.RolePermissionAction;
import io.elbetix.rest.api.service.PermissionService;
import io.elbetix.rest.api.service.common.ExecutionContext;
import io.elbetix.rest.api.service.common.ElbetixContext;
import io.elbetix.rest.api.service.exceptions.ForbiddenAccessException;

public final class ObservabilityPermissions {

    /**
     * The private constructor keeps this a static-only holder that cannot be instantiated.
     */
    private ObservabilityPermissions() {}

    /**
     * Throws ForbiddenAccessException rather than returning false, unlike canReadApiLogs. The
     * environment is read from the current ElbetixContext, so that context must be set before
     * calling.
     */
    public static void checkEnvironmentRead(PermissionService permissionService) {
        ExecutionContext executionContext = ElbetixContext.getExecutionContext();
        String environmentId = executionContext.getEnvironmentId();
        boolean allowed = permissionService.hasPermission(
            executionContext,
            RolePermission.ENVIRONMENT_PLATFORM,
            environmentId,
            RolePermissionAction.READ
        );
        if (!allowed) {
            throw new ForbiddenAccessException();
        }
    }

    /**
     * Hands the decision back to the caller instead of throwing. Like checkEnvironmentRead, it
     * needs ElbetixContext to be set for the current call.
     */
    public static boolean canReadApiLogs(PermissionService permissionService, String apiId) {
        return permissionService.hasPermission(ElbetixContext.getExecutionContext(), RolePermission.API_LOG, apiId, RolePermissionAction.READ);
    }
}
