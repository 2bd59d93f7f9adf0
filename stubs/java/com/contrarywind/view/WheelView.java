// Stand-in for Android-PickerView's wheel (com.contrarywind): a vertical wheel of choices. The app
// only places it in a layout and calls none of its members, so this plain view holds no items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
