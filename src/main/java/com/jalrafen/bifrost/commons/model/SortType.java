/*
 * Sort direction choices, ascending or descending, with no data per constant.
 */
package com.jalrafen.bifrost.commons.model;

public enum SortType {
    ASC, DESC;
}
