/*
 * Parses strings into numbers with zero fallbacks, formats amounts held in thousandths as
 * two-decimal strings, abbreviates large values with 万 (ten thousand), and compares doubles
 * exactly through BigDecimal. The OrZero parsers never throw; the Lenient ones can throw
 * NumberFormatException or NullPointerException. ArrayUtils reuses parseLongOrZero.
 */
package com.syverex.la.kernal.util.format;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字工具类
 *
 */
public abstract class NumberUtils {

	/**
	 * 格式化分为元
	 * @param yuan
	 * @return
	 */
	public static String formatCentsToYuan(final long yuan) {
		String result;
		// Works on the decimal digits: it places the point three from the end and drops the last
		// digit, truncating value/1000 to hundredths. For example, 12345 gives "12.34", 456 gives
		// "0.45", 45 gives "0.04" and 7 gives "0.00".
		String orginStr = "" + yuan;
		if (yuan >= 0) {
			if (orginStr.length() <= 1) {
				result = "0.00";
			} else if (orginStr.length() <= 2) {
				result = "0.0" + orginStr.substring(0, 1);
			} else if (orginStr.length() <= 3) {
				result = "0." + orginStr.substring(0, 2);
			} else {
				result = orginStr.substring(0, orginStr.length() - 3)
						+ "."
						+ orginStr.substring(orginStr.length() - 3, orginStr
								.length() - 1);
			}
		} else {
			// Shifts every length and index by one for the minus sign: -45 gives "-0.04", -7 gives
			// "-0.00" and -12345 gives "-12.34".
			if (orginStr.length() <= 2) {
				result = "-0.00";
			} else if (orginStr.length() <= 3) {
				result = "-0.0" + orginStr.substring(1, 2);
			} else if (orginStr.length() <= 4) {
				result = "-0." + orginStr.substring(1, 3);
			} else {
				result = orginStr.substring(0, orginStr.length() - 3)
						+ "."
						+ orginStr.substring(orginStr.length() - 3, orginStr
								.length() - 1);
			}
		}

		return result;
	}

	/**
	 * 格式化分为元
	 * @param money
	 * @return
	 */
	public static String formatStringToYuan(String money) {
		// Null, empty or whitespace-only input keeps this "0.00".
		String result = "0.00";
		if (!TextUtils.isEmpty(money) && !"".equals(money.trim())) {
			String orginStr = money;
			// Any '-' anywhere picks the negative branch, which slices as if the sign were first.
			// Text is sliced by length whether or not it is digits, so spaces count too.
			if(orginStr.indexOf("-") == -1){
				if (orginStr.length() <= 1) {
					result = "0.00";
				} else if (orginStr.length() <= 2) {
					result = "0.0" + orginStr.substring(0, 1);
				} else if (orginStr.length() <= 3) {
					result = "0." + orginStr.substring(0, 2);
				} else {
					result = orginStr.substring(0, orginStr.length() - 3)
							+ "."
							+ orginStr.substring(orginStr.length() - 3, orginStr
							.length() - 1);
				}
			} else {
				if (orginStr.length() <= 2) {
					result = "-0.00";
				} else if (orginStr.length() <= 3) {
					result = "-0.0" + orginStr.substring(1, 2);
				} else if (orginStr.length() <= 4) {
					result = "-0." + orginStr.substring(1, 3);
				} else {
					result = orginStr.substring(0, orginStr.length() - 3)
							+ "."
							+ orginStr.substring(orginStr.length() - 3, orginStr
									.length() - 1);
				}
			}
		}
		return result;
	}
	
	/**
	 * //传过来的值转化为元
	 * @param v
	 * @return
	 */
	public static String formatFloatThousandths(float v){
		// %.2f rounds instead of truncating, so 12346 gives "12.35". String.format uses the
		// default locale, so the separator may not be a dot.
		float price = v/1000;
		return String.format("%.2f", price);
	}
	
	public static double divideByThousand(long value){
		return value/1000D;
	}
	
	/**
	 * Long division truncates toward zero: 1999 gives "1" and -1999 gives "-1".
	 */
	public static String formatWholeThousands(long v){
		return String.format("%d", v/1000);
	}
	
	public static String padTwoDigits(int num){
		// Negatives are padded too, so -5 gives "0-5"; 100 stays "100".
		if(num < 10){
			return "0" + num;
		}else{
			return num + "";
		}
	}
	
	/**
	 * Returns 0 for null, empty, out-of-range or space-padded text; Throwable is caught, so
	 * nothing escapes.
	 */
	public static long parseLongOrZero(final String str) {
		if (isEmptyString(str)) {
			return 0L;
		}
		try {
			return Long.parseLong(str);
		} catch (Throwable e) {
			return 0L;
		}
	}
	
	public static Integer parseIntegerOrZero(final String str) {
		Integer result = Integer.valueOf(0);
		try {
			if (!isEmptyString(str)) {
				result = Integer.valueOf(str);
			}
		} catch (Exception e) {

		}
		return result;
	}
	
	/**
	 * Whitespace-only strings count as non-empty here.
	 */
	public static boolean isEmptyString(final String str) {
		return (str == null) || (str.length() == 0);
	}
	
	public static boolean isEmptyArray(String[] array){
		return array == null || array.length == 0;
	}
	
	/**
	 * 将传过来的类型转换为元
	 * @param v
	 * @return
	 */
	public static String formatDoubleThousandths(double v){
		double price = v/1000;
		return String.format("%.2f", price);
		
	}
	
	/**
	 * A dot routes through Double.parseDouble, and longValue truncates toward zero: "12.9" gives
	 * 12 and "-12.9" gives -12. Bad dotted text throws; null throws at contains.
	 */
	public static long parseLongLenient(String value) {
		if (value.contains(".")) {
			Double valueDouble = Double.parseDouble(value);
			return valueDouble.longValue();
		}
		return parseLongOrZero(value);
	}
	
	public static int parseIntLenient(String value) {
		int tempValue = 0;
		if (value.contains(".")) {
			// Keeps the part before the first dot. "." splits to an empty array and returns 0;
			// ".5" yields an empty first part and throws NumberFormatException.
			String[] temp = value.split("\\.");
			if (temp.length < 1) {
				return tempValue;
			}
			tempValue = Integer.parseInt(temp[0]);
		} else {
			tempValue = Integer.parseInt(value);
		}

		return tempValue;
	}
	public static double parseDoubleOrZero(final String str) {
		if (isEmptyString(str)) {
			return 0d;
		}
		try {
			// Double.parseDouble trims surrounding whitespace, unlike the long parser.
			return Double.parseDouble(str);
		} catch (Throwable e) {
			return 0d;
		}
	}

	/**
	 * 格式化金额
	 * @param income
	 * @return
	 */
	public static String formatWanShort(long income) {
		if (income >= 10000) {
			// Integer division drops everything below a thousand, so ROUND_UP on a whole number
			// changes nothing: 19999 becomes 19, then "1.9万". Dividing by 10 is always exact.
			BigDecimal a = new BigDecimal(income / 1000);
			BigDecimal b = new BigDecimal(10);
			a = a.setScale(1, BigDecimal.ROUND_UP);
			double result = a.divide(b).doubleValue();
			return String.valueOf(result) + "万";
		} else {
			return String.valueOf(income);
		}
	}

	public static String formatWan(long income) {
		if (income >= 10000) {
			BigDecimal a = new BigDecimal(income);
			BigDecimal b = new BigDecimal(10000);
			// Dividing by 10000 always terminates. HALF_UP then rounds: 19999 gives "2.0万" and
			// 12345 gives "1.2万". Below 10000, negatives included, the digits are returned plain.
			double result = a.divide(b).setScale(1, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
			return String.valueOf(result) + "万";
		} else {
			return String.valueOf(income);
		}
	}

	public static String formatWanDouble(double income) {
		// Has no threshold, so 5000 gives "0.5万"; DecimalFormat follows the default locale.
		BigDecimal a = BigDecimal.valueOf(income / 10000);
		double result = a.setScale(1, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		return new DecimalFormat("0.0").format(result) + "万";
	}

	/**
	 * 四舍五入 成字符
	 * @param n
	 * @return
	 */
	public static String roundToString(float n) {
		// Halves go up: 2.5 gives "3", -2.5 gives "-2", and NaN gives "0".
		long value = Math.round(n);
		return value + "";
	}
	
	/**
	 * 比较两个双精度
	 * @param v1
	 * @param v2
	 * @return
	 */
	public static  int compareDouble(double v1,double v2) {

		// valueOf goes through Double.toString, so 0.1 compares as exactly 0.1 and -0.0 equals
		// 0.0. NaN or infinity throws NumberFormatException.
		BigDecimal e1 = BigDecimal.valueOf(v1);
		BigDecimal e2 = BigDecimal.valueOf(v2);
		return e1.compareTo(e2);
	}

	public static  int compareToZero(double v1) {

		return compareDouble(v1,0);
	}

	public static  boolean equalsDouble(double v1,double v2) {

		return compareDouble(v1,v2) == 0;
	}


	/**
	 * An exact test with no tolerance, so 1e-300 is not zero.
	 */
	public static boolean isZero(double v1) {
		return equalsDouble(v1,0.0);
	}
}
