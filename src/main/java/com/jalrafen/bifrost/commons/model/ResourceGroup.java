/*
 * Chainable, mutable holder for a single nullable Integer resource group value.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Getter
@Setter
public class ResourceGroup   {

    private Integer resourceGroup;

}
