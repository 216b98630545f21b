package com.rz.rz_rrz.model;

/**
 * A bank card of the user, as getBankCardList answers it.
 */
public class BankCardModel {
}
