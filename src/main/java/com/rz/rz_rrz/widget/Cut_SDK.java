/*
 * Single shared holder for an image Uri, five lists of CircleEntrModle, one CircleEntrModle and a
 * boolean flag. Screens that reach getInstance all read and write the same fields, so a value
 * lives for as long as the process does. Each list setter stores the given reference and returns
 * it, and every getter returns null until its setter has been called.
 */
package com.rz.rz_rrz.widget;

import android.net.Uri;

import com.rz.rz_rrz.model.CircleEntrModle;

import java.util.ArrayList;

public class Cut_SDK {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Cut_SDK instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private Cut_SDK(){

    }
    private Uri imageuri;
    private ArrayList<CircleEntrModle> dataList;
    private ArrayList<CircleEntrModle> musicList;
    private ArrayList<CircleEntrModle> vedioList;
    private ArrayList<CircleEntrModle> photoList;
    private ArrayList<CircleEntrModle> contentList;
    private CircleEntrModle clentId;
    /**
     * Starts false and changes only through setIsfirst.
     */
    private boolean isfirst=false;

    public boolean isfirst() {
        return isfirst;
    }

    public void setIsfirst(boolean isfirst) {
        this.isfirst = isfirst;
    }

    public static Cut_SDK getInstance(){
        if (instance == null){
            instance = new Cut_SDK();
        }
        return instance;
    }

    public void setImageUri(Uri ur){this.imageuri=ur;}
    public Uri getImageUri(){return this.imageuri;}

    /**
     * Stores into dataList, the field getVeList reads, and returns the same list object it was
     * given.
     */
    public ArrayList<CircleEntrModle> setVeList(ArrayList<CircleEntrModle> velist){
        this.dataList=velist;
        return dataList;
    }
    public ArrayList<CircleEntrModle> getVeList(){
        return dataList;
    }

    public ArrayList<CircleEntrModle> setMusicList(ArrayList<CircleEntrModle> velist){
        this.musicList=velist;
        return musicList;
    }
    public ArrayList<CircleEntrModle> getMusicList(){
        return musicList;
    }


    public ArrayList<CircleEntrModle> setVedioList(ArrayList<CircleEntrModle> velist){
        this.vedioList=velist;
        return vedioList;
    }
    public ArrayList<CircleEntrModle> getVedioList(){
        return vedioList;
    }


    public ArrayList<CircleEntrModle> setPhotoList(ArrayList<CircleEntrModle> velist){
        this.photoList=velist;
        return photoList;
    }
    public ArrayList<CircleEntrModle> getPhotoList(){
        return photoList;
    }


    public ArrayList<CircleEntrModle> setContentList(ArrayList<CircleEntrModle> velist){
        this.contentList=velist;
        return contentList;
    }
    public ArrayList<CircleEntrModle> getContentList(){
        return contentList;
    }

    /**
     * Holds a whole CircleEntrModle, not a bare id value.
     */
    public void  setClentId(CircleEntrModle clentId){
        this.clentId=clentId;
    }
    public CircleEntrModle getClentId(){
        return clentId;
    }


}
