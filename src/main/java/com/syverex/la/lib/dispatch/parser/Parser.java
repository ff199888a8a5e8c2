/*
 * Converts a raw string into an instance of the requested reflective type.
 */
package com.syverex.la.lib.dispatch.parser;

import java.lang.reflect.Type;

public interface Parser {

    <T> T parse(Type targetType, String rawString);
}
