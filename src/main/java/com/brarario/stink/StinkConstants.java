package com.brarario.stink;

/**
 * Define convenience constants.
 */
public interface StinkConstants {

    /** the name of the default lexer */
    String DEFAULT_LEXER = "DefaultTemplateLexer";

    /** the name of the angle bracket lexer */
    String ANGLE_BRACKET_LEXER = "AngleBracketTemplateLexer";
}
