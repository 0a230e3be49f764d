package device.info;

import atd.datasource.PermissionedSource;
import atd.datasource.SdkException;

import java.util.Arrays;
import java.util.List;

/**
 * This class implements a value source providing an IP address
 * assigned to one of the device's network interfaces.
 */
public final class IpAddressProvider extends PermissionedSource {

  /**
   * Constructs an IpAddressProvider.
   */
  public IpAddressProvider() {
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948594611300044L);
  }

  @Override public Object getValue(android.content.Context context) throws SdkException {
    return getIpAddress(context);
  }

  /**
   * Obtains the first non-loopback address of the device's network
   * interfaces. IPv4 addresses are returned as they are; IPv6
   * addresses are returned without their scope id and in upper case.
   *
   * @param context of the application
   * @return obtained Internet Protocol address.
   * @throws SdkException when the interfaces cannot be listed or no
   *         address is found on the device.
   */
  public String getIpAddress(android.content.Context context) throws SdkException
  {
    List<java.net.NetworkInterface> interfaceList;
    try
    {
      // This holds a snapshot of the interfaces; interfaces that come up later are not seen.
      interfaceList = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces());
    } catch (java.net.SocketException ex)
    {
      throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, ex);
    }

    // Interfaces whose name contains the encoded text are pushed toward the front. The comparator
    // is not symmetric, so the order it produces depends on how the sort algorithm runs.
    java.util.Collections.sort(interfaceList, new java.util.Comparator<java.net.NetworkInterface>() {
      @Override public int compare(java.net.NetworkInterface networkInterface,
          java.net.NetworkInterface other) {
        // A result of 0 leaves this pair in the order it already had.
        if (!other.getName().contains(io.michaelrocks.paranoid.a_2.a(-2679948568841496268L))) {
          return 0;
        }
        return -1;
      }
    });

    for (java.net.NetworkInterface networkInterface : interfaceList)
    {
      for (java.net.InetAddress inetAddress : java.util.Collections.list(networkInterface.getInetAddresses()))
      {
        // Loopback is skipped, but link-local and other private addresses may still be returned.
        if (!inetAddress.isLoopbackAddress())
        {
          String sAddr = inetAddress.getHostAddress();
          // Any address text without a colon is treated as IPv4.
          boolean isIPv4 = sAddr.indexOf(':') < 0;
          if (isIPv4) {
            // The first usable address wins, even if a later interface has a better one.
            return sAddr;
          }
          int delim = sAddr.indexOf('%'); // drop ip6 interface id
          // For example, "fe80::1%wlan0" becomes "FE80::1". Locale.US keeps the case change the
          // same under every default locale.
          return (delim<0 ? sAddr : sAddr.substring(0, delim)).toUpperCase(java.util.Locale.US);
        }
      }
    }
    // This is reached when every interface has only loopback addresses or no addresses at all.
    throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
  }

  @Override
  public List<String> getRequiredPermissions() {
    return Arrays.asList(io.michaelrocks.paranoid.a_2.a(-2679948616086136524L),
                         io.michaelrocks.paranoid.a_2.a(-2679948736345220812L));
  }
}
