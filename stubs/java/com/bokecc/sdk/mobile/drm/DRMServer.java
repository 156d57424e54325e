/* Stand-in for the CC video SDK's DRMServer (not served by any registry). Nothing is streamed or
 * decrypted here: it only holds the local port number between start() and stop(). */
package com.bokecc.sdk.mobile.drm;

public class DRMServer {

    private static final int DEFAULT_PORT = 20010;

    private int port;
    private boolean running;

    public DRMServer() {
    }

    public void start() {
        if (port == 0) {
            port = DEFAULT_PORT;
        }
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** The local port the proxy uses (0 before the first start()). */
    public int getPort() {
        return port;
    }
}
