package com.jalrafen.bifrost.commons.model;

/**
 * How the definitions of a Condition combine. Constant names are the JSON values.
 */
public enum ConditionType {
    AND,
    OR
}
