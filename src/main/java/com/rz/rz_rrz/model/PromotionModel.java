/*
 * Holds a total invite count and the list of invited customers' details.
 */
package com.rz.rz_rrz.model;

import java.util.List;

public class PromotionModel {
    public int totalInviterNum;//总邀请好友数量
    public List<CustDetail> custDetails;
}
