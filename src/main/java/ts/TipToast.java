/*
 * Shows an error message by passing it straight to ts_2.error.
 */
package ts;

public class TipToast {

	public static void error(String msg) {
		ts_2.error(msg);
	}
}
