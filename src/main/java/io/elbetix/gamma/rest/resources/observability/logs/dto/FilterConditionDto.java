/*
 * Converts one filter condition from a logs search request body into the core FilterCondition. A
 * missing name, or an operator that matches no FilterOperator constant, is rejected with an
 * UnsupportedObservabilityFilterException.
 */
package io.elbetix.gamma.rest.resources.observability.logs.dto;

import io.elbetix.gamma.rest.core.observability.filter.exception.UnsupportedObservabilityFilterException;
import io.elbetix.gamma.rest.core.observability.filter.model.FilterCondition;
import io.elbetix.gamma.rest.core.observability.filter.model.FilterOperator;
import io.elbetix.gamma.rest.resources.RejectUnknownProperties;
import io.elbetix.gamma.rest.resources.observability.dto.FilterValues;

import java.util.Locale;

/**
 * Filter condition of a logs search request. The operator is matched case-insensitively and the
 * value is normalised with {@link FilterValues#normalize}.
 */
@RejectUnknownProperties
public record FilterConditionDto(String name, String operator, Object value) {
    public FilterCondition toCore() {
        // The name is checked first, so the operator errors below always have a non-blank filter
        // name to report.
        if (name == null || name.isBlank()) {
            throw UnsupportedObservabilityFilterException.unknownName(name);
        }
        // A missing operator is reported with the placeholder text "(missing)" rather than a null
        // or empty string.
        if (operator == null || operator.isBlank()) {
            throw UnsupportedObservabilityFilterException.unsupportedOperator(name, "(missing)");
        }
        FilterOperator op;
        try {
            // Locale.ROOT keeps the upper-casing independent of the server's default locale. An
            // unmatched name makes valueOf throw, and the error repeats the operator exactly as
            // the caller sent it.
            op = FilterOperator.valueOf(operator.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw UnsupportedObservabilityFilterException.unsupportedOperator(name, operator);
        }
        return new FilterCondition(name, op, FilterValues.normalize(name, value));
    }
}
