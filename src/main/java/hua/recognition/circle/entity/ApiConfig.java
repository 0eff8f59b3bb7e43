package hua.recognition.circle.entity;

public class ApiConfig {
    /**
     * The base ends with a slash and the paths below start without one, so joining them needs no
     * separator.
     */
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicy = "api/getPolicy";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String recognize = "api/recognize";

    /**
     * The address of a path. The system property api.baseUrl, when set, replaces baseUrl.
     */
    public static String url(String path) {
        return System.getProperty("api.baseUrl", baseUrl) + path;
    }
}
