package com.jalrafen.bifrost.commons.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * No toString is generated, so printing this object never shows the password.
 */
@Getter
@AllArgsConstructor
public class Credential {
    private final String url;
    private final String username;
    private final String password;
}
