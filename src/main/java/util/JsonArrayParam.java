/*
 * Wraps a JSONArray as a w_2 whose b() returns the array's JSON text, e.g. [1,2] gives "[1,2]".
 */
package util;

import androidx.fragment.app.w_2;

import org.json.JSONArray;

public final class JsonArrayParam extends w_2 {
    public final JSONArray value;

    public JsonArrayParam(JSONArray value) {
        this.value = value;
    }

    @Override
    public final String b() {
        return this.value.toString();
    }
}
