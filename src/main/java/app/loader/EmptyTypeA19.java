package app.loader;

public final class EmptyTypeA19 {
}
