// Stand-in for Umeng's share SDK PlatformConfig (not served by Maven Central): keeps the QQ keys in
// static fields; nothing is shared.
package com.umeng.socialize;

public class PlatformConfig {
    private static String sQQZoneId;
    private static String sQQZoneKey;

    public static void setQQZone(String id, String key) {
        sQQZoneId = id;
        sQQZoneKey = key;
    }
}
