package io.elbetix.gamma.rest.resources.tracing.dto;

import java.util.List;

/**
 * Wrapper for the list of trace filter specs:
 * <pre>{"data": [ ... ]}</pre>
 */
public record TraceFilterSpecsResponseDto(List<TraceFilterSpecDto> data) {}
