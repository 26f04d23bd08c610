// Stand-in for the app's own backend server (ZanService under Constants.API_HOST_URL; that server
// cannot be reached from here): an in-process HTTP server on 127.0.0.1 at a free port that answers
// the ZanService endpoints the app calls, with in-memory state and the rules of GAPS.md §5.
package zanserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 后端替身：表单 POST 到 sampv1/&lt;path&gt;，校验 time 与 sign，按状态计算 JSON 应答
 */
public class ZanServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String API = "/sampv1/";
    private static final Pattern QQ = Pattern.compile("^[1-9][0-9]{4,10}$");
    private static final Pattern TEL = Pattern.compile("^[0-9]{11}$");
    private static final Pattern NAME = Pattern.compile("^[A-Za-z0-9_]+$");
    private static final long DAY = 24L * 3600 * 1000;
    /** 同一手机号两次短信的最短间隔 */
    private static final long SMS_INTERVAL = 60 * 1000L;
    /** time 与服务器时钟最多相差的秒数 */
    private static final long TIME_WINDOW = 600;
    /** 推广奖励：订单金额的 20% */
    private static final int AWARD_PERCENT = 20;
    /** 使用邀请码奖励的金豆 */
    private static final int CODE_POINTS = 10;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String[] PAY_TYPES = {"QQ", "微信", "支付宝"};
    /** 会员套餐 1..3 的天数 */
    private static final int[] VIP_DAYS = {30, 90, 365};

    /** 已服务的接口（ZanService 中 app 会调用的那些） */
    private static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "banner/splashad.html", "zan/avatar.html", "zan.html", "banner/index.html",
            "zan/zaned.html", "zan/alipay.html", "share/index.html", "share/setcode2.html",
            "banner/url.html", "pop/tel.html", "pop/spread.html", "pop/withdraw.html",
            "pop/sendSms.html", "pop/getrec.html", "pop/getorder.html", "update/index.html",
            "pop/joinGb.html", "pop/imgto.html", "pop/tc.html", "pop/tgorder.html", "pop/hint.html",
            "Integral/index.html", "Integral/record.html", "Integral/goods.html", "zan/showVip.html",
            "Integral/cost.html", "Integral/rule.html", "Integral/exchange.html", "sign/index.html",
            "pop/code.html"));

    /** 种子：可点赞的 QQ 池（另加所有已知用户） */
    private static final String[] POOL = {
            "10238457", "20394851", "30571946", "41826305", "52938417", "63049528", "74150639",
            "85261740", "96372851", "107483962", "118594073", "129605184", "130716295", "141827306",
            "152938417", "164049528", "175150639", "186261740", "197372851", "208483962", "219594073",
            "220605184", "231716295", "242827306", "253938417", "265049528", "276150639", "287261740",
            "298372851", "309483962"};

    /** 种子：页面标题 */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("rule", "金豆规则");
        PAGES.put("hint", "使用说明");
        PAGES.put("group", "加入官方群");
        PAGES.put("banner", "活动详情");
        PAGES.put("splash_ad", "开屏活动");
        PAGES.put("finish_ad", "点赞完成活动");
        PAGES.put("share", "邀请好友一起点赞");
        PAGES.put("update", "新版本下载");
    }

    private static ZanServer instance;

    private final HttpServer server;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    // 内存状态（reset() 恢复种子）
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Phone> phones = new LinkedHashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Map<String, Object>> goods = new ArrayList<>();
    private final List<Map<String, Object>> packages = new ArrayList<>();
    private int latestVersion;
    private int orderSeq;

    private ZanServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "zanserver");
            t.setDaemon(true);
            return t;
        }));
        reset();
        server.start();
    }

    /**
     * 启动一次（同一类加载器内），并让 api.host 指向它
     */
    public static synchronized ZanServer start() {
        if (instance == null) {
            try {
                instance = new ZanServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("api.host", instance.baseUrl);
        return instance;
    }

    public static ZanServer get() {
        return instance;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * 恢复种子状态
     */
    public synchronized void reset() {
        users.clear();
        phones.clear();
        sms.clear();
        orders.clear();
        goods.clear();
        packages.clear();
        latestVersion = 40;
        long now = now();
        seedUser("284751630", 126, 320);
        seedUser("518203947", 98, 150);
        seedUser("731594028", 77, 60);
        seedUser("902418375", 53, 1200);
        User invitee = seedUser("365028914", 31, 0);
        goods.add(goodsItem("1", "话费充值卡5元", "全国通用话费充值卡，兑换后1个工作日内到账", "100"));
        goods.add(goodsItem("2", "点赞加速包", "当天点赞数量翻倍", "200"));
        goods.add(goodsItem("3", "视频会员月卡", "热门视频平台会员一个月", "500"));
        goods.add(goodsItem("4", "蓝牙耳机", "无线蓝牙耳机一副，包邮到家", "3000"));
        packages.add(obj("id", 1, "vip_time", "1个月", "type", 1, "money", 990, "ew", "每天多赞50次"));
        packages.add(obj("id", 2, "vip_time", "3个月", "type", 2, "money", 2500, "ew", "每天多赞100次，立省4.7元"));
        packages.add(obj("id", 3, "vip_time", "12个月", "type", 0, "money", 8800, "ew", "每天多赞200次，立省30元"));
        // 一个已绑定的推广手机号：邀请了 invitee，它买了 3 个月会员，奖励 5.00 元未提现，另有一次提现
        Phone p = new Phone("13800138000", "K7M2Q9");
        phones.put(p.tel, p);
        invitee.referrer = p.tel;
        invitee.vipUntil = now + 88 * DAY;
        p.invites.add(obj("qq", invitee.qq, "post_time", secs(now - 3 * DAY)));
        p.awards.add(obj("user_qq", invitee.qq, "money", "2500", "tg_money", "500",
                "order_time", secs(now - 2 * DAY)));
        p.money = 500;
        p.cash.add(obj("des", "提现3.00元到支付宝 13800138000", "time", dateTime(now - 10 * DAY)));
    }

    // ---- 测试钩子 ----

    /** 最近发给该手机号的验证码（未发过为 null） */
    public synchronized String lastSmsCode(String tel) {
        Sms s = sms.get(tel);
        return s == null ? null : s.code;
    }

    public synchronized int points(String qq) {
        User u = users.get(qq);
        return u == null ? 0 : u.points;
    }

    public synchronized int zanUp(String qq) {
        User u = users.get(qq);
        return u == null ? 0 : u.zanUp;
    }

    /** 已绑定手机号的余额（元，如 "12.50"），未绑定为 null */
    public synchronized String money(String tel) {
        Phone p = phones.get(tel);
        return p == null ? null : yuan(p.money);
    }

    public synchronized void setLatestVersion(int versionCode) {
        latestVersion = versionCode;
    }

    /**
     * 扮演支付平台的到账通知：订单已付，其 QQ 成为会员（续期叠加），其推荐人手机号得到奖励
     */
    public synchronized void payOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("订单不存在: " + orderId);
        }
        if (o.paid) {
            return;
        }
        o.paid = true;
        long now = now();
        User u = user(o.qq);
        u.vipUntil = Math.max(u.vipUntil, now) + VIP_DAYS[(Integer) o.pkg.get("id") - 1] * DAY;
        Phone p = u.referrer == null ? null : phones.get(u.referrer);
        if (p != null) {
            int fen = (Integer) o.pkg.get("money");
            int tg = fen * AWARD_PERCENT / 100;
            p.awards.add(0, obj("user_qq", u.qq, "money", String.valueOf(fen),
                    "tg_money", String.valueOf(tg), "order_time", secs(now)));
            p.money += tg;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.startsWith(API) && PATHS.contains(path.substring(API.length()))) {
                Map<String, String> f = parseForm(new String(readAll(ex.getRequestBody()), UTF8));
                Object answer = answer(path.substring(API.length()), f);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF8));
            } else if ("GET".equals(method) && path.startsWith("/page/") && path.endsWith(".html")
                    && NAME.matcher(path.substring(6, path.length() - 5)).matches()) {
                send(ex, 200, "text/html; charset=utf-8", html(path.substring(6, path.length() - 5)));
            } else if ("GET".equals(method) && path.startsWith("/img/") && path.endsWith(".png")
                    && NAME.matcher(path.substring(5, path.length() - 4)).matches()) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return f;
    }

    /**
     * sign = MD5(按键排序的 key=value 以 & 连接，含 time，不含 sign)；time 为秒，且与服务器时钟相差不超过 TIME_WINDOW
     */
    private static String checkSign(Map<String, String> f) {
        String sign = f.get("sign");
        String time = f.get("time");
        if (sign == null || time == null) {
            return "签名错误";
        }
        TreeMap<String, String> sorted = new TreeMap<>(f);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        if (!md5(sb.toString()).equals(sign)) {
            return "签名错误";
        }
        try {
            if (Math.abs(now() / 1000 - Long.parseLong(time)) > TIME_WINDOW) {
                return "请求已过期";
            }
        } catch (NumberFormatException e) {
            return "签名错误";
        }
        return null;
    }

    private synchronized Object answer(String path, Map<String, String> f) {
        String bad = checkSign(f);
        if (bad != null) {
            return fail(bad);
        }
        switch (path) {
            case "banner/splashad.html":
                return ok(obj("img", img("splash"), "url", page("splash_ad")));
            case "pop/tc.html":
                return ok(obj("img", img("finish_ad"), "url", page("finish_ad")));
            case "pop/imgto.html":
                return ok(obj("img1", img("guide1"), "img2", img("guide2")));
            case "banner/index.html":
                return ok(Arrays.asList(obj("img", img("banner1")), obj("img", img("banner2")),
                        obj("img", img("banner3"))));
            case "banner/url.html":
                return ok(page("banner"));
            case "Integral/rule.html":
                return ok(page("rule"));
            case "pop/hint.html":
                return ok(page("hint"));
            case "pop/joinGb.html":
                return ok(page("group"));
            case "update/index.html":
                return ok(obj("version_code", latestVersion, "url", page("update"),
                        "desc", "1. 点赞更稳定\n2. 修复已知问题"));
            case "zan/showVip.html":
                return ok(packages);
            case "Integral/goods.html":
                return ok(goods);
            case "sign/index.html":
                return ranking();
            case "pop/sendSms.html":
                return sendSms(f.get("tel"));
            case "pop/tel.html":
                return bindPhone(f.get("tel"), f.get("code"));
            default:
                break;
        }
        if (path.startsWith("pop/")) {
            Phone p = phones.get(f.get("tel"));
            if (p == null) {
                return fail("请先绑定手机");
            }
            switch (path) {
                case "pop/spread.html":
                    return ok(obj("mobile", p.tel, "code", p.code, "money", yuan(p.money)));
                case "pop/code.html":
                    return ok(img("qr_" + p.code));
                case "pop/getrec.html":
                    return ok(p.invites);
                case "pop/getorder.html":
                    return ok(p.awards);
                case "pop/tgorder.html":
                    return ok(p.cash);
                default: // pop/withdraw.html
                    return withdraw(p, f.get("type"), f.get("num"));
            }
        }
        User u = user(f.get("qq"));
        if (u == null) {
            return fail("QQ号不存在");
        }
        switch (path) {
            case "zan/avatar.html":
                return ok(obj("avater", avatar(u.qq), "vip_time", isVip(u) ? date(u.vipUntil) : ""));
            case "Integral/index.html":
                return ok(obj("avater", avatar(u.qq), "integral", String.valueOf(u.points)));
            case "Integral/record.html":
                return ok(u.pointRecords);
            case "Integral/cost.html":
                return ok(u.costRecords);
            case "Integral/exchange.html":
                return exchange(u, f.get("goods_id"));
            case "share/index.html":
                return ok(baseUrl + "page/share.html?qq=" + u.qq);
            case "share/setcode2.html":
                return useCode(u, f.get("code"));
            case "zan.html":
                return zanTargets(u, f.get("type"));
            case "zan/zaned.html":
                return postZan(u, f.get("json"));
            default: // zan/alipay.html
                return alipay(u, f.get("id"));
        }
    }

    // ---- 规则 ----

    /** 点赞目标：最多 5×type 个，type 2、3 需会员；不含自己和今天已赞过的 */
    private Object zanTargets(User u, String typeText) {
        int type = toInt(typeText);
        if (type < 1 || type > 3) {
            return fail("参数错误");
        }
        if (type > 1 && !isVip(u)) {
            return fail("开通会员后可用");
        }
        String today = date(now());
        Set<String> pool = new LinkedHashSet<>(Arrays.asList(POOL));
        pool.addAll(users.keySet());
        List<String> out = new ArrayList<>();
        for (String qq : pool) {
            if (out.size() < 5 * type && !qq.equals(u.qq) && !today.equals(u.liked.get(qq))) {
                out.add(qq);
            }
        }
        return ok(out);
    }

    /** 上报点赞：每条目标的 zan_up +1、点赞者金豆 +1；同一天同一目标只算一次；每次上报记一条金豆记录 */
    private Object postZan(User u, String json) {
        JsonArray records;
        try {
            JsonObject o = gson.fromJson(json, JsonObject.class);
            records = o == null ? null : o.getAsJsonArray("records");
        } catch (RuntimeException e) {
            return fail("数据格式错误");
        }
        int n = 0;
        if (records != null) {
            for (JsonElement e : records) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("qq")) {
                    continue;
                }
                String target = e.getAsJsonObject().get("qq").getAsString();
                long time;
                try {
                    time = Long.parseLong(e.getAsJsonObject().get("time").getAsString());
                } catch (RuntimeException ignored) {
                    time = now();
                }
                String day = date(time);
                if (target.equals(u.qq) || day.equals(u.liked.get(target))) {
                    continue;
                }
                User t = user(target);
                if (t == null) {
                    continue;
                }
                u.liked.put(target, day);
                t.zanUp++;
                n++;
            }
        }
        if (n > 0) {
            addPoints(u, n);
        }
        return msg("本次成功点赞" + n + "个");
    }

    /** 排行：按收到的赞降序的前 10 名（只含收到过赞的用户） */
    private Object ranking() {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.zanUp > 0) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Integer.compare(b.zanUp, a.zanUp));
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < list.size() && i < 10; i++) {
            User u = list.get(i);
            data.add(obj("qq", u.qq, "ranking", i + 1, "zan_up", String.valueOf(u.zanUp), "avater", avatar(u.qq)));
        }
        return ok(obj("data", data));
    }

    /** 短信：11 位手机号；新的 6 位验证码打印到日志；同一号码 60 秒内只发一次 */
    private Object sendSms(String tel) {
        if (tel == null || !TEL.matcher(tel).matches()) {
            return fail("手机号格式错误");
        }
        Sms last = sms.get(tel);
        long now = now();
        if (last != null && now - last.sentAt < SMS_INTERVAL) {
            return fail("获取验证码太频繁，请稍后再试");
        }
        Sms s = new Sms(String.format(Locale.US, "%06d", random.nextInt(1000000)), now);
        sms.put(tel, s);
        System.out.println("[zanserver] SMS to " + tel + ": " + s.code);
        Map<String, Object> a = ok("");
        a.put("msg", "验证码已发送");
        return a;
    }

    /** 绑定：验证码须是最近发出且未用过的那个；用后作废；首次绑定生成唯一的 6 位身份码，余额 0 */
    private Object bindPhone(String tel, String code) {
        Sms s = tel == null ? null : sms.get(tel);
        if (s == null || s.used || !s.code.equals(code)) {
            return fail("验证码错误");
        }
        s.used = true;
        if (!phones.containsKey(tel)) {
            String id;
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                }
                id = sb.toString();
            } while (phoneByCode(id) != null);
            phones.put(tel, new Phone(tel, id));
        }
        return msg("绑定成功");
    }

    /** 邀请码：每个 QQ 只能用一次；邀请记在码的手机号下，使用者得 CODE_POINTS 金豆 */
    private Object useCode(User u, String code) {
        Phone p = code == null ? null : phoneByCode(code.trim());
        if (p == null) {
            return fail("邀请码不存在");
        }
        if (u.referrer != null) {
            return fail("您已使用过邀请码");
        }
        u.referrer = p.tel;
        p.invites.add(0, obj("qq", u.qq, "post_time", secs(now())));
        addPoints(u, CODE_POINTS);
        return msg("使用成功");
    }

    /** 提现：余额须大于 0；记一条提现记录并清零 */
    private Object withdraw(Phone p, String type, String num) {
        int t = toInt(type);
        if (t < 1 || t > 3 || num == null || num.trim().isEmpty()) {
            return fail("请填写正确的提现方式和账号");
        }
        if (p.money <= 0) {
            return fail("余额不足");
        }
        p.cash.add(0, obj("des", "提现" + yuan(p.money) + "元到" + PAY_TYPES[t - 1] + " " + num.trim(),
                "time", dateTime(now())));
        p.money = 0;
        return msg("提现申请已提交");
    }

    /** 兑换：金豆须够；扣除后记兑换记录和金豆记录 */
    private Object exchange(User u, String goodsId) {
        Map<String, Object> g = null;
        for (Map<String, Object> item : goods) {
            if (item.get("goods_id").equals(goodsId)) {
                g = item;
            }
        }
        if (g == null) {
            return fail("商品不存在");
        }
        int need = Integer.parseInt((String) g.get("need_integral"));
        if (u.points < need) {
            return fail("金豆不足");
        }
        addPoints(u, -need);
        u.costRecords.add(0, obj("goods_name", g.get("goods_name"), "status", "兑换成功", "time", secs(now())));
        return msg("兑换成功");
    }

    /** 下单：记一笔未付订单，返回给支付 SDK 的订单串 */
    private Object alipay(User u, String id) {
        Map<String, Object> pkg = null;
        for (Map<String, Object> p : packages) {
            if (String.valueOf(p.get("id")).equals(id)) {
                pkg = p;
            }
        }
        if (pkg == null) {
            return fail("套餐不存在");
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", ++orderSeq);
        orders.put(orderId, new Order(u.qq, pkg));
        return ok("out_trade_no=" + orderId + "&total_fee=" + yuan((Integer) pkg.get("money"))
                + "&subject=" + pkg.get("vip_time"));
    }

    // ---- 状态辅助 ----

    /** 合法 QQ 首次查询时建档（金豆 0、赞 0、非会员）；不合法为 null */
    private User user(String qq) {
        if (qq == null || !QQ.matcher(qq).matches()) {
            return null;
        }
        User u = users.get(qq);
        if (u == null) {
            u = new User(qq);
            users.put(qq, u);
        }
        return u;
    }

    private User seedUser(String qq, int zanUp, int points) {
        User u = user(qq);
        u.zanUp = zanUp;
        if (points > 0) {
            addPoints(u, points);
        }
        return u;
    }

    private void addPoints(User u, int delta) {
        u.points += delta;
        u.pointRecords.add(0, obj("integral", (delta > 0 ? "+" : "") + delta, "time", secs(now())));
    }

    private Phone phoneByCode(String code) {
        for (Phone p : phones.values()) {
            if (p.code.equalsIgnoreCase(code)) {
                return p;
            }
        }
        return null;
    }

    private static boolean isVip(User u) {
        return u.vipUntil > now();
    }

    private Map<String, Object> goodsItem(String id, String name, String desc, String need) {
        return obj("goods_id", id, "good_desc", desc, "good_img", img("goods" + id), "goods_status", "1",
                "goods_name", name, "need_integral", need, "post_time", secs(now() - 30 * DAY));
    }

    private String avatar(String qq) {
        return img("avatar_" + qq);
    }

    private String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    private String page(String name) {
        return baseUrl + "page/" + name + ".html";
    }

    // ---- 应答与格式 ----

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> a = msg("请求成功");
        a.put("result", result);
        return a;
    }

    private static Map<String, Object> msg(String msg) {
        return obj("status", 1, "msg", msg);
    }

    private static Map<String, Object> fail(String msg) {
        return obj("status", 0, "msg", msg);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String secs(long millis) {
        return String.valueOf(millis / 1000);
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    private static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 分 → 元，如 1250 → "12.50" */
    private static String yuan(int fen) {
        return String.format(Locale.US, "%d.%02d", fen / 100, fen % 100);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] html(String name) {
        String title = PAGES.containsKey(name) ? PAGES.get(name) : "页面";
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>").getBytes(UTF8);
    }

    /**
     * 32x32 的 PNG：颜色由名字决定；qr_ 开头的画成由名字决定的 8x8 黑白方块
     */
    static byte[] png(String name) {
        int size = 32;
        int h = name.hashCode();
        boolean qr = name.startsWith("qr_");
        Random bits = new Random(h);
        boolean[] dark = new boolean[64];
        for (int i = 0; i < dark.length; i++) {
            dark[i] = bits.nextBoolean();
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int c = qr ? (dark[(y / 4) * 8 + x / 4] ? 0 : 0xffffff) : h;
                raw.write((c >> 16) & 0xff);
                raw.write((c >> 8) & 0xff);
                raw.write(c & 0xff);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream dz = new DeflaterOutputStream(z);
            dz.write(raw.toByteArray());
            dz.close();
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(size);
            d.writeInt(size);
            d.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(UTF8);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    // ---- 状态类型 ----

    private static class User {
        final String qq;
        int points;
        int zanUp;
        /** 会员到期时刻（毫秒），0 为非会员 */
        long vipUntil;
        /** 所用邀请码的手机号，未用为 null */
        String referrer;
        /** 已赞目标 → 点赞的日期 yyyy-MM-dd */
        final Map<String, String> liked = new HashMap<>();
        final List<Map<String, Object>> pointRecords = new ArrayList<>();
        final List<Map<String, Object>> costRecords = new ArrayList<>();

        User(String qq) {
            this.qq = qq;
        }
    }

    private static class Phone {
        final String tel;
        /** 身份码（即邀请码） */
        final String code;
        /** 余额（分） */
        int money;
        final List<Map<String, Object>> invites = new ArrayList<>();
        final List<Map<String, Object>> awards = new ArrayList<>();
        final List<Map<String, Object>> cash = new ArrayList<>();

        Phone(String tel, String code) {
            this.tel = tel;
            this.code = code;
        }
    }

    private static class Sms {
        final String code;
        final long sentAt;
        boolean used;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static class Order {
        final String qq;
        final Map<String, Object> pkg;
        boolean paid;

        Order(String qq, Map<String, Object> pkg) {
            this.qq = qq;
            this.pkg = pkg;
        }
    }
}
