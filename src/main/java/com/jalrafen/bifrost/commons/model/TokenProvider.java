/*
 * Mutable, chainable holder for one token string.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Setter
@Getter
public class TokenProvider {
    private String token;
}
