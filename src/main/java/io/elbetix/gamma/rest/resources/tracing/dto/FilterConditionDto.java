package io.elbetix.gamma.rest.resources.tracing.dto;

/**
 * Filter condition of a trace search request, e.g.
 * <pre>{"field": "http.status_code", "operator": ">=", "value": "500"}</pre>
 */
public record FilterConditionDto(String field, String operator, String value) {}
