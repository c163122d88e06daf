/*
 * Pairs a ConditionType with a list of ConditionDefinition entries. Jackson's NON_NULL setting
 * drops a null type or list from serialized output. The list is stored by reference, and the
 * setters return this.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Condition {
  private ConditionType type;
  private List<ConditionDefinition> definitions;

  public Condition setType(ConditionType type) {
    this.type = type;
    return this;
  }

  public Condition setDefinitions(List<ConditionDefinition> definitions) {
    this.definitions = definitions;
    return this;
  }

  public Condition(ConditionType type, List<ConditionDefinition> definitions) {
    this.type = type;
    this.definitions = definitions;
  }

}
