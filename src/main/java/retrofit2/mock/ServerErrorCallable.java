/*
 * Provides one shared, stateless task that returns a Retrofit error response with status 500 and
 * an empty body each time it is called.
 */
package retrofit2.mock;

import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ServerErrorCallable implements Callable {
    public static final ServerErrorCallable INSTANCE = new ServerErrorCallable();

    @Override
    public final Object call() {
        // The null media type gives the zero-byte body no content type, and each call builds a new
        // response.
        return Response.error(500, ResponseBody.create(null, new byte[0]));
    }
}
