package com.jalrafen.bifrost.commons.blob;

import com.azure.storage.blob.BlobServiceClient;
import com.azure.storage.blob.BlobServiceClientBuilder;
import com.jalrafen.bifrost.commons.exception.InvalidBlobStoreCredentialsException;

/**
 * One process-wide BlobServiceClient, built on first use from the connection string in
 * AZURE_STORAGE_CONNECTION_STRING, since the app config itself is loaded through it.
 */
public class BlobConnector {
    private static final String CONNECTION_STRING_ENV = "AZURE_STORAGE_CONNECTION_STRING";

    private static BlobConnector instance;

    private final BlobServiceClient blobServiceClient;

    private BlobConnector(String connectionString) {
        if (connectionString == null || connectionString.isEmpty()) {
            throw new InvalidBlobStoreCredentialsException(CONNECTION_STRING_ENV + " is not set");
        }
        try {
            blobServiceClient = new BlobServiceClientBuilder().connectionString(connectionString).buildClient();
        } catch (IllegalArgumentException e) {
            throw new InvalidBlobStoreCredentialsException(CONNECTION_STRING_ENV + " is not a valid connection string", e);
        }
    }

    /**
     * A failed build is not kept, so a later call tries again.
     */
    public static synchronized BlobConnector getInstance() {
        if (instance == null) {
            instance = new BlobConnector(System.getenv(CONNECTION_STRING_ENV));
        }
        return instance;
    }

    public BlobServiceClient getBlobServiceClient() {
        return blobServiceClient;
    }
}
