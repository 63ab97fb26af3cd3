// Stand-in for Android-PickerView, which is not served: given the picker's inflated custom layout to wire up.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
