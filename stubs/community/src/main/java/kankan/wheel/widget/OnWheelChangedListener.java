// Replacement of android-wheel (kankan.wheel.widget; never published to a registry), written from this
// program's callers: told when a wheel's current item changes.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
