/*
 * A name given more than once keeps all its values, in the given order.
 */
package org.ten60.netkernel.layer1.representation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for NetKernel 3: name/value pairs given as name, value, name, value, ... in order.
 */
public class NVPAspect implements IAspectNVP {

    private Map values = new LinkedHashMap();

    public NVPAspect(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            List list = (List) values.get(pairs[i]);
            if (list == null) {
                list = new ArrayList();
                values.put(pairs[i], list);
            }
            list.add(pairs[i + 1]);
        }
    }

    public Set getNames() {
        return values.keySet();
    }

    public List getValues(String name) {
        return (List) values.get(name);
    }

}
