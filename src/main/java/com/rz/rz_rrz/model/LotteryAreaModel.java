package com.rz.rz_rrz.model;

/**
 * A lottery area: its id and the remark that carries its numbers.
 */
public class LotteryAreaModel {

    private String areaId;
    /**
     * The numbers arrive as text inside remark; callers parse it.
     */
    private String remark;

    public String getAreaId() {
        return areaId;
    }

    public String getRemark() {
        return remark;
    }
}
