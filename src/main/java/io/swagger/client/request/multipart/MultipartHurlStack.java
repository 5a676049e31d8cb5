/*
 * Extends Volley's HurlStack in two places. createConnection wraps every connection in
 * PatchableConnection, which forwards all calls to the real connection but turns a PATCH into a
 * POST that carries the method-override header. createOutputStream acts only for a
 * MultiPartRequest: it may switch on fixed-length streaming, then wraps the stream in
 * ProgressOutputStream. That stream reports progress to the request itself, acting as its
 * ProgressListener.
 */
package io.swagger.client.request.multipart;

import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * HurlStack that streams a MultiPartRequest with a fixed length and reports upload progress to it.
 * The JDK's HttpURLConnection refuses PATCH, so PATCH goes out as POST with the header
 * "X-HTTP-Method-Override: PATCH".
 */
public class MultipartHurlStack extends HurlStack {

    public static final String METHOD_OVERRIDE_HEADER = "X-HTTP-Method-Override";

    /**
     * Told the percentage (0-100) of the body sent so far.
     */
    public interface ProgressListener {
        /**
         * Called on the thread doing the write, once per chunk, with values rising toward 100 as
         * bytes are sent.
         */
        void onProgress(int progress);
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        // Every request, multipart or not, gets the wrapper, so PATCH works for all of them.
        return new PatchableConnection(super.createConnection(url));
    }

    @Override
    protected OutputStream createOutputStream(Request<?> request, HttpURLConnection connection, int length)
            throws IOException {
        if (!(request instanceof MultiPartRequest)) {
            // Other requests keep HurlStack's stream and receive no progress reports.
            return super.createOutputStream(request, connection, length);
        }
        MultiPartRequest multiPartRequest = (MultiPartRequest) request;
        if (multiPartRequest.isFixedStreamingMode()) {
            // This must be set before the stream is opened, because HttpURLConnection refuses it
            // once connected. With it set, the body goes out as it is written instead of being
            // gathered first, so progress tracks the bytes handed to the connection.
            connection.setFixedLengthStreamingMode(length);
        }
        // The body length that Volley passes in becomes the total that percentages are taken
        // against.
        return new ProgressOutputStream(super.createOutputStream(request, connection, length), length, multiPartRequest);
    }

    /**
     * Writes in chunks and reports the percentage sent after each one.
     */
    private static class ProgressOutputStream extends FilterOutputStream {
        /**
         * Large writes are cut into 4096-byte pieces so that progress is reported several times.
         * For example, a 10000-byte write goes out as 4096, 4096 and 1808 bytes, reporting 40, 81
         * and 100.
         */
        private static final int CHUNK = 4096;
        private final long total;
        private final ProgressListener listener;
        /**
         * Running count of bytes passed on. It is never reset, so one stream serves one body.
         */
        private long sent;

        ProgressOutputStream(OutputStream out, long total, ProgressListener listener) {
            super(out);
            this.total = total;
            this.listener = listener;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            int end = off + len;
            while (off < end) {
                int n = Math.min(CHUNK, end - off);
                out.write(b, off, n);
                off += n;
                sent += n;
                // A zero total would divide by zero, so nothing is reported in that case. sent
                // times 100 is computed as a long, so a large body does not overflow int before
                // the division.
                if (total > 0) {
                    listener.onProgress((int) (sent * 100 / total));
                }
            }
        }
    }

    /**
     * Passes every call to the JDK connection, except that PATCH is sent as an overridden POST.
     */
    private static class PatchableConnection extends HttpURLConnection {
        private final HttpURLConnection delegate;

        PatchableConnection(HttpURLConnection delegate) {
            // The base HttpURLConnection is given only the URL. Its own connection state goes
            // unused, since every overridden call goes to delegate.
            super(delegate.getURL());
            this.delegate = delegate;
        }

        @Override
        public void setRequestMethod(String method) throws ProtocolException {
            // The real connection sends POST with the override header, while this wrapper keeps
            // PATCH in its method field, so getRequestMethod on the wrapper still reports PATCH.
            if ("PATCH".equals(method)) {
                delegate.setRequestMethod("POST");
                delegate.setRequestProperty(METHOD_OVERRIDE_HEADER, "PATCH");
                this.method = method;
            } else {
                // The real connection checks any other method and throws ProtocolException for one
                // it does not know. The wrapper then mirrors the method it accepted.
                delegate.setRequestMethod(method);
                this.method = delegate.getRequestMethod();
            }
        }

        @Override public void connect() throws IOException { delegate.connect(); }
        @Override public void disconnect() { delegate.disconnect(); }
        @Override public boolean usingProxy() { return delegate.usingProxy(); }
        @Override public void setConnectTimeout(int timeout) { delegate.setConnectTimeout(timeout); }
        @Override public void setReadTimeout(int timeout) { delegate.setReadTimeout(timeout); }
        @Override public void setUseCaches(boolean useCaches) { delegate.setUseCaches(useCaches); }
        @Override public void setDoInput(boolean doInput) { delegate.setDoInput(doInput); }
        @Override public void setDoOutput(boolean doOutput) { delegate.setDoOutput(doOutput); }
        @Override public void setInstanceFollowRedirects(boolean follow) { delegate.setInstanceFollowRedirects(follow); }
        /**
         * Forwarded so that the streaming mode set in createOutputStream reaches the real
         * connection.
         */
        @Override public void setFixedLengthStreamingMode(int length) { delegate.setFixedLengthStreamingMode(length); }
        @Override public void setFixedLengthStreamingMode(long length) { delegate.setFixedLengthStreamingMode(length); }
        @Override public void setChunkedStreamingMode(int chunk) { delegate.setChunkedStreamingMode(chunk); }
        @Override public void setRequestProperty(String key, String value) { delegate.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { delegate.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return delegate.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return delegate.getRequestProperties(); }
        @Override public OutputStream getOutputStream() throws IOException { return delegate.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return delegate.getInputStream(); }
        @Override public InputStream getErrorStream() { return delegate.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return delegate.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return delegate.getResponseMessage(); }
        @Override public Map<String, List<String>> getHeaderFields() { return delegate.getHeaderFields(); }
        @Override public String getHeaderField(String name) { return delegate.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return delegate.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return delegate.getHeaderFieldKey(n); }
        @Override public int getContentLength() { return delegate.getContentLength(); }
        @Override public long getContentLengthLong() { return delegate.getContentLengthLong(); }
        @Override public String getContentType() { return delegate.getContentType(); }
        @Override public String getContentEncoding() { return delegate.getContentEncoding(); }
    }
}
