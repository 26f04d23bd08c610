/*
 * Holds shared string constants: one-letter keys whose values equal their own letters, separator
 * characters, and the parts of the default API base address. API_HOST_URL and API_VERSION_PATH
 * each end in SLASH, so joining them gives a base URL ending in a slash, as Retrofit's baseUrl
 * requires. ApiClient joins them that way, with the host replaceable through the api.host system
 * property.
 */
package unnamed;

public class Constants {
    public static final String KEY_a = "a";
    public static final String KEY_b = "b";
    public static final String KEY_d = "d";
    public static final String KEY_c = "c";
    public static final String KEY_e = "e";
    public static final String KEY_f = "f";
    public static final String KEY_g = "g";
    public static final String KEY_h = "h";
    public static final String KEY_j = "j";
    public static final String KEY_i = "i";
    public static final String KEY_k = "k";
    public static final String KEY_l = "l";
    public static final String KEY_q = "q";
    public static final String KEY_n = "n";
    public static final String KEY_m = "m";
    public static final String KEY_o = "o";
    public static final String KEY_p = "p";
    public static final String KEY_s = "s";
    public static final String KEY_r = "r";
    public static final String KEY_t = "t";
    public static final String KEY_u = "u";
    public static final String KEY_w = "w";
    public static final String KEY_v = "v";
    public static final String KEY_x = "x";
    public static final String KEY_y = "y";
    public static final String SLASH = "/";
    public static final String COLON = ":";
    public static final String API_HOST_URL = "https://api.backend.example" + SLASH;
    public static final String API_VERSION_PATH = "sampv1" + SLASH;
    public static final String KEY_z = "z";
    public static final String DOT = ".";
}
