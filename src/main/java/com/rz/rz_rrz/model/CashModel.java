package com.rz.rz_rrz.model;

/**
 * A service-charge rule for cash withdrawal, as getServiceCharge answers it.
 */
public class CashModel {
}
