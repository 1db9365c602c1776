/*
 * Single-method callback interface whose onLoadMore takes nothing and returns nothing, so
 * implementers keep any needed state themselves.
 */
package com.solnelio.annisacandela.gloginplus.Api;

public interface OnLoadMoreListener {
    void onLoadMore();
 }
