package io.elbetix.gamma;

import io.elbetix.apim.plugin.gamma.api.GammaModule;
import io.elbetix.gamma.module.apim.HttpApiManagementModule;
import io.elbetix.gamma.module.platform.PlatformModule;
import io.elbetix.gamma.module.portals.PortalsModule;

import java.util.List;

import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.model.Resource;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the gamma service and mounts the REST resource of each gamma module.
 */
@SpringBootApplication
public class GammaApplication {

    public static void main(final String[] args) {
        SpringApplication.run(GammaApplication.class, args);
    }

    /**
     * Registers each module's non-null restResource at the root path; the classes carry no @Path
     * of their own. Jersey creates them, so their @Context fields are injected.
     */
    @Bean
    public ResourceConfig jerseyConfig() {
        final ResourceConfig config = new ResourceConfig();
        final List<GammaModule> modules = List.of(new HttpApiManagementModule(), new PortalsModule(), new PlatformModule());
        for (final GammaModule module : modules) {
            final Class<?> resource = module.restResource();
            if (resource != null) {
                config.registerResources(Resource.builder(resource).path("/").build());
            }
        }
        return config;
    }
}
