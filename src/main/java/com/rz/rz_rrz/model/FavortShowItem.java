/*
 * A serializable liker entry: a name that defaults to "", a head image and a uid.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class FavortShowItem implements Serializable{

    private static final long serialVersionUID = 1L;

    public String custNname = "";
    public String headImg;
    public String uid;

}
