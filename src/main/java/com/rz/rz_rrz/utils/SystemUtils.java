package com.rz.rz_rrz.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Device identity and address.
 */
public class SystemUtils {

    /**
     * The device id. Apps can no longer read the IMEI, so this is the device's Android id.
     */
    public static String getIMEI(Context context) {
        // ANDROID_ID changes on factory reset. Since Android 8 it also differs per signing key and
        // user.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The first non-loopback IPv4 address of the device, "" when there is none. */
    public static String getIp(Context context) {
        try {
            // The first match in enumeration order wins. It may belong to any interface, such as
            // wifi, cellular or vpn. IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // Failing to read the interfaces also gives "".
            return "";
        }
        return "";
    }
}
