package io.elbetix.gamma.module.platform.core.am.model;

/**
 * Core models of the Access Management (AM) connection; static holder of records only.
 */
public final class AmModels {

    private AmModels() {}

    /** The saved connection to AM: its base url and the bearer token sent to it. */
    public record AmConnection(String url, String token) {}

    public record Environment(String id, String name) {}

    public record Domain(String id, String name, String hrid) {}

    /** Status is AM's HTTP status, or 0 when AM gave no answer. */
    public record AmConnectionTestResult(boolean ok, int status, String message) {}
}
