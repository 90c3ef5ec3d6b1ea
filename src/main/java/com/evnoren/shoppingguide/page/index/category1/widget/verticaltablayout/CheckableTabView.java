/*
 * Abstract base for tab views: a FrameLayout that implements Checkable, so any concrete subclass
 * must supply isChecked, setChecked and toggle.
 */
package com.evnoren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabView extends FrameLayout implements Checkable  {

    public CheckableTabView(Context context) {
        super(context);
    }
}
