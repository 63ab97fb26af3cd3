// Stand-in for the WheelView library (com.contrarywind), which is not served: told the index a wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
