/*
 * Holds the v3/lottery endpoint paths as relative strings without a leading slash; the 1 suffix on
 * LOTTERY_DETAIL1 and LOTTERY_HISTORY1 keeps them apart from the v2 constants LOTTERY_DETAIL and
 * LOTTERY_HISTORY in API, which point at different paths.
 */
package com.rz.rz_rrz.http.api;

/**
 * All six paths share the v3/lottery prefix and differ only in the last segment.
 */
public class lotteryAPI {

    /**
     * 门后秀所有区域的key列表
     * */
    public static final String LOTTERY_AREA = "v3/lottery/getAllClientKey";

    /**
     * 首页大转盘上方滚动信息
     * */
    public static final String HOME_MARQUEE = "v3/lottery/getAllMaxLottoStageInfo";

    /**
     * 门后秀奖券 抽奖时间场次接口(转盘首页)
     * */
    public static final String LOTTERY_DETAIL1 = "v3/lottery/getMaxLotteryDetail";

    /**
     * 门后秀奖券中奖记录列表接口
     * */
    public static final String LOTTERY_HISTORY1 = "v3/lottery/getOpenList";

    /**
     * 门后秀奖券获取中奖名单接口
     * */
    public static final String LOTTERY_WINNER_DETAILS = "v3/lottery/getOpenDetail";

    /**
     * 门后秀奖券抽奖次数记录
     * */
    public static final String LOTTERY_MY_CODE_HISTORY = "v3/lottery/getMyLottoCode";

}
