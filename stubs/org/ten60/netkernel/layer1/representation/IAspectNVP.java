package org.ten60.netkernel.layer1.representation;

import com.ten60.netkernel.urii.IURAspect;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for NetKernel 3: an aspect of name/value pairs, where a name may hold several values.
 */
public interface IAspectNVP extends IURAspect {

    public Set getNames();

    public List getValues(String name);

}
