/*
 * Tests request signing against ZanServer and the date helpers in CommonUtils.
 */
package unnamed;

import com.ixlarex.superzan.AppTestBase;
import com.ixlarex.superzan.data.bean.Point;

import org.junit.Test;

import java.text.ParseException;
import java.util.HashMap;
import java.util.TimeZone;

import static org.junit.Assert.*;

public class CommonUtilsTest extends AppTestBase {

    /** A request signed by the app is accepted; one changed after signing is refused. */
    @Test
    public void signMatchesBackend() {
        HashMap<String, String> map = new HashMap<>();
        map.put("qq", "284751630");
        Point[] got = new Point[1];
        // loadPoint goes through the app's signed request path; the seeded user 284751630 has 320
        // points.
        ZanRepositoryImpl.getInstance().loadPoint(map, new ZanRepository.Callback<Point>() {
            public void onSuccess(Point r) { got[0] = r; }
            public void onFailure(String info) { fail(info); }
        });
        await(() -> got[0] != null);
        assertEquals(1, got[0].getStatus());
        assertEquals("320", got[0].getResult().getIntegral());

        map.put("qq", "284751631");
        // Calls the Retrofit service directly with the reused map. ZanServer's checkSign answers
        // 签名错误 both when sign or time is missing and when its MD5 over the sorted fields no longer
        // matches.
        Point bad = ApiClient.getInstance().getRetrofit().create(ZanService.class).getPoint(map).blockingFirst();
        assertEquals("签名错误", bad.getMsg());
    }

    /** isToday and the date formats, with unreadable values. */
    @Test
    public void datesAndFormats() throws Exception {
        long now = System.currentTimeMillis();
        assertTrue(CommonUtils.isToday(String.valueOf(now)));
        // isToday takes milliseconds, while the format helpers below take seconds.
        assertFalse(CommonUtils.isToday(String.valueOf(now - 86400000L)));
        try {
            CommonUtils.isToday("x");
            fail();
        } catch (ParseException expected) {
        }
        TimeZone tz = TimeZone.getDefault();
        // 1700000000 s is 22:13:20 UTC, so the day and hour expected below hold only with the
        // default zone at GMT+8; the finally block restores the zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            assertEquals("11-15", CommonUtils.formatMonthDay("1700000000"));
            assertEquals("2023-11-15 06:13", CommonUtils.formatDateTime("1700000000"));
            // A value that cannot be parsed is returned unchanged.
            assertEquals("abc", CommonUtils.formatMonthDay("abc"));
        } finally {
            TimeZone.setDefault(tz);
        }
    }
}
