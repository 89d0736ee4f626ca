/*
 * Holds one page of withdrawal records as the list screen receives it, with the total page count
 * that screen uses to stop loading more.
 */
package com.elbenex.content.ui.mine.info.wallet.record;

import java.util.List;

/**
 * One page of the user's withdrawal records.
 */
public class WalletRecordBean {
    /**
     * Compared with the requested page number in WalletRecordActivity.showContent. It stays 0 if
     * absent, which ends paging after the first page.
     */
    private int totalPage;
    /**
     * May be null. The list screen then adds no rows.
     */
    private List<ResultBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A withdrawal: amount in cents, when, to which account and its state.
     */
    public static class ResultBean {
        private String id;
        private long extractQuota;
        private long createTime;
        private String withdrawalAccountEnumName;
        /**
         * Shown as it stands in the record's status column.
         */
        private String statusName;

        public String getId() {
            return id;
        }

        public long getExtractQuota() {
            return extractQuota;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getWithdrawalAccountEnumName() {
            return withdrawalAccountEnumName;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
