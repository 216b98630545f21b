package com.rz.rz_rrz.model;

/**
 * The customer-service contact, as getCustomerService answers it.
 */
public class CustormServiceModel {
}
