/*
 * Builds one Lettuce connection when the class is initialised and hands out that same object on
 * every call. Configuration picks standalone mode, a single host and port, or sentinel mode, a
 * master name with one or more sentinel addresses. Any failure is logged and thrown as
 * CacheException from static initialisation, so callers see it as ExceptionInInitializerError on
 * first use.
 */
package com.jalrafen.bifrost.commons.redis;

import com.google.common.base.Strings;
import com.jalrafen.bifrost.commons.exception.CacheException;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import io.lettuce.core.RedisClient;
import io.lettuce.core.RedisURI;
import io.lettuce.core.api.StatefulRedisConnection;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedisConnectionFactory {
    private static final Logger log = LoggerFactory.getLogger(RedisConnectionFactory.class);
    /**
     * Connected eagerly while the class initialises, so it is created at most once per class
     * loader.
     */
    private static final StatefulRedisConnection<String, String> connect = connect();

    private RedisConnectionFactory() {

    }

    public static StatefulRedisConnection<String, String> getConnectionInstance() {
        return connect;
    }

    private static StatefulRedisConnection<String, String> connect() {
        try {
            // The value must match an enum constant name exactly, since valueOf is case-sensitive.
            // When the property is absent, sentinel mode is used.
            RedisMode mode = RedisMode.valueOf(Optional.ofNullable(AppConfigHandler.getPropertyValue("checkpoint.mode")).orElse(RedisMode.SENTINEL.name()));
            log.info("redis Mode:::: {}", mode);

            if (RedisMode.STANDALONE.equals(mode)) {

                String url = AppConfigHandler.getPropertyValue("checkpoint.standalone.url");
                String password = AppConfigHandler.getPropertyValue("checkpoint.standalone.password");

                if (Strings.isNullOrEmpty(url)) {
                    throw new IllegalArgumentException("redis standalone url properties not found");
                }

                // Expects "host:port", so "localhost:6379" gives host "localhost" and port 6379. A
                // value without a colon or with a non-numeric port fails and is rethrown as
                // CacheException.
                String[] hostAndPort = url.trim().split(":");

                RedisURI redisUri = RedisURI.builder()
                        .withHost(hostAndPort[0])
                        .withPort(Integer.parseInt(hostAndPort[1]))
                        .withPassword(password)
                        .build();

                RedisClient client = RedisClient.create(redisUri);

                return client.connect();

            } else {
                String master = AppConfigHandler.getPropertyValue("checkpoint.sentinel.master");
                String url = AppConfigHandler.getPropertyValue("checkpoint.sentinel.url");
                String redisMasterPassword = AppConfigHandler.getPropertyValue("checkpoint.master.password");
                String redisSentinelPassword = AppConfigHandler.getPropertyValue("checkpoint.sentinel.password");

                // All four sentinel settings must be non-empty before any parsing starts.
                if (master == null || master.isEmpty() || url == null || url.isEmpty() || redisMasterPassword == null || redisMasterPassword.isEmpty() || redisSentinelPassword == null || redisSentinelPassword.isEmpty()) {
                    throw new IllegalStateException("properties are empty");
                }
                // A list such as "h1:26379,h2:26379" is split on commas. Only the whole value is
                // trimmed, so spaces around the commas stay in the host names.
                String[] urls = url.trim().split(",");

                if (urls.length == 0) {
                    throw new IllegalStateException("sentinel urls are null");
                }

                /*
                 * Connection to sentinel require master name.
                 */
                String[] hostAndPort = urls[0].split(":");

                // The first sentinel creates the builder with the master name and the sentinel
                // password. The master password, set with withPassword, is the one used for the
                // data node.
                RedisURI.Builder sentinelBuilder = RedisURI.Builder.sentinel(hostAndPort[0], Integer.parseInt(hostAndPort[1]), master.trim(), redisSentinelPassword.trim()).withPassword(redisMasterPassword.trim());

                for (int i = 1; i < urls.length; i++) {
                    hostAndPort = urls[i].split(":");
                    sentinelBuilder.withSentinel(hostAndPort[0], Integer.parseInt(hostAndPort[1]));
                }

                RedisURI redisUri = sentinelBuilder
                        .build();

                RedisClient client = RedisClient.create(redisUri);

                return client.connect();
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new CacheException(e.getMessage(), e);
        }
    }

}
