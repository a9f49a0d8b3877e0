package org.ten60.netkernel.layer1.nkf;

/**
 * Stand-in for NetKernel 3: the request an accessor is serving.
 */
public interface INKFRequest {

    public int getRequestType();

    public boolean argumentExists(String name);

}
