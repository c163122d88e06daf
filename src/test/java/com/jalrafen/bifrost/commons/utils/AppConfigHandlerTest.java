/*
 * Checks AppConfigHandler, whose loaded properties are static state shared by all callers. It
 * covers local and blob-stored files, typed and missing values, the compaction flag, cluster URLs
 * and credentials, and how refresh replaces what load merges. Each test starts from a refresh of
 * app.properties, so keys one test loads don't reach the next.
 */
package com.jalrafen.bifrost.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.azure.core.util.BinaryData;
import com.azure.storage.blob.BlobContainerClient;
import com.jalrafen.bifrost.commons.blob.BlobConnector;
import com.jalrafen.bifrost.commons.exception.BlobStoreObjectAccessException;
import com.jalrafen.bifrost.commons.exception.PropertyFileException;
import com.jalrafen.bifrost.commons.model.Cluster;
import com.jalrafen.bifrost.commons.model.Credential;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppConfigHandlerTest {
    static final String CONFIG = "src/test/resources/app.properties";

    @BeforeEach
    void load() {
        // refreshProperties drops every earlier key, as the last test shows, so loads from a
        // previous test are undone.
        AppConfigHandler.refreshProperties(CONFIG);
    }

    @Test
    void readsLocalConfig() {
        assertEquals("test", AppConfigHandler.getEnvironment());
        assertEquals("127.0.0.1:10001,127.0.0.1:10002", AppConfigHandler.getHiveThriftIPS());
        assertEquals(42, AppConfigHandler.getNumericalPropertyValue("test.integer"));
        assertEquals(42, AppConfigHandler.getNumericalProperty("test.integer", Integer.class));
        assertEquals(4.5, AppConfigHandler.getNumericalProperty("test.double", Double.class));
        // A missing key and a present but empty numeric value both throw IllegalStateException,
        // while an empty path throws PropertyFileException instead.
        assertThrows(IllegalStateException.class, () -> AppConfigHandler.getPropertyValue("no.such.key"));
        assertThrows(IllegalStateException.class, () -> AppConfigHandler.getNumericalPropertyValue("test.empty"));
        assertThrows(PropertyFileException.class, () -> AppConfigHandler.loadPropertiesFromPath(""));
    }

    @Test
    void loadsBlobPathsAndFailsOnMissingBlob() {
        // Needs AZURE_STORAGE_CONNECTION_STRING to name the devstoreaccount1 account. The
        // container is created only if absent, and upload with overwrite set to true lets reruns
        // replace the blobs.
        BlobContainerClient container = BlobConnector.getInstance().getBlobServiceClient()
                .createBlobContainerIfNotExists("config");
        container.getBlobClient("app/abfss.properties").upload(BinaryData.fromString("from.abfss=yes"), true);
        container.getBlobClient("app/wasbs.properties").upload(BinaryData.fromString("from.wasbs=yes"), true);

        // abfss and wasbs paths both load from the same container, since only the container and
        // blob path of the URI are used.
        AppConfigHandler.loadPropertiesFromPath("abfss://config@devstoreaccount1.dfs.core.windows.net/app/abfss.properties");
        AppConfigHandler.loadPropertiesFromPath("wasbs://config@devstoreaccount1.blob.core.windows.net/app/wasbs.properties");

        assertEquals("yes", AppConfigHandler.getPropertyValue("from.abfss"));
        assertEquals("yes", AppConfigHandler.getPropertyValue("from.wasbs"));
        // Loading merges: keys from app.properties, such as the environment, survive both blob
        // loads.
        assertEquals("test", AppConfigHandler.getEnvironment());
        // A missing blob fails with BlobStoreObjectAccessException, here through an abfs path.
        assertThrows(BlobStoreObjectAccessException.class, () -> AppConfigHandler.loadPropertiesFromPath(
                "abfs://config@devstoreaccount1.dfs.core.windows.net/app/missing.properties"));
    }

    @Test
    void compactionIsOnUnlessTheKeySaysOtherwise(@TempDir Path dir) throws Exception {
        // With app.properties alone compaction is on, and a later file that sets the key to false
        // turns it off.
        assertTrue(AppConfigHandler.compactionEnabled());
        Path file = Files.writeString(dir.resolve("compaction.properties"), "bifrostx.compaction.enabled=false");
        AppConfigHandler.loadPropertiesFromPath(file.toString());
        assertFalse(AppConfigHandler.compactionEnabled());
    }

    @Test
    void clusterUrlAndCredential() {
        assertEquals("https://commerce.example", AppConfigHandler.azureClusterUrl(Cluster.MYNTRA_COMMERCE));
        assertEquals("https://clickstream.example", AppConfigHandler.azureClusterUrl(Cluster.MYNTRA_CLICKSTREAM));
        // The credential's URL is the same value azureClusterUrl returns for that cluster.
        Credential credential = AppConfigHandler.getAzureClusterCredential(Cluster.MYNTRA_CLICKSTREAM);
        assertEquals("https://clickstream.example", credential.getUrl());
        assertEquals("admin", credential.getUsername());
        assertEquals("cluster-secret", credential.getPassword());
    }

    @Test
    void refreshDropsKeysTheFileNoLongerHas(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("app.properties"), "a=1\nb=2");
        // Rewriting the file and refreshing again leaves only its new keys: b is gone and a reads
        // 3.
        AppConfigHandler.refreshProperties(file.toString());
        Files.writeString(file, "a=3");
        AppConfigHandler.refreshProperties(file.toString());
        assertEquals("3", AppConfigHandler.getPropertyValue("a"));
        assertThrows(IllegalStateException.class, () -> AppConfigHandler.getPropertyValue("b"));
        // The environment key came from app.properties, so it is gone too, since refresh keeps
        // nothing from before.
        assertThrows(IllegalStateException.class, AppConfigHandler::getEnvironment);
    }
}
