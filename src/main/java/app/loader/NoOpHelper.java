package app.loader;

public final class NoOpHelper {
    public static void doNothing() { }
}
