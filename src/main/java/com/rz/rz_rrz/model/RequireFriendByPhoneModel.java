package com.rz.rz_rrz.model;

/**
 * The answer to a friend request by phone number.
 */
public class RequireFriendByPhoneModel {
}
