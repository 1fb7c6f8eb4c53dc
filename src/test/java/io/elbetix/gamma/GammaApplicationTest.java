/*
 * Boots the whole service on a random port and drives the /am endpoints over HTTP against a local
 * AM server. AmStandIn starts that server once for the class on a free loopback port, serving
 * stubs/am-data and accepting only the token "secret". AmService holds one connection shared by
 * all tests in the Spring context, so each test first PUTs its own connection and does not depend
 * on test order. One test also reads the ResourceConfig bean to check what jerseyConfig mounted.
 */
package io.elbetix.gamma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.elbetix.gamma.module.platform.rest.PlatformRootResource;
import io.elbetix.gamma.stubs.AmStandIn;

import java.nio.file.Path;
import java.util.Map;

import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.model.Resource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * The running service against the AM stand-in serving stubs/am-data behind the token "secret".
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class GammaApplicationTest {

    private static HttpServer am;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ResourceConfig resourceConfig;

    @BeforeAll
    static void startAm() throws Exception {
        // Port 0 lets the system pick a free port; amUrl reads the port actually bound.
        am = AmStandIn.start(0, "secret", Path.of("stubs/am-data"));
    }

    @AfterAll
    static void stopAm() {
        am.stop(0);
    }

    private void connect(final String url, final String token) {
        // The map is sent as the JSON body {"url", "token"}; the empty answer of the PUT is not
        // checked.
        rest.put("/am/am-config", Map.of("url", url, "token", token));
    }

    private String amUrl() {
        return "http://localhost:" + am.getAddress().getPort();
    }

    @Test
    void mountsOnlyThePlatformResourceAtTheRoot() {
        // Expects one registered resource although jerseyConfig walks three modules, so it holds
        // only while exactly one of them returns a non-null restResource.
        final Resource resource = resourceConfig.getResources().iterator().next();
        assertEquals(1, resourceConfig.getResources().size());
        assertEquals("/", resource.getPath());
        assertEquals(PlatformRootResource.class, resource.getHandlerClasses().iterator().next());
    }

    @Test
    void savesTheConnectionAndAnswersItsUrlWithoutTheToken() {
        connect(amUrl(), "secret");
        // The answer carries the url alone, with no token key.
        assertEquals("{\"url\":\"" + amUrl() + "\"}", rest.getForObject("/am/am-config", String.class));
    }

    @Test
    void connectionTestTellsHowAmAnswered() {
        connect(amUrl(), "secret");
        assertEquals("{\"ok\":true,\"status\":200,\"message\":\"AM answered HTTP 200\"}", test());
        connect(amUrl(), "wrong");
        // A wrong token makes AM answer 401, which is reported in the body while this POST itself
        // still succeeds.
        assertEquals("{\"ok\":false,\"status\":401,\"message\":\"AM answered HTTP 401\"}", test());
        connect("not a url", "secret");
        // The url with spaces fails when the URI is built, giving status 0; only the prefix is
        // compared because the rest is the exception's text.
        assertTrue(test().startsWith("{\"ok\":false,\"status\":0,\"message\":\"AM unreachable"));
    }

    private String test() {
        return rest.postForObject("/am/am-config/_test", null, String.class);
    }

    @Test
    void listsEnvironmentsAndPassesOnAmsErrorStatus() {
        connect(amUrl(), "secret");
        assertEquals("[{\"id\":\"DEFAULT\",\"name\":\"Default environment\"},{\"id\":\"staging\",\"name\":\"Staging\"}]",
            rest.getForObject("/am/environments", String.class));
        connect(amUrl(), "wrong");
        // fromAm passes AM's 401 on unchanged as this endpoint's status.
        assertEquals(401, rest.getForEntity("/am/environments", String.class).getStatusCode().value());
    }

    @Test
    void listsDomainsOfAnEnvironmentAnd404ForAnUnknownOne() {
        connect(amUrl(), "secret");
        assertEquals("[{\"id\":\"b1f4c2d0-customers\",\"name\":\"Customers\",\"hrid\":\"customers\"},"
                + "{\"id\":\"7a9e3c55-partners\",\"name\":\"Partners\",\"hrid\":\"partners\"}]",
            rest.getForObject("/am/environments/DEFAULT/domains", String.class));
        // AM finds no domains file for "unknown" and answers 404, which fromAm passes on.
        assertEquals(404, rest.getForEntity("/am/environments/unknown/domains", String.class).getStatusCode().value());
    }
}
