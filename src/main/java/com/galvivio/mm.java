/*
 * Returns the device manufacturer and model joined by "|", for example "MAKER|MODEL".
 */
package com.galvivio;

public class mm {

	public static String getModel() {
		return android.os.Build.MANUFACTURER + "|" + android.os.Build.MODEL;	
	}

}
