/*
 * Mutable description of one table column: its name, data type and optional position, length,
 * precision, scale and dropped flag. Each constructor sets a different subset of these, and any
 * field not passed stays null. Lombok generates the getters, with getIsDropped for the Boolean
 * field.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;

@Getter
public class Column {
  private String name;
  private String dataType;
  private Integer position;
  private Integer length;
  private Integer precision;
  private Integer scale;
  /**
   * Null unless setIsDropped is called; the copy constructor in ColMetaData copies it over.
   */
  private Boolean isDropped;

  public Column(String name, String dataType, Integer length, Integer precision, Integer scale) {
    this.name = name;
    this.dataType = dataType;
    this.length = length;
    this.precision = precision;
    this.scale = scale;
  }

  public Column(String name, String dataType) {
    this.name = name;
    this.dataType = dataType;
  }

  public Column(String name, String dataType, Integer position) {
    this.name = name;
    this.dataType = dataType;
    this.position = position;
  }

  public Column(String name, String dataType, Integer position, Integer length) {
    this.name = name;
    this.dataType = dataType;
    this.position = position;
    this.length = length;
  }

  public Column(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "Column{" +
            "name='" + name + '\'' +
            ", dataType='" + dataType + '\'' +
            ", position=" + position +
            ", length=" + length +
            ", precision=" + precision +
            ", scale=" + scale +
            ", isDropped=" + isDropped +
            '}';
  }

  /**
   * Each setter returns this so changes can be chained, and none of them validates its input.
   */
  public Column setName(String name) {
    this.name = name;
    return this;
  }

  public Column setDataType(String dataType) {
    this.dataType = dataType;
    return this;
  }

  public Column setPosition(Integer position) {
    this.position = position;
    return this;
  }

  public Column setLength(Integer length) {
    this.length = length;
    return this;
  }

  public Column setPrecision(Integer precision) {
    this.precision = precision;
    return this;
  }

  public Column setScale(Integer scale) {
    this.scale = scale;
    return this;
  }

  public Column setIsDropped(Boolean dropped) {
    isDropped = dropped;
    return this;
  }
}
