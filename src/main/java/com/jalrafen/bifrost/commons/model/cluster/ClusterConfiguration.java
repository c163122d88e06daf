/*
 * Holds the two configuration maps sent with a cluster definition, serialized under the keys
 * "gateway" and "livy2-conf". The constructor fills both maps from application properties through
 * AppConfigHandler, and the getters hand out the live maps so callers can add entries.
 */
package com.jalrafen.bifrost.commons.model.cluster;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.jalrafen.bifrost.commons.utils.AppConfigHandler;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ClusterConfiguration {

  @JsonProperty("gateway")
  private Map<String, Object> gateway;

  @JsonProperty("livy2-conf")
  private Map<String, Object> livy2_conf;


  /**
   * Reads the properties again each time an instance is built, so every new object reflects the
   * current configuration values.
   */
  public ClusterConfiguration() {
    gateway = new HashMap<>();
    livy2_conf = new HashMap<>();

    gateway.put("restAuthCredential.isEnabled", true);
    gateway.put("restAuthCredential.username", AppConfigHandler.getPropertyValue("livy.username"));
    gateway.put("restAuthCredential.password", AppConfigHandler.getPropertyValue("livy.password"));

    // The JSON key uses a hyphen, so the field name livy2_conf is mapped with @JsonProperty.
    livy2_conf.put("livy.server.yarn.app-lookup-timeout", AppConfigHandler.getPropertyValue("livy.app.lookup.timeout"));
  }

  public Map<String, Object> getGateway() {
    return gateway;
  }

  public Map<String, Object> getLivy2_conf() {
    return livy2_conf;
  }
}
