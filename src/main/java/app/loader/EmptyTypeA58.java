package app.loader;

public final class EmptyTypeA58 {
}
