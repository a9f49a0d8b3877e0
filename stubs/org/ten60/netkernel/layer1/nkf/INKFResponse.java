package org.ten60.netkernel.layer1.nkf;

import com.ten60.netkernel.urii.IURAspect;

/**
 * Stand-in for NetKernel 3: the response an accessor creates, with its aspect, mime type and
 * cacheability.
 */
public class INKFResponse {

    private IURAspect aspect;
    private String mimeType;
    private boolean cacheable;

    public INKFResponse(IURAspect aspect) {
        this.aspect = aspect;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setCacheable() {
        cacheable = true;
    }

    public IURAspect getAspect() {
        return aspect;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isCacheable() {
        return cacheable;
    }

}
