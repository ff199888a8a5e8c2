/*
 * Names single characters used when building or parsing text: quotes, newline, comma, equals,
 * degree sign, slash, question mark, ampersand and underscore. YES_CHAR and NO_CHAR are lowercase
 * 'y' and 'n', so a comparison against uppercase input needs case folding.
 */
package com.syverex.la.kernal.util.constants;

public interface CharConstants {
	
	/** 单引号 */
	public static final char SINGLE_QUOTE = '\'';
	/** 双引号 */
	public static final char DOUBLE_QUOTE = '"';
	/** 换行符 */
	public static final char NEWLINE = '\n';

	/** 逗号 */
	public static final char COMMA = ',';
	/** 等于号 */
	public static final char EQUALS = '=';
	/** 度数符号 */
	public static final char DEGREE_SIGN = '\u00b0';
	/** 斜杠 */
	public static final char SLASH = '/';
	
	/** Y */
	public static final char YES_CHAR = 'y';
	
	/** N */
	public static final char NO_CHAR = 'n';
	
	/** 问号 */
	public static final char QUESTION_MARK= '?';
	/** & */
	public static final char AMPERSAND = '&';
	/** 下划线 */
	public static final char UNDERSCORE = '_';
}
