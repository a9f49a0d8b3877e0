/*
 * Drives the module's active: URIs through Kernel.issueRequest with request type 1, passing
 * arguments as alternating names and aspects, and checks the text that renderTemplate and
 * renderTemplateJSON return. A template is built first, either by newStringTemplate or by
 * newTemplateGroup followed by templateFromGroup, and its aspect is then passed back as the
 * template argument of a render request. A lexer argument is added only when a test names one, so
 * the module's defaults are covered too. The last test checks that request type 2 is refused on
 * every URI with the same message.
 */
package com.brarario.stink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ten60.netkernel.urii.IURAspect;
import com.ten60.netkernel.urii.aspect.IAspectString;
import com.ten60.netkernel.urii.aspect.StringAspect;
import com.ten60.netkernel.util.NetKernelException;

import java.util.Arrays;

import org.junit.Test;
import org.ten60.json.representation.JSONAspect;
import org.ten60.netkernel.layer1.nkf.INKFResponse;
import org.ten60.netkernel.layer1.representation.NVPAspect;
import org.ten60.netkernel.standin.Kernel;

/**
 * Requests the module's URIs through module.xml and the stand-in kernel.
 */
public class StinkTest {

    /**
     * JUnit makes a new test object per test, so each test reads module.xml afresh, and each
     * issueRequest builds a new accessor instance.
     */
    private final Kernel kernel;

    public StinkTest() throws Exception {
        kernel = new Kernel();
    }

    /**
     * Keeps only the response aspect and drops the mime type and cacheability, which only the
     * render test reads.
     */
    private IURAspect source(String uri, Object... arguments) throws Exception {
        return kernel.issueRequest(1, uri, arguments).getAspect();
    }

    /** The arguments, with a lexer argument added where a lexer is named. */
    private static Object[] withLexer(String lexer, Object... arguments) {
        if (lexer == null) {
            return arguments;
        }
        // copyOf adds two null slots at the end, which are then filled with the name and its
        // StringAspect; for example {"template", st} becomes {"template", st, "lexer",
        // lexerAspect}.
        Object[] all = Arrays.copyOf(arguments, arguments.length + 2);
        all[arguments.length] = "lexer";
        all[arguments.length + 1] = new StringAspect(lexer);
        return all;
    }

    private IURAspect template(String text, String lexer) throws Exception {
        return source("active:newStringTemplate", withLexer(lexer, "template", new StringAspect(text)));
    }

    /**
     * Makes two requests: the group text is compiled first, then its aspect goes in as the group
     * argument with the template name, so the lexer reaches only the group request.
     */
    private IURAspect fromGroup(String group, String name, String lexer) throws Exception {
        IURAspect stg = source("active:newTemplateGroup", withLexer(lexer, "group", new StringAspect(group)));
        return source("active:templateFromGroup", "group", stg, "templateName", new StringAspect(name));
    }

    /**
     * The pairs go straight into NVPAspect, so a name given twice, such as fruit below, becomes
     * one attribute with several values.
     */
    private String render(IURAspect template, String... pairs) throws Exception {
        return text(source("active:renderTemplate", "template", template, "attributes", new NVPAspect(pairs)));
    }

    /**
     * Throws ClassCastException if the response aspect does not hold text.
     */
    private static String text(IURAspect aspect) {
        return ((IAspectString) aspect).getString();
    }

    @Test
    public void newStringTemplateRendersDollarAttributesAndRepeatedNames() throws Exception {
        // With no lexer the $...$ delimiters apply, and the two fruit values are joined by the
        // separator into fig,kiwi.
        IURAspect st = template("Hi $name$: $fruit; separator=\",\"$", null);
        assertEquals("Hi Ann: fig,kiwi", render(st, "name", "Ann", "fruit", "fig", "fruit", "kiwi"));
        // With the angle bracket lexer, $x$ is plain text and is output unchanged.
        st = template("Hi <name>$x$", "AngleBracketTemplateLexer");
        assertEquals("Hi Ann$x$", render(st, "name", "Ann"));
    }

    @Test
    public void newTemplateGroupDefaultsToAngleBrackets() throws Exception {
        String group = "group g;\nt(name) ::= \"<name>$name$\"\n";
        // Groups default to angle brackets, unlike newStringTemplate, so $name$ stays literal here
        // while the last assertion flips this.
        assertEquals("Ann$name$", render(fromGroup(group, "t", null), "name", "Ann"));
        assertEquals("<name>Ann", render(fromGroup(group, "t", "DefaultTemplateLexer"), "name", "Ann"));
    }

    @Test
    public void templateFromGroupPicksTheNamedTemplate() throws Exception {
        String group = "group g;\na(x) ::= \"A<x>\"\nb(x) ::= \"B<x>\"\n";
        assertEquals("B1", render(fromGroup(group, "b", null), "x", "1"));
        // A template name the group lacks is expected to raise IllegalArgumentException rather
        // than NetKernelException.
        assertThrows(IllegalArgumentException.class, () -> fromGroup(group, "c", null));
    }

    @Test
    public void renderTemplateAnswersCacheablePlainTextFromAFreshInstance() throws Exception {
        // st is rendered twice with different attributes; the second output shows only b's value,
        // so attributes from the first call must not stay on the template.
        IURAspect st = template("$a$$b$", null);
        INKFResponse response = kernel.issueRequest(1, "active:renderTemplate",
            "template", st, "attributes", new NVPAspect("a", "1"));
        assertEquals("1", text(response.getAspect()));
        assertEquals("text/plain", response.getMimeType());
        assertTrue(response.isCacheable());
        assertEquals("2", render(st, "b", "2"));
    }

    @Test
    public void renderTemplateJSONSetsScalarsAndArrays() throws Exception {
        IURAspect st = template("$s$ $if(yes)$Y$endif$$if(no)$N$endif$ $n$ $arr; separator=\",\"$ [$gone$$obj$]",
            null);
        INKFResponse response = kernel.issueRequest(1, "active:renderTemplateJSON", "template", st,
            "attributes", new JSONAspect("{\"s\": \"str\", \"yes\": true, \"no\": false, \"n\": 3.0,"
                + " \"arr\": [\"a\", null, 2, true], \"gone\": null, \"obj\": {\"k\": \"v\"}}"));
        // True shows Y, false hides N, 3.0 prints as 3, the null array element is dropped, and a
        // null value and a nested object both render as nothing.
        assertEquals("str Y 3 a,2,true []", text(response.getAspect()));
        assertEquals("text/plain", response.getMimeType());
        assertTrue(response.isCacheable());
    }

    @Test
    public void lineWidthWrapsAndMustBeANumber() throws Exception {
        // After "aaaa bbbb " (10 characters) cccc would pass the width of 10, so the wrap puts a
        // newline before it and keeps the separator's trailing space; both render URIs must agree.
        IURAspect st = template("$x; wrap, separator=\" \"$", null);
        Object[][] attributes = {
            {"active:renderTemplate", new NVPAspect("x", "aaaa", "x", "bbbb", "x", "cccc")},
            {"active:renderTemplateJSON", new JSONAspect("{\"x\": [\"aaaa\", \"bbbb\", \"cccc\"]}")}};
        for (Object[] a : attributes) {
            assertEquals("aaaa bbbb \ncccc", text(source((String) a[0], "template", st, "attributes", a[1],
                "lineWidth", new StringAspect("10"))));
            // A lineWidth that is not an integer must surface as NumberFormatException from either
            // render URI.
            assertThrows(NumberFormatException.class, () -> source((String) a[0], "template", st,
                "attributes", a[1], "lineWidth", new StringAspect("ten")));
        }
    }

    @Test
    public void unknownLexersAndRequestTypesFail() throws Exception {
        // A lexer name other than the two known ones must fail both newStringTemplate and
        // newTemplateGroup.
        assertThrows(NetKernelException.class, () -> template("$x$", "Other"));
        assertThrows(NetKernelException.class, () -> fromGroup("group g;\n", "t", "Other"));
        String[] uris = {"active:newStringTemplate", "active:newTemplateGroup", "active:templateFromGroup",
            "active:renderTemplate", "active:renderTemplateJSON"};
        for (String uri : uris) {
            // No arguments are given, so getting the request type message rather than a
            // missing-argument one shows that the type is checked before any argument is sourced.
            NetKernelException e = assertThrows(NetKernelException.class, () -> kernel.issueRequest(2, uri));
            assertEquals("Unsupported request type: 2", e.getMessage());
        }
    }

}
