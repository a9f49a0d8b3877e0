package com.brarario.stink.aspect;

import com.ten60.netkernel.urii.IURAspect;

import org.antlr.stringtemplate.StringTemplate;

public interface IAspectStringTemplate extends IURAspect {

    /**
     * Callers render the returned template. The shown implementation returns a fresh instance each
     * call.
     */
    public StringTemplate getStringTemplate() throws Exception;

}
