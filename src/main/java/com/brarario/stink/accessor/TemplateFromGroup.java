package com.brarario.stink.accessor;

import com.ten60.netkernel.urii.aspect.IAspectString;
import com.ten60.netkernel.util.NetKernelException;
import com.brarario.stink.aspect.IAspectStringTemplate;
import com.brarario.stink.aspect.IAspectTemplateGroup;
import com.brarario.stink.aspect.StringTemplateAspect;

import org.antlr.stringtemplate.StringTemplate;
import org.antlr.stringtemplate.StringTemplateGroup;
import org.ten60.netkernel.layer1.nkf.INKFConvenienceHelper;
import org.ten60.netkernel.layer1.nkf.impl.NKFAccessorImpl;

/**
 * Returns a new StringTemplate aspect, built from the template
 * group and template name passed in.
 */
public class TemplateFromGroup extends NKFAccessorImpl {

    public TemplateFromGroup() {
        super(true, 1);
    }

    public void processRequest(INKFConvenienceHelper context) throws Exception {
        int requestType = context.getThisRequest().getRequestType();
        if (requestType==1) {

            // get the passed in string template group and template name

            IAspectTemplateGroup groupAspect = (IAspectTemplateGroup) context.sourceAspect("this:param:group", IAspectTemplateGroup.class);
            // Both the group and the template name are required arguments.
            IAspectString templateNameSA = (IAspectString) context.sourceAspect("this:param:templateName", IAspectString.class);

            // get the string template aspect

            StringTemplateGroup stGroup = groupAspect.getStringTemplateGroup();
            String templateName = templateNameSA.getString();

            // This asks the shared group for a new instance of the named template.
            StringTemplate st = stGroup.getInstanceOf(templateName);
            // The wrapper hands out fresh instances of this template, so later renders set their
            // attributes on copies.
            IAspectStringTemplate stAspect = new StringTemplateAspect(st);

            // return the template aspect

            context.createResponseFrom(stAspect);

        }
        else {
            throw new NetKernelException("Unsupported request type: "+requestType);
        }
    }

}
