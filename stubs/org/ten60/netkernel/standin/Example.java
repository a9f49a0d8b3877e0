/*
 * Renders a string template with a repeated attribute, then picks the list template from a group
 * and renders it from JSON with a 30-column wrap.
 */
package org.ten60.netkernel.standin;

import com.ten60.netkernel.urii.IURAspect;
import com.ten60.netkernel.urii.aspect.IAspectString;
import com.ten60.netkernel.urii.aspect.StringAspect;

import org.ten60.json.representation.JSONAspect;
import org.ten60.netkernel.layer1.representation.NVPAspect;

/**
 * Stand-in for NetKernel 3: the host's part of a session with the module, through the kernel.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Kernel kernel = new Kernel();

        IURAspect template = kernel.issueRequest(1, "active:newStringTemplate",
            "template", new StringAspect("Hello $name$, you like $fruit; separator=\" and \"$.")).getAspect();
        print(kernel.issueRequest(1, "active:renderTemplate", "template", template,
            "attributes", new NVPAspect("name", "World", "fruit", "apples", "fruit", "pears")).getAspect());

        IURAspect group = kernel.issueRequest(1, "active:newTemplateGroup", "group", new StringAspect(
            "group shop;\nlist(title, items, sale) ::= <<\n<title>: <items; wrap, separator=\", \"><if(sale)> (sale)<endif>\n>>\n"))
            .getAspect();
        IURAspect list = kernel.issueRequest(1, "active:templateFromGroup", "group", group,
            "templateName", new StringAspect("list")).getAspect();
        print(kernel.issueRequest(1, "active:renderTemplateJSON", "template", list,
            "attributes", new JSONAspect("{\"title\": \"Stock\", \"sale\": true,"
                + " \"items\": [\"apples\", \"pears\", \"plums\", 3.0, \"figs\"]}"),
            "lineWidth", new StringAspect("30")).getAspect());
    }

    private static void print(IURAspect text) {
        System.out.println(((IAspectString) text).getString());
    }

}
