// Stand-in for Armadillo.Utils.VpnUtils: reports a VPN when an up network interface with addresses is named tun0 or ppp0 (as the app's VPN.java checks).
package Armadillo.Utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class VpnUtils {
	public boolean isVpnConnected() {
		try {
			Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces();
			if (list == null) return false;
			for (NetworkInterface n : Collections.list(list)) {
				if (n.isUp() && !n.getInterfaceAddresses().isEmpty() && ("tun0".equals(n.getName()) || "ppp0".equals(n.getName()))) return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
}
