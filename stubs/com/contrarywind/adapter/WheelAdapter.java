// Stand-in for the WheelView library (com.contrarywind), which is not served: the item source of a wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
