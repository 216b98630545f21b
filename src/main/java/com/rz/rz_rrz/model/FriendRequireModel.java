package com.rz.rz_rrz.model;

/**
 * A friend request, as requireList answers it.
 */
public class FriendRequireModel {
}
