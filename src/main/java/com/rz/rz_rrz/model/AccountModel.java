package com.rz.rz_rrz.model;

/**
 * The user's account: balance (accountSum, in cents as text) and account state.
 */
public class AccountModel {

    /**
     * Cents as text: "1050" stands for 10.50; parse it before any arithmetic.
     */
    private String accountSum;
    private int accountState;

    public String getAccountSum() {
        return accountSum;
    }

    public int getAccountState() {
        return accountState;
    }
}
