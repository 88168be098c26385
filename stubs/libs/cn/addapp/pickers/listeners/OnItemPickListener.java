// Stand-in for AndroidPicker (cn.addapp.pickers, not served by any registry here): told which item
// the user confirmed.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
