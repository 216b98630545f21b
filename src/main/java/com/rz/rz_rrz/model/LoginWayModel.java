package com.rz.rz_rrz.model;

/**
 * A login method offered by the backend, as getLoginMethod answers it.
 */
public class LoginWayModel {
}
