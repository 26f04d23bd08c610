// Stand-in for LitePal's ClusterQuery (not served by Maven Central): a query built by
// DataSupport.where/select and run by find.
package org.litepal.crud;

import java.util.List;

/**
 * Holds the where or select arguments for find; only limit is offered here, while LitePal's
 * ClusterQuery also has order and offset.
 */
public class ClusterQuery {
    String[] columns;
    String[] conditions;
    private String mLimit;

    ClusterQuery() {
    }

    public ClusterQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, conditions, mLimit);
    }
}
