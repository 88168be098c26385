/*
 * Single-choice wheel picker over ConfigDesMode items; it only fixes SinglePicker's item type and
 * passes the activity and list through.
 */
package com.misaza.jrdz.ui.wedget;

import android.app.Activity;

import cn.addapp.pickers.picker.SinglePicker;

import com.misaza.jrdz.bean.ConfigDesMode;

import java.util.List;

/**
 * ConfigDesMode 单选滚轮，样式由 DialogHelper.getMySinglePicker 设置
 */
public class MySinglePicker extends SinglePicker<ConfigDesMode> {
    public MySinglePicker(Activity activity, List<ConfigDesMode> items) {
        super(activity, items);
    }
}
