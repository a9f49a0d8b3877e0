package org.ten60.netkernel.standin;

import com.ten60.netkernel.urii.IURAspect;
import com.ten60.netkernel.util.NetKernelException;

import java.util.HashMap;
import java.util.Map;

import org.ten60.netkernel.layer1.nkf.INKFConvenienceHelper;
import org.ten60.netkernel.layer1.nkf.INKFRequest;
import org.ten60.netkernel.layer1.nkf.INKFResponse;

/**
 * Stand-in for NetKernel 3: the kernel's side of one request. It holds the request type and the
 * named argument aspects, and keeps the response that the accessor creates.
 */
public class Request implements INKFConvenienceHelper, INKFRequest {

    private static final String PARAM = "this:param:";

    private int requestType;
    private Map arguments = new HashMap();
    private INKFResponse response;

    /** The arguments are given as name, aspect, name, aspect, ... */
    public Request(int requestType, Object... arguments) {
        this.requestType = requestType;
        for (int i = 0; i < arguments.length; i += 2) {
            this.arguments.put(arguments[i], arguments[i + 1]);
        }
    }

    public INKFRequest getThisRequest() {
        return this;
    }

    public int getRequestType() {
        return requestType;
    }

    public boolean argumentExists(String name) {
        return arguments.containsKey(name);
    }

    /** A missing argument, or one of another aspect, fails: there is no transreptor here. */
    public IURAspect sourceAspect(String uri, Class aspectClass) throws NetKernelException {
        Object aspect = uri.startsWith(PARAM) ? arguments.get(uri.substring(PARAM.length())) : null;
        if (!aspectClass.isInstance(aspect)) {
            throw new NetKernelException("No " + aspectClass.getName() + " for " + uri);
        }
        return (IURAspect) aspect;
    }

    public INKFResponse createResponseFrom(IURAspect aspect) {
        response = new INKFResponse(aspect);
        return response;
    }

    public INKFResponse getResponse() {
        return response;
    }

}
