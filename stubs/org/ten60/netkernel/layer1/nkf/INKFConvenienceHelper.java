package org.ten60.netkernel.layer1.nkf;

import com.ten60.netkernel.urii.IURAspect;
import com.ten60.netkernel.util.NetKernelException;

/**
 * Stand-in for NetKernel 3: an accessor's view of the request it serves.
 */
public interface INKFConvenienceHelper {

    public INKFRequest getThisRequest();

    public IURAspect sourceAspect(String uri, Class aspectClass) throws NetKernelException;

    public INKFResponse createResponseFrom(IURAspect aspect);

}
