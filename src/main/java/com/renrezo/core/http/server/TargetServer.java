package com.renrezo.core.http.server;

/**
 * Servers the app can talk to. Their addresses are settings, read once when this class loads: the
 * system property "bibf.server" (e.g. "http://127.0.0.1:8080/"), and "bibf.server.test" for the test
 * server (the first one when unset). Image paths are relative to the server address.
 */
public enum TargetServer {
    RELEASE("bibf.server", "正式服务器"),
    TEST("bibf.server.test", "测试服务器");

    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    public final String apiBaseUrl;
    public final String imagePrefix;
    public final String description;

    TargetServer(String property, String description) {
        String url = System.getProperty(property, System.getProperty("bibf.server", DEFAULT_URL));
        this.apiBaseUrl = url.endsWith("/") ? url : url + "/";
        this.imagePrefix = apiBaseUrl;
        this.description = description;
    }
}
