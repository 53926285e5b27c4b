// Stand-in for the Basic for Java runtime's keywords: constants, density, number formatting and maths.
package anywheresoftware.b4a.keywords;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static float density = 1;

	public static void setDensity(double dpi) {
		density = (float) (dpi / 96);
	}

	public static float getDensity() {
		return density;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * density);
	}

	public static void Log(String text) {
		System.out.println(text);
	}

	/** Always with a '.' decimal point, since the text is read back with Double.parseDouble. */
	public static String NumberFormat2(double x, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ROOT));
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		f.setGroupingUsed(grouping);
		return f.format(x);
	}

	public static double Abs(double x) {
		return Math.abs(x);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}

	public static double Cos(double radians) {
		return Math.cos(radians);
	}

	public static double ATan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	public static double ASinD(double x) {
		return Math.toDegrees(Math.asin(x));
	}

	public static double ATan2D(double y, double x) {
		return Math.toDegrees(Math.atan2(y, x));
	}
}
