/*
 * Base for an upload body, which MultiPartBody writes part by part into an okio sink.
 */
package io.swagger.client.request.multipart;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Body of an upload: its content type, its length in bytes (-1 when unknown) and the bytes.
 */
public abstract class RequestBody {

    public abstract String contentType();

    /**
     * Subclasses that know their size override this, so that MultiPartBody writes a Content-Length
     * header for the part.
     */
    public long contentLength() throws IOException {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
