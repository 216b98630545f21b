/*
 * Serializable record of a user who favorited an item: a name that defaults to the empty string,
 * and a uid.
 */
package com.rz.rz_rrz.view.circle_favorite;

import java.io.Serializable;

public class FavortItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name = "";
	public String uid;

}
