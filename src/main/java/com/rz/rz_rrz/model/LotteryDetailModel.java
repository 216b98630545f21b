/*
 * Public-field detail of one lottery: its LotteryModel, two string amounts, count figures, the top
 * stage and the user's codes.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

public class LotteryDetailModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public LotteryModel lotto;

    public String amount1;
    public String amount2;
    public int count;
    public int needcount;
    public int maxstage;
    public int levelOneCount;
    public int levelTwoCount;
    public List<String> mycodes;
}
