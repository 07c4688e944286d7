package com.galvivio;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 判断是否正在使用 VPN
 */
public class VPN {

    public static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Interfaces that are down or have no address are skipped.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    // Only these exact names count, so a VPN on any other interface, such as tun1,
                    // gives false.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception also ends in false.
            e.printStackTrace();
        }
        return false;
    }

  
}
