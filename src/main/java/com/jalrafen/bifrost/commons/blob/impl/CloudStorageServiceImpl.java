package com.jalrafen.bifrost.commons.blob.impl;

import com.jalrafen.bifrost.commons.blob.BlobConnector;
import com.jalrafen.bifrost.commons.exception.BlobStoreObjectAccessException;

import java.io.StringReader;
import java.net.URI;
import java.util.Properties;

/**
 * Reads properties files from blob storage through the client that BlobConnector holds.
 */
public class CloudStorageServiceImpl {

    private final BlobConnector blobConnector;

    public CloudStorageServiceImpl(BlobConnector blobConnector) {
        this.blobConnector = blobConnector;
    }

    /**
     * The path has the form scheme://container@account.host/dir/file: the container is the user
     * info and the blob name is the path without its leading slash. The account is the one the
     * connection string names.
     */
    public Properties getObjectContent(String path) {
        try {
            URI uri = URI.create(path);
            String content = blobConnector.getBlobServiceClient()
                    .getBlobContainerClient(uri.getUserInfo())
                    .getBlobClient(uri.getPath().substring(1))
                    .downloadContent()
                    .toString();
            Properties properties = new Properties();
            properties.load(new StringReader(content));
            return properties;
        } catch (Exception e) {
            throw new BlobStoreObjectAccessException("can't read properties from " + path, e);
        }
    }
}
