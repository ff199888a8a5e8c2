/*
 * Resolves the UTF-8, GBK and ISO-8859-1 Charset objects once, when the interface's fields are
 * first initialized.
 */
package com.syverex.la.kernal.util.constants;

import java.nio.charset.Charset;

public interface CharsetConstants {
	public static final Charset UTF_8 = Charset.forName("UTF-8");
	public static final Charset GBK = Charset.forName("GBK");
	public static final Charset ISO_8859_1 = Charset.forName("ISO8859-1");
}
