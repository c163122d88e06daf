/*
 * Pairs a format with a compression setting. Both stay null until set, and the setters return this
 * so that calls can be chained.
 */
package com.jalrafen.bifrost.commons.query;

public class Output {
    private Format format;
    private Compression compression;

    public Format getFormat() {
        return format;
    }

    public Compression getCompression() {
        return compression;
    }

    public Output setFormat(Format format) {
        this.format = format;
        return this;
    }

    public Output setCompression(Compression compression) {
        this.compression = compression;
        return this;
    }
}
