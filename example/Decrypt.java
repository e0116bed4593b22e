/*
 * Prints what SsoUtil.decrypt returns for the first command-line argument.
 */
import dalbelix.sso.SsoUtil;

public class Decrypt {
	public static void main(String[] args) {
		System.out.println(SsoUtil.decrypt(args[0]));
	}
}
