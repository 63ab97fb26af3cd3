// Stand-in for Android-PickerView, which is not served: told when a picker is dismissed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
