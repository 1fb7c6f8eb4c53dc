package io.elbetix.gamma.rest.core.observability.logs.port.service_provider;

import io.elbetix.gamma.rest.core.observability.filter.model.ApiType;
import io.elbetix.gamma.rest.core.observability.logs.model.LogDetail;
import io.elbetix.gamma.rest.core.observability.logs.model.LogEntry;
import io.elbetix.gamma.rest.core.observability.logs.model.LogsPage;
import io.elbetix.gamma.rest.core.observability.logs.model.LogsSearchQuery;
import io.elbetix.gamma.rest.core.observability.logs.model.MessageLogsPage;

import java.util.List;
import java.util.Optional;

/**
 * Service-provider port used by the Logs use cases.
 */
public interface ObservabilityLogsDataPort {
    /** Lists the APIs the caller can access. */
    List<AccessibleApi> loadAccessibleApis(String organizationId, String environmentId);

    /**
     * Resolves a single API for the request context. Returns empty when the API is not accessible.
     */
    Optional<AccessibleApi> loadAccessibleApi(String organizationId, String environmentId, String apiId);

    /** Paginated log listing matching the given query. */
    LogsPage searchLogs(String organizationId, String environmentId, LogsSearchQuery query);

    /** Loads the detail of one log entry of the given API. */
    Optional<LogDetail> getLogDetail(String organizationId, String environmentId, String apiId, String logId);

    /** Loads the decision entry for the given request of the given API. */
    Optional<LogEntry> getDecision(String organizationId, String environmentId, String apiId, String requestId);

    /** Paginated message listing for one conversation of the given API. */
    MessageLogsPage searchMessages(String organizationId, String environmentId, String apiId, String conversationId, int page, int size);

    /**
     * Nested in the port, so implicitly public and static. Carries the id, name and ApiType of an
     * API that the caller can access. Both load methods return this type, and an empty Optional
     * from the single-API lookup means no access.
     */
    record AccessibleApi(String id, String name, ApiType type) {}
}
