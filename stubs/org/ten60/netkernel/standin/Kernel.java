package org.ten60.netkernel.standin;

import com.ten60.netkernel.util.NetKernelException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ten60.netkernel.layer1.nkf.INKFResponse;
import org.ten60.netkernel.layer1.nkf.impl.NKFAccessorImpl;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for NetKernel 3: a small kernel that reads the module.xml on the class path and
 * issues requests to the accessors that its mapping names.
 */
public class Kernel {

    private List matches = new ArrayList();
    private List classes = new ArrayList();

    public Kernel() throws Exception {
        InputStream in = Kernel.class.getResourceAsStream("/module.xml");
        try {
            NodeList uras = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("ura");
            for (int i = 0; i < uras.getLength(); i++) {
                Element ura = (Element) uras.item(i);
                matches.add(Pattern.compile(text(ura, "match")));
                classes.add(text(ura, "class"));
            }
        }
        finally {
            in.close();
        }
    }

    private static String text(Element element, String tag) {
        return element.getElementsByTagName(tag).item(0).getTextContent().trim();
    }

    /**
     * Issues a request to the accessor of the first ura whose match fits the whole URI. The
     * arguments are given as name, aspect, name, aspect, ...
     */
    public INKFResponse issueRequest(int requestType, String uri, Object... arguments) throws Exception {
        for (int i = 0; i < matches.size(); i++) {
            if (((Pattern) matches.get(i)).matcher(uri).matches()) {
                NKFAccessorImpl accessor = (NKFAccessorImpl) Class.forName((String) classes.get(i))
                    .getDeclaredConstructor().newInstance();
                Request request = new Request(requestType, arguments);
                accessor.processRequest(request);
                return request.getResponse();
            }
        }
        throw new NetKernelException("No accessor is mapped to " + uri);
    }

}
