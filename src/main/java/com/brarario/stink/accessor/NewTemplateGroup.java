/*
 * Parses the "group" parameter string, read through a StringReader, into a StringTemplateGroup and
 * returns it wrapped in a TemplateGroupAspect. TemplateFromGroup later draws named templates from
 * that aspect. The optional "lexer" argument is checked against the two StinkConstants names
 * before any group text is parsed. Only request type 1 is served; any other type throws
 * NetKernelException.
 */
package com.brarario.stink.accessor;

import com.ten60.netkernel.urii.aspect.IAspectString;
import com.ten60.netkernel.util.NetKernelException;
import com.brarario.stink.StinkConstants;
import com.brarario.stink.aspect.IAspectTemplateGroup;
import com.brarario.stink.aspect.TemplateGroupAspect;

import java.io.StringReader;

import org.antlr.stringtemplate.StringTemplateGroup;
import org.antlr.stringtemplate.language.DefaultTemplateLexer;
import org.ten60.netkernel.layer1.nkf.INKFConvenienceHelper;
import org.ten60.netkernel.layer1.nkf.impl.NKFAccessorImpl;

/**
 * Returns a new StringTemplateGroup aspect, built from the string
 * aspect passed in, and an optional lexer (<tt>DefaultTemplateLexer</tt>
 * or <tt>AngleBracketTemplateLexer</tt>). Without a lexer, the group's
 * own default lexer is used.
 */
public class NewTemplateGroup extends NKFAccessorImpl implements StinkConstants {

    public NewTemplateGroup() {
        super(true, 1);
    }

    public void processRequest(INKFConvenienceHelper context) throws Exception {
        int requestType = context.getThisRequest().getRequestType();
        if (requestType==1) {

            // get the group string

            IAspectString groupSA = (IAspectString) context.sourceAspect("this:param:group", IAspectString.class);
            String groupString = groupSA.getString();

            // establish the lexer class

            String lexer = null;

            // When no lexer argument is given, the variable stays null, which selects the
            // reader-only constructor below.
            if (context.getThisRequest().argumentExists("lexer")) {
                IAspectString lexAspect = (IAspectString) context.sourceAspect("this:param:lexer", IAspectString.class);
                lexer = lexAspect.getString();
                // The match is exact and case-sensitive; any other value fails the request before
                // the group text is parsed.
                if (!lexer.equals(DEFAULT_LEXER) && !lexer.equals(ANGLE_BRACKET_LEXER)) {
                    throw new NetKernelException("Optional 'lexer' argument must name a valid Lexer class.");
                }
            }

            // get the template group

            StringTemplateGroup stg = null;

            if (lexer == null || lexer.equals(ANGLE_BRACKET_LEXER)) {
                stg = new StringTemplateGroup(new StringReader(groupString));
            }
            else {
                // Only the DefaultTemplateLexer name reaches this branch, which passes
                // DefaultTemplateLexer.class to the group; null and AngleBracketTemplateLexer both
                // use the reader-only constructor above.
                stg = new StringTemplateGroup(new StringReader(groupString), DefaultTemplateLexer.class);
            }

            // The aspect keeps this group and hands back the same object each time it is asked for
            // it.
            IAspectTemplateGroup stgAspect = new TemplateGroupAspect(stg);

            // return the template group aspect

            context.createResponseFrom(stgAspect);

        }
        else {
            throw new NetKernelException("Unsupported request type: "+requestType);
        }
    }

}
