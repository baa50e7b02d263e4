/*
 * Pairs a tag's name with the method that parses that tag.
 */
package app.template.parser;

import K6.r_2;

import Qa.e_2;

public interface TagParser {
    String getTagName();

    Sa.a_2 parse(e_2 token, r_2 parser);
}
