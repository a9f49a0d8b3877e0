package org.ten60.json.representation;

import org.json.IJSONObjectReadOnly;
import org.json.JSONObject;

/**
 * Stand-in for NetKernel 3's JSON library: JSON text parsed by the real org.json.
 */
public class JSONAspect implements IAspectJSON {

    private static class ReadOnlyJSONObject extends JSONObject implements IJSONObjectReadOnly {
        ReadOnlyJSONObject(String json) {
            super(json);
        }
    }

    private IJSONObjectReadOnly object;

    public JSONAspect(String json) {
        object = new ReadOnlyJSONObject(json);
    }

    public IJSONObjectReadOnly getJSONObject() {
        return object;
    }

}
