/*
 * Wires the Spring beans for observability filtering. It scans the filter core package for classes
 * annotated as use cases or domain services. It also registers a filter registry, an entrypoint
 * scope provider and a filter data port adapter. The adapter is built from two analytics-engine
 * use cases and an entrypoint scope provider, all supplied by Spring from the context.
 */
package io.elbetix.gamma.rest.infra.config;

import io.elbetix.apim.core.DomainService;
import io.elbetix.apim.core.UseCase;
import io.elbetix.apim.core.analytics_engine.use_case.GetFilterValuesUseCase;
import io.elbetix.apim.core.analytics_engine.use_case.ResolveFilterLabelsUseCase;
import io.elbetix.gamma.rest.core.observability.filter.port.service_provider.EntrypointScopeProvider;
import io.elbetix.gamma.rest.core.observability.filter.port.service_provider.FilterRegistry;
import io.elbetix.gamma.rest.core.observability.filter.port.service_provider.ObservabilityFilterDataPort;
import io.elbetix.gamma.rest.infra.adapter.EntrypointScopeProviderAdapter;
import io.elbetix.gamma.rest.infra.adapter.ObservabilityFilterDataPortAdapter;
import io.elbetix.gamma.rest.infra.adapter.SpiFilterRegistry;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;

/**
 * Classes in the filter core package annotated with UseCase or DomainService are registered as
 * beans through these include filters, alongside whatever the default component scan picks up.
 */
@Configuration
@ComponentScan(
    basePackages = "io.elbetix.gamma.rest.core.observability.filter",
    includeFilters = {
        @ComponentScan.Filter(type = FilterType.ANNOTATION, value = UseCase.class),
        @ComponentScan.Filter(type = FilterType.ANNOTATION, value = DomainService.class),
    }
)
public class GammaObservabilityFilterConfiguration {

    @Bean
    public FilterRegistry gammaFilterRegistry() {
        return new SpiFilterRegistry();
    }

    @Bean
    public EntrypointScopeProvider entrypointScopeProvider() {
        return new EntrypointScopeProviderAdapter();
    }

    // Spring resolves each of the three parameters from the application context by type when it
    // creates this bean.
    @Bean
    public ObservabilityFilterDataPort observabilityFilterDataPort(
        GetFilterValuesUseCase getFilterValuesUseCase,
        ResolveFilterLabelsUseCase resolveFilterLabelsUseCase,
        EntrypointScopeProvider entrypointScopeProvider
    ) {
        return new ObservabilityFilterDataPortAdapter(getFilterValuesUseCase, resolveFilterLabelsUseCase, entrypointScopeProvider);
    }
}
