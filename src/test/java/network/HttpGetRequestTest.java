/*
 * Checks the query string buildUrl adds to a plain URL, to a URL that already has a query, to one
 * that ends in "&", and when no parameters are given.
 */
package network;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** execute() casts the connection to HttpsURLConnection, so only the URL building is tested here. */
public class HttpGetRequestTest {
    @Test
    public void buildUrlAppendsEncodedQuery() throws Exception {
        // LinkedHashMap keeps insertion order, which fixes the order q then empty in the expected
        // query.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a b&c");
        params.put("empty", null);
        // Values are form-encoded, so a space becomes "+" and "&" becomes %26, and a null value
        // gives an empty "empty=".
        assertEquals("https://h.test/p?q=a+b%26c&empty=", HttpGetRequest.buildUrl("https://h.test/p", params));
        assertEquals("https://h.test/p?x=1&q=a+b%26c&empty=", HttpGetRequest.buildUrl("https://h.test/p?x=1", params));
        // A trailing "&" on the URL is not doubled.
        assertEquals("https://h.test/p?x=1&q=a+b%26c&empty=", HttpGetRequest.buildUrl("https://h.test/p?x=1&", params));
        // An empty map leaves the URL as it is, with no "?" added.
        assertEquals("https://h.test/p", HttpGetRequest.buildUrl("https://h.test/p", Collections.emptyMap()));
    }
}
