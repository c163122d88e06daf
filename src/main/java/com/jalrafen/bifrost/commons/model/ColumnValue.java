/*
 * Mutable holder for a column name, its value and a typed form of that value. The no-argument
 * constructor leaves all three null, and the setters return this for chaining.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;

@Getter
public class ColumnValue {
  private String name;
  private String value;
  private String typedValue;

  public ColumnValue() {
  }

  public ColumnValue(String name, String value, String typedValue) {
    this.name = name;
    this.value = value;
    this.typedValue = typedValue;
  }

  public ColumnValue setName(String name) {
    this.name = name;
    return this;
  }

  public ColumnValue setValue(String value) {
    this.value = value;
    return this;
  }

  public ColumnValue setTypedValue(String typedValue) {
    this.typedValue = typedValue;
    return this;
  }
}
