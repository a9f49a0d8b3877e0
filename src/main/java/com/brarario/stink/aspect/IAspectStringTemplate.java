package com.brarario.stink.aspect;

import com.ten60.netkernel.urii.IURAspect;

import org.antlr.stringtemplate.StringTemplate;

public interface IAspectStringTemplate extends IURAspect {

    /**
     * Callers render the returned template. StringTemplateAspect returns a fresh instance on each
     * call.
     */
    public StringTemplate getStringTemplate() throws Exception;

}
