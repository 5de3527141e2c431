package app.loader;

public final class MathUtils {
    public static float scaleValue(float value, float min, float range, float offset) {
        return (value - min) * range + offset;
    }
}
