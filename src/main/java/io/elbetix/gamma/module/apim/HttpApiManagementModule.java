/*
 * Implements GammaModule with a restResource method that returns null instead of a resource class.
 */
package io.elbetix.gamma.module.apim;

import io.elbetix.apim.plugin.gamma.api.GammaModule;

public class HttpApiManagementModule implements GammaModule {

    @Override
    public Class<?> restResource() {
        return null;
    }
}
