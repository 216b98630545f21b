/*
 * Serializable detail of one lottery area: ids and display texts, the top stage as a string,
 * progress counts, the user's codes and a list of prize levels held in the inner LotteryAwards
 * type. Fields are private and reached through getters and setters that pass the stored references
 * through unchanged. A caller that changes a returned list therefore changes this object.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

public class LotteryDetailModel1 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String areaId;
    private String lotteryText;
    private String stageText;
    /**
     * Kept as a String here, unlike the int maxstage in LotteryDetailModel.
     */
    private String maxstage;
    private String lotteryArea;
    /**
     * count and needcount are independent ints that default to 0; nothing here compares or derives
     * one from the other.
     */
    private int count;
    private int needcount;
    private List<String> mycodes;
    private List<LotteryAwards> levelVos;

    public String getLotteryText() {
        return lotteryText;
    }

    public void setLotteryText(String lotteryText) {
        this.lotteryText = lotteryText;
    }

    public String getStageText() {
        return stageText;
    }

    public void setStageText(String stageText) {
        this.stageText = stageText;
    }

    public String getMaxstage() {
        return maxstage;
    }

    public void setMaxstage(String maxstage) {
        this.maxstage = maxstage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNeedcount() {
        return needcount;
    }

    public void setNeedcount(int needcount) {
        this.needcount = needcount;
    }

    public List<String> getMycodes() {
        return mycodes;
    }

    public void setMycodes(List<String> mycodes) {
        this.mycodes = mycodes;
    }

    public List<LotteryAwards> getLevelVos() {
        return levelVos;
    }

    public void setLevelVos(List<LotteryAwards> levelVos) {
        this.levelVos = levelVos;
    }

    public String getLotteryArea() {
        return lotteryArea;
    }

    public void setLotteryArea(String lotteryArea) {
        this.lotteryArea = lotteryArea;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Non-static inner class, so code outside this class must create it as outer.new
     * LotteryAwards(). Java serialization of an award also writes its enclosing
     * LotteryDetailModel1, which is Serializable too.
     */
    public class LotteryAwards implements Serializable {
        private static final long serialVersionUID = 1L;
        private String awardName;
        private int awardCount;
        private int awardType;//(0 无; 1 佣金; 2 抽奖次数; 3 现金)
        private int levelValue;
        private int levelCount;
        private String levelText;
        /**
         * The amount is a string while levelValue and levelCount are ints; no conversion happens
         * here.
         */
        private String amount;

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public int getAwardCount() {
            return awardCount;
        }

        public void setAwardCount(int awardCount) {
            this.awardCount = awardCount;
        }

        public int getAwardType() {
            return awardType;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public int getLevelValue() {
            return levelValue;
        }

        public void setLevelValue(int levelValue) {
            this.levelValue = levelValue;
        }

        public int getLevelCount() {
            return levelCount;
        }

        public void setLevelCount(int levelCount) {
            this.levelCount = levelCount;
        }

        public String getLevelText() {
            return levelText;
        }

        public void setLevelText(String levelText) {
            this.levelText = levelText;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
