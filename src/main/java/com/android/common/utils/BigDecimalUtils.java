package com.android.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * BigDecimal高精度工具<br>
 * 使用之前请确定了解了{@link BigDecimal}对象的机制<br>
 * 
 */
public class BigDecimalUtils {

	// 默认使用2位小数精粒度
	private static final int DEF_SCALE = 2;

	// -------------------------比较相关-------------------------//
	/**
	 * 比较两个 BigDecimal 值
	 * 
	 * @param value1
	 *            - 要比较的值one
	 * @param value2
	 *            - 要比较的值two
	 */
	public static int compareTo(BigDecimal value1, BigDecimal value2) {
		checkNULL(value1, value2);
		return value1.compareTo(value2);
	}

	// -------------------------各种逻辑判断-------------------------//
	/**
	 * 比较两个 BigDecimal 值，v1>v2 返回true<br>
	 * 
	 * @param value1
	 *            被比较的值
	 * @param value2
	 *            要比较的值
	 * @return boolean类型的比较结果
	 */
	public static boolean V1GreaterThanV2(BigDecimal value1, BigDecimal value2) {
		// BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale. So 2.0 and 2.00 are
		// equal here even though equals() would say otherwise.
		return compareTo(value1, value2) == 1;
	}

	/**
	 * 比较两个 BigDecimal 值，v1<v2 返回true<br>
	 * 
	 * @param value1
	 *            被比较的值
	 * @param value2
	 *            要比较的值
	 * @return boolean类型的比较结果
	 */
	public static boolean V1LessThanV2(BigDecimal value1, BigDecimal value2) {
		return compareTo(value1, value2) == -1;
	}

	/**
	 * 比较两个 BigDecimal 值，v1==v2 返回true<br>
	 * 
	 * @param value1
	 *            被比较的值
	 * @param value2
	 *            要比较的值
	 * @return boolean类型的比较结果
	 */
	public static boolean V1EqualToV2(BigDecimal value1, BigDecimal value2) {
		return compareTo(value1, value2) == 0;
	}

	// -------------------------数学运算相关-------------------------//
	/**
	 * 加法运算
	 * <p>
	 * <b>参数说明</b><br/>
	 * value1:加数1<br/>
	 * value2:加数2<br/>
	 */
	public static BigDecimal add(BigDecimal value1, BigDecimal value2) {
		checkNULL(value1, value2);
		return value1.add(value2);
	}

	/**
	 * 减法运算
	 * <p>
	 * <b>参数说明</b><br/>
	 * value1:被减数<br/>
	 * value2:减数<br/>
	 */
	public static BigDecimal sub(BigDecimal value1, BigDecimal value2) {
		checkNULL(value1, value2);
		return value1.subtract(value2);
	}

	/**
	 * 乘法运算
	 * <p>
	 * <b>参数说明</b><br/>
	 * value1:乘数1<br/>
	 * value2:乘数2<br/>
	 */
	public static BigDecimal multiply(BigDecimal value1, BigDecimal value2) {
		checkNULL(value1, value2);
		// The result scale is the sum of both scales with no rounding: 1.25 × 1.5 = 1.875.
		return value1.multiply(value2);
	}

	/**
	 * 乘法运算
	 * <p>
	 * <b>参数说明</b><br/>
	 * v1:乘数1<br/>
	 * v2:乘数2<br/>
	 */
	public static BigDecimal multiply(String v1, String v2) {
		checkNULL(v1, v2);
		// A null or empty string throws IllegalArgumentException before parsing. Non-numeric text
		// fails in the BigDecimal constructor with NumberFormatException.
		return multiply(new BigDecimal(v1), new BigDecimal(v2));
	}

	/**
	 * 除法运算
	 * <p>
	 * <b>参数说明</b><br/>
	 * dividend:被除数<br/>
	 * divisor:除数<br/>
	 * scale:运算结果小数点后保留几位，可以使用2<br/>
	 * roundingMode:数字的舍入模式，如 {@link BigDecimal#ROUND_HALF_UP}<br/>
	 */
	public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor,
			int scale, int roundingMode) {
		checkNULL(dividend, divisor);
		// A zero divisor throws ArithmeticException, and the scale is not checked here.
		return dividend.divide(divisor, scale, roundingMode);
	}

	/**
	 * 除法运算
	 * <p>
	 * <b>参数说明</b><br/>
	 * dividend:被除数<br/>
	 * divisor:除数<br/>
	 */
	public static BigDecimal divideRoundDown(BigDecimal dividend,
			BigDecimal divisor) {
		// Truncates toward zero at two decimals: 10 / 3 gives 3.33 and -10 / 3 gives -3.33.
		return divide(dividend, divisor, DEF_SCALE, BigDecimal.ROUND_DOWN);
	}

	// -------------------------四舍五入相关-------------------------//
	/**
	 * 四舍五入<br>
	 * <p>
	 * <b>参数说明</b><br/>
	 * value:数值<br/>
	 * scale:运算结果小数点后保留几位，可以使用2<br/>
	 * roundingMode:数字的舍入模式，如 {@link BigDecimal#ROUND_HALF_UP}<br/>
	 */
	public static BigDecimal round(BigDecimal value, int scale, int roundingMode) {
		checkNULL(value);
		checkScale(scale);
		// At scale 2, 2.345 gives 2.35 with HALF_UP and 2.34 with HALF_DOWN. 2.349 gives 2.34 with
		// DOWN, and 2.341 gives 2.35 with UP.
		return value.setScale(scale, roundingMode);
	}

	/**
	 * 采用 {@link BigDecimal#ROUND_HALF_UP}模式舍入到小数点后DEF_SCALE位<br>
	 * <p>
	 * <b>参数说明</b><br/>
	 * value:数值<br/>
	 */
	public static BigDecimal RoundHalfUp(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * 采用 {@link BigDecimal#ROUND_HALF_DOWN}模式舍入到小数点后DEF_SCALE位<br>
	 * <p>
	 * <b>参数说明</b><br/>
	 * value:数值<br/>
	 */
	public static BigDecimal RoundHalfDown(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_HALF_DOWN);
	}

	/**
	 * 采用 {@link BigDecimal#ROUND_DOWN}模式舍入到小数点后DEF_SCALE位<br>
	 * <p>
	 * <b>参数说明</b><br/>
	 * value:数值<br/>
	 */
	public static BigDecimal RoundDown(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_DOWN);
	}

	/**
	 * 采用 {@link BigDecimal#ROUND_UP}模式舍入到小数点后DEF_SCALE位<br>
	 * <p>
	 * <b>参数说明</b><br/>
	 * value:数值<br/>
	 */
	public static BigDecimal RoundUp(BigDecimal value) {
		return round(value, DEF_SCALE, BigDecimal.ROUND_UP);
	}

	// -------------------------相关检验-------------------------//
	private static void checkNULL(BigDecimal value) {
		if (value == null) {
			throw new IllegalArgumentException("数值不能为null");
		}
	}

	private static void checkNULL(BigDecimal value1, BigDecimal value2) {
		if (value1 == null || value2 == null) {
			throw new IllegalArgumentException("数值不能为null");
		}
	}

	private static void checkNULL(String value1, String value2) {
		if (TextUtils.isEmpty(value1) || TextUtils.isEmpty(value2)) {
			throw new IllegalArgumentException("数值不能为null");
		}
	}

	private static void checkScale(int scale) {
		// Zero is allowed and rounds to a whole number. Only negative scales are rejected.
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
	}

	public static BigDecimal format(BigDecimal value) {
		try {
			// "#.00" always writes two decimals and drops the leading zero, so 0.5 becomes ".50",
			// which parses back as 0.50.
			DecimalFormat d = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
			return new BigDecimal(d.format(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception from formatting or parsing, including a null value, ends up returning
		// 0.00.
		return new BigDecimal("0.00");
	}
}
