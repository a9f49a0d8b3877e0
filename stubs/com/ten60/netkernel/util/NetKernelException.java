package com.ten60.netkernel.util;

/**
 * Stand-in for NetKernel 3: the exception that fails a request.
 */
public class NetKernelException extends Exception {

    public NetKernelException(String message) {
        super(message);
    }

}
