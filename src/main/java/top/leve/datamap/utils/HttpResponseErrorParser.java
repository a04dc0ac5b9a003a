package top.leve.datamap.utils;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import top.leve.datamap.service.net.ServerProblem;

/**
 * Reads the server's error body of a failed HTTP call.
 */
public class HttpResponseErrorParser {

    /**
     * @return the problem the server described, or null when the error is not an HTTP reply or its
     * body is not a JSON problem
     */
    public static ServerProblem parse(Throwable e) {
        if (!(e instanceof HttpException)) {
            return null;
        }
        Response<?> response = ((HttpException) e).response();
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) {
            return null;
        }
        try {
            return new Gson().fromJson(body.string(), ServerProblem.class);
        } catch (Exception ex) {
            return null;
        }
    }
}
