/*
 * Rounds a double half up to a fixed number of decimal places and returns it as plain text, never
 * in exponent form.
 */
import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyUtils{
	/**
	 * The value rounded to that many decimal places, as text with a dot, e.g. 7.26 and 1 give "7.3".
	 */
	public static String roundOff(double value,int places){
		// BigDecimal.valueOf goes through the double's shortest decimal string, so 7.26 is rounded
		// as 7.26 and not as a binary value just under it; HALF_UP then gives "7.3".
		return BigDecimal.valueOf(value).setScale(places,RoundingMode.HALF_UP).toPlainString();
	}
}
