package org.ten60.json.representation;

import com.ten60.netkernel.urii.IURAspect;

import org.json.IJSONObjectReadOnly;

/**
 * Stand-in for NetKernel 3's JSON library: an aspect holding a JSON object.
 */
public interface IAspectJSON extends IURAspect {

    public IJSONObjectReadOnly getJSONObject();

}
