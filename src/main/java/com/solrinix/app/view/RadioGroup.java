/*
 * Makes one radio group out of every RadioButton nested anywhere below this layout. After
 * inflation, collect walks the view tree depth first, stores each RadioButton in buttons and gives
 * it a change listener. When a button becomes checked, that listener unchecks all the others and
 * passes the checked button's id to the outer listener. Buttons added after inflation are not
 * tracked.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose RadioButtons may sit at any depth below it: checking one unchecks the others
 * and tells the listener the id of the checked one.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    private final List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangeListener listener;

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs in onFinishInflate so that the children declared in XML already exist when the
        // tree is walked.
        collect(this);
    }

    private void collect(View view) {
        // The walk does not go below a RadioButton; only ViewGroups are descended.
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            buttons.add(button);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checked, boolean isChecked) {
                    // Unchecking the other buttons fires their listeners with isChecked false, and
                    // this return keeps those calls from clearing buttons again or notifying the
                    // listener.
                    if (!isChecked)
                        return;
                    for (RadioButton other : buttons)
                        if (other != checked)
                            other.setChecked(false);
                    // The listener is optional, and it is called once for each newly checked
                    // button, after the others are cleared.
                    if (listener != null)
                        listener.onCheckedChanged(RadioGroup.this, checked.getId());
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i));
        }
    }
}
