/*
 * Holds one process-wide Properties table that every static getter reads. loadPropertiesFromPath
 * merges keys from a local file or a cloud storage object into it, and refreshProperties replaces
 * its contents. Getters throw IllegalStateException for a missing key, so the config must be
 * loaded before any lookup; numeric getters also reject empty or non-numeric values.
 */
package com.jalrafen.bifrost.commons.utils;

import com.google.gson.Gson;
import com.jalrafen.bifrost.commons.blob.BlobConnector;
import com.jalrafen.bifrost.commons.blob.impl.CloudStorageServiceImpl;
import com.jalrafen.bifrost.commons.exception.PropertyFileException;
import com.jalrafen.bifrost.commons.model.Cluster;
import com.jalrafen.bifrost.commons.model.Credential;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppConfigHandler {
    private static final Logger log = LoggerFactory.getLogger(AppConfigHandler.class);


    private static final String CLICKSTREAM_CLUSTER_URL_KEY = "azure.clickstream.url";
    private static final String COMMERCE_CLUSTER_URL_KEY = "azure.commerce.url";
    private static final String ENVIRONMENT = "bifrostx.env";
    private static final String THRIFT_IPS = "bifrostx.hive.thrift.ips";
    private static final String COMPACTION_ENABLED = "bifrostx.compaction.enabled";

    /**
     * Shared by all callers and never replaced; loads add to it, so a key from an earlier file
     * stays until a later load overwrites it or a refresh clears it.
     */
    private static final Properties properties = new Properties();

    private AppConfigHandler() {}

    /**
     * Case-sensitive prefix check on the trimmed path; any other path, including a relative one,
     * is read from the local file system.
     */
    private static boolean isCloudPath(String path) {
        return path.startsWith("abfs") || path.startsWith("wasb")
                || path.startsWith("wasbs") || path.startsWith("abfss");
    }

    public static void loadPropertiesFromPath(String filePath) {
        // A path of only spaces passes this check, trims to an empty string and reaches the local
        // loader, which logs the failed open and returns no keys.
        if (filePath == null || filePath.isEmpty()) {
            throw new PropertyFileException("filePath cannot be null or empty ::" + filePath);
        }

        properties.putAll(
                isCloudPath(filePath.trim())
                        ? new CloudStorageServiceImpl(BlobConnector.getInstance()).getObjectContent(filePath.trim())
                        : FileUtils.getLocalProperties(filePath.trim()));

        // only keys are logged, values may hold credentials
        log.info("properties loaded from config path {} are {}", filePath, properties.stringPropertyNames());
    }

    public static void refreshProperties(String propertyPath) {
        // Clearing first drops keys removed from the file. Until the reload finishes, getters see
        // an empty config and throw. A reload that throws puts the earlier keys back.
        Properties previous = (Properties) properties.clone();
        properties.clear();
        try {
            loadPropertiesFromPath(propertyPath);
        } catch (RuntimeException e) {
            properties.putAll(previous);
            throw e;
        }
        log.info("properties {}", properties.stringPropertyNames());
    }

    public static String getPropertyValue(String key) {
        if (!properties.containsKey(key)) {
            throw new IllegalStateException(String.format("No value found for [%s] in the app config", key));
        }
        return properties.getProperty(key);
    }

    public static <T> T getNumericalProperty(String key, Class<T> tClass) {
        if (!properties.containsKey(key)) {
            throw new IllegalStateException(String.format("No value found for [%s] in the app config", key));
        }
        var property = properties.getProperty(key);
        // isParsable accepts signs and decimals such as -3 or 1.5. Gson then reads the text as a
        // JSON number of the requested type, so 42 as Double gives 42.0, while 1.5 as Integer
        // makes Gson throw.
        if (StringUtils.isEmpty(property) || !NumberUtils.isParsable(property))
            throw new IllegalStateException(String.format("property {%s} is either null/empty or is not numerical", key));
        return new Gson().fromJson(property,tClass);
    }


    public static Integer getNumericalPropertyValue(String key) {
        if (!properties.containsKey(key)) {
            throw new IllegalStateException(String.format("No value found for [%s] in the app config", key));
        }
        var property = properties.getProperty(key);
        // A decimal such as 1.5 passes this check and Integer.parseInt below then throws
        // NumberFormatException; so does a value outside the int range.
        if (StringUtils.isEmpty(property) || !NumberUtils.isParsable(property))
            throw new IllegalStateException(String.format("property {%s} is either null/empty or is not numerical", key));
        return Integer.parseInt(property);
    }

    public static String getEnvironment() {
        return getPropertyValue(ENVIRONMENT);
    }

    public static String getHiveThriftIPS() {
        return getPropertyValue(THRIFT_IPS);
    }

    /**
     * When the key is set, only true in any letter case enables compaction; yes, 1 or an empty
     * value disable it.
     */
    public static boolean compactionEnabled() {
        // default behaviour is to enable compaction
        return !properties.containsKey(COMPACTION_ENABLED) || Boolean.parseBoolean(
                getPropertyValue(COMPACTION_ENABLED));
    }

    public static String azureClusterUrl(Cluster cluster) {
        // Any cluster other than the clickstream constant, including null, selects the commerce
        // URL key.
        String key = Cluster.MYNTRA_CLICKSTREAM.equals(cluster) ? CLICKSTREAM_CLUSTER_URL_KEY : COMMERCE_CLUSTER_URL_KEY;
        return getPropertyValue(key);
    }

    public static Credential getAzureClusterCredential(Cluster cluster) {
        String url = azureClusterUrl(cluster);
        // Both clusters share these two keys; each lookup throws if its key is absent.
        String username = getPropertyValue("azure.cluster.username");
        String password = getPropertyValue("azure.cluster.password");

        return new Credential(url, username, password);
    }
}
