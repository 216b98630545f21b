/*
 * Serializable class with no fields or methods; it carries no data.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class ShowCommentModel implements Serializable {
}
