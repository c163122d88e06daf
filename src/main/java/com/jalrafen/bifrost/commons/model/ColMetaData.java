/*
 * Column extended with flags that decide how it is rendered into a SQL select expression: as a
 * NULL placeholder, as a CAST to a new type, or as a plain backtick-quoted name. Only isPresent is
 * fixed at construction; the type-change flag and the target type are set later through chaining
 * setters.
 */
package com.jalrafen.bifrost.commons.model;

import lombok.Getter;

@Getter
public class ColMetaData extends Column {
  private final boolean isPresent;
  private boolean isDataTypeChanged;
  private String toDataType;


  public ColMetaData(String name, String dataType, boolean isPresent) {
    super(name, dataType);
    this.isPresent = isPresent;
  }

  /**
   * Copies name, dataType, isDropped, precision and scale from c, while position and length stay
   * null.
   */
  public ColMetaData(Column c, boolean isPresent) {
    super(c.getName(), c.getDataType());
    super.setIsDropped(c.getIsDropped());
    super.setPrecision(c.getPrecision());
    super.setScale(c.getScale());
    this.isPresent = isPresent;
  }
  public ColMetaData(String name, boolean isPresent) {
    super(name);
    this.isPresent = isPresent;
  }

  public ColMetaData setDataTypeChanged(boolean dataTypeChanged) {
    isDataTypeChanged = dataTypeChanged;
    return this;
  }

  public String getToDataType() {
    return toDataType;
  }

  public ColMetaData setToDataType(String toDataType) {
    this.toDataType = toDataType;
    return this;
  }

  /**
   * isPresent is checked first, so a missing column yields NULL even when a type change is set.
   * Example: for a present column named amt changed to DOUBLE this gives CAST (`amt` AS DOUBLE);
   * without a change it gives `amt`. The name is inserted unmodified between the backticks.
   */
  public String getString() {
    if (!isPresent) {
      return "NULL as `" + getName() + "`";
    }

    if (isDataTypeChanged) {
      return String.format("CAST (`%s` AS %s)", getName(), toDataType);
    }

    return String.format("`%s`", getName());
  }

  @Override
  public String toString() {
    return "ColMetaData{" +
        "isPresent=" + isPresent +
        ", isDataTypeChanged=" + isDataTypeChanged +
        ", toDataType='" + toDataType + '\'' +
        "} " + super.toString();
  }
}
