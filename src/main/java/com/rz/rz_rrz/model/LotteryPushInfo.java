package com.rz.rz_rrz.model;

import java.util.List;

/**
 * A prize level of a drawn lottery (level, e.g. "一等奖") with its winners.
 */
public class LotteryPushInfo {

    private String level;
    /**
     * null when the answer leaves the list out.
     */
    private List<LotteryPushDetails> lottoDetails;

    public String getLevel() {
        return level;
    }

    public List<LotteryPushDetails> getLottoDetails() {
        return lottoDetails;
    }

    /**
     * A winner: who, with which code, and the award (awardType 0 = an amount of money, else the
     * named award).
     */
    public static class LotteryPushDetails {

        private String nickName;
        private String headImg;
        private String code;
        /**
         * 0 means amount holds the award; any other value means awardName does.
         */
        private int awardType;
        /**
         * Money as text; parse it before arithmetic.
         */
        private String amount;
        private String awardName;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCode() {
            return code;
        }

        public int getAwardType() {
            return awardType;
        }

        public String getAmount() {
            return amount;
        }

        public String getAwardName() {
            return awardName;
        }
    }
}
