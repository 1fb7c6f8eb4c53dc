package io.elbetix.gamma.rest.resources.tracing.dto;

import java.util.List;

/**
 * One trace filter spec: a field and the operators it accepts.
 */
public record TraceFilterSpecDto(String field, List<String> operators) {}
