package com.jalrafen.bifrost.commons.model;

/**
 * Comparison of a column with a Value. Constant names are the JSON values.
 */
public enum Operator {
    EQ,
    NEQ,
    GT,
    GTE,
    LT,
    LTE
}
