/*
 * Reads a local properties file with the platform default charset; on an I/O failure such as a
 * missing file it logs the message and returns the Properties as filled so far, often empty,
 * instead of throwing.
 */
package com.jalrafen.bifrost.commons.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtils {

  private static final Logger log = LoggerFactory.getLogger(FileUtils.class);

  private FileUtils() {}

  public static Properties getLocalProperties(String path) {
    Properties properties = new Properties();
    try(InputStreamReader reader = new InputStreamReader(
        new FileInputStream(path),
        Charset.defaultCharset())) {
      properties.load(reader);
    } catch (IOException e) {
      log.error("error while loading properties file >> {}", e.getMessage());
    }
    return properties;
  }
}
