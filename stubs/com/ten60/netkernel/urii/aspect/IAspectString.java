package com.ten60.netkernel.urii.aspect;

import com.ten60.netkernel.urii.IURAspect;

/**
 * Stand-in for NetKernel 3: an aspect that holds text.
 */
public interface IAspectString extends IURAspect {

    public String getString();

}
