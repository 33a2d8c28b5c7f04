/*
 * Wraps a JSONObject as a w_2 whose b() returns its JSON text, so an object holding a mapped to 1
 * gives {"a":1}.
 */
package util;

import androidx.fragment.app.w_2;

import org.json.JSONObject;

public final class JsonObjectParam extends w_2 {
    public final JSONObject value;

    public JsonObjectParam(JSONObject value) {
        super();
        this.value = value;
    }

    @Override
    public final String b() {
        String value = this.value.toString();
        return value;
    }
}
