// Stand-in for skin-support's SkinConstraintViewInflater (skin.support:skin-support-constraint-layout is not served): inflates ConstraintLayout tags as SkinCompatConstraintLayout.
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.constraint.SkinCompatConstraintLayout;

public class SkinConstraintViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return "androidx.constraintlayout.widget.ConstraintLayout".equals(name) ? new SkinCompatConstraintLayout(context, attrs) : null;
    }
}
