/*
 * Renders a template from a JSON object instead of name/value pairs. It takes a StringTemplate
 * from the "template" parameter, resets it, and fills it through fillTemplateFromJSON from the
 * "attributes" JSON aspect. The rendered text is returned as a cacheable text/plain StringAspect,
 * wrapped at the optional "lineWidth" when that value is above zero. Only request type 1 is
 * served.
 */
package com.brarario.stink.accessor;

import com.ten60.netkernel.urii.aspect.IAspectString;
import com.ten60.netkernel.urii.aspect.StringAspect;
import com.ten60.netkernel.util.NetKernelException;
import com.brarario.stink.aspect.IAspectStringTemplate;

import java.util.Iterator;

import org.antlr.stringtemplate.StringTemplate;
import org.json.IJSONObjectReadOnly;
import org.json.JSONArray;
import org.json.JSONObject;
import org.ten60.json.representation.IAspectJSON;
import org.ten60.netkernel.layer1.nkf.INKFConvenienceHelper;
import org.ten60.netkernel.layer1.nkf.INKFResponse;
import org.ten60.netkernel.layer1.nkf.impl.NKFAccessorImpl;

/**
 * Render a StringTemplate, using values from a JSON aspect. Booleans, strings and
 * numbers are set as attributes; each element of an array of these is added to
 * the attribute of its key. Other values are ignored.
 */
public class RenderTemplateJSON extends NKFAccessorImpl {

    public RenderTemplateJSON() {
        super(true, 1);
    }

    public void processRequest(INKFConvenienceHelper context) throws Exception {
        int requestType = context.getThisRequest().getRequestType();
        if (requestType==1) {

            // get the template aspect

            IAspectStringTemplate templateAspect = (IAspectStringTemplate) context.sourceAspect("this:param:template",
                IAspectStringTemplate.class);

            // get the attributes for the template

            IAspectJSON attributesAspect = (IAspectJSON) context.sourceAspect("this:param:attributes", IAspectJSON.class);

            // get the optional line width value

            int lineWidth = 0;

            if (context.getThisRequest().argumentExists("lineWidth")) {
                IAspectString lwAspect = (IAspectString) context.sourceAspect("this:param:lineWidth", IAspectString.class);
                // A non-numeric lineWidth makes parseInt throw NumberFormatException, which fails
                // the request.
                lineWidth = Integer.parseInt(lwAspect.getString());
            }

            // fill in the template

            StringTemplate st = templateAspect.getStringTemplate();
            // Clearing attributes first means only keys from this request's JSON appear in the
            // output.
            st.reset();

            fillTemplateFromJSON(st, attributesAspect.getJSONObject());

            String filledTemplate = null;
            if (lineWidth > 0) {
                // A width of zero or less, including the default 0 when the argument is absent,
                // takes the unwrapped toString branch.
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

    /**
     * Walks the top-level keys only. Booleans and strings are set unchanged, and numbers are set
     * as the text from JSONObject.numberToString, which trims trailing zeros so 2.50 becomes "2.5"
     * and 3.0 becomes "3". Nested JSON objects match no branch and are dropped.
     */
    private void fillTemplateFromJSON(StringTemplate st, IJSONObjectReadOnly jdata) throws Exception {
        Iterator kit = jdata.keys();
        while(kit.hasNext()) {
            String key = (String)kit.next();
            // Null members are skipped so no null attribute is ever set on the template.
            if (jdata.isNull(key))
                continue;

            Object value = jdata.get(key);

            if (value instanceof Boolean) {
                st.setAttribute(key, value);
            }
            else if (value instanceof String) {
                st.setAttribute(key, value);
            }
            else if (value instanceof Number) {
                st.setAttribute(key, JSONObject.numberToString((Number)value));
            }
            else if (value instanceof JSONArray) {
                JSONArray valArray = (JSONArray)value;
                // Every element is set under the same key, and StringTemplate gathers these into
                // one multi-valued attribute; {"n":[1,"a",null]} yields n with values "1" and "a".
                for (int v=0; v<valArray.length(); v++) {
                    if (valArray.isNull(v))
                        continue;

                    // Arrays or objects nested inside the array match no branch and are silently
                    // ignored.
                    Object val = valArray.get(v);
                    if (val instanceof Boolean) {
                        st.setAttribute(key, val);
                    }
                    else if (val instanceof String) {
                        st.setAttribute(key, val);
                    }
                    else if (val instanceof Number) {
                        st.setAttribute(key, JSONObject.numberToString((Number)val));
                    }
                }
            }
        }
    }

}
