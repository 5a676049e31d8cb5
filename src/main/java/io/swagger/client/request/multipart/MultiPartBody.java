/*
 * Builds and writes a multipart request body. The Builder gathers form-data parts and a subtype,
 * and build() freezes them together with a boundary. writeTo streams each part in turn: a
 * delimiter line, its header lines, Content-Type and Content-Length when known, a blank line and
 * the body. It ends with the closing delimiter. contentLength gets its answer by running writeTo
 * into memory, so each part body is written twice when both are used.
 */
package io.swagger.client.request.multipart;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okio.Buffer;
import okio.BufferedSink;

/**
 * A multipart body (RFC 2046): parts separated by a boundary, each with its own headers.
 */
public class MultiPartBody extends RequestBody {

    public static final String MIXED = "multipart/mixed";
    public static final String FORM = "multipart/form-data";

    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] DASHDASH = {'-', '-'};

    private final String boundary;
    private final String contentType;
    private final List<Part> parts;

    MultiPartBody(String boundary, String type, List<Part> parts) {
        this.boundary = boundary;
        // The receiver uses the boundary parameter to split the parts. For example, type
        // "multipart/form-data" with boundary "abc" gives "multipart/form-data; boundary=abc".
        this.contentType = type + "; boundary=" + boundary;
        // The list is copied and wrapped, so parts the Builder adds after build() do not reach
        // this body.
        this.parts = Collections.unmodifiableList(new ArrayList<Part>(parts));
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public long contentLength() throws IOException {
        Buffer buffer = new Buffer();
        writeTo(buffer);
        return buffer.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        for (Part part : parts) {
            sink.write(DASHDASH).writeUtf8(boundary).write(CRLF);
            // Headers are stored flat as name, value, name, value, which is why the loop steps by
            // two.
            for (int i = 0; i < part.headers.size(); i += 2) {
                sink.writeUtf8(part.headers.get(i)).writeUtf8(": ").writeUtf8(part.headers.get(i + 1)).write(CRLF);
            }
            String type = part.body.contentType();
            if (type != null) {
                sink.writeUtf8("Content-Type: ").writeUtf8(type).write(CRLF);
            }
            long length = part.body.contentLength();
            // A part of unknown length, reported as -1, gets no Content-Length header.
            if (length != -1) {
                sink.writeUtf8("Content-Length: ").writeDecimalLong(length).write(CRLF);
            }
            // The empty line ends the part's headers. The CRLF after the body comes before the
            // next delimiter.
            sink.write(CRLF);
            part.body.writeTo(sink);
            sink.write(CRLF);
        }
        // The last delimiter carries a trailing "--", which tells the reader that no parts follow.
        sink.write(DASHDASH).writeUtf8(boundary).write(DASHDASH).write(CRLF);
    }

    /**
     * One part: header name/value pairs and a body.
     */
    public static final class Part {
        final List<String> headers;
        final RequestBody body;

        Part(List<String> headers, RequestBody body) {
            this.headers = headers;
            this.body = body;
        }

        public static Part createFormData(String name, String value) {
            // The value is encoded once, so the reported length equals the bytes written. For
            // example, "é" is one character but two UTF-8 bytes.
            final byte[] bytes = value.getBytes(java.nio.charset.Charset.forName("UTF-8"));
            RequestBody body = new RequestBody() {
                @Override
                public String contentType() {
                    return null;
                }

                @Override
                public long contentLength() {
                    return bytes.length;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    sink.write(bytes);
                }
            };
            List<String> headers = new ArrayList<String>();
            headers.add("Content-Disposition");
            // A quote in the name becomes %22 so that it cannot close the quoted value early. For
            // example, a"b is written as name="a%22b".
            headers.add("form-data; name=\"" + name.replace("\"", "%22") + "\"");
            return new Part(headers, body);
        }
    }

    public static final class Builder {
        private final String boundary;
        private String type = MIXED;
        private final List<Part> parts = new ArrayList<Part>();

        public Builder() {
            // A random UUID makes it unlikely that the boundary text appears inside any part's
            // bytes.
            this(UUID.randomUUID().toString());
        }

        public Builder(String boundary) {
            this.boundary = boundary;
        }

        public Builder setType(String type) {
            // Only multipart subtypes are accepted. The type stays multipart/mixed until this is
            // called.
            if (type == null || !type.startsWith("multipart/")) {
                throw new IllegalArgumentException("multipart != " + type);
            }
            this.type = type;
            return this;
        }

        public Builder addFormDataPart(String name, String value) {
            parts.add(Part.createFormData(name, value));
            return this;
        }

        public MultiPartBody build() {
            return new MultiPartBody(boundary, type, parts);
        }
    }
}
