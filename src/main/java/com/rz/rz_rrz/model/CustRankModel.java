/*
 * A customer ranking row whose equality and hash depend on phone alone.
 */
package com.rz.rz_rrz.model;

public class CustRankModel {

    /**
     * Counts start at 0 and infoCount at "0", so an unfilled row shows zeros.
     */
    public int transferBonud =0;
    public int toTransferCount=0;
    public String custId;
    public String custNname;
    public String infoCount="0";
    public String custImg;
    public int transferCount =0;
    public String phone;


    /**
     * Rows are equal when their phones match; two rows with null phone are equal whatever their
     * other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustRankModel that = (CustRankModel) o;

        return phone != null ? phone.equals(that.phone) : that.phone == null;

    }

    @Override
    public String toString() {
        return "CustRankModel{" +
                "transferBonud=" + transferBonud +
                ", toTransferCount=" + toTransferCount +
                ", custId='" + custId + '\'' +
                ", custNname='" + custNname + '\'' +
                ", infoCount='" + infoCount + '\'' +
                ", custImg='" + custImg + '\'' +
                ", transferCount=" + transferCount +
                ", phone='" + phone + '\'' +
                '}';
    }

    /**
     * Null phone hashes to 0, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return phone != null ? phone.hashCode() : 0;
    }
}
