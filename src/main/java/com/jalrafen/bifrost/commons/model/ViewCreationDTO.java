/*
 * Carries the settings for creating a view and, by extending the HATEOAS RepresentationModel, can
 * also carry links. Each setter returns this, so a DTO is built by chaining calls, and nothing is
 * checked on the way in. Equality and hashing cover the links plus id, name, addWindowToName,
 * timeZone, granularity, delta, window and windows, but not filterDateColumn or
 * filterDateColumnFormat, so two instances that differ only in those two fields compare equal.
 */
package com.jalrafen.bifrost.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * Null fields are left out of the JSON; id and addWindowToName are primitives, so they are always
 * written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ViewCreationDTO extends RepresentationModel<ViewCreationDTO> {
  private int id;
  private String name;
  private boolean addWindowToName;
  private String timeZone;
  private String granularity;
  private String delta;
  /**
   * Starts as an empty list rather than null, so it serializes as [] until setWindow replaces it.
   */
  private List<Integer> window = new ArrayList<>();
  private String windows;
  private String filterDateColumn;
  private String filterDateColumnFormat;

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof ViewCreationDTO))
      return false;
    // Compares the inherited links, so DTOs with identical fields but different links are not
    // equal.
    if (!super.equals(o))
      return false;
    ViewCreationDTO that = (ViewCreationDTO) o;
    return id == that.id
      && addWindowToName == that.addWindowToName
      && Objects.equal(name, that.name)
      && Objects.equal(timeZone, that.timeZone)
      && Objects.equal(granularity, that.granularity)
      && Objects.equal(delta, that.delta)
      && Objects.equal(window, that.window)
      && Objects.equal(windows, that.windows);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, plus the inherited links, which keeps equal
    // objects on equal hash codes.
    return Objects
      .hashCode(super.hashCode(), id, name, addWindowToName, timeZone, granularity, delta, window, windows);
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isAddWindowToName() {
    return addWindowToName;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public String getGranularity() {
    return granularity;
  }

  public String getDelta() {
    return delta;
  }

  public List<Integer> getWindow() {
    return window;
  }

  public String getWindows() {
    return windows;
  }

  public String getFilterDateColumn() {
    return filterDateColumn;
  }

  public String getFilterDateColumnFormat() {
    return filterDateColumnFormat;
  }

  public ViewCreationDTO setId(final int id) {
    this.id = id;
    return this;
  }

  public ViewCreationDTO setName(final String name) {
    this.name = name;
    return this;
  }

  public ViewCreationDTO setAddWindowToName(final boolean addWindowToName) {
    this.addWindowToName = addWindowToName;
    return this;
  }

  public ViewCreationDTO setTimeZone(final String timeZone) {
    this.timeZone = timeZone;
    return this;
  }

  public ViewCreationDTO setGranularity(final String granularity) {
    this.granularity = granularity;
    return this;
  }

  public ViewCreationDTO setDelta(final String delta) {
    this.delta = delta;
    return this;
  }

  /**
   * Stores the caller's list reference as given, so later changes to that list show up here.
   */
  public ViewCreationDTO setWindow(final List<Integer> window) {
    this.window = window;
    return this;
  }

  public ViewCreationDTO setWindows(final String windows) {
    this.windows = windows;
    return this;
  }

  public ViewCreationDTO setFilterDateColumn(final String filterDateColumn) {
    this.filterDateColumn = filterDateColumn;
    return this;
  }

  public ViewCreationDTO setFilterDateColumnFormat(final String filterDateColumnFormat) {
    this.filterDateColumnFormat = filterDateColumnFormat;
    return this;
  }

  @Override
  public String toString() {
    // Prints all ten fields, including the two that equals ignores, but not the links.
    return "ViewCreationDTO(id=" + this.getId() + ", name=" + this.getName() + ", addWindowToName=" + this
      .isAddWindowToName() + ", timeZone=" + this.getTimeZone() + ", granularity=" + this.getGranularity() + ", delta=" + this
      .getDelta() + ", window=" + this.getWindow() + ", windows=" + this.getWindows() + ", filterDateColumn=" + this
      .getFilterDateColumn() + ", filterDateColumnFormat=" + this.getFilterDateColumnFormat() + ")";
  }
}
