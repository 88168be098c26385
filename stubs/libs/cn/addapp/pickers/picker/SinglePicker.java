// Stand-in for AndroidPicker (cn.addapp.pickers, not served by any registry here): a single-choice
// dialog over the items (shown by toString()); confirming calls OnItemPickListener.onItemPicked.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> {
    protected final Activity activity;
    protected final List<T> items;
    private OnItemPickListener<T> listener;
    /**
     * Starts at 0 and only changes when the user confirms a choice; this stub has no way for
     * callers to preselect an item, unlike the library's picker, which offers setters for the
     * selected index and item.
     */
    private int selectedIndex;
    private Integer submitTextColor;
    private AlertDialog dialog;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    // Looks of the original wheel; a plain list dialog has no wheel, so these keep nothing.
    public void setOffset(int offset) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setLineColor(int color) {
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    protected String formatItem(T item) {
        return String.valueOf(item);
    }

    public void show() {
        if (activity.isFinishing() || items.isEmpty()) return;
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = formatItem(items.get(i));
        if (selectedIndex < 0 || selectedIndex >= labels.length) selectedIndex = 0;
        final int[] choice = {selectedIndex};
        dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        choice[0] = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selectedIndex = choice[0];
                        if (listener != null) listener.onItemPicked(selectedIndex, items.get(selectedIndex));
                    }
                })
                .create();
        dialog.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null && submitTextColor != null) ok.setTextColor(submitTextColor);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) dialog.dismiss();
    }
}
