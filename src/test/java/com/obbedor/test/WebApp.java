/*
 * Starts the web application once per JVM in an embedded Jetty on a free local port and offers
 * blocking HTTP helpers against it. The static port doubles as the started flag: open() calls
 * start() first, so tests may call get, post or bytes without starting anything themselves. sql()
 * reaches the same H2 database the application uses, so tests can seed or inspect data.
 */
package com.obbedor.test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application as configured (src/main/webapp, web.xml, Spring, Struts, JSP) in an embedded
 * Jetty on localhost, started once per test JVM, with an in-memory H2 database.
 */
public final class WebApp {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
     * rows written by sql() stay visible to the application.
     */
    public static final String DB_URL = "jdbc:h2:mem:platform;DB_CLOSE_DELAY=-1";

    /**
     * Zero means not started; it is set only after a successful start, so a failed start leaves it
     * zero and the next call tries again.
     */
    private static int port;

    private WebApp() {
    }

    public static synchronized void start() throws Exception {
        if (port != 0) {
            return;
        }
        // Set before server.start() so that anything the webapp reads at startup already sees it.
        System.setProperty("jdbc.url", DB_URL);
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        // Classes on the test classpath are found before the webapp's own copies.
        context.setParentLoaderPriority(true);
        // Limits container-jar scanning for tag library descriptors to jars whose names contain
        // jstl or taglibs.
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
            ".*/[^/]*jstl[^/]*\\.jar$|.*/[^/]*taglibs[^/]*\\.jar$");
        context.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
        server.setHandler(context);
        server.start();
        // A webapp that fails to deploy does not make server.start() throw, so the failure is
        // surfaced here.
        if (context.getUnavailableException() != null) {
            throw new IllegalStateException(context.getUnavailableException());
        }
        port = connector.getLocalPort();
    }

    /** Runs SQL statements against the application's database. */
    public static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(DB_URL, "sa", "");
             Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    public static HttpURLConnection open(String pathAndQuery) throws Exception {
        start();
        return (HttpURLConnection) new URL("http://127.0.0.1:" + port + pathAndQuery).openConnection();
    }

    public static byte[] bytes(String pathAndQuery) throws Exception {
        return read(open(pathAndQuery));
    }

    private static byte[] read(HttpURLConnection connection) throws Exception {
        // The error stream may be null, which the loop's null check covers and which
        // try-with-resources skips closing.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
            : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Posts the form (name, value, name, value ...) as UTF-8 and gives the reply. */
    public static String post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // Takes arguments in pairs, and an odd count throws; names are not encoded, so ("q", "a
        // b") gives q=a+b.
        for (int i = 0; i < form.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = open(path);
        // Enabling output turns the request into a POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return new String(read(connection), StandardCharsets.UTF_8);
    }

    /**
     * Decodes as UTF-8 whatever charset the response declares.
     */
    public static String get(String pathAndQuery) throws Exception {
        return new String(bytes(pathAndQuery), StandardCharsets.UTF_8);
    }
}
