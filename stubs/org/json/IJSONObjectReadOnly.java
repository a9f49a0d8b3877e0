package org.json;

import java.util.Iterator;

/**
 * Stand-in for NetKernel 3's JSON library: the read-only view of a JSON object. The real
 * org.json JSONObject has these members.
 */
public interface IJSONObjectReadOnly {

    public Iterator keys();

    public boolean isNull(String key);

    public Object get(String key) throws JSONException;

}
