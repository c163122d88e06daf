/*
 * One condition entry holding a column name, an operator and a value. It is built with the
 * implicit no-argument constructor and then filled through chaining setters. Jackson leaves any
 * field that is still null out of serialized output.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ConditionDefinition {
  private String columnName;
  private Operator op;
  private Value value;

  public ConditionDefinition setColumnName(String columnName) {
    this.columnName = columnName;
    return this;
  }

  public ConditionDefinition setOp(Operator op) {
    this.op = op;
    return this;
  }

  public ConditionDefinition setValue(Value value) {
    this.value = value;
    return this;
  }
}
