/*
 * Checks that a checkpoint URL without a port makes RedisConnection fail with CacheException
 * during class initialization.
 */
package com.jalrafen.bifrost.commons.redis;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalrafen.bifrost.commons.exception.CacheException;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedisConfigErrorTest {

    @Test
    void urlWithoutPortFailsWithCacheException(@TempDir Path dir) throws Exception {
        AppConfigHandler.loadPropertiesFromPath("src/test/resources/app.properties");
        // The second load adds the port-less URL on top of app.properties.
        AppConfigHandler.loadPropertiesFromPath(
                Files.writeString(dir.resolve("no-port.properties"), "checkpoint.standalone.url=127.0.0.1").toString());

        // The JVM throws ExceptionInInitializerError only on a class's first failed
        // initialization, and later uses get NoClassDefFoundError, so RedisConnection must not be
        // initialized earlier in this JVM.
        ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class, () -> new RedisConnection(null));
        assertInstanceOf(CacheException.class, error.getCause());
    }
}
