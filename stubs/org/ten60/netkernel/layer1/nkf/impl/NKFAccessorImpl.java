package org.ten60.netkernel.layer1.nkf.impl;

import org.ten60.netkernel.layer1.nkf.INKFConvenienceHelper;

/**
 * Stand-in for NetKernel 3: the base class of an accessor, which the kernel calls once a request.
 */
public abstract class NKFAccessorImpl {

    public NKFAccessorImpl(boolean threadSafe, int requestTypes) {
    }

    public abstract void processRequest(INKFConvenienceHelper context) throws Exception;

}
