/*
 * VM sizes for HardwareProfile; the names use mixed casing.
 */
package com.jalrafen.bifrost.commons.model.cluster;

public enum VMSize {
  Large,
  Small,
  standard_d12_v2,
  standard_e20_v3,
  standard_d13_v2,
  standard_d2_v2
}
