package com.rz.rz_rrz.model;

/**
 * Empty class with no fields.
 */
public class ShowCommentModel {
}
