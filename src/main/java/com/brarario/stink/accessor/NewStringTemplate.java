/*
 * Builds a StringTemplate from the "template" parameter string and returns it wrapped in a
 * StringTemplateAspect as the response. The optional "lexer" argument is checked against the two
 * names in StinkConstants before the template is built, so a bad name fails before any template
 * text is parsed. Only request type 1 is served; any other type raises NetKernelException.
 */
package com.brarario.stink.accessor;

import com.ten60.netkernel.urii.aspect.IAspectString;
import com.ten60.netkernel.util.NetKernelException;
import com.brarario.stink.StinkConstants;
import com.brarario.stink.aspect.IAspectStringTemplate;
import com.brarario.stink.aspect.StringTemplateAspect;

import org.antlr.stringtemplate.StringTemplate;
import org.antlr.stringtemplate.language.AngleBracketTemplateLexer;
import org.ten60.netkernel.layer1.nkf.INKFConvenienceHelper;
import org.ten60.netkernel.layer1.nkf.impl.NKFAccessorImpl;

/**
 * Returns a new StringTemplate aspect, built from the string aspect
 * passed in and an optional lexer (<tt>DefaultTemplateLexer</tt>, the default,
 * or <tt>AngleBracketTemplateLexer</tt>).
 */
public class NewStringTemplate extends NKFAccessorImpl implements StinkConstants {

    public NewStringTemplate() {
        super(true, 1);
    }

    public void processRequest(INKFConvenienceHelper context) throws Exception {
        int requestType = context.getThisRequest().getRequestType();
        if (requestType==1) {

            // get the template string

            IAspectString templateSA = (IAspectString) context.sourceAspect("this:param:template", IAspectString.class);

            // establish the lexer class

            String lexer = null;

            // The lexer argument is optional; when it is absent, lexer stays null and the plain
            // constructor is used below.
            if (context.getThisRequest().argumentExists("lexer")) {
                IAspectString lexAspect = (IAspectString) context.sourceAspect("this:param:lexer", IAspectString.class);
                lexer = lexAspect.getString();
                // Names are compared exactly and case-sensitively, so "anglebrackettemplatelexer"
                // is rejected.
                if (!lexer.equals(DEFAULT_LEXER) && !lexer.equals(ANGLE_BRACKET_LEXER)) {
                    throw new NetKernelException("Optional 'lexer' argument must name a valid Lexer class.");
                }
            }

            // get the string template aspect

            StringTemplate st = null;

            // Both null and DefaultTemplateLexer take the constructor without a lexer class; only
            // AngleBracketTemplateLexer reaches the else branch, which passes that lexer class
            // explicitly.
            if (lexer == null || lexer.equals(DEFAULT_LEXER)) {
                st = new StringTemplate(templateSA.getString());
            }
            else {
                st = new StringTemplate(templateSA.getString(), AngleBracketTemplateLexer.class);
            }

            IAspectStringTemplate stAspect = new StringTemplateAspect(st);

            // return the template aspect

            context.createResponseFrom(stAspect);

        }
        else {
            throw new NetKernelException("Unsupported request type: "+requestType);
        }
    }

}
