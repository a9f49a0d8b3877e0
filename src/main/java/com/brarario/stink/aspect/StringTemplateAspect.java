/*
 * Wraps one StringTemplate and returns a new instance of it on each call, so attributes set by
 * renderers never touch the stored template.
 */
package com.brarario.stink.aspect;

import org.antlr.stringtemplate.StringTemplate;

public class StringTemplateAspect implements IAspectStringTemplate {

    private StringTemplate template = null;

    public StringTemplateAspect(StringTemplate template) {
        this.template = template;
    }

    public StringTemplate getStringTemplate() throws Exception {
        return template.getInstanceOf();
    }

}
