package io.elbetix.gamma.rest.resources.tracing.dto;

import java.time.Instant;
import java.util.List;

/**
 * Request body for a trace search. JSON wire form:
 *
 * <pre>{@code
 * {
 *   "apiId":    "<api uuid>",
 *   "timeRange":{ "from": "<iso-instant>", "to": "<iso-instant>" },
 *   "filters":  [
 *     { "field": "http.status_code", "operator": ">=", "value": "500" },
 *     ...
 *   ]
 * }
 * }</pre>
 */
public record SearchTracesRequestDto(String apiId, TimeRangeDto timeRange, List<FilterConditionDto> filters) {
    /**
     * Each bound maps to an ISO instant string; the record does not check order or null, so
     * callers must.
     */
    public record TimeRangeDto(Instant from, Instant to) {}
}
