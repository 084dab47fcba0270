/*
 * A Volley JSON POST request. The URL is the static base followed by the path, and the body and
 * both listeners pass straight to JsonObjectRequest.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Posts a JSON body to a path under the score server and hands its JSON answer to the listener.
 */
public final class ScoreRequest extends JsonObjectRequest {
    /**
     * Set once at start from the score_base_url setting.
     */
    public static String baseUrl = "";

    public ScoreRequest(String path, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        // baseUrl is read when each request is built, so requests built before it is set use the
        // bare path. No separator is added: base B and path P give B followed by P.
        super(Method.POST, baseUrl + path, body, listener, errorListener);
    }
}
