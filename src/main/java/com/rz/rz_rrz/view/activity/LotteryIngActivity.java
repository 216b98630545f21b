/*
 * Declares an empty class with no fields, methods or explicit superclass.
 */
package com.rz.rz_rrz.view.activity;

public class LotteryIngActivity {
}
