package com.rz.rz_rrz.model;

/**
 * A way to pay on the choose-pay screen: its logo, type, name and state.
 */
public class PayTypeModel {

    public int drawable;
    public int type;
    public String name;
    /**
     * shouldRecharge and isDefault are not set by the constructor and start false. Callers set
     * them afterwards.
     */
    public boolean shouldRecharge;
    public boolean isDefault;

    public PayTypeModel(int drawable, int type, String name) {
        this.drawable = drawable;
        this.type = type;
        this.name = name;
    }
}
