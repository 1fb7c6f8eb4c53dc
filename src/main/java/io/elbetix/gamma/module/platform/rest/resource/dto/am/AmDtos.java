package io.elbetix.gamma.module.platform.rest.resource.dto.am;

/**
 * Request and response bodies of the /am endpoints; static holder of records only.
 */
public final class AmDtos {

    private AmDtos() {}

    public record AmConfigRequest(String url, String token) {}

    /** Carries the url alone: the token is never sent back. */
    public record AmConfigResponse(String url) {}

    public record EnvironmentResponse(String id, String name) {}

    public record DomainResponse(String id, String name, String hrid) {}

    public record AmConnectionTestResultResponse(boolean ok, int status, String message) {}
}
