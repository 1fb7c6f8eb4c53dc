package io.elbetix.gamma.rest.resources.observability.filters.dto;

import io.elbetix.gamma.rest.resources.RejectUnknownProperties;

import java.util.List;

/**
 * Request body for resolving filter labels: a list of {@code entries}, each with a
 * {@code filterName} and the {@code ids} to resolve.
 */
@RejectUnknownProperties
public record ResolveFilterLabelsRequestDto(List<EntryDto> entries) {
    /**
     * Annotated separately so that unknown keys are also rejected inside each entry.
     */
    @RejectUnknownProperties
    public record EntryDto(String filterName, List<String> ids) {}
}
