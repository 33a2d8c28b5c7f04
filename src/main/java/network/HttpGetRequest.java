/*
 * Performs one HTTPS GET. buildUrl appends URL-encoded query parameters to the base URL. execute
 * then opens the connection, applies headers and timeouts, reads the whole body as UTF-8 text and
 * returns it with the status code. The stream and connection are released in finally, and
 * IOExceptions reach the caller.
 */
package network;

import android.util.Log;

import androidx.recyclerview.widget.o_2;

import animation.AnimUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String url;

    /**
     * Kept as passed, not copied, so changes to the map before execute show up in the URL.
     */
    public final Map<String, String> params;

    public final HashMap headers;

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Keys are appended raw and only values are encoded, and a null value yields key=. For
     * example, base /p with a mapped to x y gives /p?a=x+y, because URLEncoder turns the space
     * into +.
     */
    public static String buildUrl(String baseUrl, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder strParams = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // No parameters leave the base URL unchanged.
        if (!iterator.hasNext())
            return baseUrl;
        Map.Entry<String, String> entry = iterator.next();
        strParams.append((String)entry.getKey()).append("=");
        strParams.append((entry.getValue() == null) ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        while (iterator.hasNext()) {
            entry = iterator.next();
            strParams.append("&").append((String)entry.getKey()).append("=");
            strParams.append((entry.getValue() == null) ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        String extraParams = strParams.toString();
        if (extraParams.isEmpty())
            return baseUrl;
        // A base that already has a query gets & before the new pairs unless it already ends with
        // &.
        if (baseUrl.contains("?")) {
            if (!baseUrl.endsWith("&"))
                extraParams = "&" + extraParams;
            return o_2.b(baseUrl, extraParams);
        }
        return AnimUtils.concatThree(baseUrl, "?", extraParams);
    }

    public final DismissStartListener execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream in = null;
        int responseCode = -1;
        String responseBody = null;
        try {
            String url = buildUrl(this.url, this.params);
            String message = "GET Request URL: " + url;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))
                Log.v("FirebaseCrashlytics", message, null);
            // The cast to HttpsURLConnection throws ClassCastException for a plain http URL.
            connection = (HttpsURLConnection)(new URL(url)).openConnection();
            // A stalled connect or read fails with an IOException after 10 seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : (Iterable<Map.Entry<String, String>>)this.headers.entrySet())
                connection.addRequestProperty(header.getKey(), header.getValue());
            connection.connect();
            // getInputStream throws IOException for error codes such as 404, so the status read
            // here is lost and no result is returned.
            responseCode = connection.getResponseCode();
            in = connection.getInputStream();
            if (in != null) {
                Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder fullBody = new StringBuilder();
                int bytesRead;
                while ((bytesRead = reader.read(buffer)) != -1)
                    fullBody.append(buffer, 0, bytesRead);
                responseBody = fullBody.toString();
            }
        } finally {
            if (in != null)
                in.close();
            if (connection != null)
                connection.disconnect();
        }
        // responseBody stays null if getInputStream gave no stream.
        return new DismissStartListener(responseCode, responseBody);
    }
}
