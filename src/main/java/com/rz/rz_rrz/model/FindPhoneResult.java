/*
 * Wraps a single string-to-string HashMap result.
 */
package com.rz.rz_rrz.model;

import java.util.HashMap;

public class FindPhoneResult {

    public HashMap<String,String> hashMap;
}
