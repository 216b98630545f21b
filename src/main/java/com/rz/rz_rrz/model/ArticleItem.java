/*
 * A serializable piece of an article: an int type code and its text content.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class ArticleItem implements Serializable{

    public int type;

    public String content;
}
