/*
 * User profile fields plus an admin flag; Jackson omits null strings, while the two boolean flags
 * are always serialized.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Accessors(chain = true)
@NoArgsConstructor
@Setter
@JsonInclude(JsonInclude.Include.NON_NULL)
public class User {
    private String email;
    private boolean emailVerified;
    private String pictureUrl;
    private String familyName;
    private String givenName;
    private String userID;
    private String domain;
    /**
     * Lombok strips the is prefix from boolean field names, so the accessors are isAdmin() and
     * setAdmin().
     */
    private boolean isAdmin;

    // Admin flag is not part of the profile data and is set separately
    public User(String email, boolean emailVerified, String pictureUrl, String familyName, String givenName,
            String userID, String domain) {
        // isAdmin keeps its default of false until the setter is called.
        this.email = email;
        this.emailVerified = emailVerified;
        this.pictureUrl = pictureUrl;
        this.familyName = familyName;
        this.givenName = givenName;
        this.userID = userID;
        this.domain = domain;
    }
}
