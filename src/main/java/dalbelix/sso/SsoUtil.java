/*
 * Turns a string of hex pairs into text: each pair becomes a number, minus its index, then raised
 * to a fixed power modulo a fixed modulus to give one character, passing through static arrays and
 * counts shared by all calls.
 */
package dalbelix.sso;

import java.util.StringTokenizer;

public class SsoUtil {
	private String encStr;
	private String decStr;

	private long decKey = 0;
	private long prime = 0;

	private static long[] plaintext = new long[1000];
	private static long[] ciphertext = new long[1000];

	private static int plainlength = 0;
	private static int cipherlength = 0;

	// Input is a sequence of two-character hex values (a trailing 'g' pads single digits),
	// each offset by its position; the values are decrypted with exponent 11 modulo 145.
	public static String decrypt(String input) {
		int i = 0;
		long dpass = 0;

		int ciplength = input.length();
		// Integer division drops a trailing odd character.
		ciplength = ciplength / 2;
		cipherlength = 0;

		for (i = 0; i < ciplength; i++) {
			String temp = input.substring(i * 2, i * 2 + 2);

			if (temp.endsWith("g")) {
				StringTokenizer st = new StringTokenizer(temp, "g");
				if (st.hasMoreTokens())
					dpass = cnvHexToLong(st.nextToken());
			} else {
				dpass = cnvHexToLong(temp);
			}
			// The pair "1f" at index 2 gives 31 - 2 = 29.
			ciphertext[i] = dpass - i;
			cipherlength++;
		}

		return Decryption(11, 145);

	}

	private static long cnvHexToLong(String hex) {
		long dpass = 0;
		int dec = 0;
		long temp = 0;
		int length = hex.length();

		// Reads digits right to left, weighting each by 16 to its distance from the end: "1f"
		// gives 15 + 1*16 = 31.
		for (int i = length; i > 0; i--) {
			temp = Long.parseLong(getnum(hex.charAt(i - 1)));

			dec = 1;

			for (int j = 0; j < length - i; j++)
				dec = dec * 16;

			dpass = dpass + (temp * dec);
		}
		return dpass;
	}

	private static String getnum(char letter) {

		// Only lowercase a to f are mapped; any other non-digit makes Long.parseLong throw
		// NumberFormatException.
		if (letter == 'a')
			return "10";
		else if (letter == 'b')
			return "11";
		else if (letter == 'c')
			return "12";
		else if (letter == 'd')
			return "13";
		else if (letter == 'e')
			return "14";
		else if (letter == 'f')
			return "15";
		else
			return letter + "";
	}

	private static String Decryption(long D, long N) {
		String temp = new String();

		for (int i = 0; i < cipherlength; i++) {
			plaintext[i] = Power(ciphertext[i], D, N);
			temp = temp + (char) plaintext[i];
		}

		return temp;
	}

	/**
	 * Square-and-multiply over the bits of p, low bit first: Power(2, 11, 145) multiplies on bits
	 * 1, 1, 0, 1 and returns 2048 mod 145 = 18.
	 */
	private static long Power(long a, long p, long N) {
		long result = 1;
		long squaring = a;
		long flag = 0;

		do {
			flag = p % 2;
			p = p / 2;

			if (flag == 1)
				result = Multiply(result, squaring, N);

			squaring = Squaring(squaring, N);
		} while (p != 0);

		return result;
	}

	private static long Multiply(long a, long b, long N) {
		return Modulo(a * b, N);
	}

	private static long Squaring(long a, long N) {
		return Multiply(a, a, N);
	}

	private static long Modulo(long a, long m) {
		long remainder = 0;
		remainder = a % m;
		// Java's % keeps the dividend's sign, so a negative input such as -3 mod 145 becomes 142.
		if (remainder < 0)
			remainder = remainder + m;
		return remainder;
	}

}
