/*
 * Converts AM model records into REST response DTOs by copying their fields one by one, with one
 * static toDto overload per model type.
 */
package io.elbetix.gamma.module.platform.rest.resource.mapper.am;

import io.elbetix.gamma.module.platform.core.am.model.AmModels;
import io.elbetix.gamma.module.platform.rest.resource.dto.am.AmDtos;

public final class AmDtoMapper {

    private AmDtoMapper() {}

    public static AmDtos.EnvironmentResponse toDto(final AmModels.Environment e) {
        // A null argument throws NullPointerException at the first accessor call.
        return new AmDtos.EnvironmentResponse(e.id(), e.name());
    }

    public static AmDtos.DomainResponse toDto(final AmModels.Domain d) {
        return new AmDtos.DomainResponse(d.id(), d.name(), d.hrid());
    }

    public static AmDtos.AmConnectionTestResultResponse toDto(final AmModels.AmConnectionTestResult r) {
        return new AmDtos.AmConnectionTestResultResponse(r.ok(), r.status(), r.message());
    }
}
