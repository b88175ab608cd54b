/*
 * Static Property objects that let NineOldAndroids animators read and write View attributes by
 * name. Each one routes both get and set through AnimatorProxy.wrap(view), so values written by an
 * animation are read back through the same proxy instead of straight from the View. Fourteen
 * attributes are covered: alpha, pivots, translations, rotations, scales and x/y use
 * FloatProperty, while the two scroll offsets use IntProperty.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.util.FloatProperty;
import com.nineoldandroids.util.IntProperty;
import com.nineoldandroids.util.Property;
import com.nineoldandroids.view.animation.AnimatorProxy;

public final class ViewProperties {

    public static Property<View, Float> ALPHA = new FloatProperty<View>("alpha") {
        // setValue takes a primitive float, so an animator can set frame values without boxing,
        // while get returns a boxed Float.
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setAlpha(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getAlpha();
        }
    };


    /**
     * Pivot X is the point in view-local pixels that scaling and rotation turn around; moving it
     * changes how later scale or rotation values look.
     */
    public static Property<View, Float> PIVOT_X = new FloatProperty<View>("pivotX") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setPivotX(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getPivotX();
        }
    };

    public static Property<View, Float> PIVOT_Y = new FloatProperty<View>("pivotY") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setPivotY(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getPivotY();
        }
    };

    /**
     * Translation is an offset added to the layout position, so animating it moves the view
     * without a new layout pass.
     */
    public static Property<View, Float> TRANSLATION_X = new FloatProperty<View>("translationX") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setTranslationX(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getTranslationX();
        }
    };

    public static Property<View, Float> TRANSLATION_Y = new FloatProperty<View>("translationY") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setTranslationY(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getTranslationY();
        }
    };

    /**
     * Rotation is in degrees about the axis facing the screen; ROTATION_X and ROTATION_Y below
     * turn about the horizontal and vertical axes.
     */
    public static Property<View, Float> ROTATION = new FloatProperty<View>("rotation") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setRotation(value);
        }

        @Override
        public Float get(View object) {
            return  AnimatorProxy.wrap(object).getRotation();
        }
    };

    public static Property<View, Float> ROTATION_X = new FloatProperty<View>("rotationX") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setRotationX(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getRotationX();
        }
    };

    public static Property<View, Float> ROTATION_Y = new FloatProperty<View>("rotationY") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setRotationY(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getRotationY();
        }
    };

    /**
     * A scale of 1 is natural size; for example 0.5 draws the view at half its width.
     */
    public static Property<View, Float> SCALE_X = new FloatProperty<View>("scaleX") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setScaleX(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getScaleX();
        }
    };

    /**
     * A Property wrapper around the <code>scaleY</code> functionality.
     */
    public static Property<View, Float> SCALE_Y = new FloatProperty<View>("scaleY") {
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setScaleY(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getScaleY();
        }
    };

    /**
     * A Property wrapper around the <code>scrollX</code> functionality.
     */
    public static Property<View, Integer> SCROLL_X = new IntProperty<View>("scrollX") {
        // Scroll offsets are whole pixels, so an IntProperty is used and get boxes the value as
        // Integer.
        @Override
        public void setValue(View object, int value) {
            AnimatorProxy.wrap(object).setScrollX(value);
        }

        @Override
        public Integer get(View object) {
            return AnimatorProxy.wrap(object).getScrollX();
        }
    };

    /**
     * A Property wrapper around the <code>scrollY</code> functionality.
     */
    public static Property<View, Integer> SCROLL_Y = new IntProperty<View>("scrollY") {
        @Override
        public void setValue(View object, int value) {
            AnimatorProxy.wrap(object).setScrollY(value);
        }

        @Override
        public Integer get(View object) {
            return AnimatorProxy.wrap(object).getScrollY();
        }
    };

    /**
     * A Property wrapper around the <code>x</code> functionality.
     */
    public static Property<View, Float> X = new FloatProperty<View>("x") {
        // X is the layout left edge plus translationX, so setting it moves the view by changing
        // its translation.
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setX(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getX();
        }
    };

    /**
     * A Property wrapper around the <code>y</code> functionality.
     */
    public static Property<View, Float> Y = new FloatProperty<View>("y") {
        // Y works like X on the vertical axis, combining the layout top with translationY.
        @Override
        public void setValue(View object, float value) {
            AnimatorProxy.wrap(object).setY(value);
        }

        @Override
        public Float get(View object) {
            return AnimatorProxy.wrap(object).getY();
        }
    };
}
