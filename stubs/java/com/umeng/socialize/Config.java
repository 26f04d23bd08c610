// Stand-in for Umeng's share SDK Config (not served by Maven Central): only the debug flag.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
