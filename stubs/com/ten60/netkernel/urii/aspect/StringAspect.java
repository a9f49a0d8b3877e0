package com.ten60.netkernel.urii.aspect;

/**
 * Stand-in for NetKernel 3: a string aspect built from a String.
 */
public class StringAspect implements IAspectString {

    private String string;

    public StringAspect(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

}
