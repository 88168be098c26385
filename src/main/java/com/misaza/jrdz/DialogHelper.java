/*
 * Factory methods that build wheel-style single-choice pickers over ConfigDesMode items. Both
 * methods apply the same styling: offset 1, no top line, no looping, and the main_color resource
 * for the selected text, divider and submit button. They differ only in returning the library
 * SinglePicker or the app's MySinglePicker.
 */
package com.misaza.jrdz;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.misaza.jrdz.bean.ConfigDesMode;
import com.misaza.jrdz.ui.wedget.MySinglePicker;

import java.util.ArrayList;

public class DialogHelper {
    /**
     * Wires listener to receive the picked ConfigDesMode and returns the picker without showing
     * it, so the caller decides when to display it.
     */
    public static SinglePicker<ConfigDesMode> getSinglePicker(Activity activity, ArrayList<ConfigDesMode> list, OnItemPickListener<ConfigDesMode> listener) {
        SinglePicker<ConfigDesMode> picker = new SinglePicker<>(activity,
                list);
        picker.setOffset(1);
        picker.setSelectedTextColor(ContextCompat.getColor(activity, R.color.main_color));
        picker.setTopLineVisible(false);
        picker.setLineColor(ContextCompat.getColor(activity, R.color.main_color));
        picker.setCanLoop(false);
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.main_color));
        picker.setWheelModeEnable(true);
        picker.setOnItemPickListener(listener);
        return picker;
    }

    /**
     * Mirrors getSinglePicker step for step, so a styling change made in one should be copied into
     * the other.
     */
    public static MySinglePicker getMySinglePicker(Activity activity, ArrayList<ConfigDesMode> list, OnItemPickListener<ConfigDesMode> listener) {
        MySinglePicker picker = new MySinglePicker(activity,
                list);
        picker.setOffset(1);
        picker.setSelectedTextColor(ContextCompat.getColor(activity, R.color.main_color));
        picker.setTopLineVisible(false);
        picker.setLineColor(ContextCompat.getColor(activity, R.color.main_color));
        picker.setCanLoop(false);
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.main_color));
        picker.setWheelModeEnable(true);
        picker.setOnItemPickListener(listener);
        return picker;
    }
}
