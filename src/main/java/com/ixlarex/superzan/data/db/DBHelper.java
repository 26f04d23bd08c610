/*
 * Static LitePal helpers over two tables: TrueQQ rows mark QQ numbers saved as true, and ZanedQQ
 * rows record each liked QQ with a millisecond timestamp. saveZanedQQ writes on a background
 * thread. The two postQQJson overloads turn stored rows into a Gson JSON string for a given QQ,
 * and the limited one also empties the table. checkData first deletes rows not dated today, then
 * reports whether any rows remain.
 */
package com.ixlarex.superzan.data.db;

import com.google.gson.Gson;
import com.ixlarex.superzan.data.bean.PostZanJson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import unnamed.CommonUtils;
import unnamed.LogUtils;

public class DBHelper {
    //存储真qq
    public static void saveTrueQQ(String qq) {
        TrueQQ trueQQ = new TrueQQ();
        trueQQ.setQq(qq);
        trueQQ.save();
    }

    //查询该qq是否已经保存成真qq
    public static boolean thisQQIsTrue(String qq) {
        // Any matching row counts, so repeated saveTrueQQ calls for one number still give true.
        List<TrueQQ> trueQQs = DataSupport.where("qq=?", qq)
                .find(TrueQQ.class);
        return trueQQs != null && trueQQs.size() > 0;
    }

    //存储点赞成功的qq
    public static void saveZanedQQ(final String qq) {
        // The insert runs on its own thread with no completion signal, so a read right after this
        // call may not yet see the new row.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ZanedQQ zanedQQ = new ZanedQQ();
                    zanedQQ.setQq(qq);
                    // Epoch milliseconds as a string. checkData later hands this text to
                    // CommonUtils.isToday.
                    zanedQQ.setTime(String.valueOf(System.currentTimeMillis()));
                    zanedQQ.save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //生成包含所有已赞qq的json字符串
    public static String postQQJson(String myqq) {
        PostZanJson zanJson = new PostZanJson();
        zanJson.setQq(myqq);
        List<PostZanJson.RecordsBean> records = new ArrayList<>();
        List<ZanedQQ> zanedQQList = findAllZanedQQ();
        if (zanedQQList != null && zanedQQList.size() > 0) {
            for (int i = 0; i < zanedQQList.size(); i++) {
                PostZanJson.RecordsBean recordsBean = new PostZanJson.RecordsBean();
                recordsBean.setQq(zanedQQList.get(i).getQq());
                recordsBean.setTime(zanedQQList.get(i).getTime());
                records.add(recordsBean);
            }
        }
        zanJson.setRecords(records);
        LogUtils.logObject(zanJson);
        Gson gson = new Gson();
        // Serialises with the PostZanJson type explicitly, giving the qq field and a records array
        // that is empty when no rows exist.
        return gson.toJson(zanJson, PostZanJson.class);
    }

    //生成最多zanFrequency条已赞qq的json字符串，并清空已赞的qq
    public static String postQQJson(String myqq, int zanFrequency) {
        PostZanJson zanJson = new PostZanJson();
        zanJson.setQq(myqq);
        List<PostZanJson.RecordsBean> records = new ArrayList<>();
        List<ZanedQQ> zanedQQList = findAllZanedQQ();
        // With at least zanFrequency rows, a second query takes zanFrequency of them. For example,
        // 10 rows and zanFrequency 3 send 3, while 2 rows and zanFrequency 3 send both.
        if (zanFrequency <= zanedQQList.size()) {
            zanedQQList = DataSupport.select("qq", "time")
                    .limit(zanFrequency)
                    .find(ZanedQQ.class);
        }
        if (zanedQQList != null && zanedQQList.size() > 0) {
            for (int i = 0; i < zanedQQList.size(); i++) {
                PostZanJson.RecordsBean recordsBean = new PostZanJson.RecordsBean();
                recordsBean.setQq(zanedQQList.get(i).getQq());
                recordsBean.setTime(zanedQQList.get(i).getTime());
                records.add(recordsBean);
            }
        }
        zanJson.setRecords(records);
        LogUtils.logObject(zanJson);
        Gson gson = new Gson();
        // 数据库清空
        clearZanedQQs();
        return gson.toJson(zanJson, PostZanJson.class);
    }

    //返回所有被赞过的qq
    public static List<ZanedQQ> findAllZanedQQ() {
        return DataSupport.findAll(ZanedQQ.class);
    }

    //清空已赞的QQ
    public static void clearZanedQQs() {
        DataSupport.deleteAll(ZanedQQ.class);
    }

    //查找数据库中是否有今天点赞的qq
    public static boolean checkData() {
        boolean hasData = false;
        List<ZanedQQ> zanedQQList = findAllZanedQQ();
        // Each row whose time is not today, or whose time fails to parse, is deleted. The result
        // is true only if rows survive.
        if (!zanedQQList.isEmpty()) {
            for (int i = 0; i < zanedQQList.size(); i++) {
                boolean isToday;
                try {
                    isToday = CommonUtils.isToday(zanedQQList.get(i).getTime());
                } catch (ParseException e) {
                    isToday = false;
                    e.printStackTrace();
                }
                if (!isToday) {
                    //只删除非今天的数据
                    DataSupport.deleteAll(ZanedQQ.class, "qq = ? and time = ?", zanedQQList.get(i).getQq(),
                            zanedQQList.get(i).getTime());
                }
            }
            // Re-queried because the loop deleted rows from the table, not from zanedQQList.
            List<ZanedQQ> remaining = findAllZanedQQ();
            if (!remaining.isEmpty()) {
                hasData = true;
            }
        }
        return hasData;
    }
}
