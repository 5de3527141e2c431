package app.loader;

public final class EmptyTypeA08 {
}
