/*
 * Stand-in for the analytics SDK's device-id helper: reads the identifiers from Android for
 * UserAppHelper.curApp(). Each may throw where the platform refuses, as the SDK's does.
 */
package deviceinfo;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.common.common.UserAppHelper;

public class DeviceIdentifiers {
    public static String getDeviceId() {
        return ((TelephonyManager) UserAppHelper.curApp().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getMacAddress() {
        return ((WifiManager) UserAppHelper.curApp().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }

    public static String getFallbackDeviceId() {
        return Settings.Secure.getString(UserAppHelper.curApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
