package com.rz.rz_rrz.view.base;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

/**
 *  加载提示，刷新状态
 */
public interface IViewController {

    void showLoading();//全局加载状态，适用于调用加载数据，user操作等待的状态

    void hideLoading();// 隐藏全局加载状态



    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * webservice 调用刷新状态回调
     * @param flag
     */
    void onLoadingStatus(int flag);

    /**
     * webservice 调用刷新状态回调，附带信息
     *
     * @param flag
     * @param errorInfo
     */
    void onLoadingStatus(int flag, String errorInfo);

    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * webservice接口回调接口，抽象用户操作接口加载状态接口
     *
     * @param flag
     * @param endDirection true 为加载更多
     */
    void onLoadingStatus(int flag, boolean endDirection);

    /////////////////////////////////////////////////////////////////////////////////////////////


    /////////////////////////////////////////////////////////////////////////////////////////////
    ///全局数据刷新状态加载页面

    /**
     * 接口调用加载状态 UI 回调
     *
     * @param loadingStaus  请求状态
     * @param endDirection  true 为列表页面
     * @param needShow true-需要提示新数据条数
     * @param size 新数据条数
     */
    void onLoadingStatus(int loadingStaus, boolean endDirection, boolean needShow, int size);




    /**
     * 自定义加载页面,用户手势滑动接口
     *
     * @param flag
     * @param endDirection  true 为刷新，false 为 上拉加载
     * @param errorInfo
     */
    void onLoadingStatus(int flag, boolean endDirection, String errorInfo);

    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 数据更新可刷新页面接口,区分上拉刷新
     *
     * @param data
     * @param endDirection  ture 表示是上拉刷新
     */
    <T> void updateViewWithLoadMore(T data, boolean endDirection);

    /**
     * 数据更新可刷新页面接口,区分上拉刷新，附带信息
     *
     * @param data
     * @param endDirection
     * @param info
     */
    <T> void updateViewWithLoadMore(T data, boolean endDirection, String info);


    /**
     * 直接更新数据
     *
     * @param data
     */
    <T> void updateView(T data);

    /**
     * 数据更改可更新局部view
     *
     * @param data
     * @param index 用于更新指定页面或者指定view
     */
    <T> void updateViewWithFlag(T data, int index);

    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 数据更新可刷新页面接口
     *
     * @param data
     * @param endDirection
     * @param size         上拉刷新需要参数
     */
    <T> void updateViewWithDirection(T data, boolean endDirection, int size);

    /**
     * 初始化UI
     */
    void initView();

    /**
     * // 初始化数据
     */
    void initData();// 初始化数据

    /**
     * // 加载页面 View
     *
     * @return
     */
    @Nullable
    View loadView(LayoutInflater inflater);

    @Nullable
    View loadView(LayoutInflater inflater, View objChildView);// 加载页面 View 并放入子 View

    /////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * // 初始化Presenter
     */
    void initPresenter();// 初始化Presenter

    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * // 查看当前View 中是否存在数据
     *
     * @return
     */
    boolean hasDataInPage();

    /**
     * 查看data 是否存在
     *
     * @param data
     * @return
     */
    boolean hasDataInPage(String data);// 判断view是否有数据
}
