package com.ten60.netkernel.urii;

/**
 * Stand-in for NetKernel 3: the type of every resource representation (aspect).
 */
public interface IURAspect {
}
