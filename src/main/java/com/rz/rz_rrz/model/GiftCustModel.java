package com.rz.rz_rrz.model;

/**
 * Has no fields, so serializing it carries no data.
 */
public class GiftCustModel {

}
