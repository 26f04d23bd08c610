/*
 * Collects, in memory, records of QQ numbers with the time each was added, and serializes them
 * into one JSON payload. The single instance comes from the holder class. addZaned appends a
 * record, and toJson builds a PostZanJson for the given qq with every record, then empties the
 * list, so each record is serialized only once.
 */
package unnamed;

import com.google.gson.Gson;
import com.ixlarex.superzan.data.bean.PostZanJson;
import com.ixlarex.superzan.data.db.ZanedQQ;

import java.util.ArrayList;
import java.util.List;

public class ZanQueue {

    private List<ZanedQQ> zanList = new ArrayList<>();

    public static ZanQueue getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect what toJson sends.
     */
    public List<ZanedQQ> getZanList() {
        return zanList;
    }

    public void addZaned(String qq) {
        ZanedQQ zanedQQ = new ZanedQQ();
        zanedQQ.setQq(qq);
        // The time is wall-clock milliseconds stored as a decimal string.
        zanedQQ.setTime(String.valueOf(System.currentTimeMillis()));
        zanList.add(zanedQQ);
    }

    public void clearZanList() {
        zanList.clear();
    }

    public String toJson(String qq) {
        PostZanJson postZanJson = new PostZanJson();
        postZanJson.setQq(qq);
        List<PostZanJson.RecordsBean> recordsBeanList = new ArrayList<>();
        // With no records the payload gets an empty records list, not null.
        if (zanList != null && zanList.size() > 0) {
            for (int i = 0; i < zanList.size(); i++) {
                PostZanJson.RecordsBean recordsBean = new PostZanJson.RecordsBean();
                recordsBean.setQq(zanList.get(i).getQq());
                recordsBean.setTime(zanList.get(i).getTime());
                recordsBeanList.add(recordsBean);
            }
        }
        postZanJson.setRecords(recordsBeanList);
        clearZanList();
        return new Gson().toJson(postZanJson, PostZanJson.class);
    }

    private static class SingletonHolder {
        private static final ZanQueue INSTANCE = new ZanQueue();
    }

}
