/*
 * Serializable result of one lottery stage: stage id and text, draw time as a long, a winner
 * total, a prize validity limit and a list of prize levels. The levels are held in the inner
 * LotteryAwards class, which holds a list of the nested LotteryCode entries. Neither is static, so
 * each object is tied to an enclosing instance. Getters and setters pass references through
 * unchanged, so the lists they return are the live ones.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

public class LotteryWinnerModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String stage;
    /**
     * A long timestamp, stored as given with no unit conversion here.
     */
    private long time;
    /**
     * Winner total as an int; it is not derived from the size of levelVos.
     */
    private int total;
    private String lotteryId;
    private String stageText;
    /**
     * Plain int that defaults to 0 when unset; no method here combines it with time or expireDate.
     */
    private int awardValiTime;//中奖时间期限
    private List<LotteryAwards> levelVos;

    public List<LotteryAwards> getLevelVos() {
        return levelVos;
    }

    public void setLevelVos(List<LotteryAwards> levelVos) {
        this.levelVos = levelVos;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getStageText() {
        return stageText;
    }

    public void setStageText(String stageText) {
        this.stageText = stageText;
    }

    public int getAwardValiTime() {
        return awardValiTime;
    }

    public void setAwardValiTime(int awardValiTime) {
        this.awardValiTime = awardValiTime;
    }

    /**
     * Non-static inner class with no no-argument constructor. Outside code builds it as winner.new
     * LotteryAwards(...) with one of the two constructors below. Java serialization of an award
     * also writes its enclosing LotteryWinnerModel.
     */
    public class LotteryAwards implements Serializable {
        private static final long serialVersionUID = 1L;
        private String awardName;
        private int awardCount;
        private int awardType;//(0 无; 1 佣金; 2 抽奖次数; 3 现金)
        private int awardStatus; //  0 无 1 已领 2 过期
        /**
         * Long expiry value; nothing here compares it with the current time, so awardStatus is not
         * updated from it.
         */
        private long expireDate; //过期时间
        private int levelValue;
        private int levelCount;
        private String levelText;
        private String amount;
        /**
         * Codes use the nested LotteryCode type, so each element needs an enclosing LotteryAwards
         * instance.
         */
        private List<LotteryCode> codes;
        private String custId;
        private String nickName;
        private String lotteryBounds;
        private String number;

        /**
         * Short form: fills the level, text, amount, codes and winner fields. It leaves awardName
         * null and awardCount, awardType, awardStatus and expireDate at 0, which the field
         * comments read as no award type and no claim status.
         */
        public LotteryAwards(int levelValue, int levelCount, String levelText, String amount, List<LotteryCode> codes, String custId, String nickName, String lotteryBounds, String number) {
            this.levelValue = levelValue;
            this.levelCount = levelCount;
            this.levelText = levelText;
            this.amount = amount;
            this.codes = codes;
            this.custId = custId;
            this.nickName = nickName;
            this.lotteryBounds = lotteryBounds;
            this.number = number;
        }

        /**
         * Long form: takes the same nine values in the same order, then award count, type, status,
         * expiry time and name, so every field is set. Example: passing awardType 3 and
         * awardStatus 1 records a cash award that has been claimed, per the comments on those
         * fields.
         */
        public LotteryAwards(int levelValue, int levelCount, String levelText, String amount, List<LotteryCode> codes, String custId, String nickName, String lotteryBounds, String number, int awardCount, int awardType, int awardStatus, long expireDate, String awardName) {
            this.levelValue = levelValue;
            this.levelCount = levelCount;
            this.levelText = levelText;
            this.amount = amount;
            this.codes = codes;
            this.custId = custId;
            this.nickName = nickName;
            this.lotteryBounds = lotteryBounds;
            this.number = number;
            this.awardCount = awardCount;
            this.awardType = awardType;
            this.awardStatus = awardStatus;
            this.expireDate = expireDate;
            this.awardName = awardName;
        }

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

        public int getAwardStatus() {
            return awardStatus;
        }

        public void setAwardStatus(int awardStatus) {
            this.awardStatus = awardStatus;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(long expireDate) {
            this.expireDate = expireDate;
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

        /**
         * Returns the stored list itself, possibly null; changes made through it affect this
         * award.
         */
        public List<LotteryCode> getCodes() {
            return codes;
        }

        public void setCodes(List<LotteryCode> codes) {
            this.codes = codes;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLotteryBounds() {
            return lotteryBounds;
        }

        public void setLotteryBounds(String lotteryBounds) {
            this.lotteryBounds = lotteryBounds;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Nested two levels deep without static, so creating one needs an enclosing LotteryAwards,
         * itself inside a LotteryWinnerModel. It has only the implicit no-argument constructor, so
         * every field starts null or 0 until set. It repeats the award and winner fields of
         * LotteryAwards but has no level fields.
         */
        public class LotteryCode implements Serializable {
            private static final long serialVersionUID = 1L;
            private String awardName;
            private int awardCount;
            private int awardType;//(0 无; 1 佣金; 2 抽奖次数; 3 现金)
            private int awardStatus; //  0 无 1 已领 2 过期
            /**
             * Same expiry and status pair as in LotteryAwards; the two copies are stored
             * separately and nothing keeps them equal.
             */
            private long expireDate; //过期时间
            private String custId;
            private String nickName;
            private String lotteryBounds;
            private String number;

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

            public int getAwardStatus() {
                return awardStatus;
            }

            public void setAwardStatus(int awardStatus) {
                this.awardStatus = awardStatus;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(long expireDate) {
                this.expireDate = expireDate;
            }

            public String getCustId() {
                return custId;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getLotteryBounds() {
                return lotteryBounds;
            }

            public void setLotteryBounds(String lotteryBounds) {
                this.lotteryBounds = lotteryBounds;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
