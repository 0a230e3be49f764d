package com.ralrelix.sdk.http;

import android.util.Base64;

import com.ralrelix.sdk.io.ByteArrayBuffer;
import com.ralrelix.sdk.io.IoUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple REST client that provides standard GET, POST, DELETE and PUT methods. This client relies on <code>HttpURLConnection</code>
 */
@Instrumented
public class RestClient {
    private static final Logger logger = LoggerFactory.getLogger(RestClient.class.getName());

    public static String charset = "UTF-8";
    public static String authorizationHeader = "Authorization";
    public static String userAgentHeader = "User-Agent";
    public static String contentTypeHeader = "Content-Type";
    public static String plainTextType = "text/plain";
    public static String jsonType = "application/json";
    public static String putMethod = "PUT";
    public static String deleteMethod = "DELETE";


    public Map<String, String> defaultHeaders;
    public Credentials credentials;

    public RestClient() {
        defaultHeaders = new HashMap<String, String>();
    }

    /**
     * Executes the get method on the given <code>url</code>, including the <code>headers</code>
     * in the request.
     *
     * @param url     The URL to get
     * @param headers Any additional headers that you want to include in the request
     * @return The response
     */
    public HttpResponse get(String url, Map<String, String> headers) {

        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        // Entries from defaultHeaders overwrite caller headers with the same name, and they are
        // written into the caller's map, so a map passed in keeps them after the call.
        headers.putAll(defaultHeaders);

        HttpURLConnection connection = null;
        try {
            connection = openConnection(url);
            applyHeaders(connection, headers);
            return readResponse(connection.getResponseCode(), connection.getResponseMessage(), connection);
        } catch (IOException e) {
            return errorResponse(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Execute a PUT on the resource at the given <code>url</code>. The contents of the request
     * are specified by the <code>body</code> parameter.
     *
     * @param url     The url of the resource to put
     * @param body    The data to place in the body of the put request
     * @param headers Any optional headers to include in the request
     * @return The response
     */
    public HttpResponse put(String url, String body, Map<String, String> headers) {

        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        headers.putAll(defaultHeaders);

        HttpURLConnection connection = null;
        StringReader reader = null;
        BufferedOutputStream output = null;
        try {
            connection = openConnection(url);
            // setRequestMethod must come before getOutputStream below, since HttpURLConnection
            // fixes the method once the connection starts.
            connection.setRequestMethod(putMethod);
            connection.setDoOutput(true);
            applyHeaders(connection, headers);

            if (body != null) {
                output = new BufferedOutputStream(connection.getOutputStream());
                reader = new StringReader(body);
                IoUtils.copy(reader, output, charset);
            }

            return readResponse(connection.getResponseCode(), connection.getResponseMessage(), connection);
        } catch (IOException e) {
            return errorResponse(e);
        } finally {
            // Closing output flushes the BufferedOutputStream, but readResponse already ran, so
            // any bytes still buffered at that point are not part of the request.
            IoUtils.closeQuietly(output);
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * Sends the contents of <code>file</code> to the given <code>url</code>. The file is only
     * sent when it exists and can be read.
     *
     * @param url     The url to send the file to
     * @param file    The file whose contents form the request body
     * @param headers Headers to include in the request
     * @return The response
     */
    public HttpResponse postFile(String url, File file, Map<String, String> headers) {

        // Unlike get, put and post, a null headers map is not replaced here, so this call requires
        // a non-null map.
        headers.putAll(defaultHeaders);

        HttpURLConnection connection = null;
        BufferedOutputStream outputStream = null;
        FileInputStream fileStream = null;
        try {
            connection = openConnection(url);
            connection.setDoOutput(true);
            applyHeaders(connection, headers);

            // When the file is missing or unreadable the request is still sent, with no body,
            // rather than failing.
            if (file != null && file.exists() && file.canRead()) {
                outputStream = new BufferedOutputStream(connection.getOutputStream());
                // The file's bytes are sent unchanged, with no charset decoding, and flushed
                // before the response is read.
                fileStream = new FileInputStream(file);
                byte[] chunk = new byte[4096];
                int read;
                while ((read = fileStream.read(chunk)) != -1) {
                    outputStream.write(chunk, 0, read);
                }
                outputStream.flush();
            }

            return readResponse(connection.getResponseCode(), connection.getResponseMessage(), connection);
        } catch (IOException e) {
            return errorResponse(e);
        } finally {

            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(fileStream);

            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * Execute a DELETE on the given resource at <code>url</code>.
     *
     * @param url The URL to delete
     * @return The response
     */
    public HttpResponse delete(String url) {

        HttpURLConnection connection = null;
        try {
            connection = openConnection(url);
            connection.setRequestMethod(deleteMethod);
            // Only defaultHeaders are sent; delete takes no per-call headers.
            applyHeaders(connection, defaultHeaders);
            return readResponse(connection.getResponseCode(), connection.getResponseMessage(), connection);
        } catch (IOException e) {
            return errorResponse(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * Execute a POST to the given <code>url</code>. The contents of the post
     * are specified by the <code>body</code> parameter.
     *
     * @param url     The url of the resource to post
     * @param body    The data to place in the body of the post request
     * @param headers Any optional headers to include in the request
     * @return The response
     */
    public HttpResponse post(String url, String body, Map<String, String> headers) {

        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        headers.putAll(defaultHeaders);

        HttpURLConnection connection = null;
        StringReader reader = null;
        BufferedOutputStream output = null;
        try {
            connection = openConnection(url);
            connection.setDoOutput(true);
            applyHeaders(connection, headers);

            if (body != null) {
                output = new BufferedOutputStream(connection.getOutputStream());
                reader = new StringReader(body);
                IoUtils.copy(reader, output, charset);
            }

            return readResponse(connection.getResponseCode(), connection.getResponseMessage(), connection);
        } catch (IOException e) {
            return errorResponse(e);
        } finally {
            IoUtils.closeQuietly(output);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public HttpURLConnection openConnection(String url) throws IOException {
        // The connection is wrapped for New Relic instrumentation before the timeouts are set, so
        // the timeouts apply to the returned object.
        HttpURLConnection httpsURLConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url).openConnection());
        // Connect timeout 30 * 1000 = 30000 ms, read timeout 60 * 1000 = 60000 ms.
        httpsURLConnection.setConnectTimeout(30 * 1000);
        httpsURLConnection.setReadTimeout(60 * 1000);
        return httpsURLConnection;
    }

    // Status 600 marks a failure that produced no HTTP response.
    public final HttpResponse errorResponse(IOException e) {
        HttpResponse response = new HttpResponse();
        // 600 lies outside the standard HTTP range, so callers can tell a transport failure apart
        // from any server status.
        response.statusCode = 600;
        response.errorMessage = e.getLocalizedMessage();
        return response;
    }


    public final HttpResponse readResponse(int responseCode, String responseMessage, HttpURLConnection conn) {

        InputStream in = null;
        StringWriter out = new StringWriter();
        HttpResponse response = new HttpResponse();
        try {
            // Every 2xx code counts as success; a 204 has an empty body.
            if (responseCode >= 200 && responseCode < 300) {
                in = conn.getInputStream();
                response.successful = true;
                // The buffer starts at 1024 bytes while chunks are read 4096 at a time, so it must
                // grow as data arrives; the initial size is only a starting capacity.
                ByteArrayBuffer buffer = new ByteArrayBuffer(1024);
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                response.body = buffer.toByteArray();
                response.statusCode = responseCode;
            } else if (HttpURLConnection.HTTP_UNAUTHORIZED == responseCode) {
                response.statusCode = responseCode;
                response.errorMessage = "Unauthorized Error. Invalid username and password.";
            } else if (responseCode >= 400 && responseCode < 500) {
                in = conn.getErrorStream();
                IoUtils.copy(in, out, charset);
                // This HttpException is not an IOException, so it is not caught below and
                // propagates out of the public get, put, post and delete methods; only the 401
                // case of the 4xx range returns a response.
                throw new HttpException(responseMessage, responseCode);
            } else {
                in = conn.getErrorStream();
                IoUtils.copy(in, out, charset);
                response.statusCode = responseCode;
                response.errorMessage = out.toString();
            }
        } catch (IOException e) {
            return errorResponse(e);
        } finally {
            IoUtils.closeQuietly(in);
        }

        return response;
    }

    /**
     * Stores the credentials and sets the Basic authorization default header, or clears it
     * when either value is null.
     */
    public void setCredentials(String userName, String password) {
        if (credentials == null) {
            credentials = new Credentials();
        }
        credentials.userName = userName;
        credentials.password = password;

        String auth64 = null;
        if (userName != null && password != null) {
            // getBytes() uses the platform default charset, not the charset field, so non-ASCII
            // names or passwords may encode differently across devices.
            byte[] auth = (credentials.userName + ":" + credentials.password).getBytes();
            // NO_WRAP keeps the Base64 output on one line; a line break inside a header value
            // would corrupt the request.
            auth64 = "Basic " + new String(Base64.encode(auth, Base64.NO_WRAP));
        }

        // A null value is still stored under the key rather than removed, so the Authorization
        // entry stays in defaultHeaders and applyHeaders passes the null value on to every
        // request.
        defaultHeaders.put(authorizationHeader, auth64);

    }

    public final void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {

        if (headers != null) {
            // addRequestProperty appends rather than replaces, so a header also set elsewhere on
            // the connection is sent twice.
            for (String name : headers.keySet()) {
                conn.addRequestProperty(name, headers.get(name));
            }
        }

    }
}
