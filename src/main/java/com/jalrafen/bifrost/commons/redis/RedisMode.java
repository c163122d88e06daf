/*
 * Connection modes RedisConnectionFactory chooses between when it reads configuration.
 */
package com.jalrafen.bifrost.commons.redis;

public enum RedisMode {
    STANDALONE,
    SENTINEL;
}
