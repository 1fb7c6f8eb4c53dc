package io.elbetix.gamma.rest.resources.observability.logs.dto;

import java.time.Instant;
import java.util.List;

/**
 * Request body for a log search.
 *
 * <p>Wire form:
 * <pre>{@code
 * {
 *   "timeRange":      { "from": "<iso-instant>", "to": "<iso-instant>" },
 *   "filters":        [ { "field": "log.level", "operator": "=", "value": "ERROR" }, ... ]
 * }
 * }</pre>
 */
public record SearchLogsRequestDto(TimeRangeDto timeRange, List<FilterConditionDto> filters) {
    /**
     * Kept apart from the tracing TimeRangeDto of the same shape; neither null nor from-after-to
     * is rejected here.
     */
    public record TimeRangeDto(Instant from, Instant to) {}
}
