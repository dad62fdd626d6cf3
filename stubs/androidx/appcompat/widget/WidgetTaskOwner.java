package androidx.appcompat.widget;

/** Stand-in for an internal that the library-internal tasks take as their owner (not public API; no member is used). */
public class WidgetTaskOwner {
}
