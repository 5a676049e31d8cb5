/*
 * Checks that an upload whose server cannot be reached ends in the listener's failure callback.
 * The test reserves a loopback port and closes it so nothing listens there, points the uploader's
 * host property at that port, starts the upload and waits until the shared result holds a value.
 */
package com.pridabex.awsutils;

import com.pridabex.AppTest;

import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

public class AwsFileUploaderTest extends AppTest {

    /**
     * Written by the listener from whatever thread runs the upload and read by the waiting test,
     * hence atomic; null means no callback has come yet.
     */
    private final AtomicReference<String> result = new AtomicReference<>();

    private final FileUploadStateListener listener = new FileUploadStateListener() {
        @Override
        public void onFileUploaded(String path) {
            result.set(path);
        }

        @Override
        public void onFileUploadFailed() {
            result.set("failed");
        }
    };

    private AwsFile photo(byte[] content) throws Exception {
        // A one-byte temp file gives the uploader a real path to read.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), content);
        AwsFile awsFile = new AwsFile();
        awsFile.setImagePath(file.getPath());
        awsFile.setImageGuid("1234.jpg");
        return awsFile;
    }

    @Test
    public void uploadToAServerThatIsGoneReportsTheFailure() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port, and closing the socket at the end of the block
        // leaves that port with no listener, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Set before execute so the upload is aimed at the closed port.
        System.setProperty("wooclub.host", "http://127.0.0.1:" + closedPort);
        new AwsFileUploader(listener, photo(new byte[]{1}), null, false, "images/boards/main").execute();

        await(null, () -> result.get() != null);
        assertEquals("failed", result.get());
    }
}
