/*
 * Renders a template aspect to text. It takes a StringTemplate from the "template" parameter and
 * sets attributes from the name/value-pair "attributes" parameter. It then returns the rendered
 * string as a cacheable text/plain StringAspect. An optional "lineWidth" argument turns on line
 * wrapping. Only request type 1 is served; other types throw NetKernelException.
 */
package com.brarario.stink.accessor;

import com.ten60.netkernel.urii.aspect.IAspectString;
import com.ten60.netkernel.urii.aspect.StringAspect;
import com.ten60.netkernel.util.NetKernelException;
import com.brarario.stink.aspect.IAspectStringTemplate;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.antlr.stringtemplate.StringTemplate;
import org.ten60.netkernel.layer1.nkf.INKFConvenienceHelper;
import org.ten60.netkernel.layer1.nkf.INKFResponse;
import org.ten60.netkernel.layer1.nkf.impl.NKFAccessorImpl;
import org.ten60.netkernel.layer1.representation.IAspectNVP;

/**
 * Render a StringTemplate, filling the template attributes with use of the template
 * parameters.
 */
public class RenderTemplate extends NKFAccessorImpl {

    public RenderTemplate() {
        super(true, 1);
    }

    public void processRequest(INKFConvenienceHelper context) throws Exception {
        int requestType = context.getThisRequest().getRequestType();
        if (requestType==1) {

            // get the template aspect

            IAspectStringTemplate templateAspect = (IAspectStringTemplate) context.sourceAspect("this:param:template",
                IAspectStringTemplate.class);

            // get the attributes for the template

            IAspectNVP attributesAspect = (IAspectNVP) context.sourceAspect("this:param:attributes", IAspectNVP.class);

            // get the optional line width value

            int lineWidth = 0;

            if (context.getThisRequest().argumentExists("lineWidth")) {
                IAspectString lwAspect = (IAspectString) context.sourceAspect("this:param:lineWidth", IAspectString.class);
                // A non-numeric value makes parseInt throw NumberFormatException, which fails the
                // request.
                lineWidth = Integer.parseInt(lwAspect.getString());
            }

            // fill in the template

            StringTemplate st = templateAspect.getStringTemplate();
            // reset empties this instance's attribute table before filling, so only values from
            // this request's attributes appear in the output.
            st.reset();

            Set attributes = attributesAspect.getNames();
            for (Iterator ait = attributes.iterator(); ait.hasNext();) {
                String name = (String)ait.next();

                List values = attributesAspect.getValues(name);
                // Each value of a repeated name is set in turn, and StringTemplate collects
                // repeated setAttribute calls on one name into a multi-valued attribute; for
                // example, name "x" with values ["a","b"] renders both.
                for (Iterator vit = values.iterator(); vit.hasNext();) {
                    // Values are cast to String, so any other element type raises
                    // ClassCastException.
                    String value = (String)vit.next();
                    st.setAttribute(name, value);
                }
            }

            String filledTemplate = null;
            // A width of zero or less, which includes the default when lineWidth is absent,
            // renders without wrapping; lineWidth=80 wraps output at 80 columns.
            if (lineWidth > 0) {
                filledTemplate = st.toString(lineWidth);
            }
            else {
                filledTemplate = st.toString();
            }

            // return the string representation of the template

            StringAspect strAspect = new StringAspect(filledTemplate);
            INKFResponse response = context.createResponseFrom(strAspect);
            response.setMimeType("text/plain");
            response.setCacheable();
        }
        else {
            throw new NetKernelException("Unsupported request type: "+requestType);
        }
    }
}
