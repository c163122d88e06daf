/*
 * Connects through a Redis Sentinel by layering sentinel.properties over app.properties before the
 * connection is built, then checks ping and a hash write and read.
 */
package com.jalrafen.bifrost.commons.redis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import org.junit.jupiter.api.Test;

class SentinelConnectionTest {

    @Test
    void connectsThroughTheSentinel() {
        AppConfigHandler.loadPropertiesFromPath("src/test/resources/app.properties");
        AppConfigHandler.loadPropertiesFromPath("src/test/resources/sentinel.properties");
        RedisConnection cache = new RedisConnection(null);

        assertEquals("PONG", cache.ping());
        cache.put("sentinel", "f", "v");
        assertEquals("v", cache.get("sentinel", "f"));
    }
}
