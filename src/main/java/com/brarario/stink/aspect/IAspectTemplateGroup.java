/*
 * Aspect that gives access to a StringTemplateGroup from which named templates are instantiated.
 */
package com.brarario.stink.aspect;

import com.ten60.netkernel.urii.IURAspect;

import org.antlr.stringtemplate.StringTemplateGroup;

public interface IAspectTemplateGroup extends IURAspect {

    public StringTemplateGroup getStringTemplateGroup() throws Exception;

}
