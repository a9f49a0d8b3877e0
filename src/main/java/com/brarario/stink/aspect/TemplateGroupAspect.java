/*
 * Holds one StringTemplateGroup and returns that same object on every call; unlike
 * StringTemplateAspect, no new instance is created.
 */
package com.brarario.stink.aspect;

import org.antlr.stringtemplate.StringTemplateGroup;

public class TemplateGroupAspect implements IAspectTemplateGroup {

    private StringTemplateGroup stGroup = null;

    public TemplateGroupAspect(StringTemplateGroup stGroup) {
        this.stGroup = stGroup;
    }

    public StringTemplateGroup getStringTemplateGroup() throws Exception {
        return stGroup;
    }

}
