/*
 * Provides a floating action menu: a main button that, when tapped, rotates, dims the backdrop and
 * fans three option buttons out on a quarter circle above and to the left of it. Tapping an option
 * or the main button again slides the options back. When the last option's return animation ends,
 * the chosen option is reported to an OnShootListener. The shared expanded flag and selectedOption
 * field link the click handler, the rotation and the end-of-collapse callback.
 */
package com.rallarex.todolist.widget;

import app.common.ShootViewClickListener;
import app.util.CommonUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;

import java.util.ArrayList;
import java.util.List;

public class ShootView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Only one of these methods is called per collapse, and only after the collapse animation has
     * finished; tapping the main button to close reports nothing.
     */
    public interface OnShootListener {
        void onOptionZero();

        void onOptionOne();

        void onOptionTwo();
    }

    /**
     * Fan radius in pixels, read once from a dimension resource; every option's offset is a
     * fraction of it.
     */
    public int radius;
    public Context context;

    public ImageView mainButton;
    /**
     * Index 0 holds the main button, which the fan loops skip; options are stored in reverse
     * (three, two, one), so option three gets angle 0 and option one gets angle 90.
     */
    public List<ImageView> menuItems = new ArrayList<ImageView>();
    /**
     * Option code read when the collapse ends: 0, 1 or 2 picks a callback, and -1 means no
     * callback.
     */
    public int selectedOption;

    /**
     * True while the options are fanned out; the rotation and the click handler both branch on it.
     */
    public boolean expanded = false;
    /**
     * One animator is reused for every rotation; only its values, duration, target and property
     * are reset before each start.
     */
    public ObjectAnimator rotateAnimator;

    public OnShootListener listener;

    public ShootView(Context context) {
        this(context, null);
    }

    public ShootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Builds the child views once, from the constructor; menuItems must be filled before any
     * click, since both fan loops index it.
     */
    private void init() {
        rotateAnimator = new ObjectAnimator();

        radius = getContext().getResources().getDimensionPixelSize(R.dimen.shoot_menu_radius);

        LayoutInflater.from(getContext()).inflate(R.layout.view_shoot, this);
        mainButton = findViewById(R.id.right_cta);
        ImageView option1CTA = findViewById(R.id.option_one_cta);
        ImageView option2CTA = findViewById(R.id.option_two_cta);
        ImageView option3CTA = findViewById(R.id.option_three_cta);

        menuItems.add(mainButton);
        menuItems.add(option3CTA);
        menuItems.add(option2CTA);
        menuItems.add(option1CTA);

        mainButton.setOnClickListener(this);
        option1CTA.setOnClickListener(this);
        option2CTA.setOnClickListener(this);
        option3CTA.setOnClickListener(this);

        // Tapping the whole view also has a handler, and expand and collapse toggle whether the
        // view is clickable.
        setOnClickListener(new ShootViewClickListener(this));
    }

    /**
     * Must run before expanded is changed, because it reads the old state: closed rotates 0 to 45
     * degrees in 200 ms, open rotates 45 back to 0 in 100 ms.
     */
    public void rotateMainButton() {

        if (expanded) {
            rotateAnimator.setFloatValues(45, 0);
            rotateAnimator.setDuration(100);
        } else {
            // CommonUtils.vibrate is called only on the opening turn, not on closing.
            CommonUtils.vibrate(context, 45L);
            rotateAnimator.setDuration(200);
            rotateAnimator.setFloatValues(0, 45);
        }

        rotateAnimator.setTarget(mainButton);
        rotateAnimator.setPropertyName("rotation");
        rotateAnimator.start();
    }

    /**
     * Runs the fan animation in reverse, from each option's fan offset back to 0 over 100 ms, and
     * clears the backdrop so taps pass through again.
     */
    public void collapseMenu() {
        setClickable(false);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        for (int i = 1; i < menuItems.size(); i++) {

            // With four items the step is 90 / 2 = 45, so i = 1, 2, 3 get 0, 45 and 90 degrees.
            float angle = (90f / (menuItems.size() - 2)) * (i - 1);

            // Multiplying by 1.57 / 90 turns degrees into roughly radians, so at 0 degrees the
            // offset is (0, -radius), straight up, and at 90 degrees it is about (-radius, 0),
            // straight left.
            PropertyValuesHolder translateX = PropertyValuesHolder
                    .ofFloat("translationX", -(float) (radius * Math.sin(angle * 1.57 / 90)), 0);
            PropertyValuesHolder translateY = PropertyValuesHolder
                    .ofFloat("translationY", -(float) (radius * Math.cos(angle * 1.57 / 90)), 0);

            final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    menuItems.get(i),
                    translateX,
                    translateY);
            animator.setDuration(100);
            animator.start();
            // The flag drops as soon as the animations start, not when they end.
            expanded = false;
            final int index = i;
            // The listener is attached just after start(), which still catches the end because the
            // animation finishes on a later frame.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Only the last item (option one, at 90 degrees) reports, so there is one
                    // callback per collapse rather than three.
                    if (index == menuItems.size() - 1) {
                        // selectedOption is read here, at the end of the animation, so the value
                        // onClick sets right after calling collapseMenu is the one used.
                        if (selectedOption != -1) {
                            switch (selectedOption) {
                                case 0:
                                    if (listener != null) {
                                        listener.onOptionZero();
                                    }
                                    break;
                                case 1:
                                    if (listener != null) {
                                        listener.onOptionOne();
                                    }
                                    break;
                                case 2:
                                    if (listener != null) {
                                        listener.onOptionTwo();
                                    }
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Every button first rotates the main button, then acts on the expanded state as it was
        // before the tap.
        switch (view.getId()) {
            case R.id.right_cta:
                // Reset to -1 so that closing via the main button triggers no option callback.
                selectedOption = -1;
                rotateMainButton();

                if (expanded) {
                    collapseMenu();
                } else {
                    // Making the view clickable and tinting it gives a backdrop that catches taps
                    // outside the buttons while the menu is open.
                    setClickable(true);
                    setBackgroundColor(ContextCompat.getColor(context, R.color.shoot_menu_backdrop));
                    for (int i = 1; i < menuItems.size(); i++) {

                        // Same angles as in collapseMenu, but animated from 0 out to the fan
                        // offsets over 200 ms.
                        float angle = (90f / (menuItems.size() - 2)) * (i - 1);

                        PropertyValuesHolder translateX = PropertyValuesHolder
                                .ofFloat("translationX", 0, -(float) (radius * Math.sin(angle * 1.57 / 90)));
                        PropertyValuesHolder translateY = PropertyValuesHolder
                                .ofFloat("translationY", 0, -(float) (radius * Math.cos(angle * 1.57 / 90)));

                        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                                menuItems.get(i),
                                translateX,
                                translateY);

                        animator.setDuration(200);
                        animator.start();
                        expanded = true;
                    }
                }
                break;
            // Option one maps to code 2 (onOptionTwo), two to 1, and three to 0 (onOptionZero).
            case R.id.option_one_cta:
                rotateMainButton();
                // When the menu is closed, a tap on an option only rotates the main button,
                // collapses nothing and sets no option.
                if (expanded) {
                    collapseMenu();
                    selectedOption = 2;
                }
                break;
            case R.id.option_two_cta:
                rotateMainButton();
                if (expanded) {
                    collapseMenu();
                    selectedOption = 1;
                }
                break;
            case R.id.option_three_cta:
                rotateMainButton();
                if (expanded) {
                    collapseMenu();
                    selectedOption = 0;
                }
                break;

        }


    }

    public void setOnNewListener(OnShootListener newListener) {
        this.listener = newListener;
    }

}
